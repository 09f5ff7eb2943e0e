/*
 * Holds the current user's account id, profile and student record in a singleton. The account id
 * is read from preferences when the singleton is built, and each setAccountId writes it back on an
 * io worker. setProfile stores the profile as a UserInfo row in the current DatabaseManager
 * session, and restoreProfile reads it back, so the database must already be switched to the right
 * account. isLoggedIn depends only on the profile's user id. The instance registers with
 * ResetManager, and its reset clears the id and puts empty profile and student objects in place.
 */
package com.caltenor.base.session;

import app.action.ProtoUtils;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.database.DatabaseManager;
import com.caltenor.base.util.ResetManager;
import com.caltenor.base.util.Resettable;
import com.caltenor.db.bean.UserInfo;
import com.caltenor.kaoji.bean.UserProfile;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.setting.teacher.BindedTeacherActivity;
import com.caltenor.proto.Data;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SessionManager implements Resettable {

    private static SessionManager instance = new SessionManager();

    private SessionManager() {
        // If no id was ever saved, accountId starts at the empty default.
        accountId = Preferences.getInstance().getString("LAST_ACCOUNT_ID_KEY", "");

        // Profile and student start as empty objects rather than null, so getters and isLoggedIn
        // can dereference them before any login.
        profile=new UserProfile();
        student=new Data.Student();
        // Logging out resets everything ResetManager holds, this session included.
        ResetManager.getInstance().register(this);
    }

    public static SessionManager getInstance() {
        return instance;
    }
    private String accountId = "";
    private UserProfile profile;
    private Data.Student student;

    /**
     * The status counts only when authinfo is present. For example, status 2 with a null authinfo
     * returns 0.
     */
    public int getStudentStatus(){
        if (student!=null&&student.authinfo != null) {
            return student.status;
        }else
        {
            return 0;
        }
    }
    public String getAccountId() {
        return accountId;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public Data.Student getStudent(){
        return student;
    }
    /**
     * Needs both authinfo and a nonzero status; a student with authinfo but status 0 is not
     * verified.
     */
    public boolean isStudentVerified(){
        return (student != null && student.authinfo!=null && student.status != 0);
    }

    public boolean isLoggedIn() {
        // Only the profile's user id is checked; the account id plays no part here.
        return profile.getUserId()!=0;
    }

    public void restoreProfile() {
        loadProfileFromDb();
    }

    /**
     * Writes accountId as it is when the worker runs, not when it was scheduled. The worker is
     * then unsubscribed to release it.
     */
    private void saveAccountIdAndRelease(Scheduler.Worker worker) {
        Preferences.getInstance().putString("LAST_ACCOUNT_ID_KEY", accountId);
        worker.unsubscribe();
    }

    /**
     * Reads the first UserInfo row of the current account's database. No rows, null data or a
     * parse failure all leave an empty UserProfile.
     */
    private void loadProfileFromDb() {
        UserInfo preUserInfo = null;
        List<UserInfo> preUserInfoList = DatabaseManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder().list();
        if (preUserInfoList.size() > 0) {
            preUserInfo = preUserInfoList.get(0);
        }
        UserProfile preUserProfile = new UserProfile();

        if (preUserInfo != null) {
            if (preUserInfo.getData() != null) {
                try {
                    preUserProfile = UserProfile.parseFrom(preUserInfo.getData());
                } catch (Exception e) {
                    preUserProfile = new UserProfile();
                    e.printStackTrace();
                }
            }
        }
        profile = preUserProfile;
    }

    private void scheduleAccountSave() {
        // Each call creates its own worker, which saveAccountIdAndRelease unsubscribes after the
        // single save.
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(() -> {
            saveAccountIdAndRelease(worker);
        });
    }

    private void saveProfileToDb(final UserProfile profile) {
        if (profile == null) {
            return;
        }
        UserInfo newInfo = new UserInfo();
        // The row is built on the caller's thread, and only insertOrReplace runs on io, so a later
        // call can replace this row with a newer profile.
        newInfo.setData(ProtoUtils.toByteArray(profile));
        newInfo.setUid(profile.getUserId());
        Observable.create((Subscriber<? super UserInfo> subscriber) -> {
            DatabaseManager.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(newInfo);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((UserInfo info) -> {
            //Nothing
        }, (Throwable e) -> {
            //Nothing
        });
    }

    /**
     * Creates authinfo when it is missing. After that, getStudentStatus returns student.status
     * instead of 0.
     */
    public void setIdCardPhoto(String photoURL){
        if (student.authinfo == null) {
            student.authinfo = new Data.Authority();
        }
        student.authinfo.idCardPhoto =photoURL;
    }
    public void setAccountId(String accountId) {
        // The in-memory value changes at once; the preference write follows on the io worker.
        this.accountId = accountId;
        scheduleAccountSave();
    }

    public void setProfile(UserProfile profile) {
        // Overwrites accountId from the profile without scheduling a preference save. During
        // login, setAccountId has just run with the same value.
        this.accountId = "" + profile.getUserId();
        this.profile = profile;
        Logger.d("保存用户资料 " + profile.toString());
        saveProfileToDb(profile);
    }

    @Override
    public void reset() {
        accountId = "";
        // Saves the empty id to preferences, so the next launch starts with no account.
        setAccountId(accountId);
        profile = null;
        // Empty objects rather than null keep isLoggedIn and the student accessors usable after a
        // reset.
        profile = new UserProfile();
        student=null;
        student=new Data.Student();
    }

    public void setPhotoUrl(String photoURL){
        if (student.authinfo == null) {
            student.authinfo = new Data.Authority();
        }
        student.authinfo.photoURL =photoURL;
    }
    public void setStudent(Data.Student student) {
        // A null argument keeps the current student unchanged.
        if (student==null){
            return;
        }
        this.student = student;
    }

    public void openTeacherBinding() {
        // A teacherId of 0 opens the binding screen; any other value opens the bound-teacher
        // screen.
        if (getStudent().teacherId==0){
            BindTeacherActivity.start();
        }else {
            BindedTeacherActivity.start();
        }
    }
}
