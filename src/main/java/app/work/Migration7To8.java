/*
 * Schema migration from version 7 to 8 that indexes workspec by period_start_time.
 */
package app.work;

import migrations.Migration;

import runtime.Intrinsics;

import sqlite.SupportDatabase;

public final class Migration7To8 extends Migration
{

    public static final Migration7To8 INSTANCE = new Migration7To8();

    public Migration7To8()
    {
        super(7, 8);
    }

    @Override
    public void migrate(SupportDatabase supportsqlitedatabase)
    {
        Intrinsics.checkNotNullParameter(supportsqlitedatabase, "database");
        // IF NOT EXISTS makes a rerun harmless, and SQLite ignores the surrounding newlines and
        // spaces.
        supportsqlitedatabase.execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }

}
