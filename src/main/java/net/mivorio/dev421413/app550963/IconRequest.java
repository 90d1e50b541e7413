/*
 * One queued icon load: the index into the icon array, the callback for the result, and the owning
 * loader.
 */
package net.mivorio.dev421413.app550963;

final class IconRequest {
  public DrawableCallback callback;
  public int index;
  final IconLoader owner;


  private IconRequest(IconLoader loader) {
    owner = loader;
  }

  IconRequest(IconLoader loader, byte b) {
    this(loader);
  }
}
