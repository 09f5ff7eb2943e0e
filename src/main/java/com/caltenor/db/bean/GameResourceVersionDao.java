/*
 * Maps GameResourceVersion objects to the GAME_RESOURCE_VERSION table for greenDAO's AbstractDao,
 * with one integer column per resource kind plus the _id key. The base class calls bindValues
 * before executing insert or update statements, updateKeyAfterInsert after an insert, and readKey
 * or readEntity when loading rows. The Properties ordinals, the column order in createTable, the
 * 1-based bind indexes and the cursor offsets all describe the same layout and must change
 * together.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "GAME_RESOURCE_VERSION".
*/
public class GameResourceVersionDao extends org.greenrobot.greendao.AbstractDao<GameResourceVersion, Long> {

    public static final String TABLENAME = "GAME_RESOURCE_VERSION";

    /**
     * Properties of entity GameResourceVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n here is the column read at offset + n and bound at parameter n + 1. For
         * example, SpyVer is ordinal 5, bound at 6 and read at offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AudienceVer = new Property(1, int.class, "audienceVer", false, "AUDIENCE_VER");
        public final static Property DialogueVer = new Property(2, int.class, "dialogueVer", false, "DIALOGUE_VER");
        public final static Property DistrictVer = new Property(3, int.class, "districtVer", false, "DISTRICT_VER");
        public final static Property MusicianVer = new Property(4, int.class, "musicianVer", false, "MUSICIAN_VER");
        public final static Property SpyVer = new Property(5, int.class, "spyVer", false, "SPY_VER");
        public final static Property StoryVer = new Property(6, int.class, "storyVer", false, "STORY_VER");
    }


    public GameResourceVersionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists; passing false makes
        // it fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_RESOURCE_VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUDIENCE_VER\" INTEGER NOT NULL ," + // 1: audienceVer
                "\"DIALOGUE_VER\" INTEGER NOT NULL ," + // 2: dialogueVer
                "\"DISTRICT_VER\" INTEGER NOT NULL ," + // 3: districtVer
                "\"MUSICIAN_VER\" INTEGER NOT NULL ," + // 4: musicianVer
                "\"SPY_VER\" INTEGER NOT NULL ," + // 5: spyVer
                "\"STORY_VER\" INTEGER NOT NULL);"); // 6: storyVer
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Passing false makes the drop fail if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_RESOURCE_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, GameResourceVersion entity) {
        // Every version column is NOT NULL and always bound, so clearing matters only for the id.
        // Without it, a null id would reuse the key bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If the id is unset the parameter stays NULL, and SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAudienceVer());
        stmt.bindLong(3, entity.getDialogueVer());
        stmt.bindLong(4, entity.getDistrictVer());
        stmt.bindLong(5, entity.getMusicianVer());
        stmt.bindLong(6, entity.getSpyVer());
        stmt.bindLong(7, entity.getStoryVer());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameResourceVersion entity) {
        // Mirror of the DatabaseStatement overload for the platform statement class; keep the two
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAudienceVer());
        stmt.bindLong(3, entity.getDialogueVer());
        stmt.bindLong(4, entity.getDistrictVer());
        stmt.bindLong(5, entity.getMusicianVer());
        stmt.bindLong(6, entity.getSpyVer());
        stmt.bindLong(7, entity.getStoryVer());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, for example for a row read before any key was
        // assigned.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameResourceVersion readEntity(Cursor cursor, int offset) {
        // Reads the version columns with getInt, in the same order as the constructor parameters.
        GameResourceVersion entity = new GameResourceVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // audienceVer
            cursor.getInt(offset + 2), // dialogueVer
            cursor.getInt(offset + 3), // districtVer
            cursor.getInt(offset + 4), // musicianVer
            cursor.getInt(offset + 5), // spyVer
            cursor.getInt(offset + 6) // storyVer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameResourceVersion entity, int offset) {
        // Refills the given instance field by field instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAudienceVer(cursor.getInt(offset + 1));
        entity.setDialogueVer(cursor.getInt(offset + 2));
        entity.setDistrictVer(cursor.getInt(offset + 3));
        entity.setMusicianVer(cursor.getInt(offset + 4));
        entity.setSpyVer(cursor.getInt(offset + 5));
        entity.setStoryVer(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameResourceVersion entity, long rowId) {
        // Storing the generated row id makes hasKey true for this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameResourceVersion entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameResourceVersion entity) {
        // Requires a non-null entity; false means no id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
