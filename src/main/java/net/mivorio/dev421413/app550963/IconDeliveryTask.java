/*
 * Posted by IconWorker after an icon is loaded from the typed array, so the request's callback
 * gets the drawable on the handler's thread. Null callbacks are skipped.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.Drawable;

final class IconDeliveryTask
  implements Runnable {
  final IconWorker worker;
  final IconRequest request;
  final Drawable drawable;


  @Override public final void run() {
    if (request.callback != null) {
      request.callback.onDrawableLoaded(drawable);
    }
  }

  IconDeliveryTask(IconWorker worker, IconRequest req, Drawable result) {
    this.worker = worker;
    request = req;
    drawable = result;
  }


}
