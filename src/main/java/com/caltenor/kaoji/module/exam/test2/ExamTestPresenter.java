/*
 * Drives an exam-taking screen. It fetches the exam from the server along with the subjects stored
 * in SubjectRepository, renders the page sections, one subject view per subject and a two-button
 * bottom bar, and handles ActionEvents whose target is this presenter's hashCode(). A recording
 * moves from the camera launch to a thumbnail, then an upload through UploadService, then a final
 * add-video request; takeVideoByUrl ties these steps together by mapping the local video path to
 * the subject that recorded it. Server replies to retake, field-update and music-selection actions
 * are merged into examTestData, the shared in-memory copy, which is rebound to the matching
 * subject presenter and mirrored or deleted in SubjectRepository. setExamId must be called before
 * loadExam, and the host must forward onActivityResult so the capture result reaches the
 * launcher's handler.
 */
package com.caltenor.kaoji.module.exam.test2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.MediaUtil;
import app.action.TextCompare;
import app.action.VideoCaptureLauncher;
import app.action.rx.SimpleSubscriber;
import app.exam.subject.data.SubjectRepository;
import app.upload.QiniuUploader;

import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.HashUtils;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.afdl.util.PathManager;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiCallbackWithData;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.config.Constants;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.AddVideoData;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.BlockBean;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ClearDbLog;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.bean.ExamGuideBean;
import com.caltenor.kaoji.bean.ExamHeaderBean;
import com.caltenor.kaoji.bean.ExamHintBlock;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.bean.ExamTestData;
import com.caltenor.kaoji.bean.LocalVarBean;
import com.caltenor.kaoji.bean.ReqSubject;
import com.caltenor.kaoji.bean.RetakeData;
import com.caltenor.kaoji.bean.RetakeVideoData;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.TakeVideoBean;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.module.exam.detail.view.CommonExamGuideView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHintBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;
import com.caltenor.kaoji.module.exam.test2.video.CommonExamTestSubjectPresenter;
import com.caltenor.kaoji.module.exam.test2.view.CommonExamTestSubjectView;
import com.caltenor.upload.UploadEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for ExamTestView. It is registered on EventBus from construction until onDestroy, so
 * both onEventMainThread overloads receive events only in that window.
 */
public class ExamTestPresenter extends BasePresenter<ExamTestView> {
    /**
     * The exam that is loaded and to which every repository call is scoped; set through setExamId
     * before loadExam.
     */
    private int examId;
    /**
     * Buttons last bound to the bottom bar. Their actions are dispatched on click, and each render
     * or bottom-button update replaces them.
     */
    private Btn leftBtn, rightBtn;
    /**
     * The exam as last accepted from the server, edited in place by retake, upload and
     * local-variable updates. It is null until the first successful load, which makes most
     * handlers return early.
     */
    private ExamTestData examTestData;
    /**
     * Unikey of the exam last rendered. A response with the same unikey is dropped in
     * loadExamTest, so an unchanged exam is not rebuilt.
     */
    private String lastUnikey = "";
    /**
     * Handles of the in-flight exam-info and add-video requests, kept so that a newer request can
     * cancel the older one.
     */
    private ApiRequestHandler examTestRequest, addVideoRequest;
    /**
     * Local video path that addVideoRequest was sent for. addVideo cancels the in-flight request
     * only when the new path matches this one.
     */
    private String addVideoPath;
    private Gson gson;
    /**
     * One presenter per rendered subject, keyed by the subject's getIndex() and rebuilt on every
     * render. The code uses that same index both as this key and as the position in examTestData's
     * subject list.
     */
    private Map<Integer, CommonExamTestSubjectPresenter> subjectPresenters;
    //修改本地数据
    private String inputKey, inputValue;
    /**
     * Held while the permission prompt is pending, and cleared once permission is granted.
     */
    private RxPermissions permissionRequest;
    /**
     * Subject that a TAKEVIDEO event asked to record. onVideoRecorded reads it again when the
     * capture callback fires, so the result goes to whichever subject was set last.
     */
    private TakeVideoBean pendingTakeVideo;
    /**
     * One-shot handler returned by the last capture launch; onActivityResult calls it and then
     * drops it.
     */
    private VideoCaptureLauncher.ActivityResultHandler activityResultCallback;
    //上传本地视频
    private String pendingThumbnail;
    /**
     * Maps a local video file path to the subject that recorded it. Entries are added when
     * recording ends or a local video is reselected. They are removed once add-video finishes or
     * the upload is cancelled. Upload events for paths not in this map are ignored.
     */
    private Map<String, TakeVideoBean> takeVideoByUrl;
    /**
     * Capture callback passed to every launch; it routes each result to onVideoRecorded.
     */
    private final VideoCaptureLauncher.CaptureCallback recordCallback = (success, videoPath, duration) -> onVideoRecorded(success, videoPath, duration);

    /**
     * Registers on EventBus right away, so ActionEvents and UploadEvents can arrive before
     * examTestData is loaded; most handlers check for missing data before acting.
     */
    public ExamTestPresenter(Context context, ExamTestView view) {
        super(context, view);
        gson = new Gson();
        subjectPresenters = new HashMap<>();
        takeVideoByUrl = new HashMap<>();
        EventBus.getInstance().register(this);
    }

