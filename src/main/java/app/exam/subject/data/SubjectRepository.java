/*
 * Stores each exam's subjects in a greenDAO table reached through DatabaseManager, with the
 * SubjectsBean kept as Gson JSON bytes beside the exam id, subject key, music id and a fake flag.
 * Saves and the whole-exam delete run fire-and-forget on the io scheduler. The lookups and the
 * status reset return Observables that work on io and deliver on the Android main thread.
 * deleteFakeSubjects and deleteSubject return cold Observables with no scheduler, so nothing runs
 * until the caller subscribes. Readers call parseSubjectInfo on each row before touching its
 * subjectsBean field.
 */
package app.exam.subject.data;

import com.caltenor.base.database.DatabaseManager;
import com.caltenor.base.util.Resettable;
import com.caltenor.config.Constants;
import com.caltenor.db.bean.ExamSubjectInfo;
import com.caltenor.db.bean.ExamSubjectInfoDao;
import com.caltenor.kaoji.bean.ReqSubject;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.proto.Data;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.action.rx.SimpleSubscriber;

public class SubjectRepository implements Resettable {

    /**
     * Created eagerly when the class loads; getInstance hands out this one object, which holds the
     * Gson used by every method.
     */
    private static SubjectRepository instance = new SubjectRepository();
    private Gson gson;

    private SubjectRepository() {
        gson = new Gson();
    }

    public static SubjectRepository getInstance() {
        return instance;
    }

    /**
     * Saves the row with its fake flag cleared.
     */
    private void saveSubject(int examId, SubjectsBean subjectsBean, Subscriber<? super Object> subscriber) {
        saveSubjectFlagged(examId, subjectsBean, false, subscriber);
    }

    /**
     * Builds a row from the bean, with the fake flag, and serializes it with the platform default
     * charset; deleteFakeSubjects later removes rows whose IsFake is true. It completes the
     * subscriber without emitting any item.
     */
    private void saveSubjectFlagged(int examId, SubjectsBean subjectsBean, boolean isFake, Subscriber<? super Object> subscriber) {
        ExamSubjectInfo examSubjectInfo = new ExamSubjectInfo();
        examSubjectInfo.setEid(examId);
        examSubjectInfo.setFake(isFake);
        // A null bean still produces a row with only the exam id and flag set: no subject key, no
        // music id, no JSON.
        if (subjectsBean != null) {
            examSubjectInfo.setSid(subjectsBean.getSubjectKey());
            // A bean whose getMusic returns null throws a NullPointerException here, before
            // anything is inserted.
            examSubjectInfo.setMid(subjectsBean.getMusic().getMid());
            byte[] subInfo = gson.toJson(subjectsBean)
                    .getBytes();
            examSubjectInfo.setSubjectInfo(subInfo);
        }
        // insertOrReplace overwrites any existing row with the same primary key instead of failing
        // on the duplicate.
        DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao().insertOrReplace(examSubjectInfo);
        subscriber.onCompleted();
    }

    /**
     * Rewrites every row of the exam. A video whose status is UPLOADING becomes FIAL, each row's
     * JSON is written again even when unchanged, and all rows go back in one updateInTx
     * transaction.
     */
    private void resetUploadingStatus(int examId, Subscriber<? super Object> subscriber) {
        AbstractDao subjectInfoDao = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao();
        QueryBuilder<ExamSubjectInfo> query = subjectInfoDao.queryBuilder();
        query.where(ExamSubjectInfoDao.Properties.Eid.eq(examId));
        List<ExamSubjectInfo> subjectInfos = query.list();
        for (int i = 0; i < subjectInfos.size(); i++) {
            ExamSubjectInfo examSubjectInfo = subjectInfos.get(i);
            // This must run before subjectsBean is read, because the checks below depend on it.
            examSubjectInfo.parseSubjectInfo();
            SubjectsBean subjectsBean = examSubjectInfo.subjectsBean;
            // Each link from bean to music to video is null-checked, so a row with a missing part
            // keeps its status untouched.
            if (subjectsBean != null && subjectsBean.getMusic() != null && examSubjectInfo.subjectsBean.getMusic().getVideo() != null && examSubjectInfo.subjectsBean.getMusic().getVideo().getStatus() == Constants.VideoStatus.UPLOADING.getValue()) {
                examSubjectInfo.subjectsBean.getMusic().getVideo().setStatus(Constants.VideoStatus.FIAL.getValue());
            }
            // A row whose bean is null gets Gson's JSON for null written back.
            byte[] subInfo = gson.toJson(examSubjectInfo.subjectsBean)
                    .getBytes();
            examSubjectInfo.setSubjectInfo(subInfo);

        }
        subjectInfoDao.updateInTx(subjectInfos);
        subscriber.onCompleted();
    }

    public synchronized void updateVideoInfo(int examId, int subjectId, Data.VideoInfo videoInfo, final Data.Subject subject) {
    }

