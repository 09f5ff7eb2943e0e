/*
 * Maps LocalPushMessage entities to the seven-column LOCAL_PUSH_MESSAGE table through greenDAO's
 * AbstractDao, keyed by the Long _id. It follows the same pattern as the LOCAL_PUSH_MESSAGE2 DAO
 * but has no MSG_TYPE or MESSAGE_CONTENT column, so ORIGIN is the last column, at ordinal 6 and
 * bind index 7. bindValues fills insert and update statements, readEntity and readKey rebuild
 * entities and keys from a cursor, and updateKeyAfterInsert records the row id that SQLite
 * assigned.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "LOCAL_PUSH_MESSAGE".
*/
public class LocalPushMessageDao extends org.greenrobot.greendao.AbstractDao<LocalPushMessage, Long> {

    public static final String TABLENAME = "LOCAL_PUSH_MESSAGE";

    /**
     * Properties of entity LocalPushMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column position: a value is bound at ordinal plus one and read from
         * the cursor at offset plus ordinal, so Origin is bound at 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Readed = new Property(3, boolean.class, "readed", false, "READED");
        public final static Property CanClick = new Property(4, boolean.class, "canClick", false, "CAN_CLICK");
        public final static Property Checked = new Property(5, boolean.class, "checked", false, "CHECKED");
        public final static Property Origin = new Property(6, byte[].class, "origin", false, "ORIGIN");
    }


    public LocalPushMessageDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists set, the statement does nothing when the table already exists. MSG_ID
        // UNIQUE makes a second insert with the same non-null msgId fail, and AUTOINCREMENT stops
        // SQLite from reusing deleted ids.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_PUSH_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT UNIQUE ," + // 1: msgId
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: timeStamp
                "\"READED\" INTEGER NOT NULL ," + // 3: readed
                "\"CAN_CLICK\" INTEGER NOT NULL ," + // 4: canClick
                "\"CHECKED\" INTEGER NOT NULL ," + // 5: checked
                "\"ORIGIN\" BLOB);"); // 6: origin
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PUSH_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, LocalPushMessage entity) {
        // Clearing first matters because the statement can be reused: a null msgId or origin is
        // skipped and must bind as SQL NULL, not as the value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        stmt.bindLong(3, entity.getTimeStamp());
        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getCanClick() ? 1L: 0L);
        stmt.bindLong(6, entity.getChecked() ? 1L: 0L);
 
        byte[] origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindBlob(7, origin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalPushMessage entity) {
        // Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; any change
        // to one must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(5, entity.getCanClick() ? 1L: 0L);
        stmt.bindLong(6, entity.getChecked() ? 1L: 0L);
 
        byte[] origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindBlob(7, origin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalPushMessage readEntity(Cursor cursor, int offset) {
        // Any non-zero value stored in a boolean column reads back as true; NULL ids, msgIds and
        // origins come back as null.
        LocalPushMessage entity = new LocalPushMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.getLong(offset + 2), // timeStamp
            cursor.getShort(offset + 3) != 0, // readed
            cursor.getShort(offset + 4) != 0, // canClick
            cursor.getShort(offset + 5) != 0, // checked
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // origin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalPushMessage entity, int offset) {
        // Refills an existing entity in place from the same columns the constructor path reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
        entity.setReaded(cursor.getShort(offset + 3) != 0);
        entity.setCanClick(cursor.getShort(offset + 4) != 0);
        entity.setChecked(cursor.getShort(offset + 5) != 0);
        entity.setOrigin(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalPushMessage entity, long rowId) {
        // Stores the row id from the insert so that the entity now counts as having a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalPushMessage entity) {
        // Null-safe, unlike hasKey, which calls getId on the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalPushMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
