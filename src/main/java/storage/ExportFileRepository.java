package storage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the application context through which the export service writes the finished video to
 * shared storage (MediaStore or the Movies folder).
 */
public final class ExportFileRepository {
    public final Context context;

    public ExportFileRepository(Context context) {
        // Fails fast on a null context, as a Kotlin non-null parameter would.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
