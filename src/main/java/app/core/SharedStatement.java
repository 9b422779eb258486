package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlitedb.SqlDatabase;
import sqlitedb.SqlStatement;

/**
 * Helper to make sure the shared statement is only used once at a time.
 * <p>
 * This class can be used when you have a statement that gets used very often and set of classes need
 * to use it.
 */
public abstract class SharedStatement {
    /**
     * True while the cached statement is lent out; the compare-and-set lets only one caller hold
     * it at a time.
     */
    public final AtomicBoolean acquire = new AtomicBoolean(false);
    public final BaseDatabase database;
    public volatile SqlStatement cachedStatement;

    /**
     * Creates a new SharedStatement that can invoke queries on the given database.
     *
     * @param database The database that this statement will be created from.
     */
    public SharedStatement(final BaseDatabase database) {
        this.database = database;
    }

    /**
     * Creates the statement with the SQL returned from {@link #sql()}.
     */
    public final SqlStatement createStatement() {
        final String sql;
        sql = this.sql();
        // The thread and transaction checks run on every compile, including the uncached
        // statements handed to concurrent callers.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        final SqlDatabase writableDatabase;
        writableDatabase = this.database.openHelper.getWritableDatabase();
        final SqlStatement statement;
        statement = writableDatabase.compileStatement(sql);
        return statement;
    }

    /**
     * Returns the SQL string for this statement.
     *
     * @return Gets the SQL for the query statement.
     */
    public abstract String sql();

    /**
     * Gets a statement either from cache or the database depending on whether it was previously
     * returned and not released yet.
     * <p>
     * You must call {@link #release(SqlStatement)} when you are done using the statement.
     *
     * @return A statement that is ready to bind arguments.
     */
    public SqlStatement acquireStatement() {
        this.database.assertNotMainThread();
        SqlStatement cachedStatement;
        // The first caller to flip the flag gets the cached statement, compiled on first use.
        // Callers arriving while it is held get a fresh statement instead of waiting.
        if (this.acquire.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                this.cachedStatement = this.createStatement();
            }
            cachedStatement = this.cachedStatement;
        }
        else {
            cachedStatement = this.createStatement();
        }
        return cachedStatement;
    }

    /**
     * Must call this method whenever you are done with the statement and only if it was acquired
     * via {@link #acquireStatement()}.
     *
     * @param statement The statement that was returned from {@link #acquireStatement()}.
     */
    public void release(final SqlStatement statement) {
        // Only handing back the cached statement clears the flag; fresh statements change nothing
        // here.
        if (statement == this.cachedStatement) {
            this.acquire.set(false);
        }
    }
}
