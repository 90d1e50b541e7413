package net.mivorio.dev421413.app550963;

import android.app.Activity;

/**
 * Stand-in for the interstitial-ad gate that would show an ad before the next screen. Ad services
 * are not rebuilt here: prepare() readies no ad, and runTask runs the task on the activity's UI
 * thread straight away.
 */
public final class IntentRouter {
  private IntentRouter() {
  }

  public static void prepare() {
  }

  public static void runTask(Activity activity, IntentTask task) {
    activity.runOnUiThread(task);
  }
}
