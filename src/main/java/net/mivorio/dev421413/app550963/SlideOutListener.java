/*
 * Sets the banner to GONE once its slide-out animation ends, so it no longer takes up layout
 * space; the start and repeat callbacks do nothing.
 */
package net.mivorio.dev421413.app550963;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the banner out of view once its slide-out animation ends.
 */
final class SlideOutListener
  implements Animation.AnimationListener {
  private final View banner;

  SlideOutListener(View banner) {
    this.banner = banner;
  }

  @Override public final void onAnimationStart(Animation animation) {
  }

  @Override public final void onAnimationEnd(Animation animation) {
    banner.setVisibility(View.GONE);
  }

  @Override public final void onAnimationRepeat(Animation animation) {
  }
}
