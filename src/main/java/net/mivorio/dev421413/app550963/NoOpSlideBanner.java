/*
 * A SlideBanner that never appears: show returns false without inflating anything or touching the
 * activity or root, and the other hooks report nothing to show.
 */
package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideBanner extends SlideBanner {
	@Override
	protected final boolean shouldShow() {
		return false;
	}
	@Override
	protected final int getLayoutId() {
		return 0;
	}
	@Override
	protected final boolean onViewCreated(final Activity activity, final View view) {
		return false;
	}
	@Override
	public final boolean show(final Activity activity, final ViewGroup root, final AdOptions options) {
		return false;
	}
}
