/*
 * Checks that an AudioItem survives a Parcel round trip through its CREATOR, and that
 * DateFormatCache hands out one UTC SimpleDateFormat per thread, pattern and flag.
 */
package net.mivorio.dev421413.app550963;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemAndDateFormatTest {

    @Test
    public void anAudioItemComesBackFromAParcelThroughItsCreator() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem((byte) 0), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        // Reading must use up all of the data, the class name included, which shows that the
        // creator reads exactly what writeToParcel wrote, namely nothing.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertTrue(AudioItem.CREATOR.newArray(2) instanceof AudioItem[]);
        parcel.recycle();
    }

    @Test
    public void dateFormatsAreKeptPerThreadAndPatternAndFormatInUtc() throws Exception {
        final SimpleDateFormat format = DateFormatCache.getCachedFormat("yyyy-MM-dd HH:mm", false);
        // Epoch 0 printing as midnight on 1970-01-01 shows that the format works in UTC, whatever
        // the device's time zone.
        assertEquals("1970-01-01 00:00", format.format(new Date(0)));
        // Kept per pattern and locale choice.
        assertSame(format, DateFormatCache.getCachedFormat("yyyy-MM-dd HH:mm", false));
        assertNotSame(format, DateFormatCache.getCachedFormat("yyyy-MM-dd HH:mm", true));
        assertNotSame(format, DateFormatCache.getCachedFormat("HH:mm", false));
        final AtomicReference<SimpleDateFormat> other = new AtomicReference<>();
        // A second thread, joined before its result is read, must get its own instance, and that
        // instance must still format in UTC.
        final Thread thread = new Thread(() -> other.set(DateFormatCache.getCachedFormat("yyyy-MM-dd HH:mm", false)));
        thread.start();
        thread.join();
        assertNotSame(format, other.get());
        assertEquals("1970-01-01 00:00", other.get().format(new Date(0)));
    }
}
