package net.mivorio.dev421413.app550963;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;

/**
 * What the galleries share: a pager over the gallery's own adapter, one image loader for all of its
 * pages, the title and caption overlay, and setting the current photo as wallpaper. Each gallery
 * supplies only its adapter and its wallpaper receiver.
 */
public abstract class GalleryActivity extends FragmentActivity {

    /** True while a wallpaper that this gallery asked for is being set. */
    boolean settingWallpaper = false;

    /** Whether the pages show their title and caption. */
    boolean visible = true;

    /** Whether the status bar is hidden. */
    boolean fullscreen = false;

    /** Loads the photos of every page, so that the pages share one cache. */
    ImageLoader imageLoader;

    ViewPager pager;
    private BroadcastReceiver wallpaperReceiver;

    abstract PagerAdapter createAdapter();

    abstract BroadcastReceiver createWallpaperReceiver();

    /** The live page at the position, from the adapter's cache, or null. */
    abstract Fragment getCachedFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.create(this);
        setContentView(R.layout.gallery);
        pager = findViewById(R.id.gallery_pager);
        pager.setAdapter(createAdapter());
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        FallbackAdManager.dispatchCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackAdManager.dispatchResume(this);
    }

    @Override
    protected void onPause() {
        FallbackAdManager.dispatchPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallery, menu);
        return true;
    }

    /**
     * "Set as wallpaper" hands the current page's photo to the WallpaperManager. The system's
     * wallpaper-changed broadcast then reaches the receiver, which calls onWallpaperSet().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.set_wallpaper) {
            return super.onOptionsItemSelected(item);
        }
        final Fragment page = getCachedFragment(pager.getCurrentItem());
        final Bitmap bitmap = page != null ? ((PhotoViewerFragment) page).bitmap : null;
        if (bitmap != null) {
            settingWallpaper = true;
            try {
                WallpaperManager.getInstance(this).setBitmap(bitmap);
            } catch (IOException e) {
                settingWallpaper = false;
            }
        }
        return true;
    }

    void onWallpaperSet() {
        settingWallpaper = false;
    }

    /**
     * A single tap on a photo: flips the title and caption and the status bar, and applies both to
     * every live page.
     */
    void toggleOverlay() {
        visible = !visible;
        fullscreen = !fullscreen;
        final int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final Fragment page = getCachedFragment(i);
            if (page != null) {
                ((PhotoViewerFragment) page).showOverlay(visible, fullscreen);
            }
        }
    }
}
