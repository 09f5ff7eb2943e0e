/*
 * Maps PracticeRecord objects to rows of the PRACTICE_RECORD SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it saves or loads entities. Several places describe
 * the same eighteen-column layout: the Properties ordinals, the column order in createTable, the
 * 1-based bind indexes in both bindValues methods and the 0-based cursor offsets in both
 * readEntity methods. A column that is added or moved must change in all of them together. Writes
 * go from entity to statement through bindValues, reads go from cursor to entity through
 * readEntity, and after an insert updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PRACTICE_RECORD".
*/
public class PracticeRecordDao extends org.greenrobot.greendao.AbstractDao<PracticeRecord, Long> {

    /**
     * The quoted table name in createTable and dropTable repeats this literal instead of reading
     * the constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "PRACTICE_RECORD";

    /**
     * Properties of entity PracticeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The flag true marks the primary key, stored in column "_id" rather than in a name
         * derived from the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal equals the column's cursor position and is one less than its bind index;
         * Stars, for example, is ordinal 9, read at offset+9 and bound at index 10. The integer
         * fields are Integer, so any of these columns may hold NULL.
         */
        public final static Property StartTime = new Property(1, Integer.class, "startTime", false, "START_TIME");
        public final static Property UpdateTime = new Property(2, Integer.class, "updateTime", false, "UPDATE_TIME");
        public final static Property TaskId = new Property(3, Integer.class, "taskId", false, "TASK_ID");
        public final static Property TaskType = new Property(4, Integer.class, "taskType", false, "TASK_TYPE");
        public final static Property ExpiredTime = new Property(5, Integer.class, "expiredTime", false, "EXPIRED_TIME");
        public final static Property Coin = new Property(6, Integer.class, "coin", false, "COIN");
        public final static Property Energy = new Property(7, Integer.class, "energy", false, "ENERGY");
        /**
         * The field, its getter and setter, and the column all use the spelling "Lenth", so
         * changing only one side would break the mapping.
         */
        public final static Property RecordedLenth = new Property(8, Integer.class, "recordedLenth", false, "RECORDED_LENTH");
        public final static Property Stars = new Property(9, Integer.class, "stars", false, "STARS");
        public final static Property PunchClockTimes = new Property(10, Integer.class, "punchClockTimes", false, "PUNCH_CLOCK_TIMES");
        public final static Property MaxStars = new Property(11, Integer.class, "maxStars", false, "MAX_STARS");
        public final static Property MaxCoins = new Property(12, Integer.class, "maxCoins", false, "MAX_COINS");
        public final static Property MaxEnergies = new Property(13, Integer.class, "maxEnergies", false, "MAX_ENERGIES");
        public final static Property TimeStamp = new Property(14, String.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Title = new Property(15, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(16, String.class, "description", false, "DESCRIPTION");
        public final static Property Reminder = new Property(17, String.class, "reminder", false, "REMINDER");
    }


    /**
     * Hands the table metadata in config and the owning session to AbstractDao.
     */
    public PracticeRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // fresh id that is not reused. TASK_ID is UNIQUE, so two rows cannot share a non-null
        // taskId, although SQLite allows several NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"PRACTICE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER," + // 1: startTime
                "\"UPDATE_TIME\" INTEGER," + // 2: updateTime
                "\"TASK_ID\" INTEGER UNIQUE ," + // 3: taskId
                "\"TASK_TYPE\" INTEGER," + // 4: taskType
                "\"EXPIRED_TIME\" INTEGER," + // 5: expiredTime
                "\"COIN\" INTEGER," + // 6: coin
                "\"ENERGY\" INTEGER," + // 7: energy
                "\"RECORDED_LENTH\" INTEGER," + // 8: recordedLenth
                "\"STARS\" INTEGER," + // 9: stars
                "\"PUNCH_CLOCK_TIMES\" INTEGER," + // 10: punchClockTimes
                "\"MAX_STARS\" INTEGER," + // 11: maxStars
                "\"MAX_COINS\" INTEGER," + // 12: maxCoins
                "\"MAX_ENERGIES\" INTEGER," + // 13: maxEnergies
                "\"TIME_STAMP\" TEXT," + // 14: timeStamp
                "\"TITLE\" TEXT," + // 15: title
                "\"DESCRIPTION\" TEXT," + // 16: description
                "\"REMINDER\" TEXT);"); // 17: reminder
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRACTICE_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement of greenDAO's Database abstraction from the entity. The SQLiteStatement
     * overload below must bind the same indexes in the same way.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PracticeRecord entity) {
        // Statements are reused across entities, and clearBindings sets every parameter to NULL.
        // Each null field below is then skipped, so it is stored as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the row id; a set id writes that
        // exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer startTime = entity.getStartTime();
        if (startTime != null) {
            // The Integer unboxes and widens to long for bindLong. A null value is skipped before
            // this point, because unboxing null would throw.
            stmt.bindLong(2, startTime);
        }
 
        Integer updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        Integer taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(5, taskType);
        }
 
        Integer expiredTime = entity.getExpiredTime();
        if (expiredTime != null) {
            stmt.bindLong(6, expiredTime);
        }
 
        Integer coin = entity.getCoin();
        if (coin != null) {
            stmt.bindLong(7, coin);
        }
 
        Integer energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindLong(8, energy);
        }
 
        Integer recordedLenth = entity.getRecordedLenth();
        if (recordedLenth != null) {
            stmt.bindLong(9, recordedLenth);
        }
 
        Integer stars = entity.getStars();
        if (stars != null) {
            stmt.bindLong(10, stars);
        }
 
        Integer punchClockTimes = entity.getPunchClockTimes();
        if (punchClockTimes != null) {
            stmt.bindLong(11, punchClockTimes);
        }
 
        Integer maxStars = entity.getMaxStars();
        if (maxStars != null) {
            stmt.bindLong(12, maxStars);
        }
 
        Integer maxCoins = entity.getMaxCoins();
        if (maxCoins != null) {
            stmt.bindLong(13, maxCoins);
        }
 
        Integer maxEnergies = entity.getMaxEnergies();
        if (maxEnergies != null) {
            stmt.bindLong(14, maxEnergies);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            // String fields bind from index 15 on, matching the four TEXT columns at the end of
            // the table.
            stmt.bindString(15, timeStamp);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(16, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String reminder = entity.getReminder();
        if (reminder != null) {
            // Reminder has ordinal 17 and bind index 18, which shows the plus-one shift between
            // ordinals and bind indexes.
            stmt.bindString(18, reminder);
        }
    }

    /**
     * Does the same binding for Android's SQLiteStatement. Both overloads must stay in step, or
     * rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PracticeRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(2, startTime);
        }
 
        Integer updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
 
        Integer taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(5, taskType);
        }
 
        Integer expiredTime = entity.getExpiredTime();
        if (expiredTime != null) {
            stmt.bindLong(6, expiredTime);
        }
 
        Integer coin = entity.getCoin();
        if (coin != null) {
            stmt.bindLong(7, coin);
        }
 
        Integer energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindLong(8, energy);
        }
 
        Integer recordedLenth = entity.getRecordedLenth();
        if (recordedLenth != null) {
            stmt.bindLong(9, recordedLenth);
        }
 
        Integer stars = entity.getStars();
        if (stars != null) {
            stmt.bindLong(10, stars);
        }
 
        Integer punchClockTimes = entity.getPunchClockTimes();
        if (punchClockTimes != null) {
            stmt.bindLong(11, punchClockTimes);
        }
 
        Integer maxStars = entity.getMaxStars();
        if (maxStars != null) {
            stmt.bindLong(12, maxStars);
        }
 
        Integer maxCoins = entity.getMaxCoins();
        if (maxCoins != null) {
            stmt.bindLong(13, maxCoins);
        }
 
        Integer maxEnergies = entity.getMaxEnergies();
        if (maxEnergies != null) {
            stmt.bindLong(14, maxEnergies);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(15, timeStamp);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(16, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String reminder = entity.getReminder();
        if (reminder != null) {
            stmt.bindString(18, reminder);
        }
    }

    /**
     * Reads only the key column, returning null when it is NULL. The offset lets the entity's
     * columns start after other columns in a joined row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the eighteen columns starting at offset, passed in
     * constructor-parameter order; with offset 0, column 9 becomes stars.
     */
    @Override
    public PracticeRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getInt and getLong return primitives
        // and could not otherwise yield null.
        PracticeRecord entity = new PracticeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // taskId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // taskType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // expiredTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // coin
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // energy
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // recordedLenth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // stars
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // punchClockTimes
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // maxStars
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // maxCoins
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // maxEnergies
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timeStamp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // title
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // description
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // reminder
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, setting a field to null wherever the column is
     * NULL, so none of its earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, PracticeRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTaskType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExpiredTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCoin(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setEnergy(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRecordedLenth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStars(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPunchClockTimes(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMaxStars(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMaxCoins(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMaxEnergies(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTimeStamp(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReminder(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * Receives the row id SQLite assigned on insert. Storing it in the entity lets later updates
     * and deletes address that row, and the returned value serves as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PracticeRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(PracticeRecord entity) {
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
    public boolean hasKey(PracticeRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets update statements run for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
