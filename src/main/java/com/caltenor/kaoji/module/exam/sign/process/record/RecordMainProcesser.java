/*
 * Drives the recording step of exam sign-up: it builds one RecordItemView per subject of the
 * exam's grade, records a video per subject, follows each upload, and enables the sign-up action
 * only when the count of views with an uploaded video equals the number of subjects and the
 * presenter reports exam time. setData must run first; it rebuilds the rows, restores results the
 * exam already holds and recounts progress. Views live in itemViews keyed by the Subject objects
 * of data.gradeInfo.subjectList, and those same objects are set as button tags, so click handlers
 * reach their view through the tag. currentSubject carries the subject being recorded from
 * startRecord to onRecordResult, while upload callbacks find a view by comparing its
 * videoInfo.commitURL with the reported url; refreshVideoList recomputes videoList and
 * completedCount after each change.
 */
package com.caltenor.kaoji.module.exam.sign.process.record;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.exam.subject.data.SubjectRepository;
import app.action.AmountFormatter;
import app.action.GenderText;
import app.storage.StorageUtils;
import app.ui.dialog.ButtonDialog;
import app.ui.dialog.DialogClickListener;

import butterknife.BindDimen;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.SignFragment;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.model.TracksSubjectPickerItem;
import com.caltenor.kaoji.module.exam.sign.view.record.RecordItemView;
import com.caltenor.kaoji.module.exam.sign.view.record.RecordMainView;
import com.caltenor.proto.Data.ExamInfo;
import com.caltenor.proto.Data.Subject;
import com.caltenor.proto.Data.Tracks;
import com.caltenor.proto.Data.VideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordMainProcesser extends BaseSignPresenter<RecordMainView,ExamInfo,ExamSignPresenter> {
    /**
     * Pixel size of R.dimen.px_50, filled in by RecordMainProcesser_ViewBinding.
     */
    @BindDimen(R.dimen.px_50)
    int px50;

    /**
     * Subject picked for recording; set in startRecord, read by retryRecord and onRecordResult,
     * and cleared once a result has been applied.
     */
    private Subject currentSubject;
    /**
     * Number of views holding an uploaded video as of the last refreshVideoList; isValid compares
     * it with the subject count.
     */
    private int completedCount=0;
    /**
     * Picker rows for one subject at a time; showTrackPicker and buildTrackList clear and refill
     * it, so a picker index points into the options of the subject loaded last.
     */
    private ArrayList<TracksSubjectPickerItem> trackOptions =new ArrayList<>();

    private OptionsPickerView<TracksSubjectPickerItem> trackPicker;

    /**
     * Uploaded videos gathered by refreshVideoList; getVideoInfos hands out this same list.
     */
    private List<VideoInfo> videoList = new ArrayList<>();

    /**
     * Keys are the Subject objects from the exam data, the same ones stored as button tags, so a
     * tag lookup finds its row.
     */
    private Map<Subject, RecordItemView> itemViews=new HashMap<>();

    /**
     * Loaded from preferences on an IO thread; when true, the next recording attempt opens the
     * sample page instead of the camera.
     */
    private boolean shouldShowSample=false;
    /**
     * When true, buildItemViews clears every row's video once and then sets this back to false.
     */
    private boolean clearAllVideo=false;

    public RecordMainProcesser(Context context,ExamSignPresenter examSignPresenter,RecordMainView view,Boolean isClearAllVideo) {
        super(context,examSignPresenter,view);
        this.clearAllVideo=isClearAllVideo;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes trackOptions, which showTrackPicker has just filled with the
                // tapped subject's options; each item carries its Subject, so the chosen track is
                // written onto that subject and its view.
                TracksSubjectPickerItem tracks = trackOptions.get(options1);
                //获取当前场次信息
                Subject subject = tracks.subject;
                subject.trackId = tracks.tracks.tid;
                subject.trackName = tracks.getPickerViewText();
                //获取当前试题
                final RecordItemView itemView = itemViews.get(subject);
                itemView.setTrack(subject.trackName, subject.trackId);
                itemView.updateTrackText();
                // Recount so progress and the action button follow the new choice, then persist
                // the row's video info with the new track.
                refreshVideoList();
                SubjectRepository.getInstance().updateVideoInfo(presenter.getExamInfo().examId, presenter.getExamInfo().status, itemView.videoInfo, itemView.getSubject());
            }
        });
        builder.setCyclic(true, true, true);
        trackPicker = builder.build();
        ((SignFragment) presenter.getView().getFragment()).done = true;
        // Reads the per-exam sample flag in the background; see loadSampleFlag.
        loadSampleState();
    }

    /**
     * With no committed URL the subject is recorded straight away; otherwise a confirmation dialog
     * comes first. position_clear is the subject's index in data.gradeInfo.subjectList, set in
     * buildTrackList.
     */
    private void confirmReRecord(final Subject data,final RecordItemView itemView,final int position_clear, View view) {
        if(TextUtils.isEmpty(data.commitURL)){
            //当前没有视频
            selectSubject((Subject) view.getTag());
        }else {
            ButtonDialog.ButtonDialogBuilder builder = new ButtonDialog.ButtonDialogBuilder(presenter.getView().getFragment().getActivity());
            builder.setTitle("\u91cd\u5f55\u5c06\u6e05\u7a7a\u4f60\u7684\u5f55\u5236\u8bb0\u5f55\uff0c\u5e76\u91cd\u65b0\u5206\u914d\u62bd\u67e5\u66f2\u76ee\uff0c\u662f\u5426\u786e\u8ba4\u91cd\u5f55");
            builder.setConfirmButtonBackground(R.drawable.alert_btn_bg);
            builder.setClickListener(new DialogClickListener() {
                @Override
                public void onConfirm() {
                    // On confirm: ask the presenter to re-record this sid, reset the row, drop its
                    // video from the list, blank commitURL on the same Subject in the exam data
                    // and reload the exam info.
                    presenter.reRecordVideo(data.sid);
                    itemView.resetRecordViews();
                    removeVideoForView(itemView);
                    RecordMainProcesser.this.data.gradeInfo.subjectList[position_clear].commitURL = "";
                    presenter.refreshExamInfo();
                }
            });
            builder.create().show();
        }

    }

    /**
     * A type 2 row needs text in titleEdit before recording; an empty field only shows a toast.
     */
    private void onTitleSubmit(RecordItemView itemView, View v) {
        if(TextUtils.isEmpty(itemView.titleEdit.getText())){
            ToastManager.getInstance().showMessage("\u8bf7\u5148\u8f93\u5165\u8003\u8bd5\u5185\u5bb9");
        }else{
            selectSubject((Subject) v.getTag());
        }
    }

    private void onSubjectClick(View v) {
        selectSubject((Subject) v.getTag());
    }

    /**
     * Loads this subject's track options into the shared list before showing, so the index the
     * picker's listener receives matches this subject.
     */
    private void showTrackPicker(Subject subject) {
        trackOptions.clear();
        for (Tracks option : subject.trackOptions) {
            trackOptions.add(new TracksSubjectPickerItem(option, subject));
        }
        trackPicker.setPicker(trackOptions);
        trackPicker.show();
    }

    private void onExpandClick(View v) {
        view.mExpandableLayout.toggle();
    }

    private void onAboutClick(View v) {
        StorageUtils.clearMemory();
        WebViewActivity.startForResult(presenter.getView().getFragment(),"https://exam.example/web/examination.html","",2002);
    }

    /**
     * Reads with default true under a key that ends in the exam id (examId 42 gives
     * RECORD_SAMPLE_ACTIVITY_SHOWED_KEY42), so an exam not seen before shows the sample once;
     * saveSampleFlag stores false under the same key.
     */
    private void loadSampleFlag(Subscriber<Object> objectSubscriber){
       shouldShowSample= Preferences.getInstance().getBoolean("RECORD_SAMPLE_ACTIVITY_SHOWED_KEY"+data.examId,true);
    }
    private void saveSampleFlag(Subscriber<Object> objectSubscriber){
        Preferences.getInstance().putBoolean("RECORD_SAMPLE_ACTIVITY_SHOWED_KEY"+data.examId,false);
    }
    /**
     * Runs loadSampleFlag on the IO scheduler; the observer callbacks are empty, so the only
     * effect is the write to shouldShowSample.
     */
    private void loadSampleState() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<Object> subscriber) {
                loadSampleFlag(subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }
    private void resetState() {
    }

    /**
     * Consumes the flag: when set, clears it in memory and in preferences, opens the sample page
     * in record mode and returns true so startRecord stops before capture.
     */
    private boolean showSampleIfNeeded() {

        if (shouldShowSample) {
            shouldShowSample=false;
            clearSampleFlag();
            openSampleWeb(true);
            return true;
        } else {
            return false;
        }
    }
    private void clearSampleFlag() {

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<Object> subscriber) {
                saveSampleFlag(subscriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });

    }

    /**
     * Each label is a string resource formatted with one exam or profile field and rendered as
     * HTML; the two images load from paths held by the presenter, and the fee goes through
     * AmountFormatter first.
     */
    private void bindExamInfo() {
        view.mBirthdayTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, data.profile.birthday)));
        view.mBookName.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, data.classInfo.name)));
        view.mGenderEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderText.genderText(data.profile.gender))));
        view.mPhoneEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, data.profile.mobile)));
        view.mGuideTeacherTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, data.profile.guideTeacher)));
        view.mGuideCenterTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmCenter, data.profile.trainingCenter)));
        view.mEmailTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmEmail, data.profile.email)));
        view.mMailAddressrTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, data.profile.emailAddress)));
        view.mContractsTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmContracts, data.profile.contacts)));
        loadImage(presenter.idCardPhotoPath, view.mWarrentImage);
        loadImage(presenter.photoPath, view.mAvatarImage);
        view.mFeeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, "" + AmountFormatter.format(data.cost))));
        view.mNameEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, "" + data.profile.stuName)));
        view.mIdTypeEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, data.authinfo.idCardType)));
        view.mIdNumberEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, data.authinfo.idCard)));
        view.mInstitutionTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, data.institution.name)));
        view.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, data.gradeInfo.name)));
        view.mExamId.setText(Html.fromHtml(getContext().getString(R.string.TxtExamId,data.examNo)));
     }

    /**
     * For each subject in data.result, finds the row whose key has the same sid, sets its track
     * and shows its stored video with state 2; an exception on one row is printed and the loop
     * goes on. A null exam, result or list goes straight to the refresh.
     */
    private void restoreResults(ExamInfo data) {
        if (data == null || data.result == null || data.result.subjectList == null) {
        } else {
            for (Subject videoInfo : data.result.subjectList) {
                Set<Subject> keys = itemViews.keySet();
                for (Subject key : keys) {
                    if (key.sid == videoInfo.sid) {
                        RecordItemView itemView = itemViews.get(key);
                        try {
                            itemView.setTrack(videoInfo.trackName, videoInfo.trackId);
                            itemView.updateTrackText();
                            VideoInfo video = new VideoInfo();
                            video.commitURL = videoInfo.commitURL;
                            video.trackName = videoInfo.trackName;
                            video.sid = videoInfo.sid;
                            video.state = 2;
                            video.snapshot = videoInfo.snapshot;
                            itemView.showRecordedVideo(video);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Runs after every row is in itemViews, so this count covers all of them.
        refreshVideoList();
    }

    /**
     * currentSubject is set before the sample check, so retryRecord can resume this subject after
     * the sample page. A maxTime of 0 becomes 15*60 = 900, written back onto the Subject, before
     * the capture starts.
     */
    private void startRecord(Subject tracks) {
        currentSubject = tracks;
        if (showSampleIfNeeded()) {
            return;
        }else if(tracks.maxTime==0){
            tracks.maxTime=15*60;
        }
        presenter.startVideoCapture(tracks.maxTime);
    }

    /**
     * Only subjects with a row in itemViews are recorded; the Subject comes from the clicked
     * view's tag.
     */
    private void selectSubject(Subject data) {
        RecordItemView itemView = itemViews.get(data);
        StorageUtils.clearMemory();
        if (itemView != null) {
            Subject subject = itemView.getSubject();
            startRecord(data);
        }
    }

    /**
     * The page is chosen by the exam's class cid; isRecord appends a query flag to it.
     */
    private void openSampleWeb(boolean isRecord) {
        StorageUtils.clearMemory();
        String url = "https://exam.example/h5/record_intro_" + presenter.getExamInfo().classInfo.cid + ".html";
        if (isRecord) {
            url += "?isrecord=1";
        }
        WebViewActivity.startForResult(presenter.getView().getFragment(), url, "",2002);
    }

    /**
     * Shows completed against total, e.g. 2 and 3 when two of three subjects have uploads.
     */
    private void updateProgressText() {
        view.mTrackProgress.setText(Html.fromHtml(getContext().getString(R.string.TxtTrackCompeltionInfo, "" + completedCount, "" + data.gradeInfo.subjectList.length)));
    }

    /**
     * Rebuilds videoList from scratch: a row counts only with a recordProcess, a videoInfo and an
     * uploaded video, and its videoInfo takes the subject's current trackName. The count then
     * drives the progress text and, through isValid, the action button.
     */
    private void refreshVideoList() {
        Collection<RecordItemView> itemViewList = itemViews.values();
        Iterator<RecordItemView> it = itemViewList.iterator();
        videoList.clear();
        int completeCount = 0;
        RecordItemView itemView = null;
        while (it.hasNext()){
            itemView = it.next();
            if (itemView.recordProcess != null && itemView.videoInfo != null) {
                if (itemView.hasUploadedVideo()) {
                    completeCount++;
                    itemView.videoInfo.trackName = itemView.getSubject().trackName;
                    videoList.add(itemView.videoInfo);
                }
            }
        }
        this.completedCount = completeCount;
        updateProgressText();
        presenter.getView().setActionEnabled(isValid());
    }

    /**
     * Each subject's displayed view from itemViews is used; a view made here for a subject without
     * one is never added to itemViews or the container. When clearAllVideo is set, each subject's
     * video is cleared through removeVideoForView and resetRecordViews.
     */
    private void buildItemViews() {
        for (Subject tracks : data.gradeInfo.subjectList) {
            RecordItemView itemView = itemViews.containsKey(tracks) ? itemViews.get(tracks) : new RecordItemView(View.inflate(getContext(),R.layout.exam_record_item,null),presenter,tracks);
            if(clearAllVideo){
                removeVideoForView(itemView);
                itemView.resetRecordViews();
                refreshVideoList();
            }
        }
        // Reset so a later setData keeps recorded videos.
        clearAllVideo=false;
    }

    /**
     * Rebuilds every row: clears the container, itemViews and the count, then creates one view per
     * subject by type (type 1 rows get a track picker, type 2 a title field, type 3 record
     * directly, other types get no row), adds it to the container and itemViews, then restores
     * stored results and fills the exam labels.
     */
    private void buildTrackList() {
        view.mTrackDesc.setText(Html.fromHtml(getContext().getString(R.string.TxtTrackInfo, "" + data.gradeInfo.subjectList.length)));
        this.completedCount = 0;
        view.mTrackContainer.removeAllViews();
        itemViews.clear();
        for (int i = 0; i < data.gradeInfo.subjectList.length; i++) {
            // This local data is the current subject and shadows the field; this.data is the exam.
            final Subject data = this.data.gradeInfo.subjectList[i];
            final RecordItemView itemView = new RecordItemView(View.inflate(getContext(),R.layout.exam_record_item,null),presenter,data);
            final int position_clear = i;
            switch (data.type) {
                case 1://需要选择场次
                    trackOptions.clear();

                    itemView.mTrackName.setTag(data);
                    itemView.mSelectBtn.setTag(data);
                    itemView.mActionBtn.setTag(data);
                    itemView.mActionBtn.setOnClickListener(v -> confirmReRecord(data,itemView,position_clear,v));
                    itemView.mSelectBtn.setOnClickListener(v -> showTrackPicker((Subject) v.getTag()));
                    view.mTrackContainer.addView(itemView.getView());
                    // The preselected track is the last option with isSelect, else index 0: for
                    // options a, b (isSelect), c it is b at index 1. trackOptions.get needs at
                    // least one option.
                    int position = 0;
                    for (int j = 0; j < data.trackOptions.length; j++) {
                        Tracks option = data.trackOptions[j];
                        if(option.isSelect){
                            position=j;
                        }
                        TracksSubjectPickerItem item = new TracksSubjectPickerItem(option, data);
                        trackOptions.add(item);
                    }
                    TracksSubjectPickerItem tracks = trackOptions.get(position);
                    Subject subject = tracks.subject;
                    subject.trackId = tracks.tracks.tid;
                    subject.trackName=tracks.getPickerViewText();
                    itemView.setTrack(subject.trackName,subject.trackId);
                    itemView.updateTrackText();
                    itemView.showSelectButtonState();
                    itemView.populateSubject();
                    itemView.resetSelectButton();
                    // itemViews.put comes after this refresh, so this row is counted by a later
                    // one.
                    refreshVideoList();
                    itemViews.put(data,itemView);
                    break;
                case 3:
                    itemView.mTrackName.setTag(data);
                    itemView.mSelectBtn.setTag(data);
                    itemView.mActionBtn.setTag(data);
                    itemView.mActionBtn.setOnClickListener(this::onSubjectClick);
                    view.mTrackContainer.addView(itemView.getView());
                    // Rows without a committed video show the subject's own trackName with id 0.
                    if(TextUtils.isEmpty(data.commitURL)){
                        itemView.setTrack(data.trackName,0);
                        refreshVideoList();
                        itemView.updateTrackText();
                    }
                    itemView.showWatchPlayHint();
                    itemView.populateSubject();
                    itemViews.put(data,itemView);
                    break;
                case 2:
                    itemView.mTrackName.setTag(data);
                    itemView.mSelectBtn.setTag(data);
                    itemView.mActionBtn.setTag(data);
                    itemView.mActionBtn.setOnClickListener(v->onTitleSubmit(itemView, v));
                    // Each edit becomes the row's track name and is stored under RECORD_ZITIAN_KEY
                    // plus the sid, e.g. sid 7 gives RECORD_ZITIAN_KEY7.
                    itemView.titleEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            itemView.setTrack(s.toString(),0);
                            //Save field info
                            Preferences.getInstance().putString("RECORD_ZITIAN_KEY"+data.sid,s.toString());
                        }
                    });
                    view.mTrackContainer.addView(itemView.getView());
                    if(TextUtils.isEmpty(data.commitURL)){
                        itemView.setTrack(data.trackName,0);
                        itemView.updateTrackText();
                    }
                    itemView.showTitleEdit();
                    itemView.populateSubject();
                    refreshVideoList();
                    itemViews.put(data,itemView);
                    break;
            }
        }
        restoreResults(data);
        updateProgressText();
        bindExamInfo();
    }
    /**
     * Builds a state 1 VideoInfo for currentSubject from the capture result's output and thumbnail
     * path extras; commitURL holds the output path until an upload succeeds.
     */
    private VideoInfo parseVideoIntent(Intent intent) {
        String videoPath = intent.getStringExtra("com.valnofen.extraoutputfilename");
        String thumbPath = intent.getStringExtra("com.valnofen.extrathumbnailfilename");
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.sid = currentSubject.sid;
        videoInfo.state = 1;
        videoInfo.commitURL = videoPath;
        videoInfo.snapshot = thumbPath;
        return videoInfo;
    }

    /**
     * Marks each row whose videoInfo.commitURL equals url as uploading, sets state 1 and persists
     * it. The four upload handlers are synchronized on this processor, so they run one at a time.
     */
    public synchronized void onUploadStart(int requestId,String url) {
        Collection<RecordItemView> values = itemViews.values();
        Iterator<RecordItemView> it = values.iterator();
        while (it.hasNext()){
            RecordItemView itemView = it.next();
            if (itemView.recordProcess!=null&&itemView.videoInfo!=null&&itemView.videoInfo.commitURL.equals(url)) {
                itemView.recordProcess.showUploadingState();
                itemView.videoInfo.state = 1;
                SubjectRepository.getInstance().updateVideoInfo(presenter.getExamInfo().examId, presenter.getExamInfo().status, itemView.videoInfo, itemView.getSubject());
            }
        }
    }

    /**
     * Forwards progress to every matching row; nothing is persisted.
     */
    public synchronized void onUploadProgress(int requestId,String url,int progress) {
        Collection<RecordItemView> values = itemViews.values();
        Iterator<RecordItemView> it = values.iterator();
        while (it.hasNext()){
            RecordItemView itemView = it.next();
            if (itemView.recordProcess!=null&&itemView.videoInfo!=null&&itemView.videoInfo.commitURL.equals(url)) {
                itemView.recordProcess.setUploadProgress(progress);
            }
        }
    }

    /**
     * A failed upload puts the row back to its upload button, sets state 3, persists it and
     * recounts.
     */
    public synchronized void onUploadFailed(int requestId,String url) {
        Collection<RecordItemView> values = itemViews.values();
        Iterator<RecordItemView> it = values.iterator();
        while (it.hasNext()){
            RecordItemView itemView = it.next();
            if (itemView.recordProcess!=null&&itemView.videoInfo!=null&&itemView.videoInfo.commitURL.equals(url)) {
                itemView.recordProcess.showUploadReady();
                itemView.videoInfo.state = 3;
                SubjectRepository.getInstance().updateVideoInfo(presenter.getExamInfo().examId, presenter.getExamInfo().status, itemView.videoInfo, itemView.getSubject());
                refreshVideoList();
            }
        }
    }
    /**
     * commitURL becomes realUrl, so later callbacks for the old url no longer match this row; the
     * snapshot is realUrl with a fixed frame-query suffix. State 2 is persisted and the single
     * video goes to createExamVideo; one recount follows the loop.
     */
    public synchronized void onUploadSuccess(int requestId,String url,String realUrl) {
        Collection<RecordItemView> values = itemViews.values();
        Iterator<RecordItemView> it = values.iterator();
        RecordItemView itemView=null;
        while (it.hasNext()){
            itemView = it.next();
            if (itemView.recordProcess!=null&&itemView.videoInfo!=null&&itemView.videoInfo.commitURL.equals(url)) {
                itemView.videoInfo.commitURL = realUrl;
                itemView.videoInfo.snapshot = realUrl+"?vframe/jpg/offset/1/";
                itemView.recordProcess.showUploadDone();
                itemView.videoInfo.state = 2;
                SubjectRepository.getInstance().updateVideoInfo(presenter.getExamInfo().examId, presenter.getExamInfo().status, itemView.videoInfo, itemView.getSubject());
                ArrayList<VideoInfo> list = new ArrayList<>();
                list.add(itemView.videoInfo);
                presenter.createExamVideo(list);
            }
        }
        refreshVideoList();
    }

    /**
     * Order matters: buildTrackList fills itemViews, which buildItemViews then reads, and the last
     * refresh recounts after any clearing.
     */
    @Override
    public void setData(ExamInfo data) {
        super.setData(data);
        buildTrackList();
        resetState();
        buildItemViews();
        presenter.fetchBanner();
        presenter.checkTimeExam();
        refreshVideoList();
    }

    /**
     * Restarts recording for the kept subject; once onRecordResult has cleared currentSubject it
     * does nothing.
     */
    public void retryRecord() {
        if (currentSubject != null) {
            startRecord(currentSubject);
        }
    }

    /**
     * Applies a capture result to the row of currentSubject, sets state 1 and persists it;
     * currentSubject is cleared even when no row is found, so a repeated result is ignored.
     */
    public void onRecordResult(Intent data) {
        if (currentSubject != null) {
            RecordItemView trackButton =itemViews.get(currentSubject);
            if (trackButton != null) {
                trackButton.showRecordedVideo(parseVideoIntent(data));
                trackButton.videoInfo.state = 1;
                SubjectRepository.getInstance().updateVideoInfo(presenter.getExamInfo().examId, presenter.getExamInfo().status, trackButton.videoInfo, trackButton.getSubject());
            }
            currentSubject = null;
        }

    }

    @Override
    protected void initView(RecordMainView view) {
        this.view.mExamInfoBtn.setOnClickListener(this::onExpandClick);
        this.view.mAboutBtn.setOnClickListener(this::onAboutClick);
    }

    public void showBanner(String banner) {
        loadImage(banner, (this.view).mExamBanner);
    }

    /**
     * True only when completedCount equals the number of subjects and the presenter's isTimeExam
     * is set; e.g. 3 subjects with 2 uploads gives false.
     */
    @Override
    public boolean isValid() {
        return completedCount == data.gradeInfo.subjectList.length && presenter.isTimeExam;
    }

    /**
     * Drops from videoList the video of every row whose subject trackName equals the given row's,
     * then recounts; the recount rebuilds videoList from the rows' own state.
     */
    public void removeVideoForView(RecordItemView view) {
        Collection<RecordItemView> values = itemViews.values();
        Iterator<RecordItemView> it = values.iterator();
        RecordItemView itemView = null;
        while (it.hasNext()){
            itemView = it.next();
            if (itemView.getSubject().trackName.equals(view.getSubject().trackName)) {
                videoList.remove(itemView.videoInfo);
            }
        }
        refreshVideoList();
        updateProgressText();
    }

    /**
     * Returns the field itself, so callers see each later refreshVideoList.
     */
    public List<VideoInfo> getVideoInfos() {
        return videoList;
    }
}
