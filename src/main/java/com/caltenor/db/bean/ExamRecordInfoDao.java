/*
 * Maps ExamRecordInfo entities to the EXAM_RECORD_INFO table through greenDAO, keyed by _id.
 * createTable also adds a unique index over (EID, SID), so each eid and sid pair has at most one
 * row. The two blob columns are written and read as raw bytes only: readEntity leaves mSubject and
 * mVideoInfo null, and callers must invoke toSubject or toVideoInfo on the loaded entity to decode
 * them. After an insert, updateKeyAfterInsert copies the generated row id into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "EXAM_RECORD_INFO".
*/
public class ExamRecordInfoDao extends org.greenrobot.greendao.AbstractDao<ExamRecordInfo, Long> {

    public static final String TABLENAME = "EXAM_RECORD_INFO";

    /**
     * Properties of entity ExamRecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix both cursor offsets and bind positions: SubjectInfo at 5 reads offset+5 and
         * binds at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Eid = new Property(1, int.class, "eid", false, "EID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property SubjectInfo = new Property(5, byte[].class, "subjectInfo", false, "SUBJECT_INFO");
        public final static Property VideoInfo = new Property(6, byte[].class, "videoInfo", false, "VIDEO_INFO");
    }


    public ExamRecordInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Status and state are separate NOT NULL integers because both are primitive ints on the
        // entity; the blobs may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RECORD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EID\" INTEGER NOT NULL ," + // 1: eid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"SUBJECT_INFO\" BLOB," + // 5: subjectInfo
                "\"VIDEO_INFO\" BLOB);"); // 6: videoInfo
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_RECORD_INFO_EID_SID ON \"EXAM_RECORD_INFO\"" +
                " (\"EID\" ASC,\"SID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // SQLite drops a table's indexes with the table, so the EID, SID index needs no separate
        // statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RECORD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ExamRecordInfo entity) {
        // Clearing first makes a skipped null id or blob land as NULL instead of an earlier bound
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four primitive ints are bound unconditionally, matching their NOT NULL columns;
        // unset ones store 0.
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getState());
 
        byte[] subjectInfo = entity.getSubjectInfo();
        if (subjectInfo != null) {
            // Only the encoded bytes are stored; mSubject and mVideoInfo are never written, so
            // bytes that were not refreshed after changing mSubject store the older encoding.
            stmt.bindBlob(6, subjectInfo);
        }
 
        byte[] videoInfo = entity.getVideoInfo();
        if (videoInfo != null) {
            stmt.bindBlob(7, videoInfo);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamRecordInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getState());
 
        byte[] subjectInfo = entity.getSubjectInfo();
        if (subjectInfo != null) {
            stmt.bindBlob(6, subjectInfo);
        }
 
        byte[] videoInfo = entity.getVideoInfo();
        if (videoInfo != null) {
            stmt.bindBlob(7, videoInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamRecordInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity with raw blobs only; the decoded mSubject and mVideoInfo fields remain
        // null until toSubject or toVideoInfo is called.
        ExamRecordInfo entity = new ExamRecordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // eid
            cursor.getInt(offset + 2), // sid
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // subjectInfo
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // videoInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamRecordInfo entity, int offset) {
        // Refilling in place replaces the blobs but not mSubject or mVideoInfo, so previously
        // decoded objects can differ from the new bytes until the decode methods run again.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setSubjectInfo(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setVideoInfo(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamRecordInfo entity, long rowId) {
        // Writes the generated row id into the entity so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamRecordInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamRecordInfo entity) {
        // Expects a non-null entity; a null id marks a record not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
