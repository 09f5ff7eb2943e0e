/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn, not on Maven
 * Central): only the member the project calls. It recreates each table from its DAO and keeps the
 * rows of the columns that still exist, by way of a temporary table.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        // Each DAO is copied out, dropped, recreated and refilled in full before the next one
        // starts, whereas the library first copies every table to a temporary table, then drops
        // and recreates them all, and only then restores the rows.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrate(database, daoClass);
        }
    }

    private static void migrate(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = "\"" + config.tablename + "\"";
        String temp = "\"" + config.tablename + "_TEMP\"";
        boolean exists = tableExists(db, config.tablename);
        if (exists) {
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            db.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT * FROM " + table);
        }
        // dropTable also drops the table's indexes, so createTable can make them again.
        callTableMethod(daoClass, "dropTable", db, true);
        callTableMethod(daoClass, "createTable", db, false);
        if (!exists) {
            return;
        }
        List<String> oldColumns = columnsOf(db, temp);
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Property property : config.properties) {
            String column = "\"" + property.columnName + "\"";
            boolean kept = oldColumns.contains(property.columnName);
            // A primitive maps to a NOT NULL column: a missing or null old value becomes 0.
            if (property.type.isPrimitive()) {
                columns.add(column);
                values.add(kept ? "IFNULL(" + column + ", 0)" : "0");
            } else if (kept) {
                columns.add(column);
                values.add(column);
            }
        }
        if (!columns.isEmpty()) {
            db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", columns) + ") SELECT "
                    + TextUtils.join(",", values) + " FROM " + temp);
        }
        db.execSQL("DROP TABLE " + temp);
    }

    private static boolean tableExists(Database db, String tablename) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tablename});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void callTableMethod(Class<? extends AbstractDao<?, ?>> daoClass, String name, Database db, boolean flag) {
        try {
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException("Cannot call " + daoClass.getSimpleName() + "." + name, e);
        }
    }
}
