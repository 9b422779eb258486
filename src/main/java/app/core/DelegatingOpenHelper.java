/*
 * Open helper that hands out its delegate and forwards name and write-ahead-logging calls to it,
 * while close goes to the separately held nullDatabase. Both fields are public and set from
 * outside, so they must be assigned before these methods run.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

import sqlitedb.SqlDatabase;
import sqlitedb.SqlOpenHelper;
import sqlitedb.SqlStatement;

/**
 * Open helper that exposes a delegate helper and forwards name and logging settings to it.
 */
public final class DelegatingOpenHelper implements SqlOpenHelper, HelperProvider {
    public SqlOpenHelper delegate;
    public NullDatabase nullDatabase;

    @Override
    public SqlDatabase getWritableDatabase() {
        Objects.requireNonNull(nullDatabase);
        throw null;
    }

    @Override
    public SqlOpenHelper getHelper() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.nullDatabase.close();
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static class BindArgs implements SqlStatement {
        /**
         * Values bound in list order to positions 1, 2 and so on of sql by StatementBinder.apply.
         */
        public ArrayList<Object> args;
        public String sql;
    }

    public static final class NullDatabase implements SqlDatabase {
        @Override
        public void close() {
            throw null;
        }
    }
}
