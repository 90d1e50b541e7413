/*
 * Posted by IconWorker when the icon for a request's index is already cached. On run it rereads
 * the drawable from the owner's cache and calls back only if it is still there.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.Drawable;

final class IconCacheDeliveryTask
  implements Runnable {
  final IconWorker worker;
  final IconRequest request;


  @Override public final void run() {
    if (request.callback != null) {
      final Drawable d = worker.owner.cache.getDrawable(request.index);
      if (d != null) {
        request.callback.onDrawableLoaded(d);
      }
    }
  }

  IconCacheDeliveryTask(IconWorker worker, IconRequest req) {
    this.worker = worker;
    request = req;
  }


}
