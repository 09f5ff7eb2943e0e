/*
 * Sets up the greenDAO schema at version 3 for 26 entity tables. Static helpers create or drop
 * every table, and the OpenHelper subclasses decide what happens when Android opens the database
 * file. A DaoMaster instance registers each DAO class so it can hand out sessions. Typical use
 * opens a database through an OpenHelper, wraps it in a DaoMaster, then calls newSession to get
 * the DAOs. The table list in createAllTables, dropAllTables and the constructor must stay in step
 * with each other and with the DaoSession constructor, which looks up every one of these DAO
 * classes in the config map.
 */
package com.caltenor.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Each DAO's static createTable issues its own CREATE TABLE, and ExamSubjectInfoDao also
        // issues a CREATE UNIQUE INDEX. With ifNotExists false, a table that already exists makes
        // its statement throw and stops the sequence at that table.
        ExamSubjectInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        DownloadInfoDao.createTable(db, ifNotExists);
        DownloadCategoryDao.createTable(db, ifNotExists);
        HistorySongDao.createTable(db, ifNotExists);
        PlayListDao.createTable(db, ifNotExists);
        ColumnDetailViewHistoryDao.createTable(db, ifNotExists);
        LocalPushMessageDao.createTable(db, ifNotExists);
        LocalPushMessage2Dao.createTable(db, ifNotExists);
        PracticeRecordDao.createTable(db, ifNotExists);
        LocalPracticeInfoDao.createTable(db, ifNotExists);
        ExamRecordInfoDao.createTable(db, ifNotExists);
        VideoHomeWorkDao.createTable(db, ifNotExists);
        GameEnvDao.createTable(db, ifNotExists);
        GameResourceVersionDao.createTable(db, ifNotExists);
        MusicianResourceDao.createTable(db, ifNotExists);
        DistrictResourceDao.createTable(db, ifNotExists);
        DialogueResourceDao.createTable(db, ifNotExists);
        SpyResourceDao.createTable(db, ifNotExists);
        StoriesResourceDao.createTable(db, ifNotExists);
        AudienceResourceDao.createTable(db, ifNotExists);
        ActiviedMusicianIdDao.createTable(db, ifNotExists);
        ActiviedDistrictIdDao.createTable(db, ifNotExists);
        ActiviedSpyIdDao.createTable(db, ifNotExists);
        ActiviedStoryIdDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped without error. With false, the first
        // missing table throws and the tables after it are not dropped. In SQLite, dropping a
        // table also removes its indexes.
        ExamSubjectInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        DownloadInfoDao.dropTable(db, ifExists);
        DownloadCategoryDao.dropTable(db, ifExists);
        HistorySongDao.dropTable(db, ifExists);
        PlayListDao.dropTable(db, ifExists);
        ColumnDetailViewHistoryDao.dropTable(db, ifExists);
        LocalPushMessageDao.dropTable(db, ifExists);
        LocalPushMessage2Dao.dropTable(db, ifExists);
        PracticeRecordDao.dropTable(db, ifExists);
        LocalPracticeInfoDao.dropTable(db, ifExists);
        ExamRecordInfoDao.dropTable(db, ifExists);
        VideoHomeWorkDao.dropTable(db, ifExists);
        GameEnvDao.dropTable(db, ifExists);
        GameResourceVersionDao.dropTable(db, ifExists);
        MusicianResourceDao.dropTable(db, ifExists);
        DistrictResourceDao.dropTable(db, ifExists);
        DialogueResourceDao.dropTable(db, ifExists);
        SpyResourceDao.dropTable(db, ifExists);
        StoriesResourceDao.dropTable(db, ifExists);
        AudienceResourceDao.dropTable(db, ifExists);
        ActiviedMusicianIdDao.dropTable(db, ifExists);
        ActiviedDistrictIdDao.dropTable(db, ifExists);
        ActiviedSpyIdDao.dropTable(db, ifExists);
        ActiviedStoryIdDao.dropTable(db, ifExists);
    }
    
    /**
     * Base helper that opens the database at schema version 3 and builds every table when the file
     * is first created. OpenHelper itself defines no upgrade step.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares this 3 with the version stored in the file to choose between
            // onCreate and onUpgrade. It must match the 3 given to AbstractDaoMaster in the
            // constructor below.
            super(context, name, factory, 3);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            // ifNotExists is false because onCreate only runs on a file with no schema yet, so no
            // table can already exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Upgrades by wiping: every table is dropped and recreated empty, so all stored rows are
         * lost. For example, a device holding a version 2 file comes back with empty version 3
         * tables.
         */
        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // ifExists is true because an older file may lack tables that later schema versions
            // added. onCreate must follow so the tables exist again before the helper returns the
            // database.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so the rest of the code
     * works through the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        // The schema version passed to the base must equal the helper's version 3.
        super(db, 3);
        // registerDaoClass builds a DaoConfig from each DAO class's static table and property
        // definitions and stores it in daoConfigMap, keyed by class. If a DAO is missing here, the
        // DaoSession constructor gets null for it from the map and throws when it clones the
        // config.
        registerDaoClass(ExamSubjectInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(DownloadInfoDao.class);
        registerDaoClass(DownloadCategoryDao.class);
        registerDaoClass(HistorySongDao.class);
        registerDaoClass(PlayListDao.class);
        registerDaoClass(ColumnDetailViewHistoryDao.class);
        registerDaoClass(LocalPushMessageDao.class);
        registerDaoClass(LocalPushMessage2Dao.class);
        registerDaoClass(PracticeRecordDao.class);
        registerDaoClass(LocalPracticeInfoDao.class);
        registerDaoClass(ExamRecordInfoDao.class);
        registerDaoClass(VideoHomeWorkDao.class);
        registerDaoClass(GameEnvDao.class);
        registerDaoClass(GameResourceVersionDao.class);
        registerDaoClass(MusicianResourceDao.class);
        registerDaoClass(DistrictResourceDao.class);
        registerDaoClass(DialogueResourceDao.class);
        registerDaoClass(SpyResourceDao.class);
        registerDaoClass(StoriesResourceDao.class);
        registerDaoClass(AudienceResourceDao.class);
        registerDaoClass(ActiviedMusicianIdDao.class);
        registerDaoClass(ActiviedDistrictIdDao.class);
        registerDaoClass(ActiviedSpyIdDao.class);
        registerDaoClass(ActiviedStoryIdDao.class);
    }

    /**
     * Session scope caches each loaded entity by key inside the new session. Loading the same row
     * twice returns the same object until the scope is cleared.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Each call builds a separate session with its own caches. Passing IdentityScopeType.None
     * gives a fresh entity object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
