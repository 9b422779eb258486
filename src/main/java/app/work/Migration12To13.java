/*
 * Schema migration from version 12 to 13 that replaces NULLs left in two workspec columns with
 * default values.
 */
package app.work;

import migrations.Migration;

import runtime.Intrinsics;

import sqlite.SupportDatabase;

public final class Migration12To13 extends Migration
{

    public static final Migration12To13 INSTANCE = new Migration12To13();

    public Migration12To13()
    {
        super(12, 13);
    }

    @Override
    public void migrate(SupportDatabase supportsqlitedatabase)
    {
        Intrinsics.checkNotNullParameter(supportsqlitedatabase, "database");
        // Each WHERE touches only NULL rows, so rerunning changes nothing. content_uri_triggers
        // gets an empty blob and required_network_type gets 0.
        supportsqlitedatabase.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        supportsqlitedatabase.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }

}
