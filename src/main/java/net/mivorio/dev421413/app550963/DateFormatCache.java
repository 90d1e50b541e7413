/*
 * Hands out SimpleDateFormat instances set to UTC, cached per thread so that no format is shared
 * between threads, since SimpleDateFormat is not thread-safe. Each thread holds a soft reference
 * to its map, supplied by SoftMapThreadLocal, so the garbage collector can drop the map under
 * memory pressure.
 */
package net.mivorio.dev421413.app550963;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> formatCache = new SoftMapThreadLocal();

    public static SimpleDateFormat getCachedFormat(final String value, final boolean defaultLocale) {
        final Map<String, SimpleDateFormat> map = formatCache.get().get();
        // The soft reference was cleared, so a fresh map is installed and the requested format is
        // built and stored in it.
        if (null == map) {
            final Map<String, SimpleDateFormat> map2 = new HashMap<String, SimpleDateFormat>();
            formatCache.set(new SoftReference<Map<String, SimpleDateFormat>>(map2));
            SimpleDateFormat format;
            if (defaultLocale) {
                format = new SimpleDateFormat(value, Locale.getDefault());
            } else {
                format = new SimpleDateFormat(value, Locale.US);
            }
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Example key: false with pattern yyyy-MM-dd gives falseyyyy-MM-dd.
            map2.put(defaultLocale + value, format);
            return format;
        }
        // Keyed by locale choice and pattern, so each choice gets a format in its own locale.
        SimpleDateFormat format = map.get(defaultLocale + value);
        if (null == format) {
            if (defaultLocale) {
                format = new SimpleDateFormat(value, Locale.getDefault());
            } else {
                format = new SimpleDateFormat(value, Locale.US);
            }
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            map.put(defaultLocale + value, format);
        }
        return format;
    }
}
