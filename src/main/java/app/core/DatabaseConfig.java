package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import migration.AutoMigrationSpec;
import sqlitedb.SqlOpenHelper;

/**
 * A database config.
 */
public class DatabaseConfig {
    public final List<BaseDatabase.Migration> migrations;
    public final boolean allowDestructiveMigration;
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final boolean multiInstanceEnabled;
    public final boolean requiresUpgradeCheck;
    public final Context context;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final String name;
    public final SqlOpenHelper.Factory factory;
    public final BaseDatabase.Callback callback;
    public final int version;
    public final boolean allowMainThreadQueries;
    public final List<Object> typeConverters;

    /**
     * Creates a config. Multi-instance mode is on when an intent is given; missing type converter
     * and auto migration lists become empty lists. The feature set, copy sources and callable are
     * not kept.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfig(Context context, String name, SqlOpenHelper.Factory factory, BaseDatabase.Callback callback,
            List migrations, boolean allowDestructiveMigration,
            int version, Executor queryExecutor, Executor transactionExecutor,
            Intent intent, boolean requiresUpgradeCheck, boolean allowMainThreadQueries, Set requiredFeatures,
            String copyFromFile, File copyFromFile2, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs) {
        this.factory = factory;
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.migrations = migrations;
        this.allowDestructiveMigration = allowDestructiveMigration;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // Multi-instance mode depends only on whether an intent was given; the intent itself is
        // not kept.
        this.multiInstanceEnabled = intent != null;
        this.requiresUpgradeCheck = requiresUpgradeCheck;
        this.allowMainThreadQueries = allowMainThreadQueries;
        // Null lists become immutable empty lists. Lists that are given are kept as the same
        // instances.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrationSpecs =
                autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * Returns whether a migration between versions is required or not.
     *
     * @param fromVersion Current version of the database.
     * @param toVersion   Target version of the database.
     * @return True if a migration between both versions is required.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        // A downgrade never needs a migration while this flag is set.
        if (fromVersion > toVersion && this.allowMainThreadQueries) {
            // For example, (5, 3) returns false when allowMainThreadQueries is set, whatever
            // requiresUpgradeCheck holds.
            return false;
        }
        // In every other case the versions are ignored: (3, 5), (5, 5) and a downgrade without the
        // flag all return requiresUpgradeCheck.
        return requiresUpgradeCheck;
    }
}
