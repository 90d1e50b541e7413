package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when it runs.
 */
final class IntentTask
  implements Runnable {
  final Activity activity;
  final Intent intent;

  IntentTask(Activity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override public final void run() {
    activity.startActivity(intent);
  }
}
