/*
 * One queued bitmap load: the asset path, the callback for its result, and the owning ImageLoader.
 */
package net.mivorio.dev421413.app550963;

final class LoadRequest {
  final BitmapCallback callback;
  final String url;
  final ImageLoader loader;


  public LoadRequest(ImageLoader loader, String url, BitmapCallback callback) {
    this.loader = loader;
    this.url = url;
    this.callback = callback;
  }


}
