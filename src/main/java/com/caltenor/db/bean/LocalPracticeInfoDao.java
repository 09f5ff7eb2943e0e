/*
 * Maps LocalPracticeInfo objects to the LOCAL_PRACTICE_INFO table through greenDAO's AbstractDao.
 * Each row holds a task id, task type, an integer date, an exercise time, a punch-clock flag and
 * an optional time-stamp string. The base class calls bindValues when writing,
 * updateKeyAfterInsert after an insert, and readKey or readEntity when loading. The table enforces
 * at most one row per task id. Properties ordinals, CREATE column order, bind indexes and cursor
 * offsets describe one layout and must change together.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "LOCAL_PRACTICE_INFO".
*/
public class LocalPracticeInfoDao extends org.greenrobot.greendao.AbstractDao<LocalPracticeInfo, Long> {

    public static final String TABLENAME = "LOCAL_PRACTICE_INFO";

    /**
     * Properties of entity LocalPracticeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals give column positions. For example, PunchClock is ordinal 5, bound at
         * parameter 6 and read at offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Query builders can use these constants as conditions. For instance, TaskId.eq(value)
         * selects the row for one task, and at most one row matches because of the UNIQUE
         * constraint.
         */
        public final static Property TaskId = new Property(1, int.class, "taskId", false, "TASK_ID");
        public final static Property TaskType = new Property(2, int.class, "taskType", false, "TASK_TYPE");
        public final static Property Date = new Property(3, int.class, "date", false, "DATE");
        public final static Property ExerciseTime = new Property(4, int.class, "exerciseTime", false, "EXERCISE_TIME");
        public final static Property PunchClock = new Property(5, boolean.class, "punchClock", false, "PUNCH_CLOCK");
        public final static Property TimeStamp = new Property(6, String.class, "timeStamp", false, "TIME_STAMP");
    }


    public LocalPracticeInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // True makes the CREATE skip an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TASK_ID is UNIQUE, so inserting a second row with a task id already present fails with a
        // constraint error. The insert-or-replace path of the base class instead replaces the old
        // row, because SQLite resolves the conflict by replacement. TIME_STAMP is the only
        // nullable column besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_PRACTICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL UNIQUE ," + // 1: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 2: taskType
                "\"DATE\" INTEGER NOT NULL ," + // 3: date
                "\"EXERCISE_TIME\" INTEGER NOT NULL ," + // 4: exerciseTime
                "\"PUNCH_CLOCK\" INTEGER NOT NULL ," + // 5: punchClock
                "\"TIME_STAMP\" TEXT);"); // 6: timeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PRACTICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, LocalPracticeInfo entity) {
        // A reused statement keeps earlier bindings. Clearing ensures that a null id or timeStamp
        // is written as NULL rather than the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getTaskType());
        stmt.bindLong(4, entity.getDate());
        stmt.bindLong(5, entity.getExerciseTime());
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(6, entity.getPunchClock() ? 1L: 0L);
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            // A null timeStamp leaves parameter 7 unbound, so the column gets NULL.
            stmt.bindString(7, timeStamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalPracticeInfo entity) {
        // Copy of the DatabaseStatement overload for the platform statement type; edits must be
        // applied to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getTaskType());
        stmt.bindLong(4, entity.getDate());
        stmt.bindLong(5, entity.getExerciseTime());
        stmt.bindLong(6, entity.getPunchClock() ? 1L: 0L);
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(7, timeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalPracticeInfo readEntity(Cursor cursor, int offset) {
        // Values are read at offset plus ordinal, in constructor order. punchClock is getShort !=
        // 0, so any nonzero stored value reads as true.
        LocalPracticeInfo entity = new LocalPracticeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // taskId
            cursor.getInt(offset + 2), // taskType
            cursor.getInt(offset + 3), // date
            cursor.getInt(offset + 4), // exerciseTime
            cursor.getShort(offset + 5) != 0, // punchClock
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // timeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalPracticeInfo entity, int offset) {
        // Reuses the given instance, overwriting every field with the row at the offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setTaskType(cursor.getInt(offset + 2));
        entity.setDate(cursor.getInt(offset + 3));
        entity.setExerciseTime(cursor.getInt(offset + 4));
        entity.setPunchClock(cursor.getShort(offset + 5) != 0);
        entity.setTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalPracticeInfo entity, long rowId) {
        // Copies the generated row id into the entity, so hasKey returns true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalPracticeInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalPracticeInfo entity) {
        // The entity must be non-null, because it is dereferenced directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
