package net.mivorio.dev421413.app550963;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries no fields through a Parcel: it writes nothing, and its creator reads
 * nothing.
 */
public final class AudioItem
  implements Parcelable {
  public static final Parcelable.Creator CREATOR = new AudioItemCreator();

  AudioItem(byte unused) {
  }

  @Override public final int describeContents() {
    return 0;
  }

  @Override public final void writeToParcel(Parcel parcel, int flags) {
  }
}
