/*
 * Accepts every scale step, so the tracker takes each move as the base of the next.
 */
package net.mivorio.dev421413.app550963;

public class DefaultMultiTouchListener implements MultiTouchListener {
    @Override
    public boolean onScale(final MultiTouchTracker tracker) {
        return true;
    }
}
