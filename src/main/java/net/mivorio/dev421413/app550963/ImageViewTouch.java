package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * The gallery's photo view: a pinch zooms about its focus, a double tap steps the zoom, a drag or
 * fling moves a zoomed photo, and a single tap clicks the view.
 */
public class ImageViewTouch extends ImageViewTouchBase {

	/** The scale that the next pinch or double tap builds on. */
	float scaleFactor = 1f;

	/** True while a pinch is under way, so that a long press does not fire. */
	boolean scaling = false;

	/** 1 once a pinch has zoomed during the current gesture, else 0. */
	int touchMode = 0;

	final MultiTouchTracker scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		final ScaleListener scaleListener = new ImageViewTouchScaleListener(this, (byte) 0);
		scaleDetector = new MultiTouchTracker(context, new MultiTouchListener() {
			@Override
			public boolean onScale(MultiTouchTracker tracker) {
				return scaleListener.onScale(tracker.getCurrentSpan() / tracker.getPrevSpan(), tracker.focusX, tracker.focusY);
			}
		});
		gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
	}

	/**
	 * Doubles the scale up to max; from max, back to 1.
	 */
	float nextDoubleTapScale(float scale, float max) {
		return scale < max ? Math.min(max, scale * 2f) : 1f;
	}

	/**
	 * Called after a long press has performed the view's long click, which did all there is to do.
	 */
	static void onLongPressPerformed() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Inside a pager, a pinch, or a drag on a zoomed photo, stays with the photo instead of
		// turning the page.
		final ViewParent parent = getParent();
		if (parent != null && (scaleDetector.isInProgress() || getScale() != 1f)) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			scaling = false;
			touchMode = 0;
		}
		return true;
	}
}
