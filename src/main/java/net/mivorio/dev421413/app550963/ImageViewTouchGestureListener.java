package net.mivorio.dev421413.app550963;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 
 * This class handles the double tap, fling, long press, scroll and single tap
 * gestures for the ImageViewTouch class.
 */
final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        
    /** Reference to the enclosing class for which this object is created. */
	final ImageViewTouch touch; 

    /**
     * Constructs and initializes <code>this</code>.
     * 
     * @param touch Reference to the enclosing class for which this object is 
     *      created.
     */ 
	ImageViewTouchGestureListener(ImageViewTouch touch) {
		super();
		this.touch = touch;
	}

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        final float scale = touch.getScale();
        float target = touch.nextDoubleTapScale(scale, touch.getMaxZoom());
        // The double-tap target is kept within 0.9 and the maximum zoom.
        target = Math.min(touch.getMaxZoom(), Math.max(target, 0.9f));
        // Storing the target lets the next pinch scale from the double-tap result.
        touch.scaleFactor = target;
        touch.zoomToAnimated(touch.scaleFactor, e.getX(), e.getY(), 200.0f);
        touch.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Flings with no first event, involving more than one pointer, or made during a pinch, are
        // not consumed.
        if ((e1 == null) || (e1.getPointerCount() > 1) || (e2.getPointerCount() > 1))
            return false;
        if (touch.scaleDetector.isInProgress())
            return false;
        // The fling starts with a third of the reported velocity.
        touch.startFling(velocityX / 3f, velocityY / 3f);
        touch.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The scaling flag set by the scale listener suppresses the long click during a pinch.
        if (!touch.scaling) {
            touch.performLongClick();
            ImageViewTouch.onLongPressPerformed();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {

        // Either event may be null, so both are checked before their pointer counts are read.
        if ((e1 == null) || (e2 == null) || (e1.getPointerCount() > 1)
                || (e2.getPointerCount() > 1))
            return false;
        if (touch.scaleDetector.isInProgress())
            return false;
        // At a scale of exactly 1 the scroll is not consumed, so the view does not pan.
        if (touch.getScale() == 1f)
            return false;
        // The distances are negated because GestureDetector reports the old position minus the new
        // one.
        touch.panBy(-distanceX, -distanceY);
        touch.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A handled click consumes the tap; otherwise it falls through to the default handling.
        if (touch.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

}
