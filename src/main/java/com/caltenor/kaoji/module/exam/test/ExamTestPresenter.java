/*
 * Drives the exam test page: loads the page model, renders the header, book, guide, notice and one
 * sub-presenter per subject, and reacts to bus events and button taps. loadExamTest reads the
 * stored ReqSubjects, then requestExamTest fetches ExamTestData and renderExamTest rebuilds the
 * container. A take-video event leads to permissions, capture, a thumbnail, an upload and an
 * add-video request; pendingVideos links each local file path to its take through all these steps.
 * Server replies to update, retake and add-video calls patch examTestData, the bottom buttons and
 * the affected sub-presenter in place. The constructor registers on the EventBus and onDestroy
 * unregisters and cancels all uploads, so events stop only after onDestroy.
 */
package com.caltenor.kaoji.module.exam.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.exam.subject.data.SubjectRepository;
import app.action.ActionDispatcher;
import app.action.MediaUtil;
import app.action.TextCompare;
import app.action.VideoCaptureLauncher;
import app.action.rx.SimpleSubscriber;
import app.upload.QiniuUploader;

import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.HashUtils;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.afdl.util.PathManager;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.toast.ToastManager;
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
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;
import com.caltenor.kaoji.module.exam.test.e.CommonExamTestSubjectPresenter;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestSubjectView;
import com.caltenor.upload.UploadEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the exam test page. examTestData holds the page model, subjectPresenters maps a subject
 * index to its presenter, and pendingVideos maps a local video path to the take it belongs to.
 */
public class ExamTestPresenter extends BasePresenter<ExamTestView> {
    /**
     * Sent with every exam request; set by setExamId, which must run before loadExamTest or any
     * recording.
     */
    private int examId;
    /**
     * Unikey of the last page model rendered. A response with the same unikey is dropped without
     * re-rendering; onDestroy resets it so the next response always renders.
     */
    private String unikey="";
    /**
     * The take from the latest take-video event. onVideoRecorded reads this field, not a value
     * captured at launch, so a newer take-video event before the capture returns would attach the
     * recorded file to the newer take.
     */
    private TakeVideoBean takeVideoBean;
    private ExamTestData examTestData;
    private Gson gson;
    /**
     * Key and value from the last input-dialog event. They are kept until the next dialog and are
     * applied by every later local-variable update, so a dialog event has to come before the
     * update that uses it.
     */
    private String inputKey;
    private String inputValue;
    /**
     * Keyed by SubjectsBean.getIndex(), filled only by renderExamTest, and cleared on each
     * re-render, so presenters from an earlier render are never looked up again.
     */
    private Map<Integer, CommonExamTestSubjectPresenter> subjectPresenters;
    private RxPermissions rxPermissions;
    /**
     * Current bottom buttons. renderExamTest and the update, retake and add-video replies replace
     * them, and the click handlers dispatch their actions.
     */
    private Btn leftBtn;
    private Btn rightBtn;
    /**
     * Each of these three handlers is cancelled and replaced when its request is issued again. The
     * add-video one is only cancelled when the earlier request was for the same file path.
     */
    private ApiRequestHandler startRecordRequest;
    private ApiRequestHandler addVideoRequest;
    /**
     * Local file path that addVideoRequest was issued for; it decides whether a new add-video call
     * cancels the old one.
     */
    private String addVideoPath;
    private ApiRequestHandler examTestRequest;
    //当前正在上传的视频
    private Map<String, TakeVideoBean> pendingVideos;
    private String lastUploadPath;
    /**
     * Set when the capture screen is launched and consumed once by onActivityResult.
     */
    private VideoCaptureLauncher.ActivityResultHandler activityResultCallback;

    /**
     * Registering here means bus events can arrive before loadExamTest has set examTestData; the
     * handlers that read it check it for null.
     */
    public ExamTestPresenter(Context context, ExamTestView view) {
        super(context, view);
        gson = new Gson();
        subjectPresenters = new HashMap<>();
        pendingVideos = new HashMap<>();
        EventBus.getInstance().register(this);
    }

