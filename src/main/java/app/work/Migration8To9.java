/*
 * Schema migration from version 8 to 9 adding a non-null integer run_in_foreground column to
 * workspec.
 */
package app.work;

import migrations.Migration;

import runtime.Intrinsics;

import sqlite.SupportDatabase;

public final class Migration8To9 extends Migration
{

    public static final Migration8To9 INSTANCE = new Migration8To9();

    public Migration8To9()
    {
        super(8, 9);
    }

    @Override
    public void migrate(SupportDatabase supportsqlitedatabase)
    {
        Intrinsics.checkNotNullParameter(supportsqlitedatabase, "database");
        // Existing rows take 0 from the DEFAULT clause.
        supportsqlitedatabase.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }

}
