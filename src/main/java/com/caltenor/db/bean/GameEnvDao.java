/*
 * Maps GameEnv objects to rows of the GAME_ENV table through greenDAO's AbstractDao, keyed by the
 * Long _id column. createTable and dropTable manage the schema. On writes the base class calls
 * bindValues and then updateKeyAfterInsert; on reads it calls readKey or readEntity at a column
 * offset. Column positions are shared by the Properties ordinals, the CREATE statement, the bind
 * indexes (ordinal plus one) and the read offsets, so adding or reordering a column means changing
 * all four together.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "GAME_ENV".
*/
public class GameEnvDao extends org.greenrobot.greendao.AbstractDao<GameEnv, Long> {

    public static final String TABLENAME = "GAME_ENV";

    /**
     * Properties of entity GameEnv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key. Each ordinal equals the column's position in
         * createTable and in the reads below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MinEnergy = new Property(1, int.class, "minEnergy", false, "MIN_ENERGY");
        public final static Property MinGold = new Property(2, int.class, "minGold", false, "MIN_GOLD");
        public final static Property UserGuide = new Property(3, String.class, "userGuide", false, "USER_GUIDE");
        public final static Property IsNewUser = new Property(4, boolean.class, "isNewUser", false, "IS_NEW_USER");
        public final static Property ConcertDuration = new Property(5, int.class, "concertDuration", false, "CONCERT_DURATION");
        public final static Property GiftEnergy = new Property(6, int.class, "giftEnergy", false, "GIFT_ENERGY");
        public final static Property GiftGold = new Property(7, int.class, "giftGold", false, "GIFT_GOLD");
    }


    public GameEnvDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so an existing table
        // is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_ENV\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MIN_ENERGY\" INTEGER NOT NULL ," + // 1: minEnergy
                "\"MIN_GOLD\" INTEGER NOT NULL ," + // 2: minGold
                "\"USER_GUIDE\" TEXT," + // 3: userGuide
                "\"IS_NEW_USER\" INTEGER NOT NULL ," + // 4: isNewUser
                "\"CONCERT_DURATION\" INTEGER NOT NULL ," + // 5: concertDuration
                "\"GIFT_ENERGY\" INTEGER NOT NULL ," + // 6: giftEnergy
                "\"GIFT_GOLD\" INTEGER NOT NULL);"); // 7: giftGold
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ENV\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, GameEnv entity) {
        // A bound parameter keeps its value until cleared, so a reused statement would otherwise
        // carry the previous entity's id or userGuide into a row where they are null. After
        // clearing, skipped parameters go in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then assigns a new key to the
            // AUTOINCREMENT column.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMinEnergy());
        stmt.bindLong(3, entity.getMinGold());
 
        String userGuide = entity.getUserGuide();
        if (userGuide != null) {
            stmt.bindString(4, userGuide);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(5, entity.getIsNewUser() ? 1L: 0L);
        stmt.bindLong(6, entity.getConcertDuration());
        stmt.bindLong(7, entity.getGiftEnergy());
        stmt.bindLong(8, entity.getGiftGold());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameEnv entity) {
        // Binds the same way as the DatabaseStatement overload, but for the platform statement
        // type; a change to one needs the same change to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMinEnergy());
        stmt.bindLong(3, entity.getMinGold());
 
        String userGuide = entity.getUserGuide();
        if (userGuide != null) {
            stmt.bindString(4, userGuide);
        }
        stmt.bindLong(5, entity.getIsNewUser() ? 1L: 0L);
        stmt.bindLong(6, entity.getConcertDuration());
        stmt.bindLong(7, entity.getGiftEnergy());
        stmt.bindLong(8, entity.getGiftGold());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameEnv readEntity(Cursor cursor, int offset) {
        // Each value is read from offset plus the column's ordinal, in constructor order.
        // isNewUser is read as getShort != 0, so any nonzero stored value becomes true.
        GameEnv entity = new GameEnv( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // minEnergy
            cursor.getInt(offset + 2), // minGold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userGuide
            cursor.getShort(offset + 4) != 0, // isNewUser
            cursor.getInt(offset + 5), // concertDuration
            cursor.getInt(offset + 6), // giftEnergy
            cursor.getInt(offset + 7) // giftGold
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameEnv entity, int offset) {
        // Overwrites every field of an existing instance, using the same column mapping as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMinEnergy(cursor.getInt(offset + 1));
        entity.setMinGold(cursor.getInt(offset + 2));
        entity.setUserGuide(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsNewUser(cursor.getShort(offset + 4) != 0);
        entity.setConcertDuration(cursor.getInt(offset + 5));
        entity.setGiftEnergy(cursor.getInt(offset + 6));
        entity.setGiftGold(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameEnv entity, long rowId) {
        // The generated row id is written back into the entity so that later updates or deletes of
        // the same object target its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameEnv entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameEnv entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
