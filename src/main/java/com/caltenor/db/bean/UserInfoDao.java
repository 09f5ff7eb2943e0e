/*
 * Stores UserInfo entities in the USER_INFO table through greenDAO, keyed by the row id and
 * holding one row per uid, with two separate byte arrays in DATA and EXTRA. Both bindValues
 * overloads write the four fields to bind indexes 1 to 4. Both readEntity methods read them from
 * offset+0 to offset+3, and updateKeyAfterInsert records the row id SQLite assigns. Any new field
 * has to be added at the same position in Properties, createTable, the binders and the readers.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends org.greenrobot.greendao.AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * uid is a primitive int, matching the NOT NULL UNIQUE column.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Data = new Property(2, byte[].class, "data", false, "DATA");
        /**
         * EXTRA is a second, independent blob; it is read and written separately from DATA, and
         * either one may be NULL.
         */
        public final static Property Extra = new Property(3, byte[].class, "extra", false, "EXTRA");
    }


    public UserInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is UNIQUE, so a plain insert with a uid that already exists fails with a constraint
        // error. The _id column still autoincrements as the table's key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL UNIQUE ," + // 1: uid
                "\"DATA\" BLOB," + // 2: data
                "\"EXTRA\" BLOB);"); // 3: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid is bound unconditionally, so an entity that never set it writes 0.
        stmt.bindLong(2, entity.getUid());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            // Index 4 is the last parameter; a null extra is left NULL by the earlier
            // clearBindings.
            stmt.bindBlob(4, extra);
        }
    }

    /**
     * Android SQLiteStatement variant of the binding above, which must use the same four indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(4, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Passes the four columns to the UserInfo constructor in order. uid is read directly
        // because its column is NOT NULL, and both blobs become null when NULL.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
     }
    
    /**
     * Puts the assigned row id into the entity so later saves update the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has no row yet.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
