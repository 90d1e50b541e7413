package net.mivorio.dev421413.app550963;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the system's wallpaper service whenever the app runs in Robolectric (registered in
 * robolectric.properties): Robolectric's own shadow of WallpaperManager names a class that SDK 35
 * lacks, so it cannot load here. It keeps the bitmap it is given and, as the system does once a
 * wallpaper is set, sends ACTION_WALLPAPER_CHANGED.
 */
@Implements(WallpaperManager.class)
public class WallpaperService {
    static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = bitmap;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        return 1;
    }
}
