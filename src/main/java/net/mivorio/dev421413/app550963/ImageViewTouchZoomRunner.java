package net.mivorio.dev421413.app550963;

/**
 * {@link Runnable} that animates the view's scale about a focus point over a
 * given duration.
 */
final class ImageViewTouchZoomRunner implements Runnable {

	/** Reference to the owning {@link ImageViewTouchBase} instance. */
	final ImageViewTouchBase view; 

	/** Tracks the value of duration. */
	final float duration; 

	/** Tracks the starting time. */
	final long startTime; 

	/** Tracks the start scale for the zoom. */
	final float startScale; 

	/** Scale change per millisecond. */
	final float scaleDelta; 

	/** Center point for x for this zoom operation. */
	final float focusX;

	/** Center point for y for this zoom operation. */
	final float focusY;

	/**
	 * Constructs and initializes the {@link Runnable}.
	 * 
	 * @param view Reference to the owning {@link ImageViewTouchBase} instance
	 * @param duration Current duration for the scaling action
	 * @param startTime Starting time for this action
	 * @param startScale Starting scale factor for this action
	 * @param scaleDelta Signed scale change per millisecond
	 * @param focusX Center x position for this action
	 * @param focusY Center y position for this action
	 */
	ImageViewTouchZoomRunner(ImageViewTouchBase view, float duration,
			long startTime, float startScale, float scaleDelta,
			float focusX, float focusY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Capping the elapsed time makes the final frame hit startScale plus scaleDelta times
		// duration exactly.
		float currentMs = Math.min(duration, now - startTime);
		// The scale changes linearly: start 1.0, delta 0.005 per ms and duration 200 give 1.5 at
		// 100 ms and 2.0 at the end.
		float newScale = startScale + scaleDelta * currentMs;
		view.zoomTo(newScale, focusX, focusY);
		// Once the duration is reached the runner stops reposting, so zoomTo at the final scale is
		// the last call.
		if (currentMs < duration)
			view.handler.post(this);
	}
}
