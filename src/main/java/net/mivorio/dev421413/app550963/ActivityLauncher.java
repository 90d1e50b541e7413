package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

  /**
   * Prepares the router first, then runs the intent as a task against the activity.
   */
  public static void startIntent(Activity activity, Intent intent) {
    IntentRouter.prepare();
    IntentRouter.runTask(activity, new IntentTask(activity, intent));
  }

  /**
   * Resolves the class as the package name plus "." plus activityName, e.g. "com.example" and
   * "Main" give "com.example.Main". Activity subclasses are started. Any other class is built with
   * its no-argument constructor, and each declared method named runIntent is invoked with the
   * activity. An unknown class, or a runIntent that throws, is logged; construction failures are
   * swallowed, so the call then does nothing.
   */
  public static void launchByName(Activity activity, String activityName, String userFriendlyName) {
    final String className = activity.getPackageName() + "." + activityName;
    try {
      final Class<?> activityClass = Class.forName(className);
      if (Activity.class.isAssignableFrom(activityClass)) {
        final Intent activityIntent = new Intent(activity, activityClass);
        // CLEAR_TOP finishes activities above an existing instance of the target instead of
        // stacking a new copy.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentRouter.prepare();
        IntentRouter.runTask(activity, new IntentTask(activity, activityIntent));
      } else {
        final Object intentRunner = activityClass.newInstance();
        for (final Method m : activityClass.getDeclaredMethods()) {
          if (m.getName().equals("runIntent")) {
            try {
              m.invoke(intentRunner, activity);
            } catch (InvocationTargetException e) {
              Log.e("ActivityLauncher", "runIntent failed for '" + userFriendlyName + "' activity.", e.getCause());
            }
          }
        }
      }
    } catch (ClassNotFoundException e) {
      final String errorMsg = "Unknown class '" + className + "' for '" + userFriendlyName + "' activity.";
      Log.e("ActivityLauncher", errorMsg);
    } catch (InstantiationException ignored ) {
    } catch (IllegalAccessException ignored) {
    }
  }


}
