/*
 * Schema migration from version 4 to 5 adding two workspec integer columns whose existing rows
 * default to -1.
 */
package app.work;

import migrations.Migration;

import runtime.Intrinsics;

import sqlite.SupportDatabase;

public final class Migration4To5 extends Migration
{

    public static final Migration4To5 INSTANCE = new Migration4To5();

    public Migration4To5()
    {
        super(4, 5);
    }

    @Override
    public void migrate(SupportDatabase supportsqlitedatabase)
    {
        Intrinsics.checkNotNullParameter(supportsqlitedatabase, "database");
        // SQLite's ALTER TABLE adds one column per statement, so each column needs its own execSQL
        // call.
        supportsqlitedatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        supportsqlitedatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }

}
