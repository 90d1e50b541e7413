/*
 * Gives GalleryActivity this gallery's own pager adapter and wallpaper receiver, and answers page
 * lookups from that adapter's cache.
 */
package net.mivorio.dev421413.app550963;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery77179 extends GalleryActivity {

    private GalleryPagerAdapter adapter;

    @Override
    PagerAdapter createAdapter() {
        adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new WallpaperSetReceiver(this, (byte) 0);
    }

    @Override
    Fragment getCachedFragment(int position) {
        // adapter stays null until onCreate has called createAdapter, so no lookup may come before
        // that.
        return adapter.getCachedFragment(position);
    }
}