    public void setExamId(int examId) {
        this.examId = examId;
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

    /**
     * The stored handler is used for one result only and is cleared even when it was null, so a
     * second result without a new launch is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultCallback != null) {
            activityResultCallback.handle(requestCode, resultCode, data);
        }
        activityResultCallback = null;
    }

    /**
     * Uploads a video that already exists on the device, skipping capture and thumbnail. The take
     * carries only the subject index, which findPostman and findMusicBean later use as a list
     * position.
     */
    public void addLocalVideo(int index, VideoBean videoBean) {
        if (videoBean == null) {
            return;
        }
        TakeVideoBean takeVideoBean = new TakeVideoBean();
        takeVideoBean.setIndex(index);
        // Paths that are not local are ignored, so the entry is only registered for files that can
        // be uploaded.
        if (!MediaUtil.isLocalPath(videoBean.getVideoUrl())) {
            return;
        }
        // Registration must come before uploadVideo, because the upload's START event is looked up
        // by this path.
        pendingVideos.put(videoBean.getVideoUrl(), takeVideoBean);
        uploadVideo(videoBean.getVideoUrl());
    }

    @Override
    public void onDestroy() {
        // Clearing unikey makes the next loaded response render even if it matches the last one.
        unikey="";
        QiniuUploader.getInstance().cancelAll();
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(UploadEvent event) {
        // Only uploads started by this instance are handled. uploadVideo passes hashCode() as the
        // third argument, and the matching events carry it back in ownerHash.
        if (event.ownerHash != hashCode()) {
            return;
        }
        onUploadEvent(event);
    }

    private void onUploadEvent(UploadEvent event) {
        // Entries are keyed by local file path. An upload event is only acted on when its filePath
        // equals one of those keys, so removing a key silences every later event for that upload.
        TakeVideoBean takeVideoBean = pendingVideos.get(event.filePath);
        if (takeVideoBean == null) {
            return;
        }
        // takeVideoBean.getIndex() is used as a subjectPresenters key here, while findPostman
        // treats the same number as a list position.
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(takeVideoBean.getIndex());
        if (subjectPresenter == null) {
            return;
        }
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_START:
                subjectPresenter.showUploadingProgress(0);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 "+event.progress+" 文件 "+event.filePath);
                subjectPresenter.showUploadingProgress(event.progress);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.d("上传成功 "+event.fileUrl);
                // The uploaded URL goes into the subject's postman before addVideo, because
                // addVideo sends that postman to the server.
                findPostman(takeVideoBean).addProperty("videoUrl", event.fileUrl);
                // The entry stays in pendingVideos here; addVideo looks it up and removes it when
                // its request ends.
                addVideo(event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                pendingVideos.remove(event.filePath);
                // A failed upload with a retryCount of -2 drops the entry without marking the
                // subject's video as failed.
                if (event.retryCount!= -2) {
                    subjectPresenter.markVideoFailed();
                }
                break;
        }
    }

    /**
     * Only events aimed at this presenter (targetHash equal to hashCode()) are handled.
     */
    public void onEventMainThread(ActionEvent actionEvent) {
        if (hashCode() != actionEvent.targetHash) {
            return;
        }
        switch (actionEvent.eventType) {
            case ACTION_EVENT_TYPE_INPUT_DIALOG://输入框
                // Only stored here; the following UPDATELOCALVAR event applies it.
                inputKey = actionEvent.text;
                inputValue = (String) actionEvent.data;
                break;
            case ACTION_EVENT_TYPE_UPDATELOCALVAR:
                // A non-negative index edits one subject; a negative index edits the page-level
                // model through replaceInParent.
                LocalVarBean localVarBean = (LocalVarBean) actionEvent.data;
                if (localVarBean.getIndex() >= 0) {
                    CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(localVarBean.getIndex());
                    if (subjectPresenter == null) {
                        break;
                    }
                    SubjectsBean subjectsBean = subjectPresenter.getData();
                    // The postman is edited directly, and only for a key it already has, so the
                    // dialog never adds new fields to what is sent to the server.
                    if (subjectsBean.getMusic() != null && subjectsBean.getMusic().getVideo() != null) {
                        JsonObject postman = subjectsBean.getMusic().getVideo().getPostman();
                        if (!TextUtils.isEmpty(inputKey)&&postman.has(inputKey)) {
                            postman.addProperty(inputKey, inputValue);
                        }
                    }
                    // The subject is turned into a JSON tree, edited under replaceKey, and parsed
                    // back into a new SubjectsBean. For example, with replaceKey "music" and
                    // inputKey "musicName", the musicName inside the subject's music object gets
                    // inputValue.
                    JsonElement jsonElement = gson.toJsonTree(subjectsBean);
                    replaceInObject(jsonElement, localVarBean);
                    subjectsBean = gson.fromJson(jsonElement, SubjectsBean.class);
                    subjectPresenter.setData(subjectsBean);
                    // The new bean replaces list slot getIndex(), so examTestData and the
                    // sub-presenter hold the same object afterwards; an index past the list end
                    // updates only the sub-presenter.
                    if (examTestData.getSubjects() != null) {
                        if (localVarBean.getIndex() < examTestData.getSubjects().size()) {
                            examTestData.getSubjects().set(localVarBean.getIndex(), subjectsBean);
                        }
                    }
                    // The subject's saved-music-name action is dispatched with this presenter as
                    // target, so any event it raises comes back to this handler.
                    ActionDispatcher.dispatchAction(subjectsBean.getSavedMusicNameAction(), hashCode());
                } else {
                    // The whole page model is rebuilt from the edited tree, so every bean
                    // reference taken from the old examTestData becomes stale.
                    JsonElement jsonElement = gson.toJsonTree(examTestData);
                    replaceInParent(jsonElement, localVarBean);
                    examTestData = gson.fromJson(jsonElement, ExamTestData.class);
                }
                break;
            case ACTION_EVENT_TYPE_TAKEVIDEO://开始录制
                // Overwrites the field that onTakeVideo, startExamRecord and onVideoRecorded read.
                takeVideoBean = (TakeVideoBean) actionEvent.data;
                onTakeVideo();
                break;
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) actionEvent.data;
                if (actionUrl == null) {
                    return;
                }
                // When a network check is requested, the action is aborted with its message only
                // if both the request client and OkHttpRequestClient report no network.
                ActionUrl.CheckNetwork checkNetwork = actionUrl.getCheckNetwork();
                if (checkNetwork != null) {
                    if (!RequestManager.getInstance().getClient().isNetworkAvailable() && !OkHttpRequestClient.hasNetwork(MApplication.getInstance())) {
                        ToastManager.getInstance().showMessage(checkNetwork.getMessage());
                        return;
                    }
                }

                Map<String, String> options = actionUrl.getOptions();

                if (options == null) {
                    return;
                }
                // requestType picks the server call; actionEvent.text is the URL and all options,
                // requestType included, are posted as parameters. Unknown types do nothing.
                if (options.containsKey("requestType")) {
                    String requestType = options.get("requestType");
                    if ("updateSubject".equals(requestType)) {
                        // Any upload of the subject's current video is stopped before the update
                        // request, so its later events find no pendingVideos entry.
                        clearSubjectVideo(options);
                        requestUpdateSubject(actionEvent.text, options);
                    } else if ("updateField".equals(requestType)) {
                        clearSubjectVideo(options);
                        requestUpdateField(actionEvent.text, options);
                    } else if ("commitLocalVideos".equals(requestType)) {
                        commitLocalVideos(actionEvent.text);
                    }
                }
                break;
        }
    }

    /**
     * Stops tracking and uploading the video of the subject at the "index" option. A missing,
     * unparsable or out-of-range index does nothing.
     */
    private void clearSubjectVideo(Map<String, String> map) {
        if (!map.containsKey("index")) {
            return;
        }
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }

        // An unparsable value becomes -1 and fails the range check.
        int index = ParseUtils.parseIntOrDefault(map.get("index"), -1);
        if (index >= 0 && index < examTestData.getSubjects().size()) {
            SubjectsBean subjectsBean = examTestData.getSubjects().get(index);
            if (subjectsBean == null) {
                return;
            }

            SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
            if (musicBean == null) {
                return;
            }

            VideoBean videoBean = musicBean.getVideo();
            if (videoBean == null) {
                return;
            }
            // pendingVideos is keyed by local path, so this removal and cancel only match while
            // the subject's videoUrl still holds that local path.
            pendingVideos.remove(videoBean.getVideoUrl());
            QiniuUploader.getInstance().cancel(videoBean.getVideoUrl());

        }
    }

