/*
 * Opens the app's greenDAO database through DevOpenHelper, and on a schema version change migrates
 * the ExamSubjectInfoDao table with MigrationHelper.
 */
package com.caltenor.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltenor.db.bean.DaoMaster;
import com.caltenor.db.bean.ExamSubjectInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base onUpgrade is not called, so this migration is the whole upgrade; only
        // ExamSubjectInfoDao is passed to it.
        MigrationHelper.migrate(db, ExamSubjectInfoDao.class);
    }
}
