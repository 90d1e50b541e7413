/*
 * Implements DrawableCache on Picasso's LruCache, keyed by the decimal string of the index, so 7
 * becomes "7". Drawables are stored as bitmaps and rewrapped as new BitmapDrawables on read, using
 * the context's resources while the context is still alive.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class PicassoDrawableCache
  implements DrawableCache {
  private final LruCache lruCache;
  private WeakReference<Context> contextRef ;


  @Override public final Drawable getDrawable(int i) {
    Drawable drawable = null;
    Bitmap bitmap = lruCache.get(Integer.toString(i));
    Resources resources = null;
    if (contextRef != null) {
      final Context context = contextRef.get();
      if (context != null) {
        resources = context.getResources();
      }
    }
    // Returns null when the entry is missing, or when the context has been collected even though
    // the bitmap is cached.
    if (bitmap != null && resources != null) {
      drawable = new BitmapDrawable(resources, bitmap);
    }
    return drawable;
  }

  @Override public final void putDrawable(int i, Drawable drawable) {
    Bitmap bitmap = null;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else {
      // Other drawables are drawn into an ARGB_8888 bitmap of their intrinsic size. A size of 0 or
      // -1 becomes 1, so a drawable with no intrinsic size, such as a ColorDrawable, is stored as
      // a 1x1 bitmap.
      int intrinsicWidth = drawable.getIntrinsicWidth();
      if (intrinsicWidth <= 0) {
        intrinsicWidth = 1;
      }
      int intrinsicHeight = drawable.getIntrinsicHeight();
      if (intrinsicHeight <= 0) {
        intrinsicHeight = 1;
      }
      bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }
    if (bitmap != null) {
      lruCache.set(Integer.toString(i), bitmap);
    }
  }

  /**
   * Presence means a non-null bitmap, so an entry the LRU has evicted reads as absent.
   */
  @Override public final boolean hasDrawable(int i) {
    return lruCache.get(Integer.toString(i)) != null;
  }

  public PicassoDrawableCache(Context context) {
    lruCache = new LruCache(context);
    contextRef = new WeakReference<>(context);
  }
}