    /**
     * parentKey is looked up on the top-level object. An object value is edited in place; an array
     * value is left as it is, as this exam-level path chooses no element (its index is negative).
     */
    private void replaceInParent(JsonElement jsonElement, LocalVarBean localVarBean) {
        if (jsonElement.isJsonNull()) {
            return;
        }

        if (jsonElement.isJsonObject()) {
            JsonObject object = jsonElement.getAsJsonObject();
            if (object.has(localVarBean.getParentKey())) {
                JsonElement parentValue = object.get(localVarBean.getParentKey());
                if (parentValue.isJsonNull()) {
                    return;
                }
                if (parentValue.isJsonObject()) {
                    replaceInObject(parentValue, localVarBean);
                }
                if (parentValue.isJsonArray()) {
                    replaceInArrayElement(parentValue, localVarBean);
                }
            }
        }
    }

    private void replaceInArrayElement(JsonElement arrayElement, LocalVarBean localVarBean) {
        // A negative index (as every page-level update has) means no array element is chosen.
        if (localVarBean.getIndex() < 0) {
            return;
        }
        if (localVarBean.getIndex() >= arrayElement.getAsJsonArray().size()) {
            return;
        }
        JsonElement elementValue = arrayElement.getAsJsonArray().get(localVarBean.getIndex());
        if (elementValue.isJsonNull()) {
            return;
        }
        if (elementValue.isJsonObject()) {
            replaceInObject(elementValue, localVarBean);
        }
    }

    /**
     * Looks up replaceKey on the given object and lets replaceKeyValue set inputKey inside its
     * value. The edit happens on the tree in place; callers parse the tree back into beans.
     */
    private void replaceInObject(JsonElement jsonElement, LocalVarBean localVarBean) {
        JsonObject object = jsonElement.getAsJsonObject();
        if (object.has(localVarBean.getReplaceKey())) {
            JsonElement key = object.get(localVarBean.getReplaceKey());
            replaceKeyValue(key);
        }
    }

