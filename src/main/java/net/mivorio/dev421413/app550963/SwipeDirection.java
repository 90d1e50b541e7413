package net.mivorio.dev421413.app550963;

/**
 * Enumerates swipe directions.
 */
enum SwipeDirection {

    /** No swipe. */
    NONE,
    /** A swipe to the left. */
    LEFT,
    /** A swipe to the right. */
    RIGHT
}
