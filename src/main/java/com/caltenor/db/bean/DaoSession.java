/*
 * Holds one set of the 26 DAOs bound to a single database and a single identity-scope setting.
 * DaoMaster.newSession passes in its shared daoConfigMap. The constructor clones each DAO's
 * config, gives the clone an identity scope of the requested type, builds the DAO on it and
 * registers the DAO under its entity class. Everything is created once in the constructor and held
 * in final fields. The getters therefore return the same DAO objects for the session's lifetime,
 * and clearIdentityScopes acts on the same caches the DAOs use.
 */
package com.caltenor.db.bean;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    /**
     * Per-session copies of the master's DaoConfig objects. Each copy carries this session's
     * identity scope, so caches are never shared between sessions.
     */
    private final org.greenrobot.greendao.internal.DaoConfig examSubjectInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig studentInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig downloadInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig downloadCategoryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig historySongDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig playListDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig columnDetailViewHistoryDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig localPushMessageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig localPushMessage2DaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig practiceRecordDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig localPracticeInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig examRecordInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig videoHomeWorkDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig gameEnvDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig gameResourceVersionDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig musicianResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig districtResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dialogueResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig spyResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig storiesResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig audienceResourceDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig activiedMusicianIdDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig activiedDistrictIdDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig activiedSpyIdDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig activiedStoryIdDaoConfig;

    /**
     * One DAO per table, each built on the matching config above and holding a reference back to
     * this session.
     */
    private final ExamSubjectInfoDao examSubjectInfoDao;
    private final UserInfoDao userInfoDao;
    private final StudentInfoDao studentInfoDao;
    private final DownloadInfoDao downloadInfoDao;
    private final DownloadCategoryDao downloadCategoryDao;
    private final HistorySongDao historySongDao;
    private final PlayListDao playListDao;
    private final ColumnDetailViewHistoryDao columnDetailViewHistoryDao;
    private final LocalPushMessageDao localPushMessageDao;
    private final LocalPushMessage2Dao localPushMessage2Dao;
    private final PracticeRecordDao practiceRecordDao;
    private final LocalPracticeInfoDao localPracticeInfoDao;
    private final ExamRecordInfoDao examRecordInfoDao;
    private final VideoHomeWorkDao videoHomeWorkDao;
    private final GameEnvDao gameEnvDao;
    private final GameResourceVersionDao gameResourceVersionDao;
    private final MusicianResourceDao musicianResourceDao;
    private final DistrictResourceDao districtResourceDao;
    private final DialogueResourceDao dialogueResourceDao;
    private final SpyResourceDao spyResourceDao;
    private final StoriesResourceDao storiesResourceDao;
    private final AudienceResourceDao audienceResourceDao;
    private final ActiviedMusicianIdDao activiedMusicianIdDao;
    private final ActiviedDistrictIdDao activiedDistrictIdDao;
    private final ActiviedSpyIdDao activiedSpyIdDao;
    private final ActiviedStoryIdDao activiedStoryIdDao;

    /**
     * The three phases must run in this order: configs first, because each DAO is built from its
     * config, then the DAOs, then registration, which needs the DAO objects.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        // The base keeps db and the entity-to-DAO map that the generic session methods use.
        super(db);

        // The map lookup returns null for a DAO class the master never registered, and clone would
        // then throw. Cloning keeps the master's template config free of any one session's scope.
        examSubjectInfoDaoConfig = daoConfigMap.get(ExamSubjectInfoDao.class).clone();
        // With IdentityScopeType.Session this attaches a new key-to-entity cache to the clone.
        // With None no cache is attached.
        examSubjectInfoDaoConfig.initIdentityScope(type);

        // Each following pair repeats the clone-and-scope step for one more DAO class. A new
        // entity needs a pair here, a field, a DAO construction and a registerDao call, plus the
        // matching lines in DaoMaster.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        studentInfoDaoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoDaoConfig.initIdentityScope(type);

        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        downloadCategoryDaoConfig = daoConfigMap.get(DownloadCategoryDao.class).clone();
        downloadCategoryDaoConfig.initIdentityScope(type);

        historySongDaoConfig = daoConfigMap.get(HistorySongDao.class).clone();
        historySongDaoConfig.initIdentityScope(type);

        playListDaoConfig = daoConfigMap.get(PlayListDao.class).clone();
        playListDaoConfig.initIdentityScope(type);

        columnDetailViewHistoryDaoConfig = daoConfigMap.get(ColumnDetailViewHistoryDao.class).clone();
        columnDetailViewHistoryDaoConfig.initIdentityScope(type);

        localPushMessageDaoConfig = daoConfigMap.get(LocalPushMessageDao.class).clone();
        localPushMessageDaoConfig.initIdentityScope(type);

        localPushMessage2DaoConfig = daoConfigMap.get(LocalPushMessage2Dao.class).clone();
        localPushMessage2DaoConfig.initIdentityScope(type);

        practiceRecordDaoConfig = daoConfigMap.get(PracticeRecordDao.class).clone();
        practiceRecordDaoConfig.initIdentityScope(type);

        localPracticeInfoDaoConfig = daoConfigMap.get(LocalPracticeInfoDao.class).clone();
        localPracticeInfoDaoConfig.initIdentityScope(type);

        examRecordInfoDaoConfig = daoConfigMap.get(ExamRecordInfoDao.class).clone();
        examRecordInfoDaoConfig.initIdentityScope(type);

        videoHomeWorkDaoConfig = daoConfigMap.get(VideoHomeWorkDao.class).clone();
        videoHomeWorkDaoConfig.initIdentityScope(type);

        gameEnvDaoConfig = daoConfigMap.get(GameEnvDao.class).clone();
        gameEnvDaoConfig.initIdentityScope(type);

        gameResourceVersionDaoConfig = daoConfigMap.get(GameResourceVersionDao.class).clone();
        gameResourceVersionDaoConfig.initIdentityScope(type);

        musicianResourceDaoConfig = daoConfigMap.get(MusicianResourceDao.class).clone();
        musicianResourceDaoConfig.initIdentityScope(type);

        districtResourceDaoConfig = daoConfigMap.get(DistrictResourceDao.class).clone();
        districtResourceDaoConfig.initIdentityScope(type);

        dialogueResourceDaoConfig = daoConfigMap.get(DialogueResourceDao.class).clone();
        dialogueResourceDaoConfig.initIdentityScope(type);

        spyResourceDaoConfig = daoConfigMap.get(SpyResourceDao.class).clone();
        spyResourceDaoConfig.initIdentityScope(type);

        storiesResourceDaoConfig = daoConfigMap.get(StoriesResourceDao.class).clone();
        storiesResourceDaoConfig.initIdentityScope(type);

        audienceResourceDaoConfig = daoConfigMap.get(AudienceResourceDao.class).clone();
        audienceResourceDaoConfig.initIdentityScope(type);

        activiedMusicianIdDaoConfig = daoConfigMap.get(ActiviedMusicianIdDao.class).clone();
        activiedMusicianIdDaoConfig.initIdentityScope(type);

        activiedDistrictIdDaoConfig = daoConfigMap.get(ActiviedDistrictIdDao.class).clone();
        activiedDistrictIdDaoConfig.initIdentityScope(type);

        activiedSpyIdDaoConfig = daoConfigMap.get(ActiviedSpyIdDao.class).clone();
        activiedSpyIdDaoConfig.initIdentityScope(type);

        activiedStoryIdDaoConfig = daoConfigMap.get(ActiviedStoryIdDao.class).clone();
        activiedStoryIdDaoConfig.initIdentityScope(type);

        // Each DAO receives its own config, so reads and writes through it fill only that DAO's
        // cache in this session.
        examSubjectInfoDao = new ExamSubjectInfoDao(examSubjectInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoDaoConfig, this);
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        downloadCategoryDao = new DownloadCategoryDao(downloadCategoryDaoConfig, this);
        historySongDao = new HistorySongDao(historySongDaoConfig, this);
        playListDao = new PlayListDao(playListDaoConfig, this);
        columnDetailViewHistoryDao = new ColumnDetailViewHistoryDao(columnDetailViewHistoryDaoConfig, this);
        localPushMessageDao = new LocalPushMessageDao(localPushMessageDaoConfig, this);
        localPushMessage2Dao = new LocalPushMessage2Dao(localPushMessage2DaoConfig, this);
        practiceRecordDao = new PracticeRecordDao(practiceRecordDaoConfig, this);
        localPracticeInfoDao = new LocalPracticeInfoDao(localPracticeInfoDaoConfig, this);
        examRecordInfoDao = new ExamRecordInfoDao(examRecordInfoDaoConfig, this);
        videoHomeWorkDao = new VideoHomeWorkDao(videoHomeWorkDaoConfig, this);
        gameEnvDao = new GameEnvDao(gameEnvDaoConfig, this);
        gameResourceVersionDao = new GameResourceVersionDao(gameResourceVersionDaoConfig, this);
        musicianResourceDao = new MusicianResourceDao(musicianResourceDaoConfig, this);
        districtResourceDao = new DistrictResourceDao(districtResourceDaoConfig, this);
        dialogueResourceDao = new DialogueResourceDao(dialogueResourceDaoConfig, this);
        spyResourceDao = new SpyResourceDao(spyResourceDaoConfig, this);
        storiesResourceDao = new StoriesResourceDao(storiesResourceDaoConfig, this);
        audienceResourceDao = new AudienceResourceDao(audienceResourceDaoConfig, this);
        activiedMusicianIdDao = new ActiviedMusicianIdDao(activiedMusicianIdDaoConfig, this);
        activiedDistrictIdDao = new ActiviedDistrictIdDao(activiedDistrictIdDaoConfig, this);
        activiedSpyIdDao = new ActiviedSpyIdDao(activiedSpyIdDaoConfig, this);
        activiedStoryIdDao = new ActiviedStoryIdDao(activiedStoryIdDaoConfig, this);

        // registerDao maps an entity class to its DAO, so base-class calls such as insert(entity)
        // or load(Class, key) find the DAO from the entity's class. An entity type left out here
        // cannot go through those generic calls.
        registerDao(ExamSubjectInfo.class, examSubjectInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(StudentInfo.class, studentInfoDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(DownloadCategory.class, downloadCategoryDao);
        registerDao(HistorySong.class, historySongDao);
        registerDao(PlayList.class, playListDao);
        registerDao(ColumnDetailViewHistory.class, columnDetailViewHistoryDao);
        registerDao(LocalPushMessage.class, localPushMessageDao);
        registerDao(LocalPushMessage2.class, localPushMessage2Dao);
        registerDao(PracticeRecord.class, practiceRecordDao);
        registerDao(LocalPracticeInfo.class, localPracticeInfoDao);
        registerDao(ExamRecordInfo.class, examRecordInfoDao);
        registerDao(VideoHomeWork.class, videoHomeWorkDao);
        registerDao(GameEnv.class, gameEnvDao);
        registerDao(GameResourceVersion.class, gameResourceVersionDao);
        registerDao(MusicianResource.class, musicianResourceDao);
        registerDao(DistrictResource.class, districtResourceDao);
        registerDao(DialogueResource.class, dialogueResourceDao);
        registerDao(SpyResource.class, spyResourceDao);
        registerDao(StoriesResource.class, storiesResourceDao);
        registerDao(AudienceResource.class, audienceResourceDao);
        registerDao(ActiviedMusicianId.class, activiedMusicianIdDao);
        registerDao(ActiviedDistrictId.class, activiedDistrictIdDao);
        registerDao(ActiviedSpyId.class, activiedSpyIdDao);
        registerDao(ActiviedStoryId.class, activiedStoryIdDao);
    }
    
    /**
     * Empties the cache of every DAO, so the next load of any row reads fresh values from the
     * database. Entity objects already handed out keep their old field values and are no longer
     * the objects that later loads return.
     */
    public void clearIdentityScopes() {
        examSubjectInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        studentInfoDaoConfig.clearIdentityScope();
        downloadInfoDaoConfig.clearIdentityScope();
        downloadCategoryDaoConfig.clearIdentityScope();
        historySongDaoConfig.clearIdentityScope();
        playListDaoConfig.clearIdentityScope();
        columnDetailViewHistoryDaoConfig.clearIdentityScope();
        localPushMessageDaoConfig.clearIdentityScope();
        localPushMessage2DaoConfig.clearIdentityScope();
        practiceRecordDaoConfig.clearIdentityScope();
        localPracticeInfoDaoConfig.clearIdentityScope();
        examRecordInfoDaoConfig.clearIdentityScope();
        videoHomeWorkDaoConfig.clearIdentityScope();
        gameEnvDaoConfig.clearIdentityScope();
        gameResourceVersionDaoConfig.clearIdentityScope();
        musicianResourceDaoConfig.clearIdentityScope();
        districtResourceDaoConfig.clearIdentityScope();
        dialogueResourceDaoConfig.clearIdentityScope();
        spyResourceDaoConfig.clearIdentityScope();
        storiesResourceDaoConfig.clearIdentityScope();
        audienceResourceDaoConfig.clearIdentityScope();
        activiedMusicianIdDaoConfig.clearIdentityScope();
        activiedDistrictIdDaoConfig.clearIdentityScope();
        activiedSpyIdDaoConfig.clearIdentityScope();
        activiedStoryIdDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. Every call on the same session gives the same
     * instance, while another session gives a different instance with its own cache.
     */
    public ExamSubjectInfoDao getExamSubjectInfoDao() {
        return examSubjectInfoDao;
    }

    /**
     * Registered for UserInfo entities, so generic session calls with a UserInfo route here.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public DownloadCategoryDao getDownloadCategoryDao() {
        return downloadCategoryDao;
    }

    public HistorySongDao getHistorySongDao() {
        return historySongDao;
    }

    public PlayListDao getPlayListDao() {
        return playListDao;
    }

    public ColumnDetailViewHistoryDao getColumnDetailViewHistoryDao() {
        return columnDetailViewHistoryDao;
    }

    public LocalPushMessageDao getLocalPushMessageDao() {
        return localPushMessageDao;
    }

    public LocalPushMessage2Dao getLocalPushMessage2Dao() {
        // A separate DAO from LocalPushMessageDao, with its own config and cache, registered for
        // LocalPushMessage2.
        return localPushMessage2Dao;
    }

    public PracticeRecordDao getPracticeRecordDao() {
        return practiceRecordDao;
    }

    public LocalPracticeInfoDao getLocalPracticeInfoDao() {
        return localPracticeInfoDao;
    }

    public ExamRecordInfoDao getExamRecordInfoDao() {
        return examRecordInfoDao;
    }

    public VideoHomeWorkDao getVideoHomeWorkDao() {
        return videoHomeWorkDao;
    }

    public GameEnvDao getGameEnvDao() {
        return gameEnvDao;
    }

    /**
     * Registered for GameResourceVersion. Like every DAO here, its cache lives only as long as
     * this session.
     */
    public GameResourceVersionDao getGameResourceVersionDao() {
        return gameResourceVersionDao;
    }

    public MusicianResourceDao getMusicianResourceDao() {
        return musicianResourceDao;
    }

    public DistrictResourceDao getDistrictResourceDao() {
        return districtResourceDao;
    }

    public DialogueResourceDao getDialogueResourceDao() {
        return dialogueResourceDao;
    }

    public SpyResourceDao getSpyResourceDao() {
        return spyResourceDao;
    }

    public StoriesResourceDao getStoriesResourceDao() {
        return storiesResourceDao;
    }

    public AudienceResourceDao getAudienceResourceDao() {
        return audienceResourceDao;
    }

    /**
     * The four Activied DAOs each map their own entity class (ActiviedMusicianId,
     * ActiviedDistrictId, ActiviedSpyId, ActiviedStoryId). They are the last four built and
     * registered.
     */
    public ActiviedMusicianIdDao getActiviedMusicianIdDao() {
        return activiedMusicianIdDao;
    }

    public ActiviedDistrictIdDao getActiviedDistrictIdDao() {
        return activiedDistrictIdDao;
    }

    public ActiviedSpyIdDao getActiviedSpyIdDao() {
        return activiedSpyIdDao;
    }

    /**
     * Last getter. Because the fields are private, a new DAO added to the session needs its own
     * getter here as well.
     */
    public ActiviedStoryIdDao getActiviedStoryIdDao() {
        return activiedStoryIdDao;
    }

}
