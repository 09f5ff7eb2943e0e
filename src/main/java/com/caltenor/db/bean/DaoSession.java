package com.caltenor.db.bean;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig examSubjectInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userInfoDaoConfig;

    private final ExamSubjectInfoDao examSubjectInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope, not one shared through
        // the master's map.
        examSubjectInfoDaoConfig = daoConfigMap.get(ExamSubjectInfoDao.class).clone();
        examSubjectInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        examSubjectInfoDao = new ExamSubjectInfoDao(examSubjectInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic methods can find it.
        registerDao(ExamSubjectInfo.class, examSubjectInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Drops cached entities, so later loads read from the database again.
     */
    public void clearIdentityScopes() {
        examSubjectInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public ExamSubjectInfoDao getExamSubjectInfoDao() {
        return examSubjectInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
