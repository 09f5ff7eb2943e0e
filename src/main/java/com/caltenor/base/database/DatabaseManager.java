/*
 * Keeps one greenDAO database and session open at a time, selected by name, behind an app-wide
 * singleton. init must run first: it stores the Context and opens "default". switchDatabase closes
 * the current database and opens the named one, and always tells DBHelper to load the same name.
 * getDaoSession returns whichever session is current, so a session fetched before a switch belongs
 * to a closed database. As a Resettable, reset switches back to "default".
 */
package com.caltenor.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.util.Resettable;
import com.caltenor.db.bean.DaoMaster;
import com.caltenor.db.bean.DaoSession;
import com.orhanobut.logger.Logger;

public class DatabaseManager implements Resettable {

    private static DatabaseManager instance = new DatabaseManager();

    public static DatabaseManager getInstance() {
        return instance;
    }

    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;
    /**
     * Starts as "default" to match what init opens, so a switch to "default" right after init
     * returns early.
     */
    private String dbName = "default";

    /**
     * getWritableDatabase creates the file or runs DatabaseHelper.onUpgrade when needed, before
     * the session is built on it.
     */
    private void openDatabase(String dbName) {
        DatabaseHelper helper = new DatabaseHelper(context, dbName, null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * Identity scopes are cleared so the old session's cached entities are not handed out after
     * the database under them is closed.
     */
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
        if (daoSession != null) {
            daoSession.clearIdentityScopes();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void init(Context context) {
        this.context = context;
        openDatabase("default");
    }

    public void switchDatabase(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "default";
        }
        // DBHelper (inbox, downloads, play lists) follows the same account's database.
        DBHelper.getInstance().loadDb(name);
        // For example, logging in twice as account "42" reloads DBHelper both times but reopens
        // the greenDAO database only once.
        if (this.dbName.equals(name)) {
            return;
        }
        this.dbName = name;
        Logger.d("close previous db");
        closeDatabase();
        Logger.d("load db: " + name);
        openDatabase(name);
    }

    @Override
    public void reset() {
        // After a reset, the database in use is the shared "default" one. switchDatabase closes
        // the current one itself and keeps "default" open when it is already in use.
        switchDatabase("default");
    }
}
