/*
 * Stores crash events as UTF-8 JSON files in per-session directories and keeps each session within
 * a configured event count. persistEvent encodes an event, names its file from the shared counter,
 * writes it with writeFile, then lists the session's event files through EventFileFilter, orders
 * them with EventFileComparator and deletes from the front until the count fits. The other methods
 * read a file back as text, delete a list of files, and list session files and session ids from
 * the file store.
 */
package crashlytics.events;

import android.util.Log;

import encoding.JsonEncoder;
import filters.FileNameFilter;
import model.CrashRecord;
import settings.ConfigController;
import settings.ConfigProvider;
import sorting.FileComparator;
import text.Strings;
import transform.JsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class EventStore {
    // Length of "event" plus the ten-digit counter.
    public static final int FILE_NAME_PREFIX_LENGTH = 15;
    /**
     * Counter behind every event file name; it starts at zero for each store and getAndIncrement
     * keeps names unique across threads using this instance.
     */
    public final AtomicInteger eventCounter;
    public final ConfigProvider configProvider;
    public final LocalAudioProvider fileStore;
    public static final FilenameFilter sessionFileFilter = FileNameFilter.INSTANCE;
    public static final Comparator<? super File> fileTimeOrder = FileComparator.INSTANCE;
    public static final JsonTransform encoder = new JsonTransform();
    public static final Charset utf8 = Charset.forName("UTF-8");

    public EventStore(LocalAudioProvider localAudioProvider, ConfigProvider configProvider) {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.eventCounter = atomicInteger;
        this.fileStore = localAudioProvider;
        this.configProvider = configProvider;
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            while (true) {
                int read = inputStream.read(buffer);
                // A read of zero or less ends the loop, and the collected bytes are decoded as
                // UTF-8 in one step, so a multi-byte character split across two 8192-byte reads is
                // decoded whole.
                if (read <= 0) {
                    return new String(outputStream.toByteArray(), utf8);
                }
                outputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * The writer is closed on success and on failure; a close error during failure is attached as
     * suppressed so the write error is the one rethrown.
     */
    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8);
        try {
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final void deleteFiles(List<File> list) {
        Iterator<File> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            } else {
                it.next().delete();
            }
        }
    }

    /**
     * Primary and secondary files are merged and sorted together, while trailing files are sorted
     * apart and appended, so they always come after the other two groups.
     */
    public final List<File> listSessionFiles() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.fileStore.listPrimaryFiles());
        arrayList.addAll(this.fileStore.listSecondaryFiles());
        Comparator<? super File> comparator = fileTimeOrder;
        Collections.sort(arrayList, comparator);
        List<File> trailingFiles = this.fileStore.listTrailingFiles();
        Collections.sort(trailingFiles, comparator);
        arrayList.addAll(trailingFiles);
        return arrayList;
    }

    public SortedSet<String> listSessionIds() {
        // Session directory names sorted in descending string order.
        return new TreeSet(LocalAudioProvider.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public void persistEvent(CrashRecord.SessionRecord.EventRecord event, String sessionId, boolean keepFile) {
        int maxEvents = ((ConfigController) this.configProvider).getSettings().getLimits().maxEvents;
        JsonTransform transform = encoder;
        Objects.requireNonNull(transform);
        JsonEncoder jsonEncoder = (JsonEncoder) JsonTransform.ENCODER;
        Objects.requireNonNull(jsonEncoder);
        StringWriter stringWriter = new StringWriter();
        try {
            jsonEncoder.encode(event, stringWriter);
        } catch (IOException unused) {
        }
        String json = stringWriter.toString();
        // Formatting pads the counter to ten digits, so counter 42 gives "event0000000042",
        // fifteen characters matching FILE_NAME_PREFIX_LENGTH, and string order then matches
        // counter order.
        int andIncrement = this.eventCounter.getAndIncrement();
        String format = String.format(Locale.US, "%010d", Integer.valueOf(andIncrement));
        // With keepFile the name gains a trailing "_", which keeps the file out of the trimming
        // list below.
        String fileName = Strings.concat("event", format, keepFile ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        LocalAudioProvider localAudioProvider = this.fileStore;
        // Files ending in "_" are left out of this list and so are never trimmed.
        FilenameFilter filenameFilter = EventFileFilter.INSTANCE;
        List<File> eventFiles = LocalAudioProvider.toList(localAudioProvider.getSessionDir(sessionId).listFiles(filenameFilter));
        Collections.sort(eventFiles, EventFileComparator.INSTANCE);
        int size = eventFiles.size();
        // Files are in ascending counter order, so the lowest-numbered go first: with maxEvents 3
        // and five files, the first two are deleted and the loop returns when size reaches 3.
        for (File file : eventFiles) {
            if (size <= maxEvents) {
                return;
            }
            LocalAudioProvider.delete(file);
            size--;
        }
    }
}
