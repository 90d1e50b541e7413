/*
 * Drawable callback that sets the drawable on an ImageView only if the view still exists and its
 * tag equals the Integer given at construction. Clearing the tag means a later delivery with the
 * same tag is ignored.
 */
package net.mivorio.dev421413.app550963;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget
  implements DrawableCallback {
  private final SoftReference<ImageView> viewRef;
  private final int tag;


  @Override public final void onDrawableLoaded(Drawable drawable) {
    ImageView view = viewRef.get();
    if (view != null) {
      Object tagObj = view.getTag();
      if (tagObj instanceof Integer && (Integer) tagObj == this.tag) {
        view.setTag(null);
        view.setImageDrawable(drawable);
      }
    }
  }

  public ImageViewTarget(ImageView view, int tag) {
    viewRef = new SoftReference<>(view);
    this.tag = tag;
  }


}
