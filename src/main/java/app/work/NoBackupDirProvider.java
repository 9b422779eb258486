/*
 * Returns the Context's no-backup files directory, with a null context and a null result each
 * stopped by an Intrinsics check.
 */
package app.work;

import android.content.Context;

import java.io.File;

import runtime.Intrinsics;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    public final File getNoBackupDir(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final File noBackupFilesDir = context.getNoBackupFilesDir();
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
