/*
 * Stores ActiviedSpyId entities, each a Long row id plus an int activedId, in the ACTIVIED_SPY_ID
 * table through greenDAO's AbstractDao. The static createTable and dropTable calls manage the
 * schema. bindValues fills parameters 1 and 2 from the entity, and readEntity reads the same two
 * columns back from a cursor at an offset the caller gives. ACTIVED_ID has no unique constraint,
 * so the same value can sit in several rows, even though ActiviedSpyId.equals treats such entities
 * as equal.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "ACTIVIED_SPY_ID".
*/
public class ActiviedSpyIdDao extends org.greenrobot.greendao.AbstractDao<ActiviedSpyId, Long> {

    public static final String TABLENAME = "ACTIVIED_SPY_ID";

    /**
     * Properties of entity ActiviedSpyId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag on ordinal 0 ties id to _id. Ordinal 1 means ACTIVED_ID is always
         * read one column after the offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivedId = new Property(1, int.class, "activedId", false, "ACTIVED_ID");
    }


    public ActiviedSpyIdDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so the call succeeds when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVIED_SPY_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVED_ID\" INTEGER NOT NULL);"); // 1: activedId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVIED_SPY_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ActiviedSpyId entity) {
        // Clearing ensures that a null id leaves parameter 1 NULL rather than holding a value from
        // an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound, NULL _id lets SQLite assign the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActivedId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiviedSpyId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActivedId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActiviedSpyId readEntity(Cursor cursor, int offset) {
        // With offset 2, _id is read from column 2 and ACTIVED_ID from column 3. Only _id is
        // checked for NULL, since ACTIVED_ID is NOT NULL in the schema.
        ActiviedSpyId entity = new ActiviedSpyId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // activedId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActiviedSpyId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivedId(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActiviedSpyId entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete addresses
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActiviedSpyId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiviedSpyId entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
