/*
 * Runs one insert per call on a shared statement: execute acquires it, lets the subclass bind the
 * value, runs executeInsert, then frees the cached statement for the next caller.
 */
package app.core;

import sqlitedb.SqlStatement;

/**
 * Helper to make sure the statement is only used once at a time.
 */
public abstract class ExecutableStatement<T> extends SharedStatement {
    public ExecutableStatement(final BaseDatabase database) {
        super(database);
    }

    public abstract void bindAndRun(SqlStatement statement, T objectToBind);

    public final void execute(final T t) {
        final SqlStatement statement;
        statement = super.acquireStatement();
        try {
            this.bindAndRun(statement, t);
            statement.executeInsert();
        }
        catch (final Throwable t2) {
            // On failure the statement is released before the exception is rethrown, so the cached
            // one does not stay marked as busy.
            super.release(statement);
            throw t2;
        }
        if (statement == super.cachedStatement) {
            super.acquire.set(false);
        }
    }
}
