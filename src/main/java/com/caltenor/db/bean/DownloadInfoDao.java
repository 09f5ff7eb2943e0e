/*
 * Maps DownloadInfo entities to the DOWNLOAD_INFO table through greenDAO, keyed by the Long _id
 * column. Properties fixes seventeen columns, and both bindValues overloads and both readEntity
 * methods walk them in that same order. Position in that list is the cursor offset, and position
 * plus one is the bind index. Only CUR_FILE_SIZE, FILE_SIZE and STATE are NOT NULL, backed by
 * primitive ints. Every other field is nullable and round-trips as SQL NULL. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DOWNLOAD_INFO".
*/
public class DownloadInfoDao extends org.greenrobot.greendao.AbstractDao<DownloadInfo, Long> {

    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Adding or moving a property shifts every later ordinal, which must be matched in
         * createTable, in both bindValues bodies and in both readEntity bodies; for example Extra
         * at 16 reads offset+16 and binds at 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data = new Property(1, byte[].class, "data", false, "DATA");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CoverUrl = new Property(3, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Time = new Property(4, java.util.Date.class, "time", false, "TIME");
        public final static Property SongId = new Property(5, Integer.class, "songId", false, "SONG_ID");
        /**
         * finished is a nullable Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Finished = new Property(6, Boolean.class, "finished", false, "FINISHED");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property Progress = new Property(8, Integer.class, "progress", false, "PROGRESS");
        public final static Property Uploader = new Property(9, String.class, "uploader", false, "UPLOADER");
        /**
         * CurFileSize, FileSize and State use int.class rather than Integer.class, which is why
         * their columns carry NOT NULL and are bound without a null check.
         */
        public final static Property CurFileSize = new Property(10, int.class, "curFileSize", false, "CUR_FILE_SIZE");
        public final static Property PlayUrl = new Property(11, String.class, "playUrl", false, "PLAY_URL");
        public final static Property FileSize = new Property(12, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
        public final static Property CatId = new Property(14, Integer.class, "catId", false, "CAT_ID");
        public final static Property XcxId = new Property(15, String.class, "xcxId", false, "XCX_ID");
        public final static Property Extra = new Property(16, byte[].class, "extra", false, "EXTRA");
    }


    public DownloadInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the three primitive-backed columns are NOT NULL; no unique constraint or index is
        // created, so several rows may share a songId or catId.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" BLOB," + // 1: data
                "\"TITLE\" TEXT," + // 2: title
                "\"COVER_URL\" TEXT," + // 3: coverUrl
                "\"TIME\" INTEGER," + // 4: time
                "\"SONG_ID\" INTEGER," + // 5: songId
                "\"FINISHED\" INTEGER," + // 6: finished
                "\"FILE_PATH\" TEXT," + // 7: filePath
                "\"PROGRESS\" INTEGER," + // 8: progress
                "\"UPLOADER\" TEXT," + // 9: uploader
                "\"CUR_FILE_SIZE\" INTEGER NOT NULL ," + // 10: curFileSize
                "\"PLAY_URL\" TEXT," + // 11: playUrl
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 12: fileSize
                "\"STATE\" INTEGER NOT NULL ," + // 13: state
                "\"CAT_ID\" INTEGER," + // 14: catId
                "\"XCX_ID\" TEXT," + // 15: xcxId
                "\"EXTRA\" BLOB);"); // 16: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DownloadInfo entity) {
        // Clearing first turns each skipped null field into NULL instead of a value left from an
        // earlier bind on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound lets SQLite assign the next AUTOINCREMENT row id.
            stmt.bindLong(1, id);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // Dates are stored as epoch milliseconds from Date.getTime; a Date two seconds after
            // the epoch binds 2000.
            stmt.bindLong(5, time.getTime());
        }
 
        Integer songId = entity.getSongId();
        if (songId != null) {
            stmt.bindLong(6, songId);
        }
 
        Boolean finished = entity.getFinished();
        if (finished != null) {
            // SQLite has no boolean type, so true binds 1 and false binds 0; a null Boolean stays
            // unbound and reads back as null.
            stmt.bindLong(7, finished ? 1L: 0L);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(9, progress);
        }
 
        String uploader = entity.getUploader();
        if (uploader != null) {
            stmt.bindString(10, uploader);
        }
        // curFileSize is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(11, entity.getCurFileSize());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(12, playUrl);
        }
        // fileSize and state are always bound for the same reason, so an entity that never set
        // them stores 0.
        stmt.bindLong(13, entity.getFileSize());
        stmt.bindLong(14, entity.getState());
 
        Integer catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(15, catId);
        }
 
        String xcxId = entity.getXcxId();
        if (xcxId != null) {
            stmt.bindString(16, xcxId);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            // extra is the last position, 17, matching ordinal 16 in Properties.
            stmt.bindBlob(17, extra);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; a change to one body
     * must be copied to the other so both write the same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time.getTime());
        }
 
        Integer songId = entity.getSongId();
        if (songId != null) {
            stmt.bindLong(6, songId);
        }
 
        Boolean finished = entity.getFinished();
        if (finished != null) {
            stmt.bindLong(7, finished ? 1L: 0L);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(9, progress);
        }
 
        String uploader = entity.getUploader();
        if (uploader != null) {
            stmt.bindString(10, uploader);
        }
        stmt.bindLong(11, entity.getCurFileSize());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(12, playUrl);
        }
        stmt.bindLong(13, entity.getFileSize());
        stmt.bindLong(14, entity.getState());
 
        Integer catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(15, catId);
        }
 
        String xcxId = entity.getXcxId();
        if (xcxId != null) {
            stmt.bindString(16, xcxId);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(17, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // Fills the seventeen-argument constructor in column order, so the argument order must
        // match Properties exactly. Nullable columns are tested with isNull first because Cursor
        // getters return primitives.
        DownloadInfo entity = new DownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverUrl
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // time
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // songId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // finished
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filePath
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // progress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uploader
            cursor.getInt(offset + 10), // curFileSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // playUrl
            cursor.getInt(offset + 12), // fileSize
            cursor.getInt(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // catId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // xcxId
            cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Overwrites every persisted field of an existing object in place, using the same null
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setSongId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Same boolean decoding as in the constructor path: nonzero is true, zero is false, NULL
        // is null.
        entity.setFinished(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProgress(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUploader(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The three NOT NULL columns are read straight with getInt and need no isNull test.
        entity.setCurFileSize(cursor.getInt(offset + 10));
        entity.setPlayUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileSize(cursor.getInt(offset + 12));
        entity.setState(cursor.getInt(offset + 13));
        entity.setCatId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setXcxId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra(cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // Copies the row id SQLite generated into the entity, so a later update or refresh of that
        // object addresses the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadInfo entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadInfo entity) {
        // Expects a non-null entity; true only after the entity has an id, from an insert or a
        // read.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh rows of this entity in place.
        return true;
    }
    
}
