package crashlytics.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Orders event files by the "event" prefix and counter at the start of their names.
 */
public final class EventFileComparator implements Comparator {
    public static final EventFileComparator INSTANCE = new EventFileComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Charset charset = EventStore.utf8;
        File file = (File) second;
        // Only the first 15 characters are compared, "event" plus the zero-padded counter, so text
        // order is counter order; shorter names make substring throw.
        return ((File) first).getName().substring(0, EventStore.FILE_NAME_PREFIX_LENGTH).compareTo(file.getName().substring(0, EventStore.FILE_NAME_PREFIX_LENGTH));
    }
}
