/*
 * Tests ImageViewTouch's zoom and pan: pinches, double taps, drags, flings, zoom limits and
 * centring, along with the runners, the scale listener and MultiTouchTracker that drive it. Before
 * each test an 800 x 600 bitmap is placed in a 400 x 300 view, so a scale of 1 shows it at half
 * size filling the view. touch builds events with any number of pointers, all sharing the down
 * time in the time field, and hands them straight to the view's onTouchEvent. onView maps photo
 * pixels through the image matrix, so positions are checked in view pixels.
 */
package net.mivorio.dev421413.app550963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    private Activity activity;
    private ImageViewTouch view;
    /**
     * Down time shared by every event that touch builds; tests add 1000 to it to begin a new
     * gesture.
     */
    private long time;

    /** An 800 x 600 photo in a 400 x 300 view: fitted at half size, filling the view. */
    @Before
    public void showPhoto() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity, null);
        final FrameLayout frame = new FrameLayout(activity);
        frame.addView(view, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(frame);
        // Measure and layout are done by hand so the view is 400 x 300 before setImage fits the
        // bitmap to it.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        view.setImage(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888), null, true);
        time = SystemClock.uptimeMillis();
    }

    /** Where the photo's pixel (x, y) is on the view. */
    private float[] onView(float x, float y) {
        final float[] point = {x, y};
        view.getImageMatrix().mapPoints(point);
        return point;
    }

    private void touch(int action, long at, float... xy) {
        // xy holds x, y pairs, one per pointer, and pointers get ids 0 to count - 1.
        final int count = xy.length / 2;
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // The event time is time + at; the values after the coordinates give metaState 0,
        // buttonState 0, precisions 1, and deviceId, edgeFlags, source and flags 0.
        view.onTouchEvent(MotionEvent.obtain(time, time + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Puts pointer index 1 in the bits above ACTION_POINTER_INDEX_SHIFT, so these stand for the
     * second finger going down and coming up.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /**
     * One finger goes down, the second joins, both move in a single step, then they lift in
     * reverse order; every point lies on the row y.
     */
    private void pinch(float fromX1, float fromX2, float toX1, float toX2, float y) {
        touch(MotionEvent.ACTION_DOWN, 0, fromX1, y);
        touch(SECOND_DOWN, 10, fromX1, y, fromX2, y);
        touch(MotionEvent.ACTION_MOVE, 20, toX1, y, toX2, y);
        touch(SECOND_UP, 30, toX1, y, toX2, y);
        touch(MotionEvent.ACTION_UP, 40, toX1, y);
    }

    @Test
    public void aPinchZoomsAboutItsFocusADoubleTapStepsTheZoomAndADragPansTheZoomedPhoto() {
        assertEquals(1f, view.getScale(), 0.001f);
        // Two fingers 100 px apart spread to 200 px about the view's point (100, 100), which shows
        // the photo's pixel (200, 200).
        pinch(50, 150, 0, 200, 100);
        assertEquals(2f, view.getScale(), 0.001f);
        assertEquals(100f, onView(200, 200)[0], 0.01f);
        assertEquals(100f, onView(200, 200)[1], 0.01f);
        // Once both fingers are up, the view must no longer be in its scaling state.
        assertFalse(view.scaling);

        time += 1000;
        // Dragging 60 px left moves the photo's pixel (200, 200) from 100 to 40 on the view.
        touch(MotionEvent.ACTION_DOWN, 0, 200, 150);
        touch(MotionEvent.ACTION_MOVE, 50, 140, 150);
        touch(MotionEvent.ACTION_UP, 60, 140, 150);
        assertEquals(40f, onView(200, 200)[0], 0.01f);

        time += 1000;
        // Two taps 100 ms apart make a double tap; the clock then moves 300 ms ahead so the zoom
        // animation is past its end when the looper idles, and doubling 2 gives 4.
        touch(MotionEvent.ACTION_DOWN, 0, 200, 150);
        touch(MotionEvent.ACTION_UP, 50, 200, 150);
        touch(MotionEvent.ACTION_DOWN, 150, 200, 150);
        touch(MotionEvent.ACTION_UP, 200, 200, 150);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4f, view.getScale(), 0.001f);
        assertEquals(4f, view.scaleFactor, 0.001f);
    }

    @Test
    public void inTheGalleryASwipeTurnsAnUnzoomedPhotoButPansAZoomedOne() throws Exception {
        final Gallery77179 gallery = GalleryTest.openWithPhoto();
        final ImageViewTouch photo = (ImageViewTouch) GalleryTest.page(gallery, 0).getView().findViewById(R.id.photo_image);
        // Zoomed to 2, a leftward swipe must pan the photo left at the same scale (mapRadius
        // measures it) while the pager stays on page 0.
        photo.zoomTo(2f, photo.getWidth() / 2f, photo.getHeight() / 2f);
        final float before = photo.getImageMatrix().mapRadius(1f);
        final float[] origin = {0, 0};
        photo.getImageMatrix().mapPoints(origin);
        swipe(gallery);
        assertEquals(0, gallery.pager.getCurrentItem());
        final float[] moved = {0, 0};
        photo.getImageMatrix().mapPoints(moved);
        assertTrue(moved[0] < origin[0]);
        assertEquals(before, photo.getImageMatrix().mapRadius(1f), 0.001f);

        // Back at scale 1, the same swipe turns the pager to page 1.
        photo.zoomTo(1f, 0, 0);
        swipe(gallery);
        assertEquals(1, gallery.pager.getCurrentItem());
    }

    @Test
    public void aStrokeWhoseDownTheViewMissedNeitherFlingsNorPans() {
        view.zoomTo(2f, 200, 150);
        final float before = onView(0, 0)[0];
        // No ACTION_DOWN is sent, so the view has to ignore this stroke; idling for a second gives
        // any fling time to run.
        touch(MotionEvent.ACTION_MOVE, 0, 300, 150);
        touch(MotionEvent.ACTION_MOVE, 10, 200, 150);
        touch(MotionEvent.ACTION_UP, 20, 100, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, onView(0, 0)[0], 0.01f);
    }

    private static void swipe(GalleryActivity gallery) {
        final long t = SystemClock.uptimeMillis();
        // The swipe starts at 80% of the pager's width and moves 30 px left every 10 ms, 150 px in
        // all, and it goes through the pager so the pager and the page's view both see it.
        final float y = gallery.pager.getHeight() / 2f;
        final float from = gallery.pager.getWidth() * 0.8f;
        gallery.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            gallery.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from - 30 * i, y, 0));
        }
        gallery.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, from - 150, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pinchesStayBetweenNineTenthsAndTheMaximumZoom() {
        final ScaleListener listener = new ImageViewTouchScaleListener(view, (byte) 0);
        // A factor of 0.1 is stopped at 0.9, and a factor of 100 at getMaxZoom.
        listener.onScale(0.1f, 200, 150);
        assertEquals(0.9f, view.getScale(), 0.001f);
        assertEquals(0.9f, view.scaleFactor, 0.001f);
        listener.onScale(100f, 200, 150);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
        assertEquals(1, view.touchMode);
    }

    @Test
    public void doubleTapsDoubleTheZoomUpToTheMaximumThenReturnToOne() {
        // 1 doubles to 2; 3 would double to 6 but stops at the maximum of 4; a scale already at 4
        // goes back to 1.
        assertEquals(2f, view.nextDoubleTapScale(1f, 4f), 0f);
        assertEquals(4f, view.nextDoubleTapScale(3f, 4f), 0f);
        assertEquals(1f, view.nextDoubleTapScale(4f, 4f), 0f);
    }

    @Test
    public void zoomAndFlingRunnersLandOnTheirEndValues() {
        // Starting the runners a second ago puts their 200 ms span in the past, so one run() lands
        // on the end value: from 1, 0.005 over 200 reaches 2.
        final long past = System.currentTimeMillis() - 1000;
        new ImageViewTouchZoomRunner(view, 200, past, 1f, 0.005f, 200, 150).run();
        assertEquals(2f, view.getScale(), 0.001f);
        // The photo now spans -200..600 across the view; a fling of 150 moves it by that much.
        new ImageViewTouchFlingRunner(view, past, 150, 0).run();
        assertEquals(-50f, onView(0, 0)[0], 0.01f);
        // A fling past the edge comes back to it.
        new ImageViewTouchFlingRunner(view, past, 500, 0).run();
        // -50 + 500 would leave a 450 px gap at the left, so the photo ends with its edge at 0.
        assertEquals(0f, onView(0, 0)[0], 0.01f);
    }

    @Test
    public void theCentreOffsetClosesAGapAtAnEdgeAndCentresASmallerPhoto() {
        view.zoomTo(2f, 200, 150);
        // At scale 2 the photo spans -200..600 by -150..450; moving it by (300, -250) gives
        // 100..900 by -400..200, a 100 px gap at the left and at the bottom, so the offset is -100
        // across and +100 down.
        view.translateBy(300, -250);
        final RectF offset = view.getCenterOffset();
        assertEquals(-100f, offset.left, 0.01f);
        assertEquals(100f, offset.top, 0.01f);
        // At 0.9 the photo is 360 x 270 in the 400 x 300 view, so centring puts its corner at (20,
        // 15).
        view.zoomTo(0.9f, 0, 0);
        assertEquals(20f, onView(0, 0)[0], 0.01f);
        assertEquals(15f, onView(0, 0)[1], 0.01f);
    }

    @Test
    public void multiTouchTrackerFollowsTwoPointersFocusAndSpans() {
        final float[] factors = new float[2];
        final int[] calls = {0};
        // The listener records each step's span ratio and returns false, which marks the step as
        // not handled.
        final MultiTouchTracker tracker = new MultiTouchTracker(activity, t -> {
            factors[calls[0]++] = t.getCurrentSpan() / t.getPrevSpan();
            return false;
        });
        final long t = SystemClock.uptimeMillis();
        final MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        p[1].id = 1;
        final MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The fingers start 50 px apart (30 across, 40 down); the move makes them 100 px apart,
        // with the focus at their midpoint (130, 140).
        c[0].x = 100; c[0].y = 100; c[1].x = 130; c[1].y = 140;
        tracker.onTouchEvent(MotionEvent.obtain(t, t, SECOND_DOWN, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(tracker.isInProgress());
        c[1].x = 160; c[1].y = 180;
        tracker.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(130f, tracker.focusX, 0.01f);
        assertEquals(140f, tracker.focusY, 0.01f);
        assertEquals(100f, tracker.getCurrentSpan(), 0.01f);
        assertEquals(50f, tracker.getPrevSpan(), 0.01f);
        // An unhandled step keeps the previous event, so the next factor is measured from it.
        c[1].x = 190; c[1].y = 220;
        // The next move puts the fingers 150 px apart; as the last step was not handled, the span
        // is still measured against 50, so the factor is 3.
        tracker.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2f, factors[0], 0.001f);
        assertEquals(3f, factors[1], 0.001f);
        tracker.onTouchEvent(MotionEvent.obtain(t, t + 30, SECOND_UP, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        assertFalse(tracker.isInProgress());
    }
}
