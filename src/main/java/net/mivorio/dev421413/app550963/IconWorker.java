/*
 * Drains IconLoader's queue from the front. Cached icons go out through IconCacheDeliveryTask;
 * otherwise the drawable is read from the owner's TypedArray, cached, and IconDeliveryTask is
 * posted to the handler.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/* Loads icons from the icon array in the background and posts them to the callbacks */
final class IconWorker
  implements Runnable {
  final IconLoader owner;


  @Override public final void run() {
    // Locks on the worker, so two threads running the same worker drain the queue one at a time.
    synchronized (this) {
      while (owner.queue.size() > 0) {
        final IconRequest request = owner.queue.remove(0);
        if (request != null) {
          if (owner.cache.hasDrawable(request.index) && owner.cache.getDrawable(request.index) != null) {
            owner.handler.post(new IconCacheDeliveryTask(this, request));
          } else {
            Context context = null;
            if (owner.contextRef != null) {
              context = owner.contextRef.get();
            }
            TypedArray typedArray = null;
            if (owner.arrayRef != null) {
              typedArray = owner.arrayRef.get();
            }
            // If the weak array reference has been cleared, the array is obtained again from the
            // context's resources before the request is given up.
            if (typedArray == null && context != null) {
              owner.reloadArray(context.getResources());
              if (owner.arrayRef != null) {
                typedArray = owner.arrayRef.get();
              }
            }
            // The index must lie in 0 to 16777214 and below the array length; for example, index 5
            // against a 3-entry array is dropped with no callback. A missing resource is swallowed
            // the same way.
            if (context != null && typedArray != null && request != null && request.index >= 0 && request.index < 16777215) {
              if (request.index < typedArray.length()) {
                try {
                  Drawable drawable = typedArray.getDrawable(request.index);
                  if (drawable != null) {
                    owner.cache.putDrawable(request.index, drawable);
                    owner.handler.post(new IconDeliveryTask(this, request, drawable));
                  }
                } catch (Resources.NotFoundException ignored) {
                }
              }
            }
          }
        }
      }
    }
  }

  private IconWorker(IconLoader loader) {
    owner = loader;
  }

  IconWorker(IconLoader loader, byte b) {
    this(loader);
  }


}
