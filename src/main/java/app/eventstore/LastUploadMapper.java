/*
 * Reads column 0 of the cursor's first row, the last_metrics_upload_ms value, and returns it with
 * sinceMs in an f4.f_2.
 */
package app.eventstore;

import android.database.Cursor;

public final class LastUploadMapper implements EventStore.Function {
    public final long sinceMs;

    @Override
    public final Object apply(Object obj) {
        long sinceMs = this.sinceMs;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new f4.f_2(cursor.getLong(0), sinceMs);
    }

    public LastUploadMapper(long sinceMs) {
        this.sinceMs = sinceMs;
    }
}
