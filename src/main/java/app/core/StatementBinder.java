/*
 * Serves two roles, chosen by how it is called. As a listener event, invoke passes first as the
 * event time and second as tracks (type 1) or as metadata (any other type) to an
 * AnalyticsCallbacks. As a mapper, apply ignores type, compiles the SQL held in first on the given
 * database, binds its arguments and hands the program to the mapper in second.
 */
package app.core;

import analytics.AnalyticsCallbacks;
import function.Mapper;
import mediautil.Listeners;
import metadata.Metadata;
import sqlitedb.SqlDatabase;
import sqlitedb.SqlProgram;

public final class StatementBinder implements Mapper, Listeners.Event {
    public final int type;
    public final Object first;
    public final Object second;

    public StatementBinder(final Object first, final Object second, final int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(final Object t) {
        switch (type) {
            case 1: {
                final AnalyticsCallbacks.EventTime eventTime = (AnalyticsCallbacks.EventTime)this.first;
                final com.google.android.exoplayer2.g0_2 tracks = (com.google.android.exoplayer2.g0_2)this.second;
                ((AnalyticsCallbacks)t).onTracksChanged(eventTime, tracks);
                return;
            }
            default: {
                final AnalyticsCallbacks.EventTime eventTime = (AnalyticsCallbacks.EventTime)this.first;
                final Metadata metadata = (Metadata)this.second;
                ((AnalyticsCallbacks)t).onMetadata(eventTime, metadata);
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        final DelegatingOpenHelper.BindArgs bindArgs = (DelegatingOpenHelper.BindArgs)this.first;
        final Mapper mapper = (Mapper)this.second;
        final SqlDatabase database = (SqlDatabase)o;
        final SqlProgram program = database.compileStatement(bindArgs.sql);
        // Only null, Long, Double, String and byte[] values are bound; a value of any other type
        // is skipped and its position gets no binding.
        for (int i = 0; i < bindArgs.args.size(); ++i) {
            // bind positions start at 1
            final int n = i + 1;
            final Object value = bindArgs.args.get(i);
            if (value == null) {
                program.bindNull(n);
            }
            else if (value instanceof Long) {
                program.bindLong(n, (long)value);
            }
            else if (value instanceof Double) {
                program.bindDouble(n, (double)value);
            }
            else if (value instanceof String) {
                program.bindString(n, (String)value);
            }
            else if (value instanceof byte[]) {
                program.bindBlob(n, (byte[])value);
            }
        }
        // The compiled program is passed on without being executed, so what runs and what comes
        // back is up to the mapper in second.
        return mapper.apply(program);
    }
}
