/*
 * Parcel creator that reads nothing from the parcel and returns a fresh AudioItem each time;
 * newArray sizes AudioItem arrays as asked.
 */
package net.mivorio.dev421413.app550963;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator
  implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel parcel) {
    return new AudioItem((byte) 0);
  }

  @Override public final Object[] newArray(int i) {
    return new AudioItem[i];
  }
}
