/*
 * Caches one list row's child views and is stored as the row's tag.
 */
package net.mivorio.dev421413.app550963;

import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int index = 0;
}
