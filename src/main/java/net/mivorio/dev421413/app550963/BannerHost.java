package net.mivorio.dev421413.app550963;

import android.app.Activity;
import android.view.View;

/**
 * Owner of a banner, asked for the next fallback network when a banner gives up its place.
 */
public interface BannerHost {
  void resetFallbackIndex();
  void loadNextFallback(Activity activity, View view);
}
