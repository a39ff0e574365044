/*
 * Development open helper whose upgrade discards all data: any version change drops the MessageBox
 * table and rebuilds it through the base onCreate.
 */
package com.caldelor.merchant.daogenerator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DevOpenHelper extends BaseOpenHelper {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                + " by dropping all tables");
        // With ifExists true, the drop does not fail when the table is already missing.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
