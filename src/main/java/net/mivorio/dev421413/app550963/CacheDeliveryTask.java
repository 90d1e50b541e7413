/*
 * Posted by LoadWorker to the loader's handler when a request's bitmap is already cached. On run
 * it rereads the bitmap from the memory cache and calls back only if that entry still holds one.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CacheDeliveryTask
  implements Runnable {
  final LoadWorker worker;
  final LoadRequest request;


  @Override public final void run() {
    if (request.callback != null) {
      final Bitmap bitmap = worker.loader.memoryCache.getBitmap(request.url);
      if (bitmap != null) {
        request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
      }
    }
  }

  CacheDeliveryTask(LoadWorker loadWorker, LoadRequest loadRequest) {
    worker = loadWorker;
    request = loadRequest;
  }


}
