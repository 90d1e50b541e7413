/*
 * BitmapCache over a HashMap of soft references, so the garbage collector may clear bitmaps under
 * memory pressure while their keys stay in the map.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache
  implements BitmapCache {
  private final HashMap<String, SoftReference<Bitmap>> map;


  /**
   * hasBitmap can be true while this returns null, because the key outlives a cleared reference;
   * the loaders check both.
   */
  @Override public final Bitmap getBitmap(String key) {
    return map.get(key).get();
  }

  @Override public final void putBitmap(String key, Bitmap bitmap) {
    map.put(key, new SoftReference<>(bitmap));
  }

  @Override public final boolean hasBitmap(String key) {
    return map.containsKey(key);
  }

  public SoftBitmapCache() {
    map = new HashMap<>();
  }


}
