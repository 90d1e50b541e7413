/*
 * Runnable that starts an animation on a view only if the view still exists and is not GONE. The
 * weak reference lets the view be collected before the runnable runs.
 */
package net.mivorio.dev421413.app550963;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter
  implements Runnable {
  private final WeakReference<View> viewRef;
  private final Animation animation;


  @Override public final void run() {
    final View view = viewRef.get();
    if (view != null && animation != null && view.getVisibility() != View.GONE) {
      view.startAnimation(animation);
    }
  }

  public AnimationStarter(View view, Animation anim) {
    viewRef = new WeakReference<>(view);
    animation = anim;
  }


}
