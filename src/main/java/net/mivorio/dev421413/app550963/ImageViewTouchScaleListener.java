package net.mivorio.dev421413.app550963;

/**
 * Instances of this class scale the image about the focus point of the
 * scale gesture.
 */
final class ImageViewTouchScaleListener implements ScaleListener {

    /** Reference to the enclosing class for which this object is created. */
	final ImageViewTouch touch;

	/**
	 * Constructs and initializes <code>this</code>.
	 * 
	 * @param touch Reference to the enclosing class for which this object is
     *      created.
	 */
	private ImageViewTouchScaleListener(ImageViewTouch touch) {
		this.touch = touch;
	}

	ImageViewTouchScaleListener(ImageViewTouch touch, byte unused) {
		this(touch);
	}

	/** {@inheritDoc} */
	@Override
	public boolean onScale(float scaleFactor, float focusX,
            float focusY) {

        // Setting scaling here keeps the gesture listener from firing a long click mid-pinch.
        touch.scaling = true;
		// The gesture factor is relative, so it multiplies the stored scale; 2.0 times 1.1 gives
		// 2.2.
		float scale = touch.scaleFactor * scaleFactor;
		scale = Math.min(touch.getMaxZoom(), Math.max(scale, 0.9f));
		touch.zoomTo(scale, focusX, focusY);
		// The clamped value is stored so the next scale event builds on it.
		touch.scaleFactor = Math.min(touch.getMaxZoom(),
				Math.max(scale, 0.9f));
        touch.touchMode = 1;
        touch.invalidate();
        return true;
	}

}
