/*
 * Loads one context's stored events from SQLite, merges in their metadata, and also forwards two
 * listener callbacks. apply queries the events table, capped at the store's load batch size and
 * mapped row by row by EventRowMapper. It then fetches event_metadata for exactly the ids just
 * loaded. Each method casts the two fields to different types, so an instance works only through
 * the method matching what it was built with.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import n4.p0_2;

public final class EventLoader implements EventStore.Function, j6.m_2.a_2, j6.m_2.b_2 {
    public final Object target;
    public final Object argument;

    public EventLoader(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(Object obj) {
        ((n4.b_2) obj).i((n4.b_2.a_2) this.target, (com.google.android.exoplayer2.w_2) this.argument);
    }

    @Override
    public final void b(Object obj, j6.i_2 flags) {
        p0_2 analytics = (p0_2) this.target;
        com.google.android.exoplayer2.x_2 player = (com.google.android.exoplayer2.x_2) this.argument;
        ((n4.b_2) obj).u0(player, new n4.b_2.b_3(flags, analytics.x));
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        b4.p_2 context = (b4.p_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        ArrayList events = new ArrayList();
        // With no id for this context the events query is skipped and the list stays empty.
        Long contextId = eventStore.getContextId(database, context);
        if (contextId != null) {
            // The query arguments are the table, the column order EventRowMapper reads by index,
            // the context filter, and the batch size as the LIMIT.
            Cursor eventCursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.getLoadBatchSize()));
            EventStore.Function rowMapper = new EventRowMapper(eventStore, events, context);
            EventStore.withCursor(eventCursor, rowMapper);
        }
        final HashMap metadata = new HashMap();
        // The selection lists the loaded ids inline, comma-separated: ids 4 and 9 give event_id IN
        // (4,9).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor metadataCursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        EventStore.Function metadataReader = new MetadataReader(metadata, 0);
        EventStore.withCursor(metadataCursor, metadataReader);
        // Rebuild every event that has stored metadata so it carries those entries.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            if (metadata.containsKey(storedEvent.getId())) {
                b4.l_2.a_2 builder = storedEvent.getEvent().j();
                for (EventStore.Metadata entry : (Set<EventStore.Metadata>) metadata.get(storedEvent.getId())) {
                    builder.a(entry.key, entry.value);
                }
                long id = storedEvent.getId();
                b4.p_2 eventContext = storedEvent.getContext();
                b4.l_2 event = builder.b();
                // set replaces the element in place, so the list keeps the order the events query
                // returned.
                iterator.set(new StoredEventValue(id, eventContext, event));
            }
        }
        return events;
    }
}
