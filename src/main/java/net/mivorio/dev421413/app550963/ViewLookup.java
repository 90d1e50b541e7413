package net.mivorio.dev421413.app550963;

import android.view.View;

final class ViewLookup {
  /**
   * Returns the view with the given id in the tree under root, or null.
   */
  static View findView(View root, int id) {
    return root.findViewById(id);
  }
}
