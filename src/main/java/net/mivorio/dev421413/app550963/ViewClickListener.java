package net.mivorio.dev421413.app550963;

import android.view.View;

/**
 * Single-method click callback that receives the clicked view.
 */
public interface ViewClickListener {
    /**
     * Callback that is invoked when the view is clicked.
     */
    void onClick(View view);
}
