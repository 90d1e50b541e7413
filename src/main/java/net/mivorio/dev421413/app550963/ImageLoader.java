/*
 * load answers from the memory cache when it can. Otherwise it queues a LoadRequest and makes sure
 * the worker thread is running. LoadWorker drains the queue and posts results through handler to
 * each request's callback.
 */
package net.mivorio.dev421413.app550963;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/* Loads bitmaps from the app's assets on a background thread */
public class ImageLoader {
  static final String TAG = ImageLoader.class.getName();
  private final LoadWorker worker ;
  final BitmapCache memoryCache;
  final Handler handler ;
  private Thread thread ;
  final ArrayList<LoadRequest> requests ;
  WeakReference<Context> contextRef ;


  public final BitmapDrawable load(String url, BitmapCallback b) {
    if (memoryCache.hasBitmap(url)) {
      final Bitmap actualBmp = memoryCache.getBitmap(url);
      if (actualBmp != null) {
        return new BitmapDrawable(actualBmp);
      }
    }
    final LoadRequest request = new LoadRequest(this, url, b);
    requests.add(request);
    // A Thread can be started only once. A new thread is started on first use, a finished one is
    // replaced by a fresh Thread on the same worker, and a running one is left to drain the queue.
    if (thread.getState() == Thread.State.NEW) {
      thread.start();
    } else if (thread.getState() == Thread.State.TERMINATED) {
      thread = new Thread(worker);
      thread.start();
    }
    // null means the result arrives later through the callback, if at all.
    return null;
  }

  public static ImageLoader create(Context context) {
    return new ImageLoader(new SoftBitmapCache(), context);
  }

  private ImageLoader(BitmapCache bmpCache, Context context) {
    handler = new Handler();
    worker = new LoadWorker(this, (byte) 0);
    thread = new Thread(worker);
    memoryCache = bmpCache;
    requests = new ArrayList<>();
    contextRef = new WeakReference<>(context);
  }
}
