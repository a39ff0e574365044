/*
 * Creates the one table of name and avatar rows, keyed by chat id, when the database is first
 * opened.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    public DatabaseHelper(Context context ,String name , SQLiteDatabase.CursorFactory cursorFactory,int version){
        super(context,name,cursorFactory,version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // im has no unique constraint. ChatActivity checks for an existing row before inserting,
        // to keep one row per id.
        db.execSQL("CREATE TABLE "+ PublicVariableName.TABLE_CHATERMESSAGE
                +" (id integer primary key autoincrement,im text, name text,headimg text);");
    }

    /**
     * ChatActivity opens version 1, and this method changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
