/*
 * Static helper that returns a media file's duration in milliseconds, or 0 when it cannot be read.
 * Loading the class first resolves a string resource through App.getInstance(), so the application
 * object has to be reachable before the first call.
 */
package audio.util;

import android.media.MediaMetadataRetriever;

import kotlin.collections.CollectionsKt;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.app.App;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDurationReader {
    public static final MediaDurationReader INSTANCE = null;

    static {
        // The resulting values are not kept
        Intrinsics.checkNotNullExpressionValue(App.getInstance().getString(R.string.unknown), "App.instance().getString(R.string.unknown)");
        CollectionsKt.listOf(new String[]{".mp3", ".wma", ".wav", ".ogg", ".m4a", ".aac"});
        CollectionsKt.listOf(new Integer[]{320000, 256000, 192000, 128000, 96000});
    }

    public static final long queryDuration(String path) {
        // A null path throws here, before any retriever is created.
        Intrinsics.checkNotNullParameter(path, "filePath");

        long j = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String extractMetadata = retriever.extractMetadata(9); // METADATA_KEY_DURATION
            // Missing metadata gives 0. A non-numeric value or a setDataSource failure throws
            // before j is assigned, so the catch leaves it at 0.
            j = extractMetadata != null ? Long.parseLong(extractMetadata) : 0L;
        } catch (Exception e) {
        } finally {
            try {
                // Release runs after success and failure alike, and its own exceptions are
                // swallowed so they cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        return j;
    }
}
