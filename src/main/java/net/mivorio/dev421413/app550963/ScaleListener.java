package net.mivorio.dev421413.app550963;

/**
 * Receives a pinch step: the span's change since the last step, and the focus between the pointers.
 */
interface ScaleListener {
	boolean onScale(float scaleFactor, float focusX, float focusY);
}
