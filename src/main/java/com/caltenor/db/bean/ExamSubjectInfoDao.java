/*
 * Maps ExamSubjectInfo objects to rows of EXAM_SUBJECT_INFO for greenDAO. Static methods build and
 * drop the table, and bindValues writes an entity's fields into an insert or update statement. The
 * readEntity and readKey methods turn cursor columns back into objects. Property ordinals, CREATE
 * TABLE column order, bind positions and cursor offsets all follow the same order (id, eid, sid,
 * mid, isFake, subjectInfo, extra), so a column change must be made in every one of them. The Long
 * row id is the key, and it is written back after insert.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "EXAM_SUBJECT_INFO".
*/
public class ExamSubjectInfoDao extends org.greenrobot.greendao.AbstractDao<ExamSubjectInfo, Long> {

    public static final String TABLENAME = "EXAM_SUBJECT_INFO";

    /**
     * Properties of entity ExamSubjectInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position, and the bind index is one higher.
         * The true argument marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Eid = new Property(1, int.class, "eid", false, "EID");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Mid = new Property(3, int.class, "mid", false, "MID");
        public final static Property IsFake = new Property(4, boolean.class, "isFake", false, "IS_FAKE");
        public final static Property SubjectInfo = new Property(5, byte[].class, "subjectInfo", false, "SUBJECT_INFO");
        public final static Property Extra = new Property(6, byte[].class, "extra", false, "EXTRA");
    }


    public ExamSubjectInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix goes into both the CREATE TABLE and the CREATE INDEX, so a repeated call
        // with ifNotExists true skips both statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // eid, sid and mid are NOT NULL, while the two BLOB columns may hold NULL. The unique
        // index created next rejects a second row with the same eid, sid and mid. For example,
        // inserting (eid 5, sid 2, mid 1) twice makes the second plain insert fail.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_SUBJECT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EID\" INTEGER NOT NULL ," + // 1: eid
                "\"SID\" INTEGER NOT NULL ," + // 2: sid
                "\"MID\" INTEGER NOT NULL ," + // 3: mid
                "\"IS_FAKE\" INTEGER NOT NULL ," + // 4: isFake
                "\"SUBJECT_INFO\" BLOB," + // 5: subjectInfo
                "\"EXTRA\" BLOB);"); // 6: extra
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_SUBJECT_INFO_EID_DESC_SID_DESC_MID_DESC ON \"EXAM_SUBJECT_INFO\"" +
                " (\"EID\" DESC,\"SID\" DESC,\"MID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_SUBJECT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ExamSubjectInfo entity) {
        // Clearing first matters when a statement is reused. Any parameter skipped below for a
        // null id or blob then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds nothing, so _id is NULL and SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getMid());
        // SQLite has no boolean type, so isFake is stored as 1 or 0.
        stmt.bindLong(5, entity.isFake() ? 1L: 0L);
 
        byte[] subjectInfo = entity.getSubjectInfo();
        if (subjectInfo != null) {
            stmt.bindBlob(6, subjectInfo);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(7, extra);
        }
    }

    /**
     * Same binding as the method above, but for a plain Android SQLiteStatement. The two versions
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamSubjectInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEid());
        stmt.bindLong(3, entity.getSid());
        stmt.bindLong(4, entity.getMid());
        stmt.bindLong(5, entity.isFake() ? 1L: 0L);
 
        byte[] subjectInfo = entity.getSubjectInfo();
        if (subjectInfo != null) {
            stmt.bindBlob(6, subjectInfo);
        }
 
        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(7, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is not 0 when the cursor
        // also holds other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamSubjectInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the seven columns starting at offset. NULL blobs stay null, and
        // isFake is true for any nonzero stored value.
        ExamSubjectInfo entity = new ExamSubjectInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // eid
            cursor.getInt(offset + 2), // sid
            cursor.getInt(offset + 3), // mid
            cursor.getShort(offset + 4) != 0, // isFake
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // subjectInfo
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // extra
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of creating a new one, so references already
     * held to it see the new values.
     */
    @Override
    public void readEntity(Cursor cursor, ExamSubjectInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEid(cursor.getInt(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setMid(cursor.getInt(offset + 3));
        entity.setFake(cursor.getShort(offset + 4) != 0);
        entity.setSubjectInfo(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamSubjectInfo entity, long rowId) {
        // Writes the SQLite row id back into the entity. After insert, hasKey is true and the
        // object can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamSubjectInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamSubjectInfo entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
