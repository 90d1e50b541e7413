/*
 * Starts each thread with a soft reference to a new, empty HashMap.
 */
package net.mivorio.dev421413.app550963;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftMapThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
