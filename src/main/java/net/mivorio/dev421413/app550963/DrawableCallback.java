/*
 * Callback that receives a drawable once it has been loaded.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
  void onDrawableLoaded(Drawable drawable);
}
