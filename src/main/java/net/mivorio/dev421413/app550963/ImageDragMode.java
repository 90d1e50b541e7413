package net.mivorio.dev421413.app550963;

/**
 * Drag modes for an image view.
 */
public enum ImageDragMode {

    /**
     * Declaration order sets each constant's ordinal, so reordering changes any ordinal-based use.
     */
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
