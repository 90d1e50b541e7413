package net.mivorio.dev421413.app550963;

import android.app.Activity;

final class ActivityHelper {
  /**
   * An activity that is finishing has no screen left to animate on.
   */
  static boolean canAnimate(Activity activity) {
    return !activity.isFinishing();
  }
}
