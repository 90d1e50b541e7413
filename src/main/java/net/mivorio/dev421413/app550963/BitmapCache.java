/*
 * Contract for a bitmap store keyed by string, with lookup, insert and presence check.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;

public interface BitmapCache {
  Bitmap getBitmap(String s);
  void putBitmap(String s, Bitmap bitmap);
  boolean hasBitmap(String s);
}
