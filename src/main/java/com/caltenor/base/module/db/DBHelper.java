/*
 * Keeps one greenDAO database open at a time, chosen by name, and exposes its DaoMaster and
 * DaoSession. setupDatabase opens a database, ensures six tables exist and moves old push messages
 * into the newer table. loadDb switches databases by closing the current one first. The db,
 * daoMaster and daoSession fields are replaced on every open, so sessions fetched earlier refer to
 * a closed database after a switch.
 */
package com.caltenor.base.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.ColumnDetailViewHistoryDao;
import com.caltenor.db.bean.DaoMaster;
import com.caltenor.db.bean.DaoSession;
import com.caltenor.db.bean.DownloadCategoryDao;
import com.caltenor.db.bean.DownloadInfoDao;
import com.caltenor.db.bean.HistorySongDao;
import com.caltenor.db.bean.LocalPushMessage;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.db.bean.LocalPushMessage2Dao;
import com.caltenor.db.bean.LocalPushMessageDao;
import com.caltenor.db.bean.PlayListDao;
import com.caltenor.proto.Message;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 数据库Helper
 */

public class DBHelper implements ResetAbleInterface {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Reassigned by each setupDatabase. closeDb closes it but keeps the reference.
     */
    private SQLiteDatabase db;
    /**
     * Eager singleton. init or setContext must supply a Context before setupDatabase can open anything.
     */
    private static DBHelper ourInstance = new DBHelper();
    private Context mContext;
    private static final String DEFAULT_DB_NAME = "default";
    private String mCurrentDbName = DEFAULT_DB_NAME;

    public static DBHelper getInstance() {
        return ourInstance;
    }

    /**
     * Opens the default database at once. setContext only stores the context.
     */
    public void init(Context context) {
        this.mContext = context;
        setupDatabase(DEFAULT_DB_NAME);
    }

    /**
     * After setContext alone, loadDb opens a database only for a name other than the current one. The
     * current name starts as the default.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    public void loadDb(String dbName) {
        // Null or empty names fall back to the default database.
        if (TextUtils.isEmpty(dbName)) {
            dbName = DEFAULT_DB_NAME;
        }
        // The same name means no work, so loadDb("a") twice opens "a" once. The name is recorded
        // before the close and reopen.
        if (!mCurrentDbName.equals(dbName)) {
            mCurrentDbName = dbName;
            Logger.d("close previous db");
            closeDb();
            Logger.d("load db: " + dbName);
            setupDatabase(dbName);
        }
    }

    /**
     * Fields are not cleared, so the getters return the old objects until the next setupDatabase.
     * Clearing identity scopes drops greenDAO's cached entities from this database.
     */
    public void closeDb() {
        if (db != null) {
            db.close();
        }
        if (daoSession != null) {
            daoSession.clearIdentityScopes();
        }
    }

    /**
     * 获取数据库名字
     */
    public String getCurrentDbName() {
        return mCurrentDbName;
    }

    @Override
    public void reset() {
        // loadDb closes the current database before opening the default one. Closing here first
        // would leave the default database closed when it is already the current one.
        loadDb(DEFAULT_DB_NAME);
    }

    /**
     * Null until setupDatabase first runs.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    private void setupDatabase(String dbName) {
        // 通过 DaoMaster 的内部类 OpenHelper 和上下文获取一个数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, dbName, null);
        //获取数据库对象
        db = helper.getWritableDatabase();
        // 获取Dao对象管理者
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        //没有表创建表
        HistorySongDao.createTable(daoMaster.getDatabase(), true);
        // The true flag makes each create skip a table that already exists, so repeating this on
        // every open leaves existing tables and rows alone.
        PlayListDao.createTable(daoMaster.getDatabase(), true);
        DownloadInfoDao.createTable(daoMaster.getDatabase(), true);
        DownloadCategoryDao.createTable(daoMaster.getDatabase(), true);
        ColumnDetailViewHistoryDao.createTable(daoMaster.getDatabase(), true);
        LocalPushMessage2Dao.createTable(daoMaster.getDatabase(), true);

        //数据转换
        long countNewDb = daoSession.getLocalPushMessage2Dao().count();
        // Migration runs only while the new table is empty and the old one has rows, so once any
        // row is copied, later opens skip it. If every old row has a null message, nothing is
        // copied and the check repeats on each open.
        if (daoSession.getLocalPushMessageDao().count() > 0 && countNewDb == 0) {
            List<LocalPushMessage> messages = daoSession.getLocalPushMessageDao().loadAll();
            for (LocalPushMessage item : messages) {
                Message.PushMessage message = item.getMessage();
                // Rows without a message are neither copied nor deleted, so they stay in the old
                // table.
                if (message != null) {
                    LocalPushMessage2 localMessage = new LocalPushMessage2();
                    localMessage.setTimeStamp(item.getTimeStamp());
                    localMessage.setMsgId(item.getMsgId());
                    localMessage.setReaded(item.getReaded());
                    localMessage.setCanClick(item.getCanClick());
                    localMessage.setOrigin(item.getOrigin());
                    localMessage.setMessageContent(message.message);
                    localMessage.setChecked(item.getChecked());
                    String content = message.message;
                    localMessage.setMsgType(message.type);
                    // The copied type is replaced with 201 when the text contains either of two
                    // keywords. A type-3 message whose text has the first keyword is stored as
                    // 201.
                    if (!TextUtils.isEmpty(content) && (content.contains("作业") || content.contains("批改"))) {
                        localMessage.setMsgType(201);
                    }
                    Logger.d("来咯来咯" + localMessage.getMsgType());
                    daoSession.getLocalPushMessage2Dao().insertOrReplace(localMessage);
                    // Each old row is deleted by MsgId right after its copy is inserted. The
                    // delete runs as SQL without detaching cached entities.
                    daoSession.getLocalPushMessageDao().queryBuilder().where(LocalPushMessageDao.Properties.MsgId.eq(item.getMsgId())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        }
    }
}
