/*
 * Maps VideoHomeWork objects to and from rows of the VIDEO_HOME_WORK SQLite table for greenDAO.
 * createTable and dropTable manage the schema, bindValues writes an entity's twelve fields into
 * statement slots 1 to 12, and both readEntity methods read them back from cursor columns offset+0
 * to offset+11. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets describe the same order and must be changed together. The key is the _id column,
 * which SQLite assigns on insert and updateKeyAfterInsert copies back into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "VIDEO_HOME_WORK".
*/
public class VideoHomeWorkDao extends org.greenrobot.greendao.AbstractDao<VideoHomeWork, Long> {

    /**
     * createTable and dropTable spell the table name out again, so renaming it means changing all
     * three places.
     */
    public static final String TABLENAME = "VIDEO_HOME_WORK";

    /**
     * Properties of entity VideoHomeWork.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, and so also its cursor offset; the
         * true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable makes TASK_ID UNIQUE, so a second row with the same taskId violates that
         * constraint.
         */
        public final static Property TaskId = new Property(1, int.class, "taskId", false, "TASK_ID");
        public final static Property Eid = new Property(2, int.class, "eid", false, "EID");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property ExpiredTime = new Property(5, int.class, "expiredTime", false, "EXPIRED_TIME");
        /**
         * Integer rather than int because PROGRESS is the one numeric column besides _id that
         * allows NULL.
         */
        public final static Property Progress = new Property(6, Integer.class, "progress", false, "PROGRESS");
        public final static Property StartTime = new Property(7, int.class, "startTime", false, "START_TIME");
        public final static Property UpdateTime = new Property(8, int.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Thumbnail = new Property(9, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property VideoPath = new Property(10, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property Task = new Property(11, byte[].class, "task", false, "TASK");
    }


    public VideoHomeWorkDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, the call can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL columns match the primitive int fields; the nullable ones match Long, Integer,
        // String and byte[] fields that may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HOME_WORK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL UNIQUE ," + // 1: taskId
                "\"EID\" INTEGER NOT NULL ," + // 2: eid
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"EXPIRED_TIME\" INTEGER NOT NULL ," + // 5: expiredTime
                "\"PROGRESS\" INTEGER," + // 6: progress
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: startTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"THUMBNAIL\" TEXT," + // 9: thumbnail
                "\"VIDEO_PATH\" TEXT," + // 10: videoPath
                "\"TASK\" BLOB);"); // 11: task
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HOME_WORK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, VideoHomeWork entity) {
        // Clearing first makes any slot skipped below for a null value bind as NULL rather than
        // keep a value left from an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite picks a new rowid for the INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based, one past the ordinal: taskId (ordinal 1) binds at 2 and task
        // (ordinal 11) at 12.
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getEid());
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getExpiredTime());
 
        // A null progress stays unbound, so the column stores NULL.
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(7, progress);
        }
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getUpdateTime());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(10, thumbnail);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(11, videoPath);
        }
 
        byte[] task = entity.getTask();
        if (task != null) {
            stmt.bindBlob(12, task);
        }
    }

    /**
     * Same binding for Android's own SQLiteStatement; keep this overload in step with the one
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHomeWork entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getEid());
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getExpiredTime());
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(7, progress);
        }
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getUpdateTime());
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(10, thumbnail);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(11, videoPath);
        }
 
        byte[] task = entity.getTask();
        if (task != null) {
            stmt.bindBlob(12, task);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoHomeWork readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; nullable columns are
        // checked with isNull so that NULL comes back as Java null.
        VideoHomeWork entity = new VideoHomeWork( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // taskId
            cursor.getInt(offset + 2), // eid
            cursor.getInt(offset + 3), // state
            cursor.getInt(offset + 4), // duration
            cursor.getInt(offset + 5), // expiredTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // progress
            cursor.getInt(offset + 7), // startTime
            cursor.getInt(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // thumbnail
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoPath
            cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11) // task
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoHomeWork entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setEid(cursor.getInt(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setExpiredTime(cursor.getInt(offset + 5));
        entity.setProgress(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStartTime(cursor.getInt(offset + 7));
        entity.setUpdateTime(cursor.getInt(offset + 8));
        entity.setThumbnail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTask(cursor.isNull(offset + 11) ? null : cursor.getBlob(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoHomeWork entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid is the _id, so the entity now carries the key
        // later updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoHomeWork entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoHomeWork entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be rewritten in place through this DAO.
        return true;
    }
    
}
