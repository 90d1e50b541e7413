/*
 * Contract for a drawable store keyed by an int index, with lookup, insert and presence check.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
  Drawable getDrawable(int i);
  void putDrawable(int i, Drawable drawable);
  boolean hasDrawable(int i);
}
