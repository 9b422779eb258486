/*
 * Reads the last metrics upload time from global_log_event_state and hands the cursor to
 * LastUploadMapper, which pairs it with the sinceMs given here.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadQuery implements EventStore.Function {
    public final long sinceMs;

    @Override
    public final Object apply(Object sqLiteDatabase) {
        long sinceMs = this.sinceMs;
        // LIMIT 1 means only the first row's value is used.
        Cursor rawQuery = ((SQLiteDatabase)sqLiteDatabase).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        EventStore.Function uploadMapper = new LastUploadMapper(sinceMs);
        return (f4.f_2) EventStore.withCursor(rawQuery, uploadMapper);
    }

    public LastUploadQuery(long sinceMs) {
        this.sinceMs = sinceMs;
    }
}
