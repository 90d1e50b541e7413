/*
 * Posted by LoadWorker to the loader's handler after decoding, so the callback receives the
 * drawable on the handler's thread. A null callback means nothing is delivered.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.BitmapDrawable;

final class DeliverBitmapTask
  implements Runnable {
  final LoadWorker worker;
  final LoadRequest request;
  final BitmapDrawable drawable;


  @Override public final void run() {
    if (request.callback != null) {
      request.callback.onBitmapLoaded(drawable);
    }
  }

  DeliverBitmapTask(LoadWorker loadWorker, LoadRequest loadRequest, BitmapDrawable bitmapDrawable) {
    worker = loadWorker;
    request = loadRequest;
    drawable = bitmapDrawable;
  }


}
