/*
 * Stores StudentInfo entities in the STUDENT_INFO table through greenDAO, one row per distinct
 * sid, with an opaque byte array in DATA. bindValues writes id, sid and data to bind indexes 1 to
 * 3, and readEntity reads them back from offset+0 to offset+2. The key assigned on insert is
 * written back by updateKeyAfterInsert. The SID column carries a UNIQUE constraint, so what a
 * repeated sid does depends on the kind of insert statement greenDAO runs.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "STUDENT_INFO".
*/
public class StudentInfoDao extends org.greenrobot.greendao.AbstractDao<StudentInfo, Long> {

    public static final String TABLENAME = "STUDENT_INFO";

    /**
     * Properties of entity StudentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * sid is a primitive int bound and read without null checks.
         */
        public final static Property Sid = new Property(1, int.class, "sid", false, "SID");
        public final static Property Data = new Property(2, byte[].class, "data", false, "DATA");
    }


    public StudentInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SID is NOT NULL UNIQUE, so a plain insert with a sid that already exists fails with a
        // constraint error, while an INSERT OR REPLACE removes the old row first. DATA may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" INTEGER NOT NULL UNIQUE ," + // 1: sid
                "\"DATA\" BLOB);"); // 2: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, StudentInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sid is always bound; an unset value stores 0, which then occupies that unique slot.
        stmt.bindLong(2, entity.getSid());
 
        byte[] data = entity.getData();
        if (data != null) {
            // A null data array stays NULL after clearBindings.
            stmt.bindBlob(3, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSid());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudentInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity in constructor order id, sid, data; sid skips the isNull check because
        // the column cannot be NULL.
        StudentInfo entity = new StudentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudentInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.getInt(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
     }
    
    /**
     * Copies the generated row id into the entity after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Entities without an id have not been inserted yet.
     */
    @Override
    public boolean hasKey(StudentInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
