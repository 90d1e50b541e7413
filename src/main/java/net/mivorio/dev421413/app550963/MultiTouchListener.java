/*
 * Called on each two-finger move; returning true makes that move the base for the next.
 */
package net.mivorio.dev421413.app550963;

public interface MultiTouchListener {
	boolean onScale(final MultiTouchTracker tracker);
}