    /**
     * Tells the server that recording of takeVideoBean's subject has started. Called after the
     * capture screen is launched, and only for takes that are not retakes.
     */
    public void startExamRecord() {
        if (takeVideoBean == null) {
            return;
        }
        if (startRecordRequest != null) {
            startRecordRequest.cancel();
        }
        // Called even when no earlier request exists, so removeRequestHandler receives null on the
        // first call.
        removeRequestHandler(startRecordRequest);
        startRecordRequest = ExamApiManager.getInstance().examTestStartRecord(examId, takeVideoBean.getSubjectKey()).setApiRequestCallback(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                hideLoading();
            }
        });
        startRecordRequest.go();
        addRequestHandler(startRecordRequest);
    }

    /**
     * Builds the capture file name as the hash of time-examId-subjectKey, plus -mid-musicName when
     * the subject has music. For example, time 1000, exam 7, key k, mid 3 and name m give the hash
     * of "1000-7-k-3-m".
     */
    private String buildVideoTag(TakeVideoBean takeVideoBean) {
        StringBuilder builder = new StringBuilder();
        SubjectsBean.MusicBean musicBean = findMusicBean(takeVideoBean);
        // The same timestamp is written into the postman as createtime, so the server sees the
        // time the file name was built from.
        long time = System.currentTimeMillis();
        JsonObject postman = findPostman(takeVideoBean);
        if (postman != null) postman.addProperty("createtime", time);
        builder.append(time).append("-").append(examId).append("-").append(takeVideoBean.getSubjectKey());
        if (musicBean != null) {
            builder.append("-").append(musicBean.getMid()).append("-").append(musicBean.getMusicName());
        }
        return HashUtils.hash(builder.toString());
    }

    public void onTakeVideo() {
        startRecording(takeVideoBean);
    }

    /**
     * Prepares the take and opens the capture screen; when permissions are missing, the launch
     * waits for the permission result.
     */
    private void startRecording(TakeVideoBean takeVideoBean) {
        // The directory can be null when the configuration lacks the guide-icon resource; it is
        // stored on the take as is.
        String path = getVideoDirectory();
        takeVideoBean.setLocalFilePath(path);
        String videoName = buildVideoTag(takeVideoBean);
        // The file name is built before the permission check, so the postman's createtime is
        // written even if permission is then denied.
        if (!MediaUtil.hasPermissions(getView().getFragment().getActivity())) {
            rxPermissions = new RxPermissions(getView().getFragment().getActivity());
            rxPermissions
                    .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                    .subscribe(granted -> onPermissionResult(takeVideoBean, videoName, granted));
        } else {
            // The returned handler must be kept, because onActivityResult forwards the capture
            // result to it and that leads to recordCallback.
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), takeVideoBean, videoName, recordCallback);
            if (!takeVideoBean.isRetake()) {
                startExamRecord();
            }
        }
    }

    /**
     * Runs with the take and name captured at the request, not with the current field. A denial
     * shows the permission dialog and launches nothing.
     */
    private void onPermissionResult(TakeVideoBean takeVideoBean, String videoName, Boolean granted) {
        if (granted) {
            // The RxPermissions instance is only kept while a request is pending.
            rxPermissions = null;
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), takeVideoBean, videoName, recordCallback);
            if (!takeVideoBean.isRetake()) {
                startExamRecord();
            }
        } else {
            MediaUtil.showPermissionDialog(getView().getFragment().getActivity());
        }
    }


    /**
     * Builds "<external cache parent>/<name>/", where name is the part of the configured
     * guide-icon value between its last '/' and last '.'. For example, ".../img/guide.png" gives
     * "<parent>/guide/". Missing config, resources or value give null.
     */
    private String getVideoDirectory() {
        if (MApplication.getInstance().configBean == null) {
            return null;
        }
        ConfigResp.ConfigBean.Resources resources = MApplication.getInstance().configBean.getResources();
        if (resources == null) {
            return null;
        }
        if (TextUtils.isEmpty(resources.getExamTestGuideIcons())) {
            return null;
        }
        int start = resources.getExamTestGuideIcons().lastIndexOf('/');
        int end = resources.getExamTestGuideIcons().lastIndexOf('.');
        String icon = resources.getExamTestGuideIcons().substring(start + 1, end);
        StringBuilder builder = new StringBuilder();
        builder.append(FileUtils.getExternalCacheParent(MApplication.getInstance())).append(File.separator).append(icon).append(File.separator);
        return builder.toString();
    }

    /**
     * Returns the live postman JsonObject of the take's subject, so writes into it change
     * examTestData directly; any missing level gives null.
     */
    private JsonObject findPostman(TakeVideoBean takeVideoBean) {
        SubjectsBean.MusicBean musicBean = findMusicBean(takeVideoBean);
        if (musicBean == null) {
            return null;
        }
        VideoBean videoBean = musicBean.getVideo();
        if (videoBean == null) {
            return null;
        }
        return videoBean.getPostman();
    }

    /**
     * takeVideoBean.getIndex() is used here as a position in the subjects list. subjectPresenters and
     * updateSubject key by the subject's own index, so the two only agree when each subject's
     * index equals its list position.
     */
    private SubjectsBean.MusicBean findMusicBean(TakeVideoBean takeVideoBean) {
        if (examTestData == null || takeVideoBean == null) {
            return null;
        }
        List<SubjectsBean> subjects = examTestData.getSubjects();
        if (subjects == null) {
            return null;
        }
        if (takeVideoBean.getIndex() >= subjects.size()) {
            return null;
        }
        SubjectsBean subjectsBean = subjects.get(takeVideoBean.getIndex());
        if (subjectsBean == null) {
            return null;
        }
        return subjectsBean.getMusic();
    }

    /**
     * Held in a field so the same callback instance is passed to every capture launch.
     */
    private VideoCaptureLauncher.CaptureCallback recordCallback = (success, videoFilePath, durationSeconds) -> onVideoRecorded(success, videoFilePath, durationSeconds);

    /**
     * Handles a finished capture: registers the file, records its duration and size in the
     * postman, then starts the thumbnail and upload chain.
     */
    private void onVideoRecorded(boolean success, String videoFilePath, long durationSeconds) {
        // The path is registered before the thumbnail step, because that step finds the
        // sub-presenter and starts the upload through this entry.
        pendingVideos.put(videoFilePath, takeVideoBean);
        // Duration and size go into the same postman that addVideo sends after the upload.
        JsonObject jsonObject = findPostman(takeVideoBean);
        jsonObject.addProperty("videoDuration", durationSeconds);
        jsonObject.addProperty("videoSize", FileUtils.getFileLength(videoFilePath));
        // The path is wrapped in an Intent under the extra name the thumbnail step reads, and that
        // Intent is later handed to the sub-presenter.
        Intent intent = new Intent();
        intent.putExtra("com.valnofen.extraoutputfilename", videoFilePath);
        processRecordedIntent(intent);
    }

    public ExamTestData getExamTestData() {
        return examTestData;
    }

    /**
     * Both click handlers do nothing until a render or a server reply has set the button.
     */
    public void onLeftBtnClick() {
        if (leftBtn == null) {
            return;
        }
        ActionDispatcher.dispatchAction(leftBtn.getAction(), hashCode());
    }

    public void onRightBtnClick() {
        if (rightBtn == null) {
            return;
        }
        ActionDispatcher.dispatchAction(rightBtn.getAction(), hashCode());
    }

    /**
     * Sets inputKey to inputValue inside the given object, but only if the key is already there;
     * null and non-object values are left as they are.
     */
    private void replaceKeyValue(JsonElement jsonElement) {
        if (jsonElement.isJsonNull()) {
            return;
        }
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.has(inputKey)) {
                jsonObject.addProperty(inputKey, inputValue);
            }
        }
    }

    /**
     * Posts every subject's postman plus the page postman to the given URL as a JSON body
     * {"subjects": [...], "postman": ...}.
     */
    private void commitLocalVideos(String url) {
        if (examTestData == null) {
            return;
        }
        List<SubjectsBean> subjectsBeans = examTestData.getSubjects();
        if (subjectsBeans == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        JsonArray subjects = new JsonArray();
        // If any subject lacks music, video or a non-null postman, the whole commit is dropped
        // with no request and no loading indicator.
        for (SubjectsBean subjectsBean : subjectsBeans) {
            if (subjectsBean.getMusic() == null) {
                return;
            }
            if (subjectsBean.getMusic().getVideo() == null) {
                return;
            }
            if (subjectsBean.getMusic().getVideo().getPostman() != null && !subjectsBean.getMusic().getVideo().getPostman().isJsonNull()) {
                // musicName is refreshed from the music bean only when the postman already has
                // that key.
                if (subjectsBean.getMusic().getVideo().getPostman().has("musicName")) {
                    subjectsBean.getMusic().getVideo().getPostman().addProperty("musicName", subjectsBean.getMusic().getMusicName());
                }
                // The live postman objects are placed in the array, in the same order as the
                // subjects list.
                subjects.add(subjectsBean.getMusic().getVideo().getPostman());
            } else {
                return;
            }
        }
        jsonObject.add("subjects", subjects);
        jsonObject.add("postman", examTestData.getPostman());
        showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        requestParams.setRequestType(1);
        requestParams.setJsonBody(jsonObject.toString());
        // Both callbacks only hide the loading indicator; the response content is not used here.
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject jsonObject, int code, String msg) throws Exception {
                hideLoading();
            }

            @Override
            public void onData(JsonObject jsonObject, Object result) throws Exception {
                hideLoading();
            }

        });
    }

    /**
     * Entry point for loading the page. Stored ReqSubjects are sent with the request; a read error
     * still loads the page, with an empty list.
     */
    public void loadExamTest() {
        showLoading();
        SubjectRepository.getInstance().getReqSubjects(examId).subscribe(new Observer<List<ReqSubject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestExamTest(new ArrayList<>());
            }

            @Override
            public void onNext(List<ReqSubject> reqSubjects) {
                requestExamTest(reqSubjects);
            }
        });
    }

    private void requestExamTest(List<ReqSubject> reqSubjects) {
        // Any earlier request is cancelled, and a new one is built from this call's postman and
        // reqSubjects.
        if (examTestRequest != null) {
            examTestRequest.cancel();
            removeRequestHandler(examTestRequest);
        }
        // The page postman from the model already held is sent back, so on a first load
        // (examTestData still null) it is null.
        examTestRequest = ExamApiManager.getInstance().examTestInfo(examId, examTestData == null ? null : examTestData.getPostman(), reqSubjects).setApiRequestCallback(new
                    ApiCallback<ExamTestData>() {
                        @Override
                        public void onSuccess(ExamTestData data) {
                            hideLoading();
                            // A response with the unikey already shown is skipped, though the
                            // loading indicator is still hidden.
                            if (TextCompare.isEqual(unikey, data.getUnikey())) {
                                return;
                            }
                            unikey = data.getUnikey();
                            examTestData = data;
                            applyPageInfo(examTestData);
                            renderExamTest(examTestData);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            hideLoading();
                        }
                    });
        examTestRequest.go();
        addRequestHandler(examTestRequest);
    }

    /**
     * Applied to every server reply that extends BaseData, so any of them can change the page
     * title and service button.
     */
    private void applyPageInfo(BaseData baseData) {
        getView().getFragment().setPageTitle(baseData.getPageTitle());
        getView().getFragment().handleServiceBtn(baseData.getServiceBtn());
    }

    /**
     * Rebuilds the whole page from the model: the container and subject presenter map are emptied
     * first, then the optional sections are added in a fixed order (header, book, guide, notice),
     * then one view per subject, then the bottom bar.
     */
    private void renderExamTest(ExamTestData examTestData) {
        if (examTestData == null) {
            return;
        }
        // Clearing the map means upload or add-video events for an older render can no longer
        // reach a sub-presenter.
        subjectPresenters.clear();
        view.getContainer().removeAllViews();
        ExamHeaderBean examHeaderBean = examTestData.getExamHeader();
        if (examHeaderBean != null) {
            CommonExamHeaderView examHeaderView = new CommonExamHeaderView(View.inflate(getContext(), R.layout.common_exam_header_view, null));
            examHeaderView.bindHeader(examHeaderBean);
            view.getContainer().addView(examHeaderView.getView());
        }
        BlockBean blockBean = examTestData.getExamBook();
        if (blockBean != null) {
            CommonExamBlockView commonExamBlockView = new CommonExamBlockView(View.inflate(getContext(), R.layout.common_exam_block_view, null));
            commonExamBlockView.bindBlock(blockBean);
            view.getContainer().addView(commonExamBlockView.getView());
        }
        ExamGuideBean examGuideBean = examTestData.getExamGuide();
        if (examGuideBean != null) {
            CommonExamGuideView commonExamGuideView = new CommonExamGuideView(View.inflate(getContext(), R.layout.common_exam_guide_view, null));
            commonExamGuideView.bindData(examGuideBean);
            view.getContainer().addView(commonExamGuideView.getView());
        }
        ExamInfoHeaderBean examInfoHeaderBean = examTestData.getExamNotice();
        if (examInfoHeaderBean != null) {
            CommonExamInfoHeaderView commonExamInfoHeaderView = new CommonExamInfoHeaderView(View.inflate(getContext(), R.layout.common_exam_info_header_view, null));
            commonExamInfoHeaderView.bind(examInfoHeaderBean);
            view.getContainer().addView(commonExamInfoHeaderView.getView());
        }

        List<SubjectsBean> subjects = examTestData.getSubjects();
        if (subjects != null) {
            for (SubjectsBean subjectsBean : subjects) {
                CommonExamTestSubjectView subjectView = new CommonExamTestSubjectView(View.inflate(getContext(), R.layout.common_exam_test_subject_view, null));
                CommonExamTestSubjectPresenter subjectPresenter = new CommonExamTestSubjectPresenter(getContext(), this, subjectView);
                // Two subjects with the same getIndex() keep only the later presenter in the map,
                // though both views are added.
                subjectPresenters.put(subjectsBean.getIndex(), subjectPresenter);
                view.getContainer().addView(subjectPresenter.getView().getView());
                subjectPresenter.setData(subjectsBean);
            }
        }
        // Without bottom buttons the bar is hidden and leftBtn and rightBtn keep their earlier
        // values, so their click handlers still dispatch the old actions.
        BottomBtnsBean bottomBtnsBean = examTestData.getBottomBtns();
        if (bottomBtnsBean != null) {
            getView().getBottomView().setVisibility(View.VISIBLE);
            leftBtn = bottomBtnsBean.getLeft();
            TextView leftBtnV = getView().getLeftView();
            setupButton(leftBtn, leftBtnV);

            rightBtn = bottomBtnsBean.getRight();
            TextView rightBtnV = getView().getRightView();
            setupButton(rightBtn, rightBtnV);

        } else {
            getView().getBottomView().setVisibility(View.GONE);
        }
    }

    /**
     * Applies one button model to its view. A null view is ignored, and a null model or an empty
     * name hides the button.
     */
    private void setupButton(Btn btn, TextView btnView) {
        if (btnView == null) {
            return;
        }
        // A missing model hides the view and leaves its enabled state, colors and text unchanged.
        if (btn == null) {
            btnView.setVisibility(View.GONE);
            return;
        }
        // A disabled button gets the btn_disable color; an enabled one keeps its current
        // background unless bgColor is given.
        if (btn.isDisable()) {
            btnView.setEnabled(false);
            btnView.setBackgroundColor(getContext().getResources().getColor(R.color.btn_disable));
        } else {
            btnView.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBgColor())) {
                btnView.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
            }
        }
        // Color strings are trimmed and passed to Color.parseColor, which throws on values it
        // cannot parse, such as an empty color name after trimming.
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
     * Posts all options as form parameters to the action URL and applies the RetakeVideoData
     * reply: page info, bottom buttons and a replacement subject.
     */
    private void requestUpdateSubject(String actionUrl, Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(actionUrl);
        // The requestType option itself is sent along with the others.
        if (params != null) {
            for (String key : params.keySet()) {
                requestParams.addParam(key, params.get(key));
            }
        }
        JsonResponseHandler<RetakeVideoData> jsonResponseHandler = new JsonResponseHandler<RetakeVideoData>() {
            @Override
            public void onResponse(JsonObject jsonObject, int code, String msg) throws Exception {

            }

            @Override
            public void onData(JsonObject jsonObject, RetakeVideoData result) throws Exception {
                if (result == null) {
                    return;
                }
                applyPageInfo(result);
                applyRetakeVideo(result);
            }
        };
        jsonResponseHandler.setDataClass(RetakeVideoData.class);
        RequestManager.getInstance().post(requestParams, jsonResponseHandler);
    }

    /**
     * Replaces both buttons and stores them in the model, then swaps in the returned subject if a
     * presenter exists for its index.
     */
    private void applyRetakeVideo(RetakeVideoData videoData) {
        if (videoData == null) {
            return;
        }

        BottomBtnsBean bottomBtnsBean = videoData.getBottomBtns();
        // The bar's visibility is not changed here, so a bar hidden by renderExamTest stays
        // hidden.
        if (bottomBtnsBean != null) {
            leftBtn = bottomBtnsBean.getLeft();
            TextView leftBtnV = getView().getLeftView();
            setupButton(leftBtn, leftBtnV);

            rightBtn = bottomBtnsBean.getRight();
            TextView rightBtnV = getView().getRightView();
            setupButton(rightBtn, rightBtnV);
            setBottomBtns(bottomBtnsBean);
        }

        SubjectsBean subjectsBean = videoData.getSubject();
        if (subjectsBean == null) {
            return;
        }
        // A subject with no presenter is dropped entirely, including from examTestData.
        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
        if (subjectPresenter == null) {
            return;
        }
        subjectPresenter.setData(subjectsBean);
        updateSubject(subjectsBean);
    }

    /**
     * Same request shape as requestUpdateSubject, but the RetakeData reply patches only chosen
     * fields of the subject at its index.
     */
    private void requestUpdateField(String actionUrl, Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(actionUrl);
        if (params != null) {
            for (String key : params.keySet()) {
                requestParams.addParam(key, params.get(key));
            }
        }
        JsonResponseHandler<RetakeData> jsonResponseHandler = new JsonResponseHandler<RetakeData>() {
            @Override
            public void onResponse(JsonObject jsonObject, int code, String msg) throws Exception {

            }

            @Override
            public void onData(JsonObject jsonObject, RetakeData result) throws Exception {
                if (result == null) {
                    return;
                }
                applyPageInfo(result);
                applyRetakeData(result);
            }
        };
        jsonResponseHandler.setDataClass(RetakeData.class);
        RequestManager.getInstance().post(requestParams, jsonResponseHandler);
    }

    /**
     * Updates the buttons, then for the subject at retakeData.getIndex() sets the music name,
     * cancels its upload and copies the video's buttons and status from updateFields.
     */
    private void applyRetakeData(RetakeData retakeData) {

        if (retakeData == null) {
            return;
        }
        BottomBtnsBean bottomBtnsBean = retakeData.getBottomBtns();
        if (bottomBtnsBean != null) {
            leftBtn = bottomBtnsBean.getLeft();
            TextView leftBtnV = getView().getLeftView();
            setupButton(leftBtn, leftBtnV);

            rightBtn = bottomBtnsBean.getRight();
            TextView rightBtnV = getView().getRightView();
            setupButton(rightBtn, rightBtnV);

            setBottomBtns(bottomBtnsBean);
        }

        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        // The index is checked against the list only; here it is a list position, while the
        // presenter lookup below uses the subject's own index.
        if (retakeData.getIndex() >= 0 && retakeData.getIndex() < examTestData.getSubjects().size()) {
            SubjectsBean subjectsBean = examTestData.getSubjects().get(retakeData.getIndex());

            SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
            if (musicBean == null) {
                return;
            }
            RetakeData.UpdateFieldsBean updateFieldsBean = retakeData.getUpdateFields();
            if (updateFieldsBean == null) {
                return;
            }
            // The music name is set before the video checks, so it is kept even when the method
            // returns early below.
            musicBean.setMusicName(updateFieldsBean.getMusicName());
            VideoBean videoBean = musicBean.getVideo();
            if (videoBean == null) {
                return;
            }
            // Cancels by the subject's current videoUrl; its pendingVideos entry is left in place
            // here.
            QiniuUploader.getInstance().cancel(videoBean.getVideoUrl());
            VideoBean v = updateFieldsBean.getVideo();
            if (v == null) {
                return;
            }
            // Only buttons and status are copied from the reply; the video's URL and postman stay
            // as they were.
            videoBean.setBtns(v.getBtns());
            videoBean.setStatus(v.getStatus());
            CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
            if (subjectPresenter == null) {
                return;
            }
            subjectPresenter.setData(subjectsBean);
            updateSubject(subjectsBean);
        }
    }

    /**
     * Keeps the page model's buttons in line with what the bar shows; does nothing before the
     * first load.
     */
    private void setBottomBtns(BottomBtnsBean bottomBtnsBean) {
        if (examTestData == null) {
            return;
        }
        examTestData.setBottomBtns(bottomBtnsBean);
    }

    /**
     * Writes the subject into list slot getIndex(); an index outside the list leaves the list
     * unchanged.
     */
    private void updateSubject(SubjectsBean subjectsBean) {
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (subjectsBean.getIndex() >= 0 && subjectsBean.getIndex() < examTestData.getSubjects().size()) {
            examTestData.getSubjects().set(subjectsBean.getIndex(), subjectsBean);
        }
    }

    public void processRecordedIntent(Intent intent) {
        generateThumbnail(intent);
    }

    /**
     * Makes a thumbnail for the recorded file and, once it is saved, hands the result to the
     * sub-presenter and starts the upload.
     */
    private void generateThumbnail(Intent intent) {
        final String path = intent.getStringExtra("com.valnofen.extraoutputfilename");
        // The thumbnail is decoded and saved on the IO scheduler; the result is handled on the
        // main thread, where pendingVideos and the views are used.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Bitmap bitmap = MediaUtil.getVideoThumbnail(path);
                if (bitmap == null) {
                    // Throwing ends the stream with an error, so no thumbnail reaches onNext and
                    // the upload is never started for this file.
                    throw new IllegalArgumentException();
                }
                // The file is named by the current time in the cache directory.
                String tempImage = PathManager.getInstance().getCacheDir() + "/" + System.currentTimeMillis();
                BitmapUtils.saveBitmap(bitmap, tempImage);
                // The bitmap is recycled once written, as only the saved file is used from here
                // on.
                bitmap.recycle();
                subscriber.onNext(tempImage);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The thumbnail path is added to the same Intent that holds the video
                        // path, so the sub-presenter receives both.
                        intent.putExtra("com.valnofen.extrathumbnailfilename", s);
                        // If the entry was removed meanwhile, for example by clearSubjectVideo,
                        // neither the sub-presenter nor the upload is reached.
                        TakeVideoBean takeVideoBean = pendingVideos.get(path);
                        if (takeVideoBean == null) {
                            return;
                        }
                        CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(takeVideoBean.getIndex());
                        if (subjectPresenter != null) {
                            subjectPresenter.onRecordResult(intent);
                        }
                        // The upload starts even when no sub-presenter was found for the take.
                        uploadVideo(path);
                    }
                });
    }

    /**
     * Sends the take's postman, which holds the uploaded URL by now, to the server. Called from
     * the upload success event with the local path.
     */
    public void addVideo(String videoFilePath) {
        TakeVideoBean takeVideoBean = pendingVideos.get(videoFilePath);
        if (takeVideoBean == null) {
            return;
        }
        SubjectsBean.MusicBean musicBean = findMusicBean(takeVideoBean);
        if (musicBean == null) {
            return;
        }

        VideoBean videoBean = musicBean.getVideo();
        if (videoBean == null) {
            return;
        }
        // An earlier add-video request is cancelled only when it was for the same video.
        if (addVideoRequest != null && TextUtils.equals(addVideoPath, videoFilePath)) {
            addVideoRequest.cancel();
            removeRequestHandler(addVideoRequest);
        }
        // Recorded before the request so a later call for the same path can cancel this one.
        addVideoPath = videoFilePath;
        // A request for a different path replaces this field without cancelling, so an earlier
        // request keeps running and its callbacks still fire.
        addVideoRequest = ExamApiManager.getInstance().examAddVideo(videoBean.getPostman()).setApiRequestCallback(new ApiCallback<AddVideoData>() {
            @Override
            public void onSuccess(AddVideoData addVideoData) {
                hideLoading();
                applyPageInfo(addVideoData);
                onVideoAdded(addVideoData);
                // The entry is removed only after onVideoAdded, so the path stays tracked while
                // the reply is applied.
                pendingVideos.remove(videoFilePath);
                ClearDbLog clearDbLog = addVideoData.getClearDbLog();
                if (clearDbLog == null) {
                    return;
                }
                // When the reply asks for it, the stored subjects of the given exam are deleted,
                // so the next loadExamTest sends fewer ReqSubjects.
                SubjectRepository.getInstance().deleteSubjects(clearDbLog.getExamId());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                hideLoading();
                // takeVideoBean here is the take looked up at the start of this call, not the
                // field.
                CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(takeVideoBean.getIndex());
                if (subjectPresenter == null) {
                    return;
                }
                subjectPresenter.markVideoFailed();
                // The entry is removed only when a sub-presenter was found; otherwise it stays in
                // pendingVideos.
                pendingVideos.remove(videoFilePath);
            }
        });
        addVideoRequest.go();
        addRequestHandler(addVideoRequest);
    }

    /**
     * Applies an add-video reply: refreshes the buttons and, if the subject at the reply's index
     * is still uploading, marks it as succeeded and saves it.
     */
    private void onVideoAdded(AddVideoData addVideoData) {
        if (addVideoData == null) {
            return;
        }
        BottomBtnsBean bottomBtnsBean = addVideoData.getBottomBtns();
        // As in applyRetakeVideo, the bar's visibility is not changed here.
        if (bottomBtnsBean != null) {
            leftBtn = bottomBtnsBean.getLeft();
            TextView leftBtnV = getView().getLeftView();
            setupButton(leftBtn, leftBtnV);

            rightBtn = bottomBtnsBean.getRight();
            TextView rightBtnV = getView().getRightView();
            setupButton(rightBtn, rightBtnV);
            setBottomBtns(bottomBtnsBean);
        }
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (addVideoData.getIndex() >= 0 && addVideoData.getIndex() < examTestData.getSubjects().size()) {
            SubjectsBean subjectsBean = examTestData.getSubjects().get(addVideoData.getIndex());
            if (subjectsBean == null) {
                return;
            }

            SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
            if (musicBean == null) {
                return;
            }

            VideoBean videoBean = musicBean.getVideo();
            if (videoBean == null) {
                return;
            }
            // Only an UPLOADING subject moves to SUCCESS; a video in any other state is left
            // unchanged, and it is neither saved nor re-rendered.
            if (videoBean.getStatus() != Constants.VideoStatus.UPLOADING.getValue()) {
                return;
            }
            videoBean.setStatus(Constants.VideoStatus.SUCCESS.getValue());
            // The subject is saved locally before the presenter check, so it is stored even when
            // no presenter exists for it.
            SubjectRepository.getInstance().saveSubjectAsync(examId,subjectsBean);

            CommonExamTestSubjectPresenter subjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
            if (subjectPresenter == null) {
                return;
            }
            subjectPresenter.setData(subjectsBean);
            updateSubject(subjectsBean);
        }
    }

    /**
     * Starts an upload tagged with this presenter's hashCode(), which
     * onEventMainThread(UploadEvent) checks to keep only its own events.
     */
    private void uploadVideo(String localVideoPath) {
        lastUploadPath = localVideoPath;
        UploadService.startUploadToQn(localVideoPath, 2, hashCode());

    }

}
