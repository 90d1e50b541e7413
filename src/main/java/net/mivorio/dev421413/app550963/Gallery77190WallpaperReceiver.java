package net.mivorio.dev421413.app550963;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver that tells the user the wallpaper was set, if the
 * gallery is currently setting one.
 */
final class Gallery77190WallpaperReceiver extends BroadcastReceiver {
    
    /** 
     * Reference to the Gallery for which this receiver is reporting. Provided 
     * so the receiver can invoke methods in the parent activity in response to
     * the intent notification.
     */
    final Gallery77190 gallery;

    /** 
     * Constructs a new receiver for the given activity.
     * 
     * @param gallery The parent activity to report results to. 
     */
    private Gallery77190WallpaperReceiver(Gallery77190 gallery) {

        this.gallery = gallery;
        
    }

    /**
     * This constructor delegates to the private one, and the byte argument has no effect.
     */
    Gallery77190WallpaperReceiver(Gallery77190 gallery, byte unused) {
        this(gallery);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts that arrive while no wallpaper is being set show nothing and do not call the
        // gallery.
        if (gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            // The toast is shown before the gallery is told the wallpaper was set.
            gallery.onWallpaperSet();
        }

    }

}
