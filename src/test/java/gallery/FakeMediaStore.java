/*
 * Stands in for the device's media provider in Robolectric tests. Image and video rows live in two
 * tables of an in-memory SQLite database built in onCreate. Each query, insert, update and delete
 * picks its table from the URI and narrows to a row when the URI ends in a numeric id. Deleting a
 * row first deletes the file named in its _data column. A call with clip data only queues the item
 * URIs, so a test must call allowDelete to carry out the deletes, as a user accepting the dialog
 * would.
 */
package gallery;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore as the tests need it: image and video rows in SQLite; a delete request waits for the user. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Set by onCreate so tests can reach the instance that provider setup creates; each new setup
     * overwrites it.
     */
    static FakeMediaStore last;
    /**
     * Filled by call and emptied by allowDelete; tests may also clear it themselves.
     */
    final List<Uri> pendingDelete = new ArrayList<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        last = this;
        // A null path gives an in-memory database, so each new provider starts with empty tables.
        db = SQLiteDatabase.create(null);
        for (String t : new String[] {"images", "video"}) {
            db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
                    + " mime_type TEXT, _size INTEGER, width INTEGER, height INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        // Any URI with a "video" path segment goes to the video table; every other URI, including
        // unknown ones, falls back to images.
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts as a row id: ".../media/5" with selection "x"
        // gives "_id = 5 AND (x)", while ".../media" keeps the selection as passed, and a null
        // selection matches every row.
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        return "_id = " + last + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor cursor = db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
        cursor.getCount(); // as across the binder: the rows are read at query time
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The files are removed before the rows so that the query can still read their _data
        // paths; a failed file delete is ignored.
        try (Cursor c = query(uri, new String[] {"_data"}, selection, args, null)) {
            while (c.moveToNext()) {
                new java.io.File(c.getString(0)).delete();
            }
        }
        return db.delete(table(uri), where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method name and arg are not read, so any call is taken as a delete request; extras
        // must carry "clip_data".
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDelete.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        // Tests answer this request by feeding the activity result straight to the screen, not by
        // launching the intent.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("test.DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allows the system's delete dialog: the rows go. */
    void allowDelete() {
        for (Uri uri : pendingDelete) {
            delete(uri, null, null);
        }
        // Emptying the queue keeps a second allowDelete from repeating the deletes.
        pendingDelete.clear();
    }
}
