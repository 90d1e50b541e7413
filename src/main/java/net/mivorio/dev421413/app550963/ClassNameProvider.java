package net.mivorio.dev421413.app550963;

import android.content.Context;

/**
 * This is a simple interface that may be implemented by some list and grid
 * adapters. It provides a common way to define what class should be started
 * when item is clicked.
 */
public interface ClassNameProvider {

    /**
     * Returns the class names to start when items are clicked, using the given context.
     */
    public abstract String[] getClassNamesArray(final Context context);

}
