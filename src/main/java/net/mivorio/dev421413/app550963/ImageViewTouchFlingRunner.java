package net.mivorio.dev421413.app550963;

import android.graphics.RectF;

/**
 * {@link Runnable} that animates a fling by moving the view with a cubic
 * ease-out, then centers the image once the fling has ended.
 */
final class ImageViewTouchFlingRunner implements Runnable {

	/** Reference to the owning {@link ImageViewTouchBase} instance. */
	final ImageViewTouchBase view; 

	/** Duration of the fling in milliseconds. */
	final float duration; 

	/** Tracks the starting time. */
	final long startTime; 

	/** Total X offset eased over the duration. */
	final float distanceX; 

	/** Total Y offset eased over the duration. */
	final float distanceY; 

	/** Tracks the last destination, which is updated per {@link #run()}. */
    float lastX, lastY;

	ImageViewTouchFlingRunner(ImageViewTouchBase view, long startTime,
 float vX, float vY) { 
		this.view = view;
		this.duration = 500; 
		this.startTime = startTime;
		this.distanceX = vX;
		this.distanceY = vY;
		this.lastX = 0;
		this.lastY = 0;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Capping the elapsed time at the duration makes the last frame land on the full eased
		// offset.
		float currentMs = Math.min(duration, now - startTime);
		float nX = Easing.easeOutCubic(currentMs, distanceX, duration);
		float nY = Easing.easeOutCubic(currentMs, distanceY, duration);
		// Only the change since the previous frame is applied, so the applied steps add up to the
		// eased value for the elapsed time.
		view.translateBy(nX - lastX, nY - lastY);
		lastX = nX;
		lastY = nY;
		if (currentMs < duration) {
			// The runner reposts itself until 500 ms have passed.
			view.handler.post(this);
		} else {
            RectF r = view.getCenterOffset();
			// After the fling ends, the image is panned back by any center offset.
			if (r.left != 0 || r.top != 0)
				view.panBy(r.left, r.top);
		}
	}
	
}
