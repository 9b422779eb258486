/*
 * Schema migration from version 11 to 12 that adds an integer out_of_quota_policy column to
 * workspec.
 */
package app.work;

import migrations.Migration;

import runtime.Intrinsics;

import sqlite.SupportDatabase;

public final class Migration11To12 extends Migration
{

    public static final Migration11To12 INSTANCE = new Migration11To12();

    public Migration11To12()
    {
        // SQLite accepts a NOT NULL added column only with a non-null default, so existing rows
        // receive 0.
        super(11, 12);
    }

    @Override
    public void migrate(SupportDatabase supportsqlitedatabase)
    {
        Intrinsics.checkNotNullParameter(supportsqlitedatabase, "database");
        supportsqlitedatabase.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }

}
