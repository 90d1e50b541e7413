/*
 * Lists the galleries named in the resource arrays and opens the tapped one through
 * ActivityLauncher, while passing create, resume and pause on to FallbackAdManager. A row's
 * position indexes both the title array and the class-name array, so the two arrays must keep the
 * same order and length.
 */
package net.mivorio.dev421413.app550963;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * Launcher screen: one row per gallery, and a tap on a row opens that gallery.
 */
public final class DashboardActivity extends ListActivity implements ClassNameProvider {

    private DashboardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DashboardListAdapter(this);
        setListAdapter(adapter);
        FallbackAdManager.dispatchCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackAdManager.dispatchResume(this);
    }

    @Override
    protected void onPause() {
        // The ad networks hear of the pause before the framework's own onPause runs.
        FallbackAdManager.dispatchPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adapter.recycle();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        // Position 3, for example, starts Gallery77195 with FLAG_ACTIVITY_CLEAR_TOP set, as the
        // dashboard test checks.
        ActivityLauncher.launchByName(this, getClassNamesArray(this)[position], titles[position]);
    }

    @Override
    public String[] getClassNamesArray(final Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }
}
