/*
 * Checks three things under Robolectric. The activities must forward create, resume and pause to
 * the first fallback network. A SlideBanner must be added only when every condition holds, and
 * must then slide away on its own. The fallback index must step and reset. FallbackAdManager's
 * private static fields are reached by reflection, and the after hook clears firstNetwork so that
 * a recording network set by one test does not reach the next.
 */
package net.mivorio.dev421413.app550963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A network that records the lifecycle calls that reach it. */
    static class RecordingNetwork extends AdNetworkOne {
        /**
         * Each entry is the hook name and the activity's simple class name, so one list checks
         * both the order and the target.
         */
        final List<String> calls = new ArrayList<>();

        @Override protected void onCreate(Activity activity) {
            calls.add("create " + activity.getClass().getSimpleName());
        }

        @Override protected void onResume(Activity activity) {
            calls.add("resume " + activity.getClass().getSimpleName());
        }

        @Override protected void onPause(Activity activity) {
            calls.add("pause " + activity.getClass().getSimpleName());
        }
    }

    /** A banner of one text row that shows when asked to. */
    static class TextBanner extends SlideBanner {
        /**
         * False by default, so shouldShow refuses until a test sets it.
         */
        boolean showing;
        /**
         * Returned from onViewCreated; false makes show add nothing to the root.
         */
        boolean initialised = true;

        @Override protected boolean shouldShow() {
            return showing;
        }

        @Override protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override protected boolean onViewCreated(Activity activity, View view) {
            return initialised;
        }
    }

    /**
     * The fields are static, so get and set pass null as the owner object.
     */
    private static Field field(String name) throws Exception {
        final Field field = FallbackAdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @After
    public void dropNetwork() throws Exception {
        field("firstNetwork").set(null, null);
    }

    @Test
    public void theActivitiesForwardTheirLifecycleToTheFallbackNetworks() throws Exception {
        final RecordingNetwork network = new RecordingNetwork();
        field("firstNetwork").set(null, network);
        // setup() runs create, start and resume, so the dashboard gives create, resume and then
        // pause.
        Robolectric.buildActivity(DashboardActivity.class).setup().pause();
        final ActivityController<Gallery77190> gallery = Robolectric.buildActivity(Gallery77190.class).setup();
        // No destroy entry is expected, because RecordingNetwork overrides only the three hooks
        // above.
        gallery.pause().destroy();
        assertEquals(Arrays.asList("create DashboardActivity", "resume DashboardActivity", "pause DashboardActivity",
                "create Gallery77190", "resume Gallery77190", "pause Gallery77190"), network.calls);
    }

    @Test
    public void showAddsOnlyABannerThatShowsAndSlidesItOutTwentySecondsLater() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final TextBanner banner = new TextBanner();
        // showing is still false here, so each of these calls fails, including those with a null
        // activity or a null root.
        assertFalse(banner.show(null, root, AdOptions.DOWN));
        assertFalse(banner.show(activity, null, AdOptions.DOWN));
        assertFalse(banner.show(activity, root, AdOptions.UP));
        assertFalse(new EmptyAdNetwork().show(activity, root, AdOptions.NONE));
        assertEquals(0, root.getChildCount());

        banner.showing = true;
        banner.initialised = false;
        // With shouldShow true but onViewCreated false, nothing is added.
        assertFalse(banner.show(activity, root, AdOptions.NONE));
        assertEquals(0, root.getChildCount());
        banner.initialised = true;
        assertTrue(banner.show(activity, root, AdOptions.DOWN));
        assertEquals(1, root.getChildCount());
        final View shown = root.getChildAt(0);
        // At 19 seconds the banner has neither started to slide nor been hidden; by 21 seconds its
        // slide-out has run and SlideOutListener has set it GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(null, shown.getAnimation());
        assertEquals(View.VISIBLE, shown.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void theFallbackIndexStepsOnEachLoadWithAViewAndResets() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FallbackAdManager manager = new FallbackAdManager();
        final Field index = field("currentFallbackIndex");
        manager.resetFallbackIndex();
        manager.loadNextFallback(activity, new FrameLayout(activity));
        manager.loadNextFallback(activity, new FrameLayout(activity));
        assertEquals(2, index.getInt(null));
        // A load with a null view does not step the index, so it stays at 2.
        manager.loadNextFallback(activity, null);
        assertEquals(2, index.getInt(null));
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }
}
