/*
 * Base SQLite open helper pinned to schema version 1; the first time the database file is created,
 * it builds every table through DaoMaster.createAllTables and leaves upgrades to subclasses.
 */
package com.caldelor.merchant.daogenerator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseOpenHelper extends SQLiteOpenHelper {
    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    /**
     * Called when the database is created for the first time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // The flag is false because onCreate runs only on a new database, where no table can exist
        // yet.
        DaoMaster.createAllTables(db, false);
    }


}
