/*
 * Robolectric tests that build gallery activities and check what they show: each page's title,
 * caption and sampled photo, paging, setting the wallpaper, toggling captions and fullscreen with
 * a tap, dropping destroyed pages from the cache, and the image loader's cache. Photos arrive
 * after setup, so tests use DashboardTest.settle to poll until a page's bitmap field is set before
 * asserting on it. The page, text and openWithPhoto helpers are also used by ZoomTest.
 */
package net.mivorio.dev421413.app550963;

import static net.mivorio.dev421413.app550963.DashboardTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * BitmapSampler's limits are static and outlive a test, so both are put back to 0 here;
     * otherwise the 512 width set in bitmapSamplerHalvesUntilThePhotoFitsTheTextureLimit would
     * reach later tests.
     */
    @After
    public void restoreTextureLimit() {
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
    }

    /**
     * Gives null when the activity holds no fragment for that position, which
     * aPageThatThePagerDestroyedIsNoLongerCached relies on.
     */
    static PhotoViewerFragment page(GalleryActivity gallery, int position) {
        return (PhotoViewerFragment) gallery.getCachedFragment(position);
    }

    /**
     * The page's view must already exist, so call this only after the pager has created the page.
     */
    static String text(PhotoViewerFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * setup() runs the activity through create, start and resume, but page 0's bitmap is set
     * later, so settle waits for it before the gallery is returned.
     */
    static Gallery77179 openWithPhoto() throws InterruptedException {
        final Gallery77179 gallery = Robolectric.buildActivity(Gallery77179.class).setup().get();
        settle(() -> page(gallery, 0).bitmap != null);
        return gallery;
    }

    @Test
    public void galleryOpensOnItsFirstPhotoAndPagesToTheNext() throws Exception {
        final Gallery77179 gallery = openWithPhoto();
        final PhotoViewerFragment first = page(gallery, 0);
        assertEquals("City lights 1", text(first, R.id.photo_title));
        assertEquals("Photo 1 of 3 in City lights", text(first, R.id.photo_caption));
        // The 1600 x 1200 photo is sampled down to fit 1024 x 1024.
        final Bitmap shown = ((BitmapDrawable) ((ImageViewTouch) first.getView().findViewById(R.id.photo_image)).getDrawable()).getBitmap();
        // The photo is halved once: 1600 x 1200 becomes 800 x 600, which fits.
        assertEquals(800, shown.getWidth());
        assertEquals(600, shown.getHeight());

        gallery.pager.setCurrentItem(1);
        // Idling the main looper lets the pager build page 1 before its title is read; its bitmap
        // still needs its own settle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("City lights 2", text(page(gallery, 1), R.id.photo_title));
        settle(() -> page(gallery, 1).bitmap != null);
    }

    @Test
    public void setAsWallpaperSetsTheCurrentPhotoAndShowsTheToast() throws Exception {
        final Gallery77179 gallery = openWithPhoto();
        // The assertion needs the activity to handle the menu item; idling then delivers the
        // ACTION_WALLPAPER_CHANGED broadcast that WallpaperService.setBitmap sends, which leads to
        // the toast and clears settingWallpaper.
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.set_wallpaper));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page(gallery, 0).bitmap, WallpaperService.wallpaper);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
    }

    @Test
    public void aWallpaperChangeThatTheGalleryDidNotStartShowsNothing() {
        final Gallery77185 gallery = Robolectric.buildActivity(Gallery77185.class).setup().get();
        // The broadcast arrives without the menu action, so settingWallpaper is still false and
        // the gallery must show no toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aSingleTapOnThePhotoTogglesTitlesCaptionsAndTheStatusBarOnEveryLivePage() throws Exception {
        final Gallery77179 gallery = openWithPhoto();
        final View photo = page(gallery, 0).getView().findViewById(R.id.photo_image);
        final long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point form a tap; idleFor then advances the main
        // looper's clock by 500 ms and runs what has come due, so the tap is acted on.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Pages 0 and 1 are both live, so both must hide their texts, not only the page that was
        // tapped.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, page(gallery, i).getView().findViewById(R.id.photo_caption).getVisibility());
            assertEquals(View.GONE, page(gallery, i).getView().findViewById(R.id.photo_title).getVisibility());
        }
        assertTrue((gallery.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // A second click undoes the first: titles come back on the other page too, and
        // FLAG_FULLSCREEN is cleared.
        photo.performClick();
        assertEquals(View.VISIBLE, page(gallery, 1).getView().findViewById(R.id.photo_title).getVisibility());
        assertEquals(0, gallery.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void aPageThatThePagerDestroyedIsNoLongerCached() {
        final Gallery77179 gallery = Robolectric.buildActivity(Gallery77179.class).setup().get();
        // Jumping straight to page 2 without smooth scrolling makes the pager destroy page 0, and
        // the activity must then forget it.
        gallery.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(gallery.getCachedFragment(0));
        assertNotNull(gallery.getCachedFragment(2));
    }

    @Test
    public void bitmapSamplerHalvesUntilThePhotoFitsTheTextureLimit() throws Exception {
        // The activity is built without setup, only to reach its resources and assets.
        final Resources res = Robolectric.buildActivity(Gallery77179.class).get().getResources();
        final String big = "Gallery77179/gallery_550963_421413_77179/photo_1.png";
        // With a 512 width limit, photo_1 goes 1600 to 800, still too wide, then to 400.
        BitmapSampler.maxTextureWidth = 512;
        try (InputStream in = res.getAssets().open(big)) {
            assertEquals(400, BitmapSampler.decodeSampled(in).getWidth());
        }
        try (InputStream in = res.getAssets().open("Gallery77179/gallery_550963_421413_77179/photo_2.png")) {
            assertEquals(480, BitmapSampler.decodeSampled(in).getWidth());
        }
    }

    @Test
    public void aCachedPhotoIsServedAtOnceWithoutASecondDecode() throws Exception {
        final Gallery77179 gallery = Robolectric.buildActivity(Gallery77179.class).setup().get();
        final ImageLoader loader = ImageLoader.create(gallery);
        final String path = "Gallery77179/gallery_550963_421413_77179/photo_3.png";
        final List<BitmapDrawable> loaded = new ArrayList<>();
        // The first load returns null and hands the drawable to the callback later; the second
        // returns the cached one at once and does not call the callback, so the list stays at one
        // entry.
        assertNull(loader.load(path, loaded::add));
        settle(() -> loaded.size() == 1);
        final BitmapDrawable again = loader.load(path, loaded::add);
        assertSame(loaded.get(0).getBitmap(), again.getBitmap());
        assertEquals(1, loaded.size());
    }

    @Test
    public void everyGalleryLoadsItsArraysAndPhotos() throws Exception {
        final Resources res = Robolectric.buildActivity(Gallery77179.class).get().getResources();
        // Each name in activity_000_classes is resolved in GalleryActivity's package and built;
        // its <name>_photo_titles and <name>_photo_captions arrays must each have as many entries
        // as the pager has pages, at least two.
        for (final String name : res.getStringArray(R.array.activity_000_classes)) {
            final Class<? extends GalleryActivity> type = Class.forName(GalleryActivity.class.getPackage().getName() + "." + name).asSubclass(GalleryActivity.class);
            final GalleryActivity gallery = Robolectric.buildActivity(type).setup().get();
            final int count = gallery.pager.getAdapter().getCount();
            assertTrue(count >= 2);
            for (final String array : new String[] {"_photo_titles", "_photo_captions"}) {
                assertEquals(count, res.getStringArray(res.getIdentifier(name + array, "array", gallery.getPackageName())).length);
            }
            settle(() -> page(gallery, 0).bitmap != null && page(gallery, 1).bitmap != null);
            assertFalse(text(page(gallery, 1), R.id.photo_caption).isEmpty());
        }
    }
}
