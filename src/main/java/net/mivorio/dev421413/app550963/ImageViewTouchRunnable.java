package net.mivorio.dev421413.app550963;

/**
 * {@link Runnable} that applies the image of a {@link ZoomState} to the view.
 */
final class ImageViewTouchRunnable implements Runnable {

	/** Reference to the owning {@link ImageViewTouchBase} instance. */
	final ImageViewTouchBase view; 

	/** State whose image is applied. */
	final ZoomState state; 

	/** Flag passed on together with the state. */
	final boolean smooth; 

	ImageViewTouchRunnable(ImageViewTouchBase view, ZoomState state, boolean smooth) {
		this.view = view;
		this.state = state;
		this.smooth = smooth;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// The state's image and matrix are read when this runs, not when it is posted.
		view.setImage(state.image, state.getMatrix(), smooth);
	}
	
}
