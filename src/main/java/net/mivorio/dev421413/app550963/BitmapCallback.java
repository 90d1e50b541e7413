/*
 * Callback that receives a loaded bitmap wrapped as a BitmapDrawable.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
  void onBitmapLoaded(BitmapDrawable bitmapDrawable);
}
