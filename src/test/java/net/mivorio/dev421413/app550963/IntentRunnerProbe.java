package net.mivorio.dev421413.app550963;

import android.app.Activity;

/** A class that is no Activity, for ActivityLauncher.launchByName to build and run. */
public class IntentRunnerProbe {
    static Activity ranWith;

    public void runIntent(Activity activity) {
        ranWith = activity;
    }
}
