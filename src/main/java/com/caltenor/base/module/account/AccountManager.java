/*
 * Keeps the signed-in user's profile and student record in memory in a process-wide singleton.
 * Writes go to a local database, and the last account id goes to shared preferences. Each save
 * updates the in-memory copy first, then serializes the proto and runs insertOrReplace on the io
 * scheduler, so the save returns before the row is written. loadProfile reads synchronously and
 * takes the first row of each table. reset clears the id and swaps in empty protos, so isLogined,
 * which compares uid with zero, reports logged out.
 */
package com.caltenor.base.module.account;

import android.util.Log;

import app.action.ProtoUtils;

import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.StudentInfo;
import com.caltenor.db.bean.UserInfo;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.setting.teacher.BindedTeacherActivity;
import com.caltenor.proto.Data;
import com.caltenor.proto.Data.Student;
import com.caltenor.proto.Data.UserProfile;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AccountManager implements ResetAbleInterface {
    private static final String LAST_ACCOUNT_ID_KEY = "LAST_ACCOUNT_ID_KEY";
    /**
     * Created eagerly when the class loads, and the constructor reads shared preferences at that
     * point, so SharePrefUtils must be usable before AccountManager is first touched.
     */
    private static AccountManager ourInstance = new AccountManager();

    private Data.UserProfile mMyProfile;
    private Data.Student mStudentInfo;
    private String mLastAccountId = "";

    private AccountManager() {
        mLastAccountId = SharePrefUtils.getInstance().get(LAST_ACCOUNT_ID_KEY, "");
        mMyProfile = new Data.UserProfile();
        mStudentInfo = new Data.Student();
    }

    public static AccountManager getInstance() {
        return ourInstance;
    }

    /**
     * 得到最新登陆用户Id
     *
     * @return
     */
    public String getLastAccountId() {
        return mLastAccountId;
    }

    /**
     * 保存最新登陆用户ID
     */
    public void saveLatestUserId(String userId) {
        mLastAccountId = userId;
        saveLastId();
    }

    /**
     * 保存用户信息到内存及数据库
     *
     * @param profile
     */
    public void saveMyProfile(Data.UserProfile profile) {
        // Sets the id in memory only, for example uid 1024 gives "1024"; the preference keeps its
        // previous value until saveLatestUserId runs.
        mLastAccountId = profile.uid + "";
        mMyProfile = profile;
        Logger.d("保存用户资料 " + profile.toString());
        saveToDb(profile);
    }

    /**
     * 保存学生信息到内存及数据库
     *
     * @param student
     */
    public void saveStudentInfo(Data.Student student) {
        // A null student is ignored, and the previous record stays in memory and in the database.
        if (student != null) {
            mStudentInfo = student;
            saveToDb(student);
        }
    }

    /**
     * 保存身份证到内存及数据库
     *
     * @param idCardUrl
     */
    public void saveIdCardPhoto(String idCardUrl) {
        // authinfo is created on demand so the field assignment below has an object to write to;
        // the whole student record is then persisted again.
        if (mStudentInfo.authinfo == null) {
            mStudentInfo.authinfo = new Data.Authority();
        }
        mStudentInfo.authinfo.idCardPhoto = idCardUrl;
        saveToDb(mStudentInfo);
    }

    public void savePhoto(String photoUrl) {
        if (mStudentInfo.authinfo == null) {
            mStudentInfo.authinfo = new Data.Authority();
        }
        mStudentInfo.authinfo.photoURL = photoUrl;
        saveToDb(mStudentInfo);
    }

    /**
     * 把用户信息保存到数据库
     */
    public void saveMyProfile() {
        saveToDb(mMyProfile);
    }

    /**
     * 获取我的个人信息
     *
     * @return
     */
    public Data.UserProfile getMyProfile() {
        return mMyProfile;
    }

    /**
     * 获取我的学生信息
     *
     * @return
     */
    public Data.Student getStudentInfo() {
        return mStudentInfo;
    }

    /**
     * 同步加载用户信息
     */
    public void loadProfile() {
        loadFromDb();
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isLogined() {
        // A new UserProfile has uid 0, so a fresh instance, an empty database, or a reset all
        // count as not logged in.
        return mMyProfile.uid != 0;
    }

    /**
     * 判断是是否是我
     *
     * @param userProfile
     * @return
     */
    public boolean isMe(UserProfile userProfile) {
        return userProfile != null && userProfile.uid == mMyProfile.uid;
    }

    // 是否已经有身份认证信息
    public boolean hasAuthInfo() {
        // Requires both an authinfo object and a nonzero status; getAuthState below uses the same
        // authinfo test but returns the raw status.
        return mStudentInfo != null && mStudentInfo.authinfo != null && mStudentInfo.status != 0;
    }

    // 获取用户认证状态
    public int getAuthState() {
        int authState = 0;
        // Without authinfo the status is ignored, so a student with status 2 and no authinfo
        // reports 0.
        if(mStudentInfo != null && mStudentInfo.authinfo != null) {
            authState = mStudentInfo.status;
        }
        return authState;
    }

    /**
     * 跳转到指导老师页面：未绑定时去绑定，已绑定时查看
     */
    public void toTeacherInfo() {
        // A teacherId of 0 is treated as no teacher bound.
        if (getStudentInfo().teacherId == 0) {
            BindTeacherActivity.start();
        } else {
            BindedTeacherActivity.start();
        }
    }

    @Override
    public void reset() {
        mLastAccountId = "";
        // Also writes the empty id to preferences, asynchronously, through saveLastId.
        saveLatestUserId(mLastAccountId);
        mMyProfile = null;
        mMyProfile = new Data.UserProfile();
        mStudentInfo = null;
        mStudentInfo = new Data.Student();
    }

    private void saveToFile(Data.UserProfile userProfile) {
        File userFile = new File(FilePathUtils.getInstance().getBaseCachePath() + "myfile/devuser");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(userFile);
            fos.write(MessageNano.toByteArray(userProfile));
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveToDb(final UserProfile profile) {
        if (profile != null) {
            final UserInfo userInfo = new UserInfo();
            // The proto is serialized here on the caller's thread, so changes made to the profile
            // after this call do not reach this write.
            userInfo.setData(MessageNano.toByteArray(profile));
            userInfo.setUid(profile.uid);
            // Runs on the io scheduler and observes on the main thread; both actions are empty, so
            // a database error is dropped and the caller gets no signal.
            Observable.create(new Observable.OnSubscribe<Void>() {

                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    DBHelper.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                                   @Override
                                   public void call(Void aVoid) {

                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {

                                   }
                               }
                    );
        }
    }

    private void saveToDb(final Student student) {
        if (student != null) {
            final StudentInfo studentInfo = new StudentInfo();
            studentInfo.setData(ProtoUtils.toByteArray(student));
            studentInfo.setSid(student.sid);
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    DBHelper.getInstance().getDaoSession().getStudentInfoDao().insertOrReplace(studentInfo);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                                   @Override
                                   public void call(Void aVoid) {

                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       // String.valueOf turns a null message into "null" instead
                                       // of failing inside the error handler.
                                       Log.d("debugtag", String.valueOf(throwable.getMessage()));
                                   }
                               }
                    );
        }
    }

    private void loadFromDb() {
        // Runs on the caller's thread; only the first row is used, and an empty table or data that
        // cannot be parsed leaves an empty profile with uid 0.
        List<UserInfo> userInfoList = DBHelper.getInstance().getDaoSession().getUserInfoDao().queryBuilder().list();
        final UserInfo userInfo = userInfoList.size() > 0 ? userInfoList.get(0) : null;
        UserProfile profile = new UserProfile();
        if (userInfo != null && userInfo.getData() != null) {
            try {
                profile = UserProfile.parseFrom(userInfo.getData());
            } catch (Exception e) {
                e.printStackTrace();
                profile = new UserProfile();
            }
        }
        mMyProfile = profile;
        // The student record is loaded the same way, so a missing or unreadable row leaves an
        // empty Student.
        List<StudentInfo> studentInfoList = DBHelper.getInstance().getDaoSession().getStudentInfoDao().queryBuilder().list();
        final StudentInfo studentInfo = studentInfoList.size() > 0 ? studentInfoList.get(0) : null;
        Student student = new Student();
        if (studentInfo != null && studentInfo.getData() != null) {
            try {
                student = Student.parseFrom(studentInfo.getData());
            } catch (Exception e) {
                e.printStackTrace();
                student = new Student();
            }
        }
        mStudentInfo = student;
    }

    private void saveLastId() {
        // Uses a separate worker for each call and unsubscribes it after the write; mLastAccountId
        // is read when the task runs, not when it is scheduled, so the stored value is whatever
        // the field holds at that moment.
        Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(
                () -> {
                    SharePrefUtils.getInstance().put(LAST_ACCOUNT_ID_KEY, mLastAccountId);
                    worker.unsubscribe();
                }
        );
    }
}
