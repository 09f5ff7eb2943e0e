/*
 * Records ColumnDetailViewHistory entries, each a Long row id plus an int columnId and an int
 * songId, in the COLUMN_DETAIL_VIEW_HISTORY table through greenDAO's AbstractDao. createTable
 * builds the table and also a unique index over COLUMN_ID and SONG_ID, so the database holds at
 * most one row per pair. The bindValues overloads write the fields to parameters 1 to 3, and the
 * readEntity methods read them back from consecutive cursor columns. After an insert,
 * updateKeyAfterInsert stores the assigned row id in the entity.
 */
package com.caltenor.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "COLUMN_DETAIL_VIEW_HISTORY".
*/
public class ColumnDetailViewHistoryDao extends org.greenrobot.greendao.AbstractDao<ColumnDetailViewHistory, Long> {

    public static final String TABLENAME = "COLUMN_DETAIL_VIEW_HISTORY";

    /**
     * Properties of entity ColumnDetailViewHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag on ordinal 0 maps id to _id. The ordinals also set each column's
         * place after the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ColumnId = new Property(1, int.class, "columnId", false, "COLUMN_ID");
        public final static Property SongId = new Property(2, int.class, "songId", false, "SONG_ID");
    }


    public ColumnDetailViewHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same constraint string is used for both the table and the index, so with true both
        // statements get IF NOT EXISTS and a repeated call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_DETAIL_VIEW_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLUMN_ID\" INTEGER NOT NULL ," + // 1: columnId
                "\"SONG_ID\" INTEGER NOT NULL);"); // 2: songId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COLUMN_DETAIL_VIEW_HISTORY_COLUMN_ID_SONG_ID ON \"COLUMN_DETAIL_VIEW_HISTORY\"" +
                " (\"COLUMN_ID\" ASC,\"SONG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the unique index needs no separate
        // DROP.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_DETAIL_VIEW_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ColumnDetailViewHistory entity) {
        // Clearing makes a null id bind as NULL, rather than keeping the id of the entity last
        // bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With id null, SQLite assigns _id itself. Only the (COLUMN_ID, SONG_ID) pair is then
        // checked for uniqueness.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getColumnId());
        stmt.bindLong(3, entity.getSongId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnDetailViewHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getColumnId());
        stmt.bindLong(3, entity.getSongId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ColumnDetailViewHistory readEntity(Cursor cursor, int offset) {
        // With offset 1, _id is column 1, COLUMN_ID column 2 and SONG_ID column 3. Both int
        // columns are NOT NULL, so neither needs a null check.
        ColumnDetailViewHistory entity = new ColumnDetailViewHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // columnId
            cursor.getInt(offset + 2) // songId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColumnDetailViewHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColumnId(cursor.getInt(offset + 1));
        entity.setSongId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColumnDetailViewHistory entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates or deletes address
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColumnDetailViewHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnDetailViewHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
