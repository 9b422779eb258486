package crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Accepts event files, leaving out those whose name ends in "_".
 */
public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        Charset charset = EventStore.utf8;
        // Only names starting with "event" pass; a trailing "_" marks a file kept out of trimming.
        return str.startsWith("event") && !str.endsWith("_");
    }
}
