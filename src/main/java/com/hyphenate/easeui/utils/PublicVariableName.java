/*
 * Holds the database and table names that DatabaseHelper and ChatActivity use for stored
 * chat-partner rows.
 */
package com.hyphenate.easeui.utils;

public class PublicVariableName {
    //TABLE_CHATERMESSAGE是表名字 DATABASE_CHATERMESSAGE是数据库名字
    public static String TABLE_CHATERMESSAGE="chatermessage";
    public static String DATABASE_CHATERMESSAGE="CHAT_MESSAGE";
}