    public int getExamId() {
        return examId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        //清除上一页面的unikey标识符,以便返回再次进入的时候能重新加载
        lastUnikey = "";
        // Runs before unregistering so that the failed status is saved for each subject still in
        // takeVideoByUrl, and its uploads are cancelled.
        markVideosFailed();
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Forwards the capture result to the handler from the last launch. The handler is dropped
     * afterwards whether or not one was set, so each launch's handler runs at most once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultCallback != null)
            activityResultCallback.handle(requestCode, resultCode, data);
        activityResultCallback = null;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    /**
     * Runs three repository steps in order before the network call: fake subjects are deleted,
     * uploading statuses are reset, and only then are the stored subjects read and sent with
     * loadExamTest. Loading shown here is hidden when that request succeeds or fails.
     */
    public void loadExam() {
        showLoading();
        SubjectRepository.getInstance().deleteFakeSubjects(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onCompleted() {
                        // 加载考试试卷
                        final Observable<List<ReqSubject>> reqSubjects = SubjectRepository.getInstance().getReqSubjects(examId);
                        // The subject query built above is subscribed only after
                        // resetUploadingStatuses completes.
                        SubjectRepository.getInstance().resetUploadingStatuses(examId)
                                .subscribe(new SimpleSubscriber() {
                                    @Override
                                    public void onCompleted() {
                                        reqSubjects.subscribe(new SimpleSubscriber<List<ReqSubject>>() {
                                            @Override
                                            public void onNext(List<ReqSubject> reqSubjects) {
                                                // Each list the query emits starts a new request,
                                                // which cancels the previous one.
                                                loadExamTest(reqSubjects);
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    public ExamTestData getExamTestData() {
        return examTestData;
    }

    /**
     * Options without an "index" key cancel nothing. A non-numeric index parses to -1, which
     * cancelSubjectUpload rejects by its range check.
     */
    private void cancelUploadByOptions(Map<String, String> options) {
        if (!options.containsKey("index")) return;
        int index = ParseUtils.parseIntOrDefault(options.get("index"), -1);
        cancelSubjectUpload(index);
    }

    /**
     * On teardown every pending upload is marked FIAL and saved locally, then all Qiniu uploads
     * are cancelled. Entries that cannot be resolved to a video are skipped.
     */
    private void markVideosFailed() {
        if (examTestData == null) return;
        for (Map.Entry<String, TakeVideoBean> entry : takeVideoByUrl.entrySet()) {
            TakeVideoBean value = entry.getValue();
            if (value == null) continue;
            List<SubjectsBean> list = examTestData.getSubjects();
            if (list == null) continue;
            if (value.getIndex() >= list.size()) continue;
            SubjectsBean subjectsBean = list.get(value.getIndex());
            if (subjectsBean == null) continue;
            SubjectsBean.MusicBean music = subjectsBean.getMusic();
            if (music == null) continue;
            VideoBean videoBean = music.getVideo();
            if (videoBean == null) continue;
            videoBean.setStatus(Constants.VideoStatus.FIAL.getValue());
            SubjectRepository.getInstance().saveSubjectFlaggedAsync(examId, examTestData.isFake(), subjectsBean);
        }
        // Cancels every QiniuUploader task, including those for entries skipped above.
        QiniuUploader.getInstance().cancelAll();
    }

    /**
     * Cancels the upload of the subject at this list position. The map entry is removed before the
     * cancel, so later upload events for that path, and any addVideo for it, find no subject and
     * stop.
     */
    private void cancelSubjectUpload(int index) {
        if (examTestData == null) return;
        if (examTestData.getSubjects() == null) return;
        if (index < 0 || index >= examTestData.getSubjects().size()) return;
        SubjectsBean subjectsBean = examTestData.getSubjects().get(index);
        if (subjectsBean == null) return;
        SubjectsBean.MusicBean music = subjectsBean.getMusic();
        if (music == null) return;
        VideoBean videoBean = music.getVideo();
        if (videoBean == null) return;
        //如果已经提交则从待提交的队列中删除
        takeVideoByUrl.remove(videoBean.getVideoUrl());
        //取消七牛上传
        QiniuUploader.getInstance().cancel(videoBean.getVideoUrl());
    }

    /**
     * Deletes the stored record of the subject at this position, keyed by its subjectKey and mid.
     * The delete runs on the io scheduler and is not awaited. Nothing in memory changes here.
     */
    private void resetSubject(final int index) {
        if (examTestData == null) return;
        if (examTestData.getSubjects() == null) return;
        if (index < 0 || index >= examTestData.getSubjects().size()) return;
        //准备考试题目
        final SubjectsBean subjectsBean = examTestData.getSubjects().get(index);
        SubjectsBean.MusicBean music = subjectsBean.getMusic();
        if (music == null)
            return;
        // 删除上一条数据，重拍
        SubjectRepository.getInstance().deleteSubject(examId, subjectsBean.getSubjectKey(), music.getMid())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * Keeps examTestData's bottomBtns in step with the bar, so later reads and Gson round-trips of
     * examTestData carry the current buttons.
     */
    private void updateBottomBtns(BottomBtnsBean bottomBtns) {
        if (examTestData == null) return;
        examTestData.setBottomBtns(bottomBtns);
    }

    /**
     * hashCode() is the target that onEventMainThread compares against event.target, so events
     * produced for it can be matched to this presenter.
     */
    public void onLeftBtnClick() {
        if (leftBtn == null) return;
        ActionDispatcher.dispatchAction(leftBtn.getAction(), hashCode());
    }

    public void onRightBtnClick() {
        if (rightBtn == null) return;
        ActionDispatcher.dispatchAction(rightBtn.getAction(), hashCode());
    }

    /**
     * Handles ActionEvents addressed to this presenter. An event whose target differs from
     * hashCode() is ignored, which keeps several open presenters apart.
     */
    public void onEventMainThread(ActionEvent event) {
        if (hashCode() != event.target) return;
        switch (event.eventType) {
            case ACTION_EVENT_TYPE_INPUT_DIALOG:
                // Only stored here; the next UPDATELOCALVAR event applies the value.
                inputKey = event.url;
                inputValue = (String) event.data;
                break;
            case ACTION_EVENT_TYPE_UPDATELOCALVAR:
                final LocalVarBean localVarBean = (LocalVarBean) event.data;
                // A non-negative index targets one subject; a negative index targets exam-level
                // data.
                if (localVarBean.getIndex() >= 0) {
                    CommonExamTestSubjectPresenter presenter = subjectPresenters.get(localVarBean.getIndex());
                    if (presenter == null) break;
                    SubjectsBean dataItem = presenter.getData();
                    //先将输入的值写入postman，再做转换
                    SubjectsBean.MusicBean music = dataItem.getMusic();
                    if (music != null) {
                        VideoBean video = music.getVideo();
                        if (video != null) {
                            JsonObject postman = video.getPostman();
                            // Writes straight into the postman only when the key already exists,
                            // so no new keys appear. Example: postman {"name":"a"} with inputKey
                            // "name" and inputValue "b" becomes {"name":"b"}; with inputKey "age"
                            // it is left as it is.
                            if (!TextUtils.isEmpty(inputKey) && postman.has(inputKey)) {
                                postman.addProperty(inputKey, inputValue);
                            }
                        }
                    }
                    // The subject is turned into a JSON tree so the object under replaceKey can be
                    // edited generically, then parsed back into a new SubjectsBean. From here on,
                    // the old instance is no longer the current one.
                    JsonElement sourceElement = gson.toJsonTree(dataItem);
                    applyLocalVarToObject(sourceElement, localVarBean);
                    dataItem = gson.fromJson(sourceElement, SubjectsBean.class);
                    presenter.bindData(dataItem);
                    //需要将新的内容存进examTestData，否则将丢失修改
                    if (examTestData.getSubjects() != null && localVarBean.getIndex() < examTestData.getSubjects().size()) {
                        examTestData.getSubjects().set(localVarBean.getIndex(), dataItem);
                    }
                    // The action is read from the updated subject and dispatched after that
                    // subject is bound and stored.
                    ActionDispatcher.dispatchAction(dataItem.getSavedMusicNameAction(), hashCode());
                } else {
                    // Exam-level update: the whole exam is round-tripped through Gson and
                    // replaced. examTestData becomes a new instance, while the subject presenters
                    // keep the beans they were last bound to.
                    JsonElement sourceElement = gson.toJsonTree(examTestData);
                    applyLocalVarToParent(sourceElement, localVarBean);
                    examTestData = gson.fromJson(sourceElement, ExamTestData.class);
                }
                break;
            case ACTION_EVENT_TYPE_TAKEVIDEO:
                TakeVideoBean takeVideoBean = (TakeVideoBean) event.data;
                // Stored first because startRecording and the later capture callback both read the
                // subject from this field.
                this.pendingTakeVideo = takeVideoBean;
                startRecording();
                break;
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if (actionUrl == null) return;
                ActionUrl.CheckNetwork checkNetwork = actionUrl.getCheckNetwork();
                if (checkNetwork != null) {
                    // The message is shown only when both the request client and
                    // OkHttpRequestClient report no network. If either one reports a connection,
                    // the action goes on.
                    if (!RequestManager.getInstance().getClient().isNetworkAvailable() && !OkHttpRequestClient.hasNetwork(MApplication.getInstance())) {
                        ToastManager.getInstance().showMessage(checkNetwork.getMessage());
                        // Returns from the whole handler, not just from the switch.
                        return;
                    }
                }
                Map<String, String> options = actionUrl.getOptions();
                if (options == null) return;
                // requestType picks the server call; an unknown value or a missing key does
                // nothing. The upload for the subject named by the "index" option is cancelled
                // before a field update or retake. Before a music selection it is cancelled only
                // when cancelUploadTask parses as true.
                if (options.containsKey("requestType")) {
                    String requestType = options.get("requestType");
                    if ("updateField".equals(requestType)) {
                        cancelUploadByOptions(options);
                        // Field updates apply the reply with mergePostman false, so a postman in
                        // the reply replaces the subject's postman.
                        requestRetake(event.url, options);
                    } else if ("updateSubject".equals(requestType) || "resetSubject".equals(requestType)) {
                        cancelUploadByOptions(options);
                        requestRetakeVideo(event.url, options);
                    } else if ("commitLocalVideos".equals(requestType)) {
                        commitLocalVideos(event.url, actionUrl.getAppendData());
                    } else if ("updateMusicSelection".equals(requestType)) {
                        if (options.containsKey("cancelUploadTask") && Boolean.parseBoolean(options.get("cancelUploadTask"))) {
                            cancelUploadByOptions(options);
                        }
                        // Music selection applies the reply with mergePostman true, so only keys
                        // the postman already has are overwritten.
                        requestMusicSelection(event.url, options);
                    } else if ("resetExam".equals(requestType)) {
                        requestResetExam(event.url, options);
                    }
                }
                break;
            case ACTION_EVENT_TYPE_UPDATEMUSICSELECTION:
                // The RetakeData carried by the event is applied locally with postman merging, and
                // no request is sent.
                RetakeData data = (RetakeData) event.data;
                if (data.isCancelUploadTask()) {
                    cancelSubjectUpload(data.getIndex());
                }
                applyRetakeData(data, true);
                break;
        }
    }

    /**
     * Upload events carry the tag given at enqueue time in ownerHash; uploadVideo enqueues with
     * hashCode(), so other presenters' uploads are ignored.
     */
    public void onEventMainThread(UploadEvent event) {
        if (event.ownerHash != hashCode()) return;
        onUploadEvent(event);
    }

    private void replaceSubject(SubjectsBean bean) {
        if (examTestData == null) return;
        if (examTestData.getSubjects() == null) return;
        // Out-of-range indexes are ignored. The bean's own index is used as its list position.
        if (bean.getIndex() < 0 || bean.getIndex() >= examTestData.getSubjects().size()) return;
        examTestData.getSubjects().set(bean.getIndex(), bean);
    }

    /**
     * Returns null when the exam, the bean, the list, the list element or the music is missing, or
     * when the index is past the end of the list.
     */
    private SubjectsBean.MusicBean findMusic(TakeVideoBean takeVideoBean) {
        if (examTestData == null || takeVideoBean == null) return null;
        List<SubjectsBean> list = examTestData.getSubjects();
        if (list == null) return null;
        if (takeVideoBean.getIndex() >= list.size()) return null;
        SubjectsBean subjectsBean = list.get(takeVideoBean.getIndex());
        if (subjectsBean == null) return null;
        return subjectsBean.getMusic();
    }

    private JsonObject getPostman(final TakeVideoBean bean) {
        SubjectsBean.MusicBean music = findMusic(bean);
        if (music == null) return null;
        VideoBean video = music.getVideo();
        if (video == null) return null;
        return video.getPostman();
    }

    /**
     * Every option becomes a request parameter, including routing keys such as requestType and
     * index. A null map gives a request that carries only the URL.
     */
    private RequestParams buildRequestParams(String url, Map<String, String> options) {
        RequestParams params = new RequestParams();
        params.setUrl(url);
        if (options != null) {
            for (String key : options.keySet()) {
                params.addParam(key, options.get(key));
            }
        }
        return params;
    }

    /**
     * Completes a successful add-video for the subject named by data's index. Only a video still
     * in UPLOADING is moved to SUCCESS. A reply for a subject whose status has since changed, for
     * example to FIAL on teardown or by a retake, is ignored, and so are its bottom buttons.
     */
    private void onVideoAdded(AddVideoData data) {
        if (data == null) return;
        if (examTestData == null) return;
        if (examTestData.getSubjects() == null) return;
        if (data.getIndex() < 0 || data.getIndex() >= examTestData.getSubjects().size()) return;
        final SubjectsBean subjectsBean = examTestData.getSubjects().get(data.getIndex());
        if (subjectsBean == null) return;
        SubjectsBean.MusicBean music = subjectsBean.getMusic();
        if (music == null) return;
        VideoBean video = music.getVideo();
        if (video == null) return;
        if (video.getStatus() != Constants.VideoStatus.UPLOADING.getValue()) return;
        applyBottomBtns(data.getBottomBtns());
        video.setStatus(Constants.VideoStatus.SUCCESS.getValue());
        // The new status is saved before the view is rebound.
        SubjectRepository.getInstance().saveSubjectFlaggedAsync(examId, examTestData.isFake(), subjectsBean);
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
        if (subjectPresenter == null) return;
        subjectPresenter.bindData(subjectsBean);
        // Writes back the instance that was read from the list, at the bean's own index.
        replaceSubject(subjectsBean);
    }

    /**
     * Rebuilds the whole page from data. Presenters and views are cleared, then sections are added
     * in a fixed order: header, exam book, guide, notice and hint block, then one view per
     * subject, then the bottom bar. Each optional section is skipped when its bean is null.
     */
    private void renderExamTest(ExamTestData data) {
        if (data == null) return;
        subjectPresenters.clear();
        view.getContainer().removeAllViews();
        ExamHeaderBean header = data.getExamHeader();
        if (header != null) {
            CommonExamHeaderView headerView = new CommonExamHeaderView(View.inflate(getContext(), R.layout.common_exam_header_view, null), this);
            headerView.bindHeader(header);
            view.getContainer().addView(headerView.getView());
        }
        BlockBean examBook = data.getExamBook();
        if (examBook != null) {
            CommonExamBlockView blockView = new CommonExamBlockView(View.inflate(getContext(), R.layout.common_exam_block_view, null));
            blockView.bindBlock(examBook);
            view.getContainer().addView(blockView.getView());
        }
        ExamGuideBean guideBean = data.getExamGuide();
        if (guideBean != null) {
            CommonExamGuideView guideView = new CommonExamGuideView(View.inflate(getContext(), R.layout.common_exam_guide_view, null));
            guideView.bindData(guideBean);
            view.getContainer().addView(guideView.getView());
        }
        ExamInfoHeaderBean infoHeaderBean = data.getExamNotice();
        if (infoHeaderBean != null) {
            CommonExamInfoHeaderView infoHeaderView = new CommonExamInfoHeaderView(View.inflate(getContext(), R.layout.common_exam_info_header_view, null));
            infoHeaderView.bind(infoHeaderBean);
            view.getContainer().addView(infoHeaderView.getView());
        }
        ExamHintBlock examHintBlock = data.getExamHintBlock();
        if (examHintBlock != null) {
            CommonExamHintBlockView hintBlockView = new CommonExamHintBlockView(View.inflate(getContext(), R.layout.common_exam_hint_block_view, null));
            hintBlockView.bind(examHintBlock);
            // Only the hint block gets an explicit top margin, read from the px_20 dimension.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
            view.getContainer().addView(hintBlockView.getView(), layoutParams);
        }
        List<SubjectsBean> subjects = data.getSubjects();
        if (subjects != null) {
            for (SubjectsBean subject : subjects) {
                CommonExamTestSubjectView subjectView = new CommonExamTestSubjectView(View.inflate(getContext(), R.layout.common_exam_test_subject_view, null));
                CommonExamTestSubjectPresenter subjectPresenter = new CommonExamTestSubjectPresenter(getContext(), this, subjectView);
                // If two subjects share an index, both are shown, but only the later one can be
                // reached through the map.
                subjectPresenters.put(subject.getIndex(), subjectPresenter);
                view.getContainer().addView(subjectPresenter.getView().getView());
                // The view is added to the container before its data is bound.
                subjectPresenter.bindData(subject);
            }
        }
        BottomBtnsBean bottomBtnsBean = data.getBottomBtns();
        // A missing bottomBtns hides the whole bar; otherwise both sides are stored and bound.
        if (bottomBtnsBean != null) {
            getView().getBottomView().setVisibility(View.VISIBLE);
            this.leftBtn = bottomBtnsBean.getLeft();
            TextView leftBtn = getView().getLeftView();
            bindBtn(this.leftBtn, leftBtn);
            this.rightBtn = bottomBtnsBean.getRight();
            TextView rightBtn = getView().getRightView();
            bindBtn(this.rightBtn, rightBtn);
        } else {
            getView().getBottomView().setVisibility(View.GONE);
        }
    }

    /**
     * A null button or an empty name hides the view. A disabled button gets the btn_disable color
     * and cannot be clicked; an enabled one uses bgColor when set. Colors are trimmed before
     * parsing, so " #FF8800 " is read as "#FF8800".
     */
    private void bindBtn(Btn btn, TextView btnView) {
        if (btnView == null) return;
        if (btn == null) {
            btnView.setVisibility(View.GONE);
            return;
        }
        if (btn.isDisable()) {
            btnView.setEnabled(false);
            btnView.setBackgroundColor(getContext().getResources().getColor(R.color.btn_disable));
        } else {
            btnView.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBgColor())) {
                btnView.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
            }
        }
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            btnView.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        if (TextUtils.isEmpty(btn.getBtnName())) {
            btnView.setVisibility(View.GONE);
        } else {
            btnView.setVisibility(View.VISIBLE);
            btnView.setText(btn.getBtnName());
        }
    }

    /**
     * Each response type that extends BaseData updates the fragment's page title and service
     * button this way.
     */
    private void applyPageInfo(BaseData data) {
        final TBaseFragment fragment = getView().getFragment();
        fragment.setPageTitle(data.getPageTitle());
        fragment.handleServiceBtn(data.getServiceBtn());
    }

    /**
     * A null value leaves the current buttons as they are. Otherwise both sides are rebound and
     * the copy in examTestData is updated.
     */
    private void applyBottomBtns(BottomBtnsBean bottomBtns) {
        if (bottomBtns != null) {
            this.leftBtn = bottomBtns.getLeft();
            TextView leftBtn = getView().getLeftView();
            bindBtn(this.leftBtn, leftBtn);
            this.rightBtn = bottomBtns.getRight();
            TextView rightBtn = getView().getRightView();
            bindBtn(this.rightBtn, rightBtn);
            updateBottomBtns(bottomBtns);
        }
    }

    /**
     * Applies a RetakeData to the subject at its index. Bottom buttons are applied first, even
     * when the index is out of range. The subject's stored record is deleted. Then each non-null
     * field in updateFields overwrites the in-memory music or video. The subject presenter is
     * rebound only if one exists.
     */
    private void applyRetakeData(RetakeData retakeData, boolean mergePostman) {
        if (retakeData == null) return;
        applyBottomBtns(retakeData.getBottomBtns());
        if (examTestData == null) return;
        if (examTestData.getSubjects() == null) return;
        if (retakeData.getIndex() < 0 || retakeData.getIndex() >= examTestData.getSubjects().size())
            return;
        SubjectsBean subjectsBean = examTestData.getSubjects().get(retakeData.getIndex());
        SubjectsBean.MusicBean music = subjectsBean.getMusic();
        if (music == null) return;
        // The delete runs on the io scheduler and is not awaited, so the field updates below do
        // not wait for it.
        SubjectRepository.getInstance().deleteSubject(examId, subjectsBean.getSubjectKey(), music.getMid())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
        RetakeData.UpdateFieldsBean updateFieldsBean = retakeData.getUpdateFields();
        if (updateFieldsBean == null) return;
        if (updateFieldsBean.getMusicName() != null) {
            music.setMusicName(updateFieldsBean.getMusicName());
        }
        if (updateFieldsBean.getMusic() != null) {
            music.setDisableAction(updateFieldsBean.getMusic().isDisableAction());
        }
        VideoBean video = music.getVideo();
        if (video == null) return;
        VideoBean updateVideo = updateFieldsBean.getVideo();
        if (updateVideo == null) return;
        if (updateVideo.getBtns() != null) {
            video.setBtns(updateVideo.getBtns());
        }
        if (updateVideo.getBtns2() != null) {
            video.setBtns2(updateVideo.getBtns2());
        }
        if (updateVideo.getRecordSuccess() != null) {
            video.setRecordSuccess(updateVideo.getRecordSuccess());
        }
        // If merging, only postman keys the current postman already has are overwritten. Without
        // it, the whole postman is replaced.
        if (mergePostman) {
            if (updateVideo.getPostman() != null && video.getPostman() != null) {
                for (Map.Entry<String, JsonElement> entry : updateVideo.getPostman().entrySet()) {
                    if (video.getPostman().has(entry.getKey())) {
                        video.getPostman().add(entry.getKey(), entry.getValue());
                    }
                }
            }
        } else {
            if (updateVideo.getPostman() != null) {
                video.setPostman(updateVideo.getPostman());
            }
        }
        if (updateVideo.getVideoUrl() != null) {
            video.setVideoUrl(updateVideo.getVideoUrl());
        }
        if (updateVideo.getVideoBgColor() != null) {
            video.setVideoBgColor(updateVideo.getVideoBgColor());
        }
        if (updateVideo.getVideoThumbnail() != null) {
            video.setVideoThumbnail(updateVideo.getVideoThumbnail());
        }
        // A status of -1 is treated as no status given, and the current status is kept.
        if (updateVideo.getStatus() != -1) {
            video.setStatus(updateVideo.getStatus());
        }
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
        if (subjectPresenter == null) return;
        subjectPresenter.bindData(subjectsBean);
        replaceSubject(subjectsBean);
    }

    /**
     * Replaces a whole subject with the server's copy. resetSubject runs first, while examTestData
     * still holds the old subject, so the record deleted is the one under the old subjectKey and
     * mid. The new bean is stored only if a presenter exists for its index.
     */
    private void applyRetakeVideo(RetakeVideoData retakeData) {
        if (retakeData == null) return;
        applyBottomBtns(retakeData.getBottomBtns());
        SubjectsBean subject = retakeData.getSubject();
        if (subject == null) return;
        resetSubject(subject.getIndex());
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subject.getIndex());
        if (subjectPresenter == null) return;
        subjectPresenter.bindData(subject);
        replaceSubject(subject);
    }

    /**
     * Handles the exam-level update: parentKey may name an object, which is updated directly, or
     * an array, which is left as it is, as this path chooses no item (its index is negative).
     */
    private void applyLocalVarToParent(JsonElement sourceElement, LocalVarBean localVarBean) {
        if (sourceElement.isJsonNull() || !sourceElement.isJsonObject())
            return;
        JsonObject topObject = sourceElement.getAsJsonObject();
        if (topObject.has(localVarBean.getParentKey())) {
            JsonElement dataElement = topObject.get(localVarBean.getParentKey());
            if (dataElement.isJsonNull())
                return;
            if (dataElement.isJsonObject()) {
                applyLocalVarToObject(dataElement, localVarBean);
            }
            if (dataElement.isJsonArray()) {
                applyLocalVarToArrayItem(dataElement, localVarBean);
            }
        }
    }

    /**
     * A negative index (no item chosen, as every exam-level update has), or one past the end of
     * the array, leaves the array unchanged.
     */
    private void applyLocalVarToArrayItem(JsonElement arrayElement, LocalVarBean localVarBean) {
        if (localVarBean.getIndex() < 0)
            return;
        if (localVarBean.getIndex() >= arrayElement.getAsJsonArray().size())
            return;
        JsonElement objectElement = arrayElement.getAsJsonArray().get(localVarBean.getIndex());
        if (objectElement.isJsonNull()) return;
        if (objectElement.isJsonObject()) {
            applyLocalVarToObject(objectElement, localVarBean);
        }
    }

    /**
     * Edits only the child under replaceKey. If that child is missing, is not an object, or lacks
     * inputKey, nothing changes. Example: with replaceKey "video" and inputKey "title",
     * {"video":{"title":"x"}} gets its title set to inputValue.
     */
    private void applyLocalVarToObject(JsonElement objectElement, LocalVarBean localVarBean) {
        JsonObject jsonObject = objectElement.getAsJsonObject();
        if (jsonObject.has(localVarBean.getReplaceKey())) {
            replacePostmanValue(jsonObject.get(localVarBean.getReplaceKey()));
        }
    }

    /**
     * Uses the inputKey and inputValue stored by the last INPUT_DIALOG event. Keys are only
     * overwritten, never added.
     */
    private void replacePostmanValue(JsonElement element) {
        if (element.isJsonNull() || !element.isJsonObject()) return;
        JsonObject jsonObject = element.getAsJsonObject();
        if (jsonObject.has(inputKey)) {
            jsonObject.addProperty(inputKey, inputValue);
        }
    }

    /**
     * Any earlier request is cancelled, and a new one is built from this call's exam postman and
     * subjects.
     */
    private void loadExamTest(List<ReqSubject> list) {
        // Cancelling and unregistering the old handler keeps a late reply from an earlier load
        // from rendering.
        if (examTestRequest != null) {
            examTestRequest.cancel();
            removeRequestHandler(examTestRequest);
        }
        // Sends the postman of the exam currently held, or null on the first load, together with
        // the stored subjects.
        examTestRequest = ExamApiManager.getInstance().examTestInfo2(examId, examTestData == null ? null : examTestData.getPostman(), list).setApiRequestCallback(new ApiCallback<ExamTestData>() {
            @Override
            public void onSuccess(ExamTestData data) {
                hideLoading();
                // A repeated unikey keeps the current examTestData and view. Only a new unikey
                // replaces the data and re-renders the page.
                if (!TextCompare.isEqual(lastUnikey, data.getUnikey())) {
                    lastUnikey = data.getUnikey();
                    examTestData = data;
                } else {
                    return;
                }
                applyPageInfo(data);
                renderExamTest(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
            }
        });
        examTestRequest.go();
        addRequestHandler(examTestRequest);
    }

    /**
     * Submits the postman of the subject recorded at videoUrl. An earlier add-video request still
     * in flight is cancelled only when it was for the same video.
     */
    public void addVideo(final String videoUrl) {
        // Only paths registered in takeVideoByUrl are submitted.
        final TakeVideoBean takeVideoBean = takeVideoByUrl.get(videoUrl);
        if (takeVideoBean == null) return;
        SubjectsBean.MusicBean music = findMusic(takeVideoBean);
        if (music == null) return;
        final VideoBean video = music.getVideo();
        if (video == null) return;
        if (addVideoRequest != null && TextUtils.equals(addVideoPath, videoUrl)) {
            addVideoRequest.cancel();
            removeRequestHandler(addVideoRequest);
        }
        addVideoPath = videoUrl;
        // The postman sent is the one that the upload success filled with videoUrl.
        addVideoRequest = ExamApiManager.getInstance().examAddVideo(video.getPostman()).setApiNormalRequestCallback(new ApiCallbackWithData<AddVideoData>() {
            @Override
            public void onFailureWithData(int errorCode, String msg, AddVideoData data) {
                hideLoading();
                if (data == null) return;
                CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(data.getIndex());
                if (subjectPresenter == null) return;
                // The entry is removed only when a subject presenter is found. If the data is null
                // or no presenter exists, the path stays in the map.
                subjectPresenter.onAddVideoFailed(data);
                //激活失败后从对应表清除
                takeVideoByUrl.remove(videoUrl);
            }

            @Override
            public void onSuccess(AddVideoData data) {
                hideLoading();
                applyPageInfo(data);
                onVideoAdded(data);
                //提交成功后从对应表清除
                takeVideoByUrl.remove(videoUrl);
                ClearDbLog clearDbLog = data.getClearDbLog();
                if (clearDbLog == null) return;
                // Deletes the stored subjects of the exam id that the reply names in clearDbLog.
                SubjectRepository.getInstance().deleteSubjects(clearDbLog.getExamId());
            }
        });
        addVideoRequest.go();
        addRequestHandler(addVideoRequest);
    }

    /**
     * Derives a cache folder from the examTestGuideIcons resource: the text between the last '/'
     * and the last '.' becomes the folder name. Example: "icons/guide.zip" gives the external
     * cache parent, then "guide", then a separator. Returns null if the config, the resources or
     * the value is missing.
     */
    private String getVideoDir() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null) return null;
        ConfigResp.ConfigBean.Resources resources = configBean.getResources();
        if (resources == null) return null;
        if (TextUtils.isEmpty(resources.getExamTestGuideIcons())) return null;
        int start = resources.getExamTestGuideIcons().lastIndexOf('/');
        int end = resources.getExamTestGuideIcons().lastIndexOf('.');
        String fileName = resources.getExamTestGuideIcons().substring(start + 1, end);
        return FileUtils.getExternalCacheParent(MApplication.getInstance()) + File.separator + fileName + File.separator;
    }

    /**
     * The capture file name is a hash of createTime-examId-subjectKey, with -mid-musicName
     * appended when the subject has music. The same createTime is written into the postman as
     * "createtime", so the postman sent later carries the timestamp used in the name. Example:
     * time 1000, exam 12, key k1, mid 5, name Song gives hash("1000-12-k1-5-Song").
     */
    private String buildVideoKey(final TakeVideoBean bean) {
        SubjectsBean.MusicBean music = findMusic(bean);
        StringBuilder builder = new StringBuilder();
        long createTime = System.currentTimeMillis();
        JsonObject postman = getPostman(bean);
        if (postman != null) postman.addProperty("createtime", createTime);
        //时间戳-examId-subjectKey-mid-musicName
        builder.append(createTime)
                .append("-")
                .append(examId)
                .append("-")
                .append(bean.getSubjectKey());
        if (music != null) {
            builder.append("-")
                    .append(music.getMid())
                    .append("-")
                    .append(music.getMusicName());
        }
        return HashUtils.hash(builder.toString());
    }

    /**
     * On the io scheduler it extracts a frame from the recorded file, saves it in the cache dir
     * under the current millis, and recycles the bitmap. On the main thread it adds the thumbnail
     * path to the intent, hands the intent to the subject presenter and starts the upload. When no
     * frame can be extracted, the thrown exception ends the stream and neither of those steps
     * runs.
     */
    private void createThumbnail(final Intent intent) {
        final String path = intent.getStringExtra("com.valnofen.extraoutputfilename");

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Bitmap bitmap = MediaUtil.getVideoThumbnail(path);
                if (bitmap != null) {
                    String thumbnailDir = PathManager.getInstance().getCacheDir() + "/";
                    String thumbnailPath = thumbnailDir + System.currentTimeMillis();
                    BitmapUtils.saveBitmap(bitmap, thumbnailPath);
                    bitmap.recycle();
                    subscriber.onNext(thumbnailPath);
                    subscriber.onCompleted();
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String thumbnailPath) {
                intent.putExtra("com.valnofen.extrathumbnailfilename", thumbnailPath);
                // The lookup is by video path, so takeVideoByUrl must already hold that path;
                // onVideoRecorded adds it before calling here.
                TakeVideoBean bean = takeVideoByUrl.get(path);
                if (bean == null) return;
                CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(bean.getIndex());
                if (subjectPresenter != null)
                    subjectPresenter.onVideoRecorded(intent);
                uploadVideo(path);
            }
        });
    }

    /**
     * hashCode() is the owner tag that onEventMainThread(UploadEvent) compares against ownerHash.
     */
    private void uploadVideo(String filePath) {
        this.pendingThumbnail = filePath;
        UploadService.startUploadToQn(filePath, 2, hashCode());
    }

    /**
     * The map entry is made first so the thumbnail and upload steps can find the subject by its
     * path. Duration and file size go into the postman, and the subject's actions are disabled
     * while the video is processed.
     */
    private void onVideoRecorded(boolean success, String videoPath, long duration) {
        takeVideoByUrl.put(videoPath, pendingTakeVideo);
        final JsonObject postman = getPostman(pendingTakeVideo);
        postman.addProperty("videoDuration", duration);
        postman.addProperty("videoSize", FileUtils.getFileLength(videoPath));
        CommonExamTestSubjectPresenter presenter = subjectPresenters.get(pendingTakeVideo.getIndex());
        if (presenter != null) {
            presenter.setDisableAction(true);
        }
        handleRecordedVideo(new Intent().putExtra("com.valnofen.extraoutputfilename", videoPath));
    }

    /**
     * On denial, MediaUtil's permission dialog is shown and nothing is launched.
     */
    private void onPermissionResult(TakeVideoBean bean, String videoName, Boolean granted) {
        if (granted) {
            permissionRequest = null;
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), bean, videoName, recordCallback);
        } else {
            MediaUtil.showPermissionDialog(getView().getFragment().getActivity());
        }
    }

    /**
     * Events are matched to subjects by the file path in event.filePath. Paths no longer in
     * takeVideoByUrl, or subjects with no view, are ignored.
     */
    private void onUploadEvent(UploadEvent event) {
        TakeVideoBean bean = takeVideoByUrl.get(event.filePath);
        if (bean == null) return;
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(bean.getIndex());
        if (subjectPresenter == null) return;
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_START:
                subjectPresenter.showUploadingProgress(0);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                // The uploaded file's URL is written into the postman before addVideo sends it.
                Logger.d("上传成功 " + event.fileUrl);
                getPostman(bean).addProperty("videoUrl", event.fileUrl);
                addVideo(event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                // A failure that carries retryCount -2 leaves the subject's view unchanged.
                if (event.retryCount != -2) {
                    subjectPresenter.markVideoFailed();
                }
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                subjectPresenter.showUploadingProgress(event.progress);
                break;
        }
    }

    /**
     * 上传本地视频
     */
    private void commitLocalVideos(final String url, ActionUrl.AppendDataBean appendDataBean) {
        // Loading is shown first and is hidden on every early return and in both response
        // callbacks.
        showLoading();
        if (appendDataBean != null) {
            view.getFragment().setLoadingCancelable(appendDataBean.isCancelable());
            view.getFragment().setLoadingMessage(appendDataBean.getLoadingMsg());
        }
        if (examTestData == null) {
            hideLoading();
            return;
        }
        List<SubjectsBean> subjectsBeanList = examTestData.getSubjects();
        if (subjectsBeanList == null) {
            hideLoading();
            return;
        }
        JsonObject params = new JsonObject();
        JsonArray subjectsArray = new JsonArray();
        // Any subject that lacks music, video or postman stops the whole commit, and nothing is
        // sent.
        for (SubjectsBean subject : subjectsBeanList) {
            if (subject.getMusic() == null) {
                hideLoading();
                return;
            }
            if (subject.getMusic().getVideo() == null) {
                hideLoading();
                return;
            }
            if (subject.getMusic().getVideo().getPostman() == null || subject.getMusic().getVideo().getPostman().isJsonNull()) {
                hideLoading();
                return;
            }
            // musicName is synced into the postman only when the postman already has that key.
            if (subject.getMusic().getVideo().getPostman().has("musicName")) {
                subject.getMusic().getVideo().getPostman().addProperty("musicName", subject.getMusic().getMusicName());
            }
            subjectsArray.add(subject.getMusic().getVideo().getPostman());
        }
        // The body has the form {"subjects":[postman, ...], "postman": exam postman}, with
        // subjects in list order.
        params.add("subjects", subjectsArray);
        params.add("postman", examTestData.getPostman());
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        requestParams.setRequestType(1);
        requestParams.setJsonBody(params.toString());
        // onResponse shows the server's message as a toast; onData only hides loading, and nothing
        // in memory or storage is changed.
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject responseObject, int errorCode, String errorMsg) throws Exception {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onData(JsonObject responseObject, Object dataObject) throws Exception {
                hideLoading();
            }
        });
    }

    /**
     * 重拍视频
     */
    private void requestRetakeVideo(String url, Map<String, String> options) {
        // Parameters come straight from the action options. The reply replaces the whole subject
        // through applyRetakeVideo.
        RequestParams requestParams = buildRequestParams(url, options);
        JsonResponseHandler<RetakeVideoData> responseHandler = new JsonResponseHandler<RetakeVideoData>() {
            @Override
            public void onResponse(JsonObject responseObject, int errorCode, String errorMsg) throws Exception {
            }

            @Override
            public void onData(JsonObject responseObject, RetakeVideoData dataObject) throws Exception {
                if (dataObject == null) return;
                applyPageInfo(dataObject);
                applyRetakeVideo(dataObject);
            }
        };
        responseHandler.setDataClass(RetakeVideoData.class);
        RequestManager.getInstance().post(requestParams, responseHandler);
    }

    /**
     * 修改字段值
     */
    private void requestRetake(String url, Map<String, String> options) {
        // The reply is applied with mergePostman false, so a postman in it replaces the subject's
        // postman.
        RequestParams requestParams = buildRequestParams(url, options);
        JsonResponseHandler<RetakeData> responseHandler = new JsonResponseHandler<RetakeData>() {
            @Override
            public void onResponse(JsonObject responseObject, int errorCode, String errorMsg) throws Exception {
            }

            @Override
            public void onData(JsonObject responseObject, RetakeData dataObject) throws Exception {
                if (dataObject == null) return;
                applyPageInfo(dataObject);
                applyRetakeData(dataObject, false);
            }
        };
        responseHandler.setDataClass(RetakeData.class);
        RequestManager.getInstance().post(requestParams, responseHandler);
    }

    /**
     * 选择歌曲之后
     */
    private void requestMusicSelection(String url, Map<String, String> options) {
        // Sends the same kind of request as requestRetake, but only postman keys that already
        // exist are overwritten by the reply.
        RequestParams requestParams = buildRequestParams(url, options);
        JsonResponseHandler<RetakeData> responseHandler = new JsonResponseHandler<RetakeData>() {
            @Override
            public void onResponse(JsonObject responseObject, int errorCode, String errorMsg) throws Exception {
            }

            @Override
            public void onData(JsonObject responseObject, RetakeData dataObject) throws Exception {
                if (dataObject == null) return;
                applyPageInfo(dataObject);
                applyRetakeData(dataObject, true);
            }
        };
        responseHandler.setDataClass(RetakeData.class);
        RequestManager.getInstance().post(requestParams, responseHandler);
    }

    /**
     * A successful reply deletes every stored subject of this exam. The in-memory exam and the
     * views are not reloaded here.
     */
    private void requestResetExam(String url, Map<String, String> options) {
        RequestParams requestParams = buildRequestParams(url, options);
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject responseObject, int errorCode, String errorMsg) throws Exception {

            }

            @Override
            public void onData(JsonObject responseObject, Object dataObject) throws Exception {
                SubjectRepository.getInstance().deleteSubjects(examId);
            }
        });
    }

    /**
     * 重新上传本地已录制的视频
     */
    public void onVideoSelected(int index, VideoBean videoBean) {
        // Only local paths are handled; a remote URL does nothing. The stored copy of the subject
        // supplies the postman for the in-memory video, then the path is mapped to the subject
        // index and uploaded. If no stored copy is found, the upload still starts with the
        // in-memory postman.
        if (videoBean == null) return;
        final TakeVideoBean takeVideoBean = new TakeVideoBean();
        takeVideoBean.setIndex(index);
        if (MediaUtil.isLocalPath(videoBean.getVideoUrl())) {
            SubjectRepository.getInstance().getSubjectByIndex(examId, index)
                    .subscribe(new SimpleSubscriber<SubjectsBean>() {
                        @Override
                        public void onNext(SubjectsBean subjectsBean) {
                            if (subjectsBean != null) {
                                SubjectsBean.MusicBean musicBean = findMusic(takeVideoBean);
                                if (musicBean == null) return;
                                VideoBean localVideoBean = musicBean.getVideo();
                                if (localVideoBean == null) return;
                                if (subjectsBean.getMusic() != null && subjectsBean.getMusic().getVideo() != null) {
                                    localVideoBean.setPostman(subjectsBean.getMusic().getVideo().getPostman());
                                }
                            }
                            takeVideoByUrl.put(videoBean.getVideoUrl(), takeVideoBean);
                            uploadVideo(videoBean.getVideoUrl());
                        }
                    });
        }
    }

    /**
     * Public entry for a finished recording; the intent must carry the output file path extra.
     */
    public void handleRecordedVideo(Intent intent) {
        createThumbnail(intent);
    }

    /**
     * 摄像头录制
     */
    public void startRecording() {
        // Records for pendingTakeVideo, so a TAKEVIDEO event must have set that field first.
        startTakeVideo(pendingTakeVideo);
    }

    /**
     * Sets the local folder from getVideoDir, then builds the file name before the permission
     * check, so createtime is stamped into the postman even if permission is later denied. Camera,
     * storage and audio permissions are requested together when any are missing.
     */
    private void startTakeVideo(TakeVideoBean bean) {
        bean.setLocalFilePath(getVideoDir());
        final String videoName = buildVideoKey(bean);
        if (!MediaUtil.hasPermissions(getView().getFragment().getActivity())) {
            permissionRequest = new RxPermissions(getView().getFragment().getActivity());
            permissionRequest.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .subscribe(aBoolean -> onPermissionResult(bean, videoName, aBoolean));
        } else {
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), bean, videoName, recordCallback);
        }
    }
}
