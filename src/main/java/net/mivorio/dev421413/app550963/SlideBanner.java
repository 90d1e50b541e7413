/*
 * Base for a banner that show inflates from a subclass layout and adds to a container. Depending
 * on AdOptions, the banner then slides out of view after a delay. Subclasses decide whether to
 * show, supply the layout and set up the inflated view; returning false from onViewCreated keeps
 * the banner out. The lifecycle hooks do nothing unless overridden.
 */
package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

@SuppressWarnings("unused")
public abstract class SlideBanner {
	BannerHost host;
	boolean dismissed = false;
	private boolean animating = false;

	protected abstract boolean shouldShow();
	protected abstract int getLayoutId();
	/**
	 * Implementing class should initialize banner UI in implementation of this method.
	 * @return true if UI has been initialized successfully, false otherwise.
	 */
	protected abstract boolean onViewCreated(final Activity activity, final View view);

	protected void onCreate(final Activity activity) {
	}
	protected void onPause(final Activity activity) {
	}
	protected void onResume(final Activity activity) {
	}

	/**
	 * Inflates the banner, adds it to root and schedules its slide-out animation.
	 * @return true if the banner view has been added to root, false otherwise
	 */
	public boolean show(final Activity activity, final ViewGroup root, final AdOptions options) {
		if (activity == null || root == null) {
			return false;
		}
        boolean result = false;
		final LayoutInflater layoutInflater = activity.getLayoutInflater(); 
		final int layoutId = getLayoutId(); 
		View banner = null; 
		// Nothing is inflated when the subclass declines to show or the activity gives no
		// inflater, and the method then returns false.
		if (shouldShow() && layoutInflater != null) {
			banner = layoutInflater.inflate(layoutId, null);
			// A banner whose UI failed to initialise is not added.
			if (banner != null && !onViewCreated(activity, banner)) {
				banner = null;
			}
		}
		if (banner != null) {
			root.addView(banner);
            // DOWN moves the banner by its own height downward and UP by its own height upward;
            // NONE and any other option leave it in place.
            switch(options) {
                case DOWN:
                    if (ActivityHelper.canAnimate(activity)) {
                        // The Handler binds to the calling thread's Looper, so show must run on a
                        // thread that has one, normally the UI thread.
                        final Handler handler = new Handler();
                        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1));
                        animation.setAnimationListener(new SlideOutListener(banner));
                        // The 500 ms accelerating slide starts 20000 ms, that is 20 seconds, after
                        // the banner is added; SlideOutListener receives the animation's events.
                        handler.postDelayed(new AnimationStarter(banner, animation), 20000);
                    }
                    break;
                case UP:
                    if (ActivityHelper.canAnimate(activity)) {
                        final Handler handler = new Handler();
                        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1));
                        animation.setAnimationListener(new SlideOutListener(banner));
                        handler.postDelayed(new AnimationStarter(banner, animation), 20000);
                    }
                    break;
                default:
                    break;
            }
            // True once the banner is in root, whether or not an animation was scheduled.
            result = true;
		}
        return result;
	}
}
