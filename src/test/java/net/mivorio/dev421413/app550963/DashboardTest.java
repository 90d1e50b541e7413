/*
 * Drives the dashboard under Robolectric with native graphics, so that decoded bitmaps hold real
 * pixels. It covers the six rows, a tap that opens a gallery, ActivityLauncher with unknown and
 * non-activity class names, IconLoader's index bounds and cache, and ImageViewTarget's guard
 * against rebound views.
 */
package net.mivorio.dev421413.app550963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    /** Idles the UI thread until the background work that done waits for has been delivered. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about five seconds in all, each followed by running
        // whatever was posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("background work never arrived", done.getAsBoolean());
    }

    private static int centre(Drawable drawable) {
        // Only a BitmapDrawable has pixels to read; any other drawable fails the cast.
        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void dashboardShowsEachGalleryWithItsTitleSubtitleAndIcon() throws Exception {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        final ListView list = activity.getListView();
        final String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        final String[] icons = {"77179", "77185", "77190", "77195", "77196", "77197"};
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            final View row = list.getAdapter().getView(i, null, list);
            final ImageView icon = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
            // The icon arrives later, so the test waits until the view has a drawable.
            settle(() -> icon.getDrawable() != null);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            // The third gallery has an empty subtitle, which the row hides.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.dashboard_subtitle).getVisibility());
            final int id = activity.getResources().getIdentifier("dashboard_icon_" + icons[i], "drawable", activity.getPackageName());
            // The shown icon must match its drawable resource, compared by one pixel from each.
            assertEquals(BitmapFactory.decodeResource(activity.getResources(), id).getPixel(24, 24), centre(icon.getDrawable()));
        }
        // A row bound again takes its icon from the cache at once.
        final View again = list.getAdapter().getView(4, null, list);
        assertTrue(((ImageView) again.findViewById(R.id.dashboard_thumbnail)).getDrawable() != null);
    }

    @Test
    public void tappingARowOpensItsGallery() {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        final ListView list = activity.getListView();
        // Row 3 maps to Gallery77195 in the class array, and the launch must clear any activities
        // above it.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery77195.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void launchByNameIgnoresAnUnknownClassAndRunsTheRunIntentMethodsOfOtherClasses() {
        final Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // An unknown class name starts nothing and must not throw.
        ActivityLauncher.launchByName(activity, "NoSuchGallery", "Nothing");
        assertNull(shadowOf(activity).getNextStartedActivity());
        IntentRunnerProbe.ranWith = null;
        // For a class with a run-intent method, that method receives the activity, and no activity
        // is started.
        ActivityLauncher.launchByName(activity, "IntentRunnerProbe", "Probe");
        assertSame(activity, IntentRunnerProbe.ranWith);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void iconWorkerLoadsOnlyIndexesInsideTheArrayAndServesCachedIconsFromTheCache() {
        final Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        final IconLoader loader = new IconLoader(new PicassoDrawableCache(activity), activity);
        final Drawable cached = new ColorDrawable(0xFF123456);
        // Index 1 is cached up front, so what is delivered for it must come from the cache.
        loader.cache.putDrawable(1, cached);
        final List<Integer> delivered = new ArrayList<>();
        final List<Drawable> drawables = new ArrayList<>();
        // Indexes -1 and 6 fall outside the six-row array and are dropped; 1 and 5 are delivered
        // in queue order.
        for (final int index : new int[] {-1, 6, 1, 5}) {
            final IconRequest request = new IconRequest(loader, (byte) 0);
            request.index = index;
            request.callback = drawable -> {
                delivered.add(index);
                drawables.add(drawable);
            };
            loader.queue.add(request);
        }
        // Runs directly on the test thread; the callbacks are checked only after the main looper
        // is idled.
        loader.worker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(1, 5), delivered);
        // The cached colour at the centre shows that index 1 was served from the cache.
        assertEquals(0xFF123456, centre(drawables.get(0)));
        // Index 5 was loaded and stored in the cache; the dropped index 6 never was.
        assertTrue(loader.cache.hasDrawable(5));
        assertTrue(!loader.cache.hasDrawable(6));
    }

    @Test
    public void imageViewTargetLeavesAViewThatWasReboundToAnotherRow() {
        final ImageView view = new ImageView(Robolectric.buildActivity(Activity.class).get());
        final Drawable icon = new ColorDrawable(0xFF00FF00);
        view.setTag(4);
        // The view carries tag 4, so a target for row 2 leaves it blank and its tag untouched.
        new ImageViewTarget(view, 2).onDrawableLoaded(icon);
        assertNull(view.getDrawable());
        assertEquals(4, view.getTag());
        // A matching target sets the icon and clears the tag.
        new ImageViewTarget(view, 4).onDrawableLoaded(icon);
        assertSame(icon, view.getDrawable());
        assertNull(view.getTag());
    }
}
