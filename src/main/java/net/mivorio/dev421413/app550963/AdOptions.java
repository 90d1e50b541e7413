package net.mivorio.dev421413.app550963;

/**
 * How a shown banner leaves the screen: slid down, slid up, or left in place.
 */
public enum AdOptions {
    DOWN,
    UP,
    NONE
}
