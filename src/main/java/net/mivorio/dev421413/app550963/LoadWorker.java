/*
 * Drains ImageLoader's request queue on a background thread. It reuses cached bitmaps or decodes
 * the asset named by each request, caches the result, and posts delivery tasks to the loader's
 * handler.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoadWorker
  implements Runnable {
  final ImageLoader loader;


  @Override public final void run() {
    synchronized (this) {
      while (loader.requests.size() > 0) {
        LoadRequest request = loader.requests.remove(0);
        // A null entry ends the drain loop and leaves any later requests in the queue.
        if (request == null) {
          break;
        }
        if (loader.memoryCache.hasBitmap(request.url) && loader.memoryCache.getBitmap(request.url) != null) {
          loader.handler.post(new CacheDeliveryTask(this, request));
        } else {
          Context context = null;
          if (loader.contextRef != null) {
            context = loader.contextRef.get();
          }
          if (context != null) {
            InputStream inputStream = null;
            try {
              // The request's url is opened as an asset path. A missing asset or a decode
              // IOException drops the request with no callback.
              inputStream = context.getResources().getAssets().open(request.url);
              Bitmap bitmap = null;
              try {
                bitmap = BitmapSampler.decodeSampled(inputStream);
                if (bitmap != null) {
                  // Cached before posting, so later loads of the same url are served from memory.
                  loader.memoryCache.putBitmap(request.url, bitmap);
                  BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                  loader.handler.post(new DeliverBitmapTask(this, request, drawable));
                }
              } finally {
                // Closed in finally, so the stream is released even when decoding throws.
                inputStream.close();
              }
            } catch (IOException ignored) {
            }
          }
        }
      }
    }
  }

  private LoadWorker(ImageLoader loader) {
    this.loader = loader;
  }

  LoadWorker(ImageLoader loader, byte b) {
    this(loader);
  }


}
