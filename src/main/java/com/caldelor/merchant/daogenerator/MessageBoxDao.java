/*
 * Maps MessageBox entities to rows of the MESSAGE_BOX SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into a statement, and readEntity
 * rebuilds one from a cursor. These methods and Properties share one thirteen-column order, which
 * links them by position rather than by name.
 */
package com.caldelor.merchant.daogenerator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "MESSAGE_BOX". A push message keeps its type in remark (MbId) and its unread
 * state in read (IsRead).
 */
public class MessageBoxDao extends AbstractDao<MessageBox, Long> {

    public static final String TABLENAME = "MESSAGE_BOX";

    /**
     * Ordinals 0 to 12 match the column order in createTable and the value order in bindValues, so
     * a new column needs all three changed together.
     */
    public static class Properties {
        /**
         * The key maps to "_id", the INTEGER PRIMARY KEY, so SQLite assigns it when an entity is
         * inserted with a null key.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(3, String.class, "body", false, "BODY");
        public final static Property Sender = new Property(4, String.class, "sender", false, "SENDER");
        public final static Property Receiver = new Property(5, String.class, "receiver", false, "RECEIVER");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Label = new Property(9, String.class, "label", false, "LABEL");
        public final static Property MbId = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property IsRead = new Property(11, Boolean.class, "read", false, "READ");
        public final static Property Time = new Property(12, Date.class, "createdTime", false, "CREATED_TIME");
    }

    public MessageBoxDao(DaoConfig config) {
        super(config);
    }

    public MessageBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, running this on a database that already has the table does nothing
     * instead of failing.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_BOX\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,\"STATUS\" INTEGER,\"TITLE\" TEXT,\"BODY\" TEXT,"
                + "\"SENDER\" TEXT,\"RECEIVER\" TEXT,\"EXTRA\" TEXT,\"URL\" TEXT,\"ICON\" TEXT,"
                + "\"LABEL\" TEXT,\"REMARK\" TEXT,\"READ\" INTEGER,\"CREATED_TIME\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BOX\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageBox entity) {
        // Cleared first so that a null field leaves its parameter NULL rather than a value left
        // from the statement's previous use.
        stmt.clearBindings();
        Object[] values = {entity.getKey(), entity.getStatus(), entity.getTitle(), entity.getBody(),
                entity.getSender(), entity.getReceiver(), entity.getExtra(), entity.getUrl(),
                entity.getIcon(), entity.getLabel(), entity.getRemark(), entity.getRead(),
                entity.getCreatedTime()};
        // Parameters are 1-based, so values[0], the key, binds to parameter 1 and createdTime
        // binds to parameter 13.
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Number) {
                // Covers both the Long key and the Integer status; status 3 binds as 3L.
                stmt.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                // Booleans are stored as 1 or 0 in the INTEGER READ column.
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Date) {
                // Dates are stored as epoch milliseconds, which readEntity turns back into a Date.
                stmt.bindLong(i + 1, ((Date) value).getTime());
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected MessageBox readEntity(Cursor cursor, int offset) {
        MessageBox entity = new MessageBox();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MessageBox entity, int offset) {
        // offset marks the entity's first column in the cursor; with offset 5, the READ value
        // comes from column 16.
        entity.setKey(readKey(cursor, offset));
        // Numeric columns check for NULL first, so an unset value comes back as null instead of a
        // number.
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setBody(cursor.getString(offset + 3));
        entity.setSender(cursor.getString(offset + 4));
        entity.setReceiver(cursor.getString(offset + 5));
        entity.setExtra(cursor.getString(offset + 6));
        entity.setUrl(cursor.getString(offset + 7));
        entity.setIcon(cursor.getString(offset + 8));
        entity.setLabel(cursor.getString(offset + 9));
        entity.setRemark(cursor.getString(offset + 10));
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        entity.setRead(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setCreatedTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
    }

    @Override
    protected Long updateKeyAfterInsert(MessageBox entity, long rowId) {
        // Copies SQLite's row id into the entity, so after an insert the object carries the key
        // that its later updates and deletes use.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(MessageBox entity) {
        // A null entity gives a null key rather than throwing.
        return entity == null ? null : entity.getKey();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
