/*
 * Holds video rows in memory as a ContentProvider. Each row points to a real file under external
 * storage, built from its RELATIVE_PATH and DISPLAY_NAME. insert registers an output-stream
 * supplier for the row's URI with Robolectric's shadow content resolver, so the app's writes go to
 * that file. A row's id is its 1-based position in rows; update, query and openFile read it back
 * from the URI.
 */
package export;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test side: the device's MediaStore for videos; a row's file lies at external storage / RELATIVE_PATH / DISPLAY_NAME. */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Public so tests can inspect what was inserted; the row with id n is at index n − 1.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * For example, RELATIVE_PATH "Movies" and DISPLAY_NAME "out.mp4" give external
     * storage/Movies/out.mp4; both columns must be set in the row.
     */
    public File file(int row) {
        ContentValues v = rows.get(row);
        return new File(new File(Environment.getExternalStorageDirectory(), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values so the caller's later changes to its ContentValues do not reach the
        // stored row.
        rows.add(new ContentValues(values));
        File file = file(rows.size() - 1);
        // The absolute path is stored as DATA so query can match rows by path.
        rows.get(rows.size() - 1).put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The id is the new row count, so the first insert returns id 1, which matches index 0.
        Uri row = ContentUris.withAppendedId(uri, rows.size());
        // Each time the URI is opened for writing, the supplier creates the parent folders and a
        // fresh stream to the file. The checked FileNotFoundException is wrapped because the
        // supplier cannot throw it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Merges the values into the row with this id and always reports one row updated; the
        // selection is ignored, and an unknown id throws IndexOutOfBoundsException.
        rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < rows.size(); i++) {
            ContentValues v = rows.get(i);
            // With no args every row matches. Otherwise only args[0] is compared to the row's DATA
            // path, and the selection text is ignored.
            if (args == null || args[0].equals(v.getAsString(MediaStore.MediaColumns.DATA))) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _ID is computed as i + 1 so it matches insert's ids; other columns come from
                    // the row and are null where the row lacks them.
                    row[c] = projection[c].equals(MediaStore.MediaColumns._ID) ? (Object) (i + 1) : v.get(projection[c]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the row's file in the mode asked for, creating its folders first.
        File file = file((int) ContentUris.parseId(uri) - 1);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is deleted; it always reports zero rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as MP4 video.
        return "video/mp4";
    }
}
