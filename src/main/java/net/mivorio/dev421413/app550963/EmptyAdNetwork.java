/*
 * SlideBanner that declines every request: it never shows and reports layout id 0. onViewCreated
 * and show return false without touching the activity or views.
 */
package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class EmptyAdNetwork extends SlideBanner {
  @Override protected final boolean shouldShow() {
    return false;
  }

  @Override protected final int getLayoutId() {
    return 0;
  }

  @Override protected final boolean onViewCreated(Activity activity, View view) {
    return false;
  }

  @Override public final boolean show(Activity activity, ViewGroup bannerParent, AdOptions adOptions) {
    return false;
  }
}
