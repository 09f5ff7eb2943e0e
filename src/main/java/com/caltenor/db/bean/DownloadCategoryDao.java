/*
 * Maps DownloadCategory entities to the DOWNLOAD_CATEGORY table via greenDAO, keyed by _id, with
 * CAT_ID declared UNIQUE so each catId has at most one row. bindValues writes six columns and
 * readEntity reads the same six in Properties order. successCount, failureCount and
 * successFileSize have no column, so a freshly read entity holds 0, 0 and null there until other
 * code sets them. After an insert, updateKeyAfterInsert copies the assigned row id into the
 * entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DOWNLOAD_CATEGORY".
*/
public class DownloadCategoryDao extends org.greenrobot.greendao.AbstractDao<DownloadCategory, Long> {

    public static final String TABLENAME = "DOWNLOAD_CATEGORY";

    /**
     * Properties of entity DownloadCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset added to the row offset and, plus one, the bind
         * position: Title at 2 reads offset+2 and binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatId = new Property(1, int.class, "catId", false, "CAT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(3, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Data = new Property(4, byte[].class, "data", false, "DATA");
        public final static Property Time = new Property(5, java.util.Date.class, "time", false, "TIME");
    }


    public DownloadCategoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on CAT_ID makes a plain insert of a catId already present fail with a constraint
        // error; TIME is an INTEGER holding epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: catId
                "\"TITLE\" TEXT," + // 2: title
                "\"COVER_URL\" TEXT," + // 3: coverUrl
                "\"DATA\" BLOB," + // 4: data
                "\"TIME\" INTEGER);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DownloadCategory entity) {
        // Clearing first makes every null field skipped below land as NULL rather than a value
        // left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // catId is a primitive int and is always bound, matching the NOT NULL column.
        stmt.bindLong(2, entity.getCatId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(5, data);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // Dates are stored as milliseconds since the epoch, so a Date one second after the
            // epoch binds 1000.
            stmt.bindLong(6, time.getTime());
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; both must
     * keep identical positions or the two paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(5, data);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadCategory readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first because getLong and getInt return
        // primitives, and TIME is turned back into a Date from its millisecond value; the unstored
        // counts keep their defaults.
        DownloadCategory entity = new DownloadCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // catId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverUrl
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // data
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadCategory entity, int offset) {
        // Refills an existing object in place; its counts and file size are left as they were,
        // since no column feeds them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadCategory entity, long rowId) {
        // Writes the generated row id into the entity so later updates hit the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadCategory entity) {
        // Expects a non-null entity; a null id means the category has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
