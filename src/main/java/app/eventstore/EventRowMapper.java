/*
 * Turns each row of an events cursor into a StoredEventValue and appends it to the list it was
 * given, so results come back through that list while apply returns null. Column indexes follow
 * the projection EventLoader uses, from 0 for _id to 7 for inline.
 */
package app.eventstore;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

public final class EventRowMapper implements EventStore.Function {
    public final EventStore store;
    public final List events;
    public final b4.p_2 context;

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.store;
        List list = this.events;
        b4.p_2 eventContext = this.context;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            final long id = cursor.getLong(0);
            // Any nonzero value in the inline column counts as true.
            final boolean inline = cursor.getInt(7) != 0;
            b4.l_2.a_2 builder = b4.l_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inline) {
                final String encoding = cursor.getString(4);
                // A null payload_encoding falls back to EventStore.DEFAULT_ENCODING, and the other
                // branch repeats the same rule.
                builder.d(new b4.k_2((encoding == null) ? EventStore.DEFAULT_ENCODING : new y3.a_2(encoding), cursor.getBlob(5)));
            }
            else {
                // Payloads that are not stored inline are read from the event_payloads table.
                final String encodingName = cursor.getString(4);
                // Payload rows are ordered by sequence_num, and the result of PayloadReader.BYTES
                // is cast to byte[] for the payload.
                final b4.k_2 payload = new b4.k_2((encodingName == null) ? EventStore.DEFAULT_ENCODING : new y3.a_2(encodingName), (byte[]) EventStore.withCursor(eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, (String)null, (String)null, "sequence_num"), PayloadReader.BYTES));
                builder.d(payload);
            }
            // A NULL code column leaves field b unset rather than storing 0.
            if (!cursor.isNull(6)) {
                final Integer code = cursor.getInt(6);
                final b4.h_2.b_2 codeBuilder = (b4.h_2.b_2) builder;
                codeBuilder.b = code;
            }
            final b4.l_2 event = builder.b();
            final StoredEventValue storedEvent = new StoredEventValue(id, eventContext, event);
            list.add(storedEvent);
        }
        return null;
    }

    public EventRowMapper(EventStore eventStore, List list, b4.p_2 eventContext) {
        store = eventStore;
        events = list;
        context = eventContext;
    }
}
