package app.util2;

import java.io.File;

/**
 * File helpers for the app's working folders under filesDir.
 */
public final class FileUtils {

    /** The working folders the app writes under filesDir: frames, audio, trend sounds, picked photos. */
    public static final String[] WORK_DIRS = {"frame_dir", "audio_dir", "filter_dir", "add_media_dir"};

    private FileUtils() {
    }

    /** Creates each working folder under the given root that does not exist yet. */
    public static void createDirectories(File root) {
        for (String name : WORK_DIRS) {
            File dir = new File(root, name);
            // exists is checked first because mkdirs returns false for a folder already there. Any
            // folder that cannot be made stops the setup with an exception.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("Cannot create " + dir);
            }
        }
    }
}
