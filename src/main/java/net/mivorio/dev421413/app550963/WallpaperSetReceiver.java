/*
 * Reacts to a broadcast by showing a long toast and calling the gallery's onWallpaperSet, but only
 * while the gallery's settingWallpaper flag is set; at any other time the broadcast is ignored.
 */
package net.mivorio.dev421413.app550963;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery77179 gallery;

    private WallpaperSetReceiver(Gallery77179 gallery) {
        this.gallery = gallery;
    }

    WallpaperSetReceiver(Gallery77179 gallery, byte unused) {
        this(gallery);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (this.gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.gallery.onWallpaperSet();
        }
    }
}
