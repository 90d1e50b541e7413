/*
 * Holds the state IconWorker reads: the drawable cache, a request queue, a result handler, and
 * weak references to the context and the icon TypedArray. The array comes from
 * R.array.activity_000_icons and can be recycled or obtained again.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
  final DrawableCache cache;
  /**
   * Created without a Looper argument, so it binds to the constructing thread's looper, and the
   * worker's results run there.
   */
  final Handler handler = new Handler();
  final IconWorker worker = new IconWorker(this, (byte) 0);
  final ArrayList<IconRequest> queue;
  WeakReference<Context> contextRef ;
  WeakReference<TypedArray> arrayRef ;
  private int resourceId ;
  Thread thread;


  public final void recycleArray() {
    if (arrayRef != null) {
      final TypedArray a = arrayRef.get();
      if (a != null) {
        a.recycle();
      }
    }
  }

  public final void reloadArray(Resources r) {
    recycleArray();
    if (r != null) {
      arrayRef = new WeakReference<>(r.obtainTypedArray(resourceId));
    }
  }

  IconLoader(DrawableCache c, Context context) {
    thread = new Thread(worker);
    cache = c;
    queue = new ArrayList<>();
    resourceId = R.array.activity_000_icons;
    contextRef = new WeakReference<>(context);
    final Resources r = context.getResources();
    if (r != null) {
      arrayRef = new WeakReference<>(r.obtainTypedArray(resourceId));
    }
  }
}
