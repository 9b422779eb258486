package app.core;

import sqlitedb.SqlOpenHelper;

/**
 * Lets callers reach the helper behind a wrapping open helper.
 */
public interface HelperProvider {
    /**
     * Returns the wrapped open helper.
     *
     * @return The open helper.
     */
    SqlOpenHelper getHelper();
}
