/*
 * Maps HistorySong objects to the HISTORY_SONG table through greenDAO's AbstractDao. It covers two
 * integer ids, an optional byte blob, an optional Date and an optional URL string, keyed by _id.
 * The base class calls bindValues to fill statement parameters before inserts and updates,
 * updateKeyAfterInsert to record the generated key, and readKey or readEntity to rebuild objects
 * from a cursor. The Properties ordinals, the CREATE column order, the bind indexes and the cursor
 * offsets encode one layout and must change together.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "HISTORY_SONG".
*/
public class HistorySongDao extends org.greenrobot.greendao.AbstractDao<HistorySong, Long> {

    public static final String TABLENAME = "HISTORY_SONG";

    /**
     * Properties of entity HistorySong.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists its ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal 0 with true is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SongId = new Property(1, int.class, "songId", false, "SONG_ID");
        public final static Property ColumnId = new Property(2, int.class, "columnId", false, "COLUMN_ID");
        public final static Property Data = new Property(3, byte[].class, "data", false, "DATA");
        public final static Property Time = new Property(4, java.util.Date.class, "time", false, "TIME");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
    }


    public HistorySongDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // True adds "IF NOT EXISTS", so repeated creation does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATA, TIME and URL have no NOT NULL, matching the fields that bindValues may leave
        // unbound. TIME is an INTEGER because the Date is stored as a number.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SONG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SONG_ID\" INTEGER NOT NULL ," + // 1: songId
                "\"COLUMN_ID\" INTEGER NOT NULL ," + // 2: columnId
                "\"DATA\" BLOB," + // 3: data
                "\"TIME\" INTEGER," + // 4: time
                "\"URL\" TEXT);"); // 5: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // True adds "IF EXISTS", so dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SONG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, HistorySong entity) {
        // Three columns besides the key are bound only when non-null. Clearing first ensures that
        // a reused statement sends NULL for them instead of the previous entity's blob, time or
        // URL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSongId());
        stmt.bindLong(3, entity.getColumnId());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(4, data);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // The Date is stored as milliseconds since the epoch, as returned by getTime.
            stmt.bindLong(5, time.getTime());
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySong entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSongId());
        stmt.bindLong(3, entity.getColumnId());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(4, data);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time.getTime());
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistorySong readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before it is read, so a stored NULL comes
        // back as a null field. TIME is turned back into a Date from the stored milliseconds,
        // which restores the instant written by bindValues.
        HistorySong entity = new HistorySong( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // songId
            cursor.getInt(offset + 2), // columnId
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // data
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistorySong entity, int offset) {
        // Fills an existing instance with the same mapping, replacing every field, including
        // setting nullable fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSongId(cursor.getInt(offset + 1));
        entity.setColumnId(cursor.getInt(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistorySong entity, long rowId) {
        // After an insert the new row id becomes the entity's id, so a later update targets the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistorySong entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySong entity) {
        // Dereferences entity, so a null argument throws here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