    /**
     * 更新问题信息
     */
    public synchronized void saveSubjectAsync(int examId, SubjectsBean subjectsBean) {
        // Returns at once. The write happens on an io thread, and the caller gets no completion or
        // error signal.
        Observable.create(subscriber -> saveSubject(examId, subjectsBean, subscriber))
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * 更新问题信息
     */
    public synchronized void saveSubjectFlaggedAsync(int examId, boolean isFake, SubjectsBean subjectsBean) {
        // Takes the same fire-and-forget path as saveSubjectAsync, but the caller chooses the fake
        // flag.
        Observable.create(subscriber -> saveSubjectFlagged(examId, subjectsBean, isFake, subscriber))
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * Removes every row of the exam with one delete statement, in the background, and gives the
     * caller no signal when it finishes.
     */
    public void deleteSubjects(final int examId) {
        Observable.create(subscriber -> {
            QueryBuilder<ExamSubjectInfo> qb = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao()
                    .queryBuilder();
            qb.where(ExamSubjectInfoDao.Properties.Eid.eq(examId));
            // greenDAO's executeDeleteWithoutDetachingEntities leaves already loaded entity
            // objects in the session cache, so cached copies can outlive their rows.
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * 删除该考试下 IsFake 为 true 的记录
     */
    public Observable deleteFakeSubjects(final int eid) {
        // Each subscription runs the delete again on the subscribing thread and emits only
        // completion.
        return Observable.create(subscriber -> {
            QueryBuilder<ExamSubjectInfo> qb = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao()
                    .queryBuilder();
            qb.where(ExamSubjectInfoDao.Properties.Eid.eq(eid), ExamSubjectInfoDao.Properties.IsFake.eq(true));
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            subscriber.onCompleted();
        });
    }

    /**
     * Deletes only rows that match exam id, subject key and music id together. Cold, with no
     * scheduler set, like deleteFakeSubjects.
     */
    public Observable deleteSubject(final int examId, final int subjectId, final int mid) {
        return Observable.create(subscriber -> {
            QueryBuilder<ExamSubjectInfo> qb = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao()
                    .queryBuilder();
            qb.where(ExamSubjectInfoDao.Properties.Eid.eq(examId), ExamSubjectInfoDao.Properties.Sid.eq(subjectId), ExamSubjectInfoDao.Properties.Mid.eq(mid));
            DeleteQuery<ExamSubjectInfo> deleter = qb.buildDelete();
            if (deleter != null) {
                deleter.executeDeleteWithoutDetachingEntities();
            }
            subscriber.onCompleted();
        });
    }

    /**
     * 获取问题
     *
     * @param examId 考试ID
     */
    public Observable<SubjectsBean> getSubjectByIndex(final int examId, final int index) {
        // Loads all rows of the exam and parses them in query order until one bean's index
        // matches; the first match wins. If none match, onNext gets null. Example: for rows with
        // indexes 2, 0 and 1 and a requested index of 1, all three are parsed and the third is
        // returned.
        return Observable.create(new Observable.OnSubscribe<SubjectsBean>() {
            @Override
            public void call(Subscriber<? super SubjectsBean> subscriber) {
                QueryBuilder<ExamSubjectInfo> qb = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao()
                        .queryBuilder();
                qb.where(ExamSubjectInfoDao.Properties.Eid.eq(examId));
                List<ExamSubjectInfo> subjectInfos = qb.list();
                SubjectsBean subjectsBean = null;
                for (ExamSubjectInfo examSubjectInfo : subjectInfos) {
                    examSubjectInfo.parseSubjectInfo();
                    if (examSubjectInfo.subjectsBean != null && examSubjectInfo.subjectsBean.getIndex() == index) {
                        subjectsBean = examSubjectInfo.subjectsBean;
                        break;
                    }
                }
                // If the subscriber left while the query ran, nothing is emitted, though the
                // database work has already been done.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(subjectsBean);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable resetUploadingStatuses(int examId) {
        // Emits only completion, on the main thread, after the transaction commits.
        return Observable.create(subscriber -> resetUploadingStatus(examId, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReqSubject>> getReqSubjects(final int eid) {
        // Builds one ReqSubject per row of the exam, in query order. Key and music id come from
        // the row columns. Name, video path, thumbnail and status are set only when the parsed
        // bean has music, and the last three only when that music also has a video.
        return Observable.create(new Observable.OnSubscribe<List<ReqSubject>>() {
            @Override
            public void call(Subscriber<? super List<ReqSubject>> subscriber) {
                QueryBuilder<ExamSubjectInfo> qb = DatabaseManager.getInstance().getDaoSession().getExamSubjectInfoDao()
                        .queryBuilder();
                qb.where(ExamSubjectInfoDao.Properties.Eid.eq(eid));
                List<ExamSubjectInfo> subjectInfos = qb.list();
                List<ReqSubject> reqSubjects = new ArrayList<>();
                for (ExamSubjectInfo examSubjectInfo : subjectInfos) {
                    examSubjectInfo.parseSubjectInfo();
                    ReqSubject reqSubject = new ReqSubject();
                    reqSubject.setSubjectKey(examSubjectInfo.getSid());
                    reqSubject.setMid(examSubjectInfo.getMid());
                    SubjectsBean.MusicBean music = examSubjectInfo.subjectsBean == null ? null : examSubjectInfo.subjectsBean.getMusic();
                    if (music != null) {
                        reqSubject.setMusicName(music.getMusicName());
                        VideoBean video = music.getVideo();
                        if (video != null) {
                            reqSubject.setVideoPath(video.getVideoUrl());
                            reqSubject.setThumbnail(video.getVideoThumbnail());
                            reqSubject.setStatus(video.getStatus());
                        }
                    }
                    reqSubjects.add(reqSubject);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(reqSubjects);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only state kept between calls is the Gson instance, so there is nothing to clear.
     */
    @Override
    public void reset() {

    }
}
