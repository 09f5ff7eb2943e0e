/*
 * Drives an exam-taking screen. It loads the exam from the server and renders the countdown, info
 * blocks, subject cards and bottom buttons. It then reacts to actions that return through the
 * event bus tagged with this presenter's hashCode. Each subject card gets its own
 * ExamSubjectPresenter, stored by subject index, while examTestData holds the in-memory copy that
 * partial updates edit and that SubjectRepository also saves per subject. A recording runs through
 * a permission check, capture, thumbnail, upload and an add-video call, with pendingVideos
 * tracking each video by local path until the server answers. onDestroy stops the countdown, marks
 * unfinished uploads failed and cancels them.
 */
package com.caltenor.kaoji.module.exam.test3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.VideoCaptureLauncher;
import app.action.MediaUtil;
import app.action.TextCompare;
import app.action.rx.SimpleSubscriber;
import app.exam.subject.data.SubjectRepository;
import app.upload.QiniuUploader;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.HashUtils;
import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.afdl.util.PathManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.request.core.client.OkHttpRequestClient;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.base.util.DateUtil;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiCallbackWithData;
import com.caltenor.config.Constants;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.AddVideoData;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.BlockBean;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ClearDbLog;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.bean.ExamCountDown;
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
import com.caltenor.kaoji.module.camera.VideoCaptureActivity;
import com.caltenor.kaoji.module.exam.detail.view.CommonExamGuideView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHintBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;
import com.caltenor.kaoji.module.exam.test3.presenter.ExamSubjectPresenter;
import com.caltenor.kaoji.module.exam.test3.view.CommonExamTestSubjectView;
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
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view must supply the container, countdown text, bottom layout, left and right button views
 * and the hosting fragment; most methods reach them through getView().
 */
public class ExamTestPresenter extends BasePresenter<ExamTestView> {
    /**
     * 考试相关参数
     */
    private int examId;
    /**
     * Last exam data accepted from the server; replaced whole on a new unikey or by the exam-level
     * JSON round trip, and edited in place by retake and upload replies.
     */
    private ExamTestData examTestData;
    /**
     * Starts empty so the first response with a non-empty unikey renders; onDestroy resets it to
     * empty.
     */
    private String unikey = "";
    /**
     * Only one exam-info request is kept; requestExamTest cancels the previous one before sending.
     */
    private ApiRequestHandler testInfoRequest;
    /**
     * Buttons currently bound to the bottom views; performLeftAction and performRightAction
     * dispatch their actions.
     */
    private Btn leftBtn;
    private Btn rightBtn;
    //点击顶部title事件
    private ActionBean clickAction;
    /**
     * A single timer; startCountDown cancels any earlier one and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Target of the latest take-video action; file naming, the capture callback and the pending
     * map all read it, so it must stay the same from launch to result.
     */
    private TakeVideoBean takeVideoBean;
    private RxPermissions permissionRequest;
    /**
     * Set when capture is launched; onRecordResult hands it one activity result and then drops it.
     */
    private VideoCaptureLauncher.ActivityResultHandler activityResultCallback;


    /**
     * 局部更新限制字段
     */
    private String inputKey;
    private String inputValue;

    public ExamTestPresenter(Context context, ExamTestView view) {
        super(context, view);
        // Unregistered in onDestroy; both event handlers ignore events whose owner hash is not
        // this presenter's hashCode.
        EventBus.getInstance().register(this);
    }

    /**
     * The file name is built before any permission prompt, which also stamps createtime into the
     * postman once per attempt. With all permissions held the capture screen opens at once;
     * otherwise the launch waits for the permission result.
     */
    private void startRecord(TakeVideoBean bean) {
        // The directory is null when the configuration lacks the resource used to name it.
        bean.setLocalFilePath(getVideoDir());
        String videoFileName = buildVideoName(bean);
        if (!MediaUtil.hasPermissions(getView().getFragment().getActivity())) {
            permissionRequest = new RxPermissions(getView().getFragment().getActivity());
            permissionRequest.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO")
                    .subscribe(aBoolean -> onPermissionResult(bean, videoFileName, aBoolean));
        } else {
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), bean,
                    videoFileName, recordCallback);
        }
    }


    /**
     * 切换本地数据和一次性按钮
     */
    private void applyBottomBtns(BottomBtnsBean bottomBtnsBean) {
        // Unlike renderExamData, a null bean keeps the current buttons and does not change the
        // bottom layout's visibility.
        if (bottomBtnsBean == null) {
            return;
        }
        leftBtn = bottomBtnsBean.getLeft();
        TextView leftView = getView().getLeftView();
        bindBtn(leftBtn, leftView);
        rightBtn = bottomBtnsBean.getRight();
        TextView rightView = getView().getRightView();
        bindBtn(rightBtn, rightView);
        //数据备份
        setBottomBtnsData(bottomBtnsBean);
    }

    /**
     * Overwrites inputKey only when the element is a JSON object that already holds that key, so a
     * local-variable update never adds a field; primitives and arrays are left as they are.
     */
    private void replaceJsonField(JsonElement element) {
        if (element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            if (jsonObject.has(inputKey)) {
                jsonObject.addProperty(inputKey, inputValue);
            }
        }
    }

    /**
     * Keeps the in-memory copy in step with the buttons on screen, so a later JSON round trip of
     * examTestData carries them.
     */
    private void setBottomBtnsData(BottomBtnsBean bottomBtnsBean) {
        if (examTestData == null) {
            return;
        }
        examTestData.setBottomBtns(bottomBtnsBean);
    }

    /**
     * 更新某一个科目
     */
    private void updateSubject(SubjectsBean bean) {
        // Puts the bean at the list position given by its own index; an out-of-range index is
        // dropped.
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (bean.getIndex() < 0 || bean.getIndex() >= examTestData.getSubjects().size()) {
            return;
        }
        examTestData.getSubjects().set(bean.getIndex(), bean);
    }

    /**
     * 标记上传中的失败
     */
    private void markPendingVideosFailed() {
        // Each pending video whose subject, music and video are found gets the failed status and
        // is saved, so a later load reads it as failed rather than uploading. Then every upload
        // task is cancelled, including those whose subject was not found.
        if (examTestData == null) {
            return;
        }
        for (Map.Entry<String, TakeVideoBean> entry : pendingVideos.entrySet()) {
            TakeVideoBean takeVideoBean = entry.getValue();
            if (takeVideoBean == null) {
                continue;
            }
            List<SubjectsBean> subjects = examTestData.getSubjects();
            if (subjects == null) {
                continue;
            }
            if (takeVideoBean.getIndex() >= subjects.size()) {
                continue;
            }
            SubjectsBean subjectsBean = subjects.get(takeVideoBean.getIndex());
            if (subjectsBean == null) {
                continue;
            }
            SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
            if (musicBean == null) {
                continue;
            }
            VideoBean videoBean = musicBean.getVideo();
            if (videoBean == null) {
                continue;
            }
            // Only the status changes; the local video URL and postman stay, so
            // restoreSubjectVideo can later upload the same file again.
            videoBean.setStatus(Constants.VideoStatus.FIAL.getValue());
            //静默持久化上传失败的数据
            SubjectRepository.getInstance().saveSubjectFlaggedAsync(examId,
                    examTestData.isFake(), subjectsBean);
        }
        //删除所有上传中的任务
        QiniuUploader.getInstance().cancelAll();
    }

    /**
     * Reads the subject index from action options; a missing key returns at once, and a value that
     * does not parse falls back to -1, which cancelVideoUpload rejects.
     */
    private void cancelSubjectUpload(Map<String, String> map) {
        int index = -1;
        if (!map.containsKey("index")) {
            return;
        }
        index = ParseUtils.parseIntOrDefault(map.get("index"), index);
        cancelVideoUpload(index);
    }

    /**
     * The pending entry and the uploader task are both keyed by the video URL, which is the local
     * path while the video uploads. Once the entry is removed, onUploadEvent ignores late events
     * for that path.
     */
    private void cancelVideoUpload(int index) {
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (index < 0 || index >= examTestData.getSubjects().size()) {
            return;
        }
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
        pendingVideos.remove(videoBean.getVideoUrl());
        QiniuUploader.getInstance().cancel(videoBean.getVideoUrl());
    }

    /**
     * Only deletes the locally saved copy of the subject at this index, keyed by exam, subject key
     * and music id, on an io thread; the result is ignored.
     */
    private void requestSubjectMusicUpdate(int index) {
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (index < 0 || index >= examTestData.getSubjects().size()) {
            return;
        }
        SubjectsBean subjectsBean = examTestData.getSubjects().get(index);
        SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
        if (musicBean == null) {
            return;
        }
        SubjectRepository.getInstance().deleteSubject(examId, subjectsBean.getSubjectKey(), musicBean.getMid())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * 局部更新
     */
    private void applyLocalVarToElement(JsonElement jsonElement, LocalVarBean localVarBean) {
        // Exam-level path: parentKey is looked up on the root object, and when its value is an
        // object, the replaceKey child gets inputKey rewritten. For example, with parentKey p,
        // replaceKey r and inputKey k, {p:{r:{k:old}}} becomes {p:{r:{k:new}}}.
        if (jsonElement.isJsonNull()) {
            return;
        }
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.has(localVarBean.getParentKey())) {
                JsonElement field = jsonObject.get(localVarBean.getParentKey());
                if (field.isJsonNull()) {
                    return;
                }
                if (field.isJsonObject()) {
                    applyLocalVarToObject(field, localVarBean);
                }
                if (field.isJsonArray()) {
                    // An array is left as it is: this exam-level path chooses no element (its index is negative).
                    applyLocalVarToArray(field, localVarBean);
                }
            }
        }
    }

    private void applyLocalVarToArray(JsonElement field, LocalVarBean localVarBean) {
        // A negative index (no element chosen) or an index past the end of the array is ignored.
        if (localVarBean.getIndex() < 0 || localVarBean.getIndex() >= field.getAsJsonArray().size()) {
            return;
        }
        // Only an object element goes on to the replaceKey step.
        JsonElement object = field.getAsJsonArray().get(localVarBean.getIndex());
        if (object.isJsonNull()) {
            return;
        }
        if (object.isJsonObject()) {
            applyLocalVarToObject(object, localVarBean);
        }
    }

    /**
     * Shared last step of both paths: replaceKey picks the child whose inputKey is overwritten.
     * The per-subject path passes the whole subject tree, so there replaceKey is a top-level
     * subject field.
     */
    private void applyLocalVarToObject(JsonElement field, LocalVarBean localVarBean) {
        //替换数据
        JsonObject object = field.getAsJsonObject();
        if (object.has(localVarBean.getReplaceKey())) {
            JsonElement element = object.get(localVarBean.getReplaceKey());
            replaceJsonField(element);
        }
    }


    /**
     * Copies every action option, including requestType and index, into the request parameters; a
     * null map gives a request with only the URL.
     */
    private RequestParams buildRequest(String url, Map<String, String> option) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        if (option != null) {
            Set<String> sets = option.keySet();
            for (String key : sets) {
                requestParams.addParam(key, option.get(key));
            }
        }
        return requestParams;
    }

    /**
     * Resolves the take-video target to the music of the subject at that list position. It returns
     * null when data, list, slot or bean is missing, or when the index is past the end.
     */
    private SubjectsBean.MusicBean getMusic(TakeVideoBean takeVideoBean) {
        if (examTestData == null || takeVideoBean == null) {
            return null;
        }
        List<SubjectsBean> subjectsBeans = examTestData.getSubjects();
        if (subjectsBeans == null) {
            return null;
        }
        if (takeVideoBean.getIndex() >= subjectsBeans.size()) {
            return null;
        }
        SubjectsBean subjectsBean = subjectsBeans.get(takeVideoBean.getIndex());
        if (subjectsBean == null) {
            return null;
        }
        return subjectsBean.getMusic();
    }

    /**
     * The postman object is the per-video payload sent by addVideo and commitLocalVideos; other
     * steps write duration, size, createtime and the uploaded URL into it.
     */
    private JsonObject getPostman(TakeVideoBean takeVideoBean) {
        SubjectsBean.MusicBean musicBean = getMusic(takeVideoBean);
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
     * Used only for the toJsonTree and fromJson round trips of local-variable updates.
     */
    private Gson gson = new Gson();
    /**
     * Keyed by each subject's own index, which every lookup by subject or take-video index depends
     * on; cleared on each render.
     */
    private Map<Integer, ExamSubjectPresenter> subjectPresenters = new HashMap<>();
    //正在上传的视频，key 为本地视频路径
    private Map<String, TakeVideoBean> pendingVideos = new HashMap<>();

    /**
     * 视频录制完成了
     */
    private VideoCaptureLauncher.CaptureCallback recordCallback = (isComplete, videoAbsolutePath, videoDuration) -> {
        onVideoRecorded(isComplete, videoAbsolutePath, videoDuration);
    };

    /**
     * Applies the server's acceptance to the subject at data's index. The status check ignores a
     * reply for a video that is no longer in the uploading state.
     */
    private void onAddVideoSuccess(AddVideoData data) {
        if (data == null) {
            return;
        }
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (data.getIndex() < 0 || data.getIndex() >= examTestData.getSubjects().size()) {
            return;
        }
        SubjectsBean subjectsBean = examTestData.getSubjects().get(data.getIndex());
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
        //只能是上传中状态
        if (videoBean.getStatus() != Constants.VideoStatus.UPLOADING.getValue()) {
            return;
        }
        // Buttons are applied only once the reply is accepted for a video that is still uploading.
        applyBottomBtns(data.getBottomBtns());
        //上传成功
        videoBean.setStatus(Constants.VideoStatus.SUCCESS.getValue());
        //静默持久化科目数据
        SubjectRepository.getInstance().saveSubjectFlaggedAsync(examId, examTestData.isFake(), subjectsBean);
        // Without a card presenter the rebind and list update are skipped, though the bean taken
        // from the list was already changed in place.
        ExamSubjectPresenter examSubjectPresenter = subjectPresenters.get(subjectsBean.getIndex());
        if (examSubjectPresenter == null) {
            return;
        }
        examSubjectPresenter.bindData(subjectsBean);
        //更新内存数据
        updateSubject(subjectsBean);
    }

    /**
     * Rebuilds the page from data. The container is emptied and card presenters are dropped first.
     * Views are then added in a fixed order: header, book block, guide, notice, hint block and one
     * card per subject. The countdown and the bottom buttons live outside the container.
     */
    private void renderExamData(ExamTestData data) {
        if (data == null) {
            return;
        }
        subjectPresenters.clear();
        //移除所有子项
        view.getContainer().removeAllViews();
        //顶部倒计时
        ExamCountDown examCountDown = data.getExamCountDown();
        TextView tv_exam_countdown = view.getCountDownView();
        if (examCountDown != null) {
            tv_exam_countdown.setVisibility(View.VISIBLE);
            tv_exam_countdown.setText(examCountDown.getTitle());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot read.
            tv_exam_countdown.setTextColor(Color.parseColor(examCountDown.getTitleColor()));
            tv_exam_countdown.setBackgroundColor(Color.parseColor(examCountDown.getBgColor()));
            // A new render replaces the top click action, or clears it when no countdown is sent.
            clickAction = examCountDown.getClickAction();
            startCountDown(tv_exam_countdown, examCountDown);
        } else {
            clickAction = null;
            tv_exam_countdown.setVisibility(View.GONE);
        }
        //标题
        ExamHeaderBean headerBean = data.getExamHeader();
        if (headerBean != null) {
            View header = View.inflate(getContext(), R.layout.common_exam_header_view, null);
            CommonExamHeaderView examHeaderView = new CommonExamHeaderView(header, this);
            //绑定头部数据
            examHeaderView.bindHeader(headerBean);

            view.getContainer().addView(examHeaderView.getView());
        }
        //课程内容介绍
        BlockBean examBook = data.getExamBook();
        if (examBook != null) {
            View bookView = View.inflate(getContext(), R.layout.common_exam_block_view, null);
            CommonExamBlockView commonExamBookView = new CommonExamBlockView(bookView);
            //绑定数据
            commonExamBookView.bindBlock(examBook);

            view.getContainer().addView(commonExamBookView.getView());
        }
        //课程规则
        ExamGuideBean examGuideBean = data.getExamGuide();
        if (examGuideBean != null) {
            View guideView = View.inflate(getContext(), R.layout.common_exam_guide_view, null);
            CommonExamGuideView commonExamGuideView = new CommonExamGuideView(guideView);
            //绑定数据
            commonExamGuideView.bindData(examGuideBean);
            //添加
            view.getContainer().addView(commonExamGuideView.getView());
        }
        //简单文本
        ExamInfoHeaderBean examInfoHeaderBean = data.getExamNotice();
        if (examInfoHeaderBean != null) {
            View noticeHeader = View.inflate(getContext(), R.layout.common_exam_info_header_view, null);
            // This local named view hides the presenter's view field inside the block, which is
            // why the next line reaches the container through getView().
            CommonExamInfoHeaderView view = new CommonExamInfoHeaderView(noticeHeader);
            view.bind(examInfoHeaderBean);
            getView().getContainer().addView(view.getView());
        }
        //提示框
        ExamHintBlock examHintBlock = data.getExamHintBlock();
        if (examHintBlock != null) {
            View hintView = View.inflate(getContext(), R.layout.common_exam_hint_block_view, null);
            CommonExamHintBlockView examHintBlockView = new CommonExamHintBlockView(hintView);
            examHintBlockView.bind(examHintBlock);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the hint block gets a top margin, read from the px_20 dimension.
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
            view.getContainer().addView(examHintBlockView.getView(), layoutParams);
        }
        //渲染科目
        List<SubjectsBean> subjectsBeans = data.getSubjects();
        if (subjectsBeans != null) {
            for (SubjectsBean subjectsBean : subjectsBeans) {
                CommonExamTestSubjectView examTestSubjectView = new CommonExamTestSubjectView(View.inflate
                        (getContext(),
                                R.layout.common_exam_test_subject_view2, null));
                ExamSubjectPresenter examSubjectPresenter = new ExamSubjectPresenter(getContext(), this,
                        examTestSubjectView);
                // Stored under the subject's index, not its position in the list.
                subjectPresenters.put(subjectsBean.getIndex(), examSubjectPresenter);
                view.getContainer().addView(examSubjectPresenter.getView().getView());
                examSubjectPresenter.bindData(subjectsBean);
            }
        }
        //底部按钮
        BottomBtnsBean bottomBtnsBean = data.getBottomBtns();
        // These buttons are bound straight from the new data, which examTestData already holds, so
        // no copy into it is needed.
        if (bottomBtnsBean != null) {
            getView().getBottomLayout().setVisibility(View.VISIBLE);
            leftBtn = bottomBtnsBean.getLeft();
            TextView leftView = getView().getLeftView();
            bindBtn(leftBtn, leftView);
            rightBtn = bottomBtnsBean.getRight();
            TextView rightView = getView().getRightView();
            bindBtn(rightBtn, rightView);
        } else {
            getView().getBottomLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 更新重拍数据
     */
    private void updateRetake(RetakeData data, boolean mergePostman) {
        if (data == null) {
            return;
        }
        applyBottomBtns(data.getBottomBtns());
        if (examTestData == null) {
            return;
        }
        if (examTestData.getSubjects() == null) {
            return;
        }
        if (data.getIndex() < 0 || data.getIndex() >= examTestData.getSubjects().size()) {
            return;
        }
        SubjectsBean bindSubject = examTestData.getSubjects().get(data.getIndex());
        SubjectsBean.MusicBean musicBean = bindSubject.getMusic();
        if (musicBean == null) {
            return;
        }
        //删除本地保存的科目数据
        SubjectRepository.getInstance().deleteSubject(examId, bindSubject.getSubjectKey(), musicBean.getMid())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber());
        // Fields left out of the reply keep their old values.
        RetakeData.UpdateFieldsBean updateFieldsBean = data.getUpdateFields();
        if (updateFieldsBean == null) {
            return;
        }
        if (updateFieldsBean.getMusicName() != null) {
            musicBean.setMusicName(updateFieldsBean.getMusicName());
        }
        if (updateFieldsBean.getMusic() != null) {
            musicBean.setDisableAction(updateFieldsBean.getMusic().isDisableAction());
        }
        VideoBean videoBean = musicBean.getVideo();
        if (videoBean == null) {
            return;
        }
        VideoBean updateVideoBean = updateFieldsBean.getVideo();
        if (updateVideoBean == null) {
            return;
        }
        if (updateVideoBean.getBtns() != null) {
            videoBean.setBtns(updateVideoBean.getBtns());
        }
        if (updateVideoBean.getBtns2() != null) {
            videoBean.setBtns2(updateVideoBean.getBtns2());
        }
        if (updateVideoBean.getRecordSuccess() != null) {
            videoBean.setRecordSuccess(updateVideoBean.getRecordSuccess());
        }
        //指定key刷新状态
        if (mergePostman) {
            // Example: a current postman {a:1,b:2} and a reply {b:3,c:4} give {a:1,b:3}; c is
            // dropped because it is a new key.
            if (updateVideoBean.getPostman() != null && videoBean.getPostman() != null) {
                Set<Map.Entry<String, JsonElement>> set = updateVideoBean.getPostman().entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    if (videoBean.getPostman().has(entry.getKey())) {
                        videoBean.getPostman().add(entry.getKey(), entry.getValue());
                    }
                }
            }
        } else {
            if (updateVideoBean.getPostman() != null) {
                videoBean.setPostman(updateVideoBean.getPostman());
            }
        }
        if (updateVideoBean.getVideoUrl() != null) {
            videoBean.setVideoUrl(updateVideoBean.getVideoUrl());
        }
        if (updateVideoBean.getVideoBgColor() != null) {
            videoBean.setVideoBgColor(updateVideoBean.getVideoBgColor());
        }
        if (updateVideoBean.getVideoThumbnail() != null) {
            videoBean.setVideoThumbnail(updateVideoBean.getVideoThumbnail());
        }
        // -1 marks a status the reply leaves unchanged.
        if (updateVideoBean.getStatus() != -1) {
            videoBean.setStatus(updateVideoBean.getStatus());
        }
        //绑定数据
        ExamSubjectPresenter examSubjectPresenter = subjectPresenters.get(bindSubject.getIndex());
        if (examSubjectPresenter == null) {
            return;
        }
        //实时修改数据
        examSubjectPresenter.bindData(bindSubject);
        //更新
        updateSubject(bindSubject);
    }

    /**
     * 更新下发的音乐数据
     */
    private void updateRetakeVideo(RetakeVideoData data) {
        // The reply carries a whole new subject. After the saved copy at its index is deleted, the
        // new bean is bound to the card and put into the list at its index, replacing the old bean
        // rather than editing it.
        if (data == null) {
            return;
        }
        applyBottomBtns(data.getBottomBtns());
        SubjectsBean bindSubject = data.getSubject();
        if (bindSubject == null) {
            return;
        }
        //删除本地以前的更新
        requestSubjectMusicUpdate(bindSubject.getIndex());
        ExamSubjectPresenter examSubjectPresenter = subjectPresenters.get(bindSubject.getIndex());
        if (examSubjectPresenter == null) {
            return;
        }
        //绑定数据
        examSubjectPresenter.bindData(bindSubject);
        //更新
        updateSubject(bindSubject);
    }

    @Override
    public void onStart() {

    }

    public ExamTestData getExamTestData() {
        return examTestData;
    }

    @Override
    public void onResume() {
        //倒计时结束时不在本页的，回到页面后再执行弹框动作
        if (pendingTimeout) {
            // The flag and the stored action are cleared on every resume, so a timeout dialog
            // action is replayed at most once.
            if (timeoutDialogAction != null) {
                ActionDispatcher.dispatchAction(timeoutDialogAction, hashCode());
            }
        }
        timeoutDialogAction = null;
        pendingTimeout = false;
    }

    @Override
    public void onPause() {

    }

    public void onRecordResult(int requestCode, int resultCode, Intent data) {
        // The handler is dropped after one result, so a second call before the next launch does
        // nothing.
        if (activityResultCallback != null) {
            activityResultCallback.handle(requestCode, resultCode, data);
        }
        activityResultCallback = null;
    }

    @Override
    public void onStop() {

    }

    /**
     * Only the latest add-video request is tracked, together with the local path it was sent for.
     */
    private ApiRequestHandler addVideoRequest;
    private String addVideoPath;

    /**
     * 上传视频
     * 失败的时候，更新ui
     */
    public void addVideo(String videoKey) {
        // Posts the postman of the pending video at videoKey. On the upload-success path that
        // postman already holds the uploaded URL, duration, size and createtime. Both callbacks
        // hide loading.
        TakeVideoBean takeVideoBean = pendingVideos.get(videoKey);
        if (takeVideoBean == null) {
            return;
        }
        SubjectsBean.MusicBean musicBean = getMusic(takeVideoBean);
        if (musicBean == null) {
            return;
        }
        VideoBean videoBean = musicBean.getVideo();
        if (videoBean == null) {
            return;
        }
        // An earlier add-video request is cancelled only when it was for the same video.
        if (addVideoRequest != null && TextUtils.equals(addVideoPath, videoKey)) {
            addVideoRequest.cancel();
            removeRequestHandler(addVideoRequest);
        }
        addVideoPath = videoKey;
        addVideoRequest = ExamApiManager.getInstance().examAddVideo(videoBean.getPostman()).setApiNormalRequestCallback(new ApiCallbackWithData<AddVideoData>() {
            @Override
            public void onFailureWithData(int errorCode, String errorMessage, AddVideoData data) {
                // A failure without data leaves the pending entry in place; a failure with data
                // tells the card and removes the entry.
                hideLoading();
                if (data == null) {
                    return;
                }
                ExamSubjectPresenter examSubjectPresenter = subjectPresenters.get(data.getIndex());
                if (examSubjectPresenter == null) {
                    return;
                }
                examSubjectPresenter.onAddVideoFailed(data);
                pendingVideos.remove(videoKey);
            }

            @Override
            public void onSuccess(AddVideoData data) {
                // Title first, then subject state, then the pending entry goes. The optional clear
                // log asks to delete every locally saved subject of the exam it names.
                hideLoading();
                updateTitle(data);
                onAddVideoSuccess(data);
                pendingVideos.remove(videoKey);
                ClearDbLog clearDbLog = data.getClearDbLog();
                if (clearDbLog == null) {
                    return;
                }
                //清除考试数据库日志
                SubjectRepository.getInstance().deleteSubjects(clearDbLog.getExamId());
            }
        });
        addVideoRequest.go();
        addRequestHandler(addVideoRequest);
    }

    /**
     * 顶部时间点击事件
     */
    public void performTopAction() {
        // The action is dispatched with this presenter's hashCode so the events it produces come
        // back here; the left and right buttons do the same.
        if (clickAction == null) {
            return;
        }
        ActionDispatcher.dispatchAction(clickAction, hashCode());
    }

    public void performLeftAction() {
        if (leftBtn == null) {
            return;
        }
        ActionDispatcher.dispatchAction(leftBtn.getAction(), hashCode());
    }

    public void performRightAction() {
        if (rightBtn == null) {
            return;
        }
        ActionDispatcher.dispatchAction(rightBtn.getAction(), hashCode());
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    /**
     * 加载考试信息
     */
    public void loadExamTest() {
        // Chain: the repository's uploading statuses for this exam are reset first on an io
        // thread. Fake subjects are deleted next, and the remaining local subjects become the
        // request body. Loading is shown here and hidden by the request's callbacks.
        showLoading();
        SubjectRepository.getInstance().resetUploadingStatuses(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onCompleted() {
                        // The request body is read from local subjects, subscribed only after
                        // deleteFakeSubjects completes.
                        final Observable<List<ReqSubject>> observable = SubjectRepository.getInstance()
                                .getReqSubjects(examId);
                        SubjectRepository.getInstance()
                                .deleteFakeSubjects(examId)
                                .subscribe(new SimpleSubscriber() {
                                    @Override
                                    public void onCompleted() {
                                        observable.subscribe(new SimpleSubscriber<List<ReqSubject>>() {
                                            @Override
                                            public void onNext(List<ReqSubject> list) {
                                                //请求网络
                                                requestExamTest(list);
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    private void requestExamTest(List<ReqSubject> body) {
        // Each call cancels the in-flight request and builds a new handler with the current
        // postman and body.
        if (testInfoRequest != null) {
            testInfoRequest.cancel();
            removeRequestHandler(testInfoRequest);
        }
        // The first load sends a null postman; later loads send the postman of the last accepted
        // data.
        testInfoRequest = ExamApiManager.getInstance().examTestInfo3(
                examId, examTestData
                        == null ? null : examTestData.getPostman(), body)
                .setApiRequestCallback(new ApiCallback<ExamTestData>() {
                    @Override
                    public void onSuccess(ExamTestData data) {
                        hideLoading();
                        //忽略没有实质变化的更新
                        if (TextCompare.isEqual(unikey, data.getUnikey())) {
                            return;
                        }
                        unikey = data.getUnikey();
                        //预存考试数据
                        examTestData = data;
                        //更新标题服务按钮
                        updateTitle(data);
                        //渲染数据
                        renderExamData(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        hideLoading();
                    }
                });
        testInfoRequest.go();
        addRequestHandler(testInfoRequest);
    }

    /**
     * Every reply type extends BaseData, so each one can refresh the page title and the service
     * button.
     */
    private void updateTitle(BaseData data) {
        TBaseFragment fragment = getView().getFragment();
        fragment.setPageTitle(data.getPageTitle());
        fragment.handleServiceBtn(data.getServiceBtn());
    }

    /**
     * 绑定按钮
     */
    private void bindBtn(Btn btn, TextView target) {
        // A null button or an empty name hides the view. A disabled button gets the btn_disable
        // background whatever bgColor says. Color strings are trimmed before parsing, and an empty
        // text or background color leaves the view's current one.
        if (target == null) {
            return;
        }
        if (btn == null) {
            target.setVisibility(View.GONE);
            return;
        }
        if (btn.isDisable()) {
            target.setEnabled(false);
            int disableColor = getContext().getResources().getColor(R.color.btn_disable);
            target.setBackgroundColor(disableColor);
        } else {
            target.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBgColor())) {
                target.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
            }
        }
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            target.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        if (TextUtils.isEmpty(btn.getBtnName())) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
            target.setText(btn.getBtnName());
        }
    }

    /**
     * 顶部倒计时，结束时执行超时动作
     */
    private void startCountDown(TextView countDownView, ExamCountDown examCountDown) {
        // Cancelling first keeps only one timer writing to the view and firing timeout actions.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The remaining time is total minus elapsed seconds, in milliseconds, ticking once a
        // second; for example, 3600 total and 600 elapsed give 3000000 ms.
        countDownTimer = new CountDownTimer((examCountDown.getTotalSeconds() - examCountDown.getElapsedSeconds()) * 1000, 1000L) {
            @Override
            public void onFinish() {
                // With no timeout actions, nothing happens at the end and the view keeps its last
                // tick text.
                if (examCountDown.getTimeoutActions() == null) {
                    return;
                }
                // With no current activity, or with the capture screen on top, the dialog cannot
                // be shown now. The flag makes onResume dispatch the stored dialog action again
                // when the page comes back. Every timeout action is still dispatched right away,
                // and if several have type "dialog", the last one is the one kept.
                Activity activity = CurrentActivity.getInstance().getActivity();
                if (activity == null || activity instanceof VideoCaptureActivity) {
                    pendingTimeout = true;
                }
                for (ActionBean bean : examCountDown.getTimeoutActions()) {
                    if ("dialog".equals(bean.getType())) {
                        timeoutDialogAction = bean;
                    }
                    ActionDispatcher.dispatchAction(bean, ExamTestPresenter.this.hashCode());
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (TextUtils.isEmpty(examCountDown.getTitle())) {
                    return;
                }
                // The title is a format string that receives the remaining time. For example,
                // 125500 ms left passes 125 seconds to formatClockLong.
                String text = String.format(examCountDown.getTitle(), DateUtil.formatClockLong(millisUntilFinished / 1000L));
                countDownView.setText(text);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Clearing unikey lets a later load render even a response identical to the last one.
        // Pending uploads are then marked failed, saved and cancelled before the bus registration
        // is removed.
        unikey = "";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //取消所有的上传任务
        //已经上传过程中的，全部标记失败
        markPendingVideosFailed();
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理动作事件：输入框、局部更新、视频录制、原生方法和选曲更新
     */
    public void onEventMainThread(ActionEvent event) {
        // Every presenter on the bus receives these events, so one carrying another owner's hash
        // is ignored.
        if (hashCode() != event.ownerHash) {
            return;
        }
        switch (event.type) {
            case ACTION_EVENT_TYPE_INPUT_DIALOG:
                // Only remembered here; nothing changes until an update-local-variable event
                // arrives.
                inputKey = event.param;
                inputValue = (String) event.data;
                break;
            case ACTION_EVENT_TYPE_UPDATELOCALVAR:
                LocalVarBean localVarBean = (LocalVarBean) event.data;
                //单科目
                if (localVarBean.getIndex() >= 0) {
                    // The card presenter's own data, not examTestData, is the base for this
                    // update.
                    ExamSubjectPresenter examSubjectPresenter = subjectPresenters.get(localVarBean.getIndex());
                    if (examSubjectPresenter == null) {
                        break;
                    }
                    SubjectsBean subjectsBean = examSubjectPresenter.getData();
                    SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
                    if (musicBean != null) {
                        VideoBean videoBean = musicBean.getVideo();
                        if (videoBean != null) {
                            JsonObject postman = videoBean.getPostman();
                            //替换
                            if (!TextUtils.isEmpty(inputKey)) {
                                // The postman is edited on the live bean before serialising, so
                                // the change is carried into the parsed copy.
                                if (postman.has(inputKey)) {
                                    postman.addProperty(inputKey, inputValue);
                                }
                            }
                        }
                    }
                    // Round trip: the subject is serialised, patched through replaceKey and parsed
                    // back into a new bean, which then replaces the card's data.
                    JsonElement jsonElement = gson.toJsonTree(subjectsBean);
                    applyLocalVarToObject(jsonElement, localVarBean);
                    //更新部分的数据
                    subjectsBean = gson.fromJson(jsonElement, SubjectsBean.class);
                    //更新本地整张卡片
                    examSubjectPresenter.bindData(subjectsBean);
                    //内存数据同时更新
                    if (examTestData.getSubjects() != null) {
                        // The local-variable index is used as the list position here.
                        if (localVarBean.getIndex() < examTestData.getSubjects().size()) {
                            examTestData.getSubjects().set(localVarBean.getIndex(), subjectsBean);
                        }
                    }
                    //更新成功之后，执行下一步动作
                    ActionDispatcher.dispatchAction(subjectsBean.getSavedMusicNameAction(), hashCode());
                } else {
                    //仅仅是考试数据相关的更新
                    JsonElement jsonElement = gson.toJsonTree(examTestData);
                    // examTestData becomes a parsed copy, so its subject beans are no longer the
                    // objects the cards hold.
                    applyLocalVarToElement(jsonElement, localVarBean);
                    //更新部分的数据
                    examTestData = gson.fromJson(jsonElement, ExamTestData.class);
                }
                break;
            case ACTION_EVENT_TYPE_TAKEVIDEO:
                // Stored so file naming, the capture callback and the pending map all use the same
                // target.
                takeVideoBean = (TakeVideoBean) event.data;
                startTakeVideo();
                break;
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if (actionUrl == null) {
                    return;
                }
                // When checkNetwork is present and both clients report no network, its message is
                // shown and the action is dropped.
                ActionUrl.CheckNetwork checkNetwork = actionUrl.getCheckNetwork();
                //需要检查网络
                if (checkNetwork != null) {
                    //无网络
                    if (!RequestManager.getInstance().getClient().isNetworkAvailable() && !OkHttpRequestClient.hasNetwork(MApplication
                            .getInstance())) {
                        ToastManager.getInstance().showMessage(checkNetwork.getMessage());
                        return;
                    }
                }
                // Options carry requestType for the branch below and are also sent as request
                // parameters; event.param is the URL.
                Map<String, String> options = actionUrl.getOptions();
                if (options == null) {
                    return;
                }
                //区分参数
                String requestType;
                if (options.containsKey("requestType")) {
                    requestType = options.get("requestType");
                } else {
                    return;
                }
                // updateSubject and resetSubject both cancel the upload and fetch a whole new
                // subject; updateField replaces the postman; updateMusicSelection merges it;
                // resetExam clears local data on success; any other type does nothing.
                if ("updateSubject".equals(requestType)) {
                    //重拍之前，取消该科目上传中的任务
                    cancelSubjectUpload(options);
                    requestRetakeVideo(event.param, options);
                } else if ("updateField".equals(requestType)) {
                    //重拍之前，取消该科目上传中的任务
                    cancelSubjectUpload(options);
                    requestRetake(event.param, options);
                } else if ("commitLocalVideos".equals(requestType)) {
                    commitLocalVideos(event.param, actionUrl.getAppendData());
                } else if ("updateMusicSelection".equals(requestType)) {
                    //是否需要取消上传
                    if (options.containsKey("cancelUploadTask")) {
                        String value = options.get("cancelUploadTask");
                        // Only the string true, in any letter case, cancels the upload.
                        boolean cancel = Boolean.parseBoolean(value);
                        if (cancel) {
                            cancelSubjectUpload(options);
                        }
                    }
                    requestRetakeWithMusic(event.param, options);
                } else if ("resetSubject".equals(requestType)) {
                    //重拍之前，取消该科目上传中的任务
                    cancelSubjectUpload(options);
                    requestRetakeVideo(event.param, options);
                } else if ("resetExam".equals(requestType)) {
                    requestResetExam(event.param, options);
                }
                break;
            case ACTION_EVENT_TYPE_UPDATEMUSICSELECTION:
                // The reply here arrives in the event itself rather than from a request, and its
                // postman is merged.
                RetakeData retakeData = (RetakeData) event.data;
                if (retakeData.isCancelUploadTask()) {
                    cancelVideoUpload(retakeData.getIndex());
                }
                //局部数据校验更新
                updateRetake(retakeData, true);
                break;
        }
    }

    public void onEventMainThread(UploadEvent event) {
        // Upload events carry the hash passed to startUpload, so only this presenter's uploads are
        // handled.
        if (event.ownerHash != hashCode()) {
            return;
        }
        onUploadEvent(event);
    }

    /**
     * 重新上传本地视频
     */
    public void restoreSubjectVideo(int index, VideoBean videoBean) {
        // Only a video whose URL is still a local path is uploaded again; a remote URL does
        // nothing. A saved postman for the index, if any, replaces the in-memory one first, so the
        // values stored with the recording are sent. The upload starts even when nothing is saved
        // for the index.
        if (videoBean == null) {
            return;
        }
        TakeVideoBean takeVideoBean = new TakeVideoBean();
        takeVideoBean.setIndex(index);
        //本地视频
        if (MediaUtil.isLocalPath(videoBean
                .getVideoUrl())) {
            SubjectRepository.getInstance()
                    .getSubjectByIndex(examId, index)
                    .subscribe(new SimpleSubscriber<SubjectsBean>() {
                        @Override
                        public void onNext(SubjectsBean subjectsBean) {
                            if (subjectsBean != null) {
                                SubjectsBean.MusicBean musicBean = getMusic(takeVideoBean);
                                if (musicBean == null) {
                                    return;
                                }
                                VideoBean oldVideoBean = musicBean.getVideo();
                                if (oldVideoBean == null) {
                                    return;
                                }
                                if (subjectsBean.getMusic() != null && subjectsBean.getMusic().getVideo() != null) {
                                    oldVideoBean.setPostman(subjectsBean.getMusic().getVideo().getPostman());
                                }
                            }
                            pendingVideos.put(videoBean.getVideoUrl(), takeVideoBean);
                            startUpload(videoBean.getVideoUrl());
                        }
                    });
        }
    }

    /**
     * 生成视频缩略图
     */
    private void generateThumbnail(Intent intent) {
        // The thumbnail is taken from the recorded file on an io thread and saved in the cache
        // directory under the current millisecond count. A null frame throws, so the chain ends
        // with an error and neither the card update nor the upload runs.
        final String path = intent.getStringExtra("com.valnofen.extraoutputfilename");
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Bitmap bitmap = MediaUtil.getVideoThumbnail(path);
                if (bitmap == null) {
                    throw new IllegalArgumentException();
                }
                String tmpThumbPath = PathManager.getInstance().getCacheDir() + "/" + System
                        .currentTimeMillis();
                BitmapUtils.saveBitmap(bitmap, tmpThumbPath);
                bitmap.recycle();
                subscriber.onNext(tmpThumbPath);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String tmpThumbPath) {
                        intent.putExtra("com.valnofen.extrathumbnailfilename", tmpThumbPath);
                        // The output path is the pendingVideos key that onVideoRecorded put there
                        // before this step.
                        TakeVideoBean takeVideoBean = pendingVideos.get(path);
                        if (takeVideoBean == null) {
                            return;
                        }
                        ExamSubjectPresenter examSubjectPresenter = subjectPresenters
                                .get(takeVideoBean.getIndex());
                        if (examSubjectPresenter != null) {
                            // The card gets the intent with both paths and moves to its next
                            // check; the upload starts even when no card is found.
                            examSubjectPresenter.onVideoRecorded(intent);
                            //下一项
                            examSubjectPresenter.advanceNextCheck();
                        }
                        //开始上传
                        startUpload(path);
                    }
                });
    }

    /**
     * Needs a take-video event first, since it records for the stored target.
     */
    public void startTakeVideo() {
        startRecord(takeVideoBean);
    }

    private String uploadPath;

    /**
     * 准备上传视频
     */
    private void startUpload(String path) {
        uploadPath = path;
        // The hash tags every upload event so onEventMainThread for upload events can filter them.
        UploadService.startUploadToQn(path, 2, hashCode());
    }

    private void onUploadEvent(UploadEvent event) {
        // Events are matched to pending videos by local file path; an event for a path no longer
        // pending, such as a cancelled one, is ignored.
        TakeVideoBean takeVideoBean = pendingVideos.get(event.filePath);
        if (takeVideoBean == null) {
            return;
        }
        ExamSubjectPresenter examSubjectPresenter = subjectPresenters
                .get(takeVideoBean.getIndex());
        if (examSubjectPresenter == null) {
            return;
        }
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_FAILED:
                // A failure whose owner tag is -2 leaves the card's state as it is; every other
                // failure marks the card failed. Only events tagged with this presenter's hash
                // reach here, so the card is always marked (the twins test retryCount instead).
                if (event.ownerHash != -2) {
                    //本地展示失败
                    examSubjectPresenter.markVideoFailed();
                }
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.d("上传成功 " + event.fileUrl);
                //上传成功，提交视频信息
                getPostman(takeVideoBean).addProperty("videoUrl", event.fileUrl);
                addVideo(event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                //更新ui，显示上传进度
                examSubjectPresenter.showUploadProgress(event.progress);
                break;
            case UPLOAD_EVENT_TYPE_START:
                // A start event resets the shown progress to zero.
                examSubjectPresenter.showUploadProgress(0);
                break;
        }
    }

    /**
     * @param videoAbsolutePath 视频绝对路径
     * @param videoDuration     视频时长
     */
    private void onVideoRecorded(boolean success, String
            videoAbsolutePath, long videoDuration) {
        // The file is registered under its absolute path first, because the thumbnail step and
        // upload events look it up by that path. Duration and file size then go into the postman,
        // and the card's actions are disabled while it is processed.
        pendingVideos.put(videoAbsolutePath, takeVideoBean);
        JsonObject postman = getPostman(takeVideoBean);
        postman.addProperty("videoDuration", videoDuration);
        postman.addProperty("videoSize", FileUtils.getFileLength(videoAbsolutePath));
        ExamSubjectPresenter examSubjectPresenter = subjectPresenters
                .get(takeVideoBean.getIndex());
        if (examSubjectPresenter != null) {
            examSubjectPresenter.setActionDisabled(true);
        }

        //使用结果intent形式传递
        Intent intent = new Intent();
        intent.putExtra("com.valnofen.extraoutputfilename", videoAbsolutePath);
        processRecordedIntent(intent);
    }

    // 权限回调
    private void onPermissionResult(TakeVideoBean takeVideoBean, String videoFileName, Boolean
            granted) {
        // When granted, capture opens with the name built earlier; when denied, the permission
        // dialog is shown and no capture starts.
        if (granted) {
            permissionRequest = null;
            activityResultCallback = VideoCaptureLauncher.launchForFragment(getView().getFragment(), takeVideoBean, videoFileName,
                    recordCallback);
        } else {
            MediaUtil.showPermissionDialog(getView().getFragment().getActivity());
        }
    }

    /**
     * 处理录制结果
     */
    public void processRecordedIntent(Intent intent) {
        // Public entry to the same thumbnail-then-upload path that onVideoRecorded uses.
        generateThumbnail(intent);
    }

    /**
     * 上传到指定接口
     */
    private void commitLocalVideos(String url, ActionUrl.AppendDataBean appendDataBean) {
        // Posts one JSON body of every subject's postman plus the exam postman, shaped as
        // {subjects:[postman,...], postman:examPostman}. A single subject lacking music, video or
        // postman aborts the whole commit with loading hidden.
        showLoading();
        //标记加载过程是否可取消
        if (appendDataBean != null) {
            view.getFragment().setLoadingCancelable(appendDataBean.isCancelable());
            view.getFragment().setLoadingMessage(appendDataBean.getLoadingMsg());
        }
        if (examTestData == null) {
            hideLoading();
            return;
        }
        List<SubjectsBean> subjectsBeans = examTestData.getSubjects();
        if (subjectsBeans == null) {
            hideLoading();
            return;
        }
        JsonObject postData = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (SubjectsBean bean : subjectsBeans) {
            if (bean.getMusic() == null) {
                hideLoading();
                return;
            }
            if (bean.getMusic().getVideo() == null) {
                hideLoading();
                return;
            }
            if (bean.getMusic().getVideo().getPostman() == null || bean.getMusic().getVideo().getPostman()
                    .isJsonNull()) {
                hideLoading();
                return;
            }
            // musicName is refreshed from the music's current name only where the postman already
            // has that key.
            if (bean.getMusic().getVideo().getPostman().has("musicName")) {
                bean.getMusic().getVideo().getPostman().addProperty("musicName", bean.getMusic().getMusicName());
            }
            jsonArray.add(bean.getMusic().getVideo().getPostman());
        }
        postData.add("subjects", jsonArray);
        postData.add("postman", examTestData.getPostman());
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        requestParams.setRequestType(1);
        requestParams.setJsonBody(postData.toString());
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onData(JsonObject rootJson, Object dataResponse) throws Exception {
                hideLoading();
            }

            @Override
            public void onResponse(JsonObject rootJson, int errorCode, String
                    message) throws Exception {
                // A reply without data hides loading and shows the server message.
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 重拍视频
     */
    private void requestRetakeVideo(String url, Map<String, String> options) {
        // The reply carries a whole subject plus buttons; a reply without data changes nothing.
        RequestParams requestParams = buildRequest(url, options);
        JsonResponseHandler<RetakeVideoData> handler = new JsonResponseHandler<RetakeVideoData>() {
            @Override
            public void onData(JsonObject rootJson, RetakeVideoData dataResponse) throws Exception {
                if (dataResponse == null) {
                    return;
                }
                updateTitle(dataResponse);
                updateRetakeVideo(dataResponse);
            }

            @Override
            public void onResponse(JsonObject rootJson, int errorCode, String message) throws Exception {

            }
        };
        handler.setDataClass(RetakeVideoData.class);
        RequestManager.getInstance().post(requestParams, handler);
    }

    /**
     * 重拍
     */
    private void requestRetake(String url, Map<String, String> option) {
        // The reply's postman replaces the video's postman whole.
        RequestParams requestParams = buildRequest(url, option);
        JsonResponseHandler<RetakeData> handler = new JsonResponseHandler<RetakeData>() {
            @Override
            public void onData(JsonObject rootJson, RetakeData dataResponse) throws Exception {
                if (dataResponse == null) {
                    return;
                }
                updateTitle(dataResponse);
                updateRetake(dataResponse, false);
            }

            @Override
            public void onResponse(JsonObject rootJson, int errorCode, String message) throws Exception {

            }
        };
        handler.setDataClass(RetakeData.class);
        RequestManager.getInstance().post(requestParams, handler);
    }

    /**
     * 重拍，切换音乐
     */
    private void requestRetakeWithMusic(String url, Map<String, String> option) {
        // Same reply type as requestRetake, but the postman is merged key by key.
        RequestParams requestParams = buildRequest(url, option);
        JsonResponseHandler<RetakeData> handler = new JsonResponseHandler<RetakeData>() {
            @Override
            public void onData(JsonObject rootJson, RetakeData dataResponse) throws Exception {
                if (dataResponse == null) {
                    return;
                }
                updateTitle(dataResponse);
                updateRetake(dataResponse, true);
            }

            @Override
            public void onResponse(JsonObject rootJson, int errorCode, String message) throws Exception {

            }
        };
        handler.setDataClass(RetakeData.class);
        RequestManager.getInstance().post(requestParams, handler);
    }

    /**
     * 重置考试
     */
    private void requestResetExam(String url, Map<String, String> option) {
        // On data, every locally saved subject of this exam is deleted; the page is not rendered
        // again here.
        RequestParams requestParams = buildRequest(url, option);
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onData(JsonObject rootJson, Object dataResponse) throws Exception {
                //重置考试中的所有数据
                SubjectRepository.getInstance().deleteSubjects(examId);
            }

            @Override
            public void onResponse(JsonObject rootJson, int errorCode, String message) throws Exception {

            }
        });
    }

    /**
     * The name is a hash of createtime-examId-subjectKey, plus -mid-musicName when the music is
     * found; for example T-12-k1-5-Song, with T the current milliseconds. The same createtime is
     * written into the postman, so the file name and the submitted data share it.
     */
    private String buildVideoName(TakeVideoBean takeVideoBean) {
        SubjectsBean.MusicBean musicBean = getMusic(takeVideoBean);
        StringBuilder thumbMd5 = new StringBuilder();
        long createtime = System.currentTimeMillis();
        JsonObject postman = getPostman(takeVideoBean);
        if (postman != null) postman.addProperty("createtime", createtime);
        thumbMd5.append(createtime).append("-").append(examId).append("-")
                .append(takeVideoBean.getSubjectKey());
        if (musicBean != null) {
            thumbMd5.append("-").append(musicBean.getMid()).append("-").append(musicBean
                    .getMusicName());
        }
        return HashUtils.hash(thumbMd5.toString());
    }


    /**
     * 录制后的视频保存地址
     */
    private String getVideoDir() {
        // The folder name is the last segment of the configured icons path, between the final
        // slash and the final dot; for example, a/b/guide.png gives guide. It sits under the
        // external cache parent and ends with a separator.
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null) {
            return null;
        }
        ConfigResp.ConfigBean.Resources resources = configBean.getResources();
        if (resources == null) {
            return null;
        }
        if (TextUtils.isEmpty(resources.getExamTestGuideIcons())) {
            return null;
        }
        int slashIndex = resources.getExamTestGuideIcons().lastIndexOf('/');
        int dotIndex = resources.getExamTestGuideIcons().lastIndexOf('.');
        String apiAddress = resources.getExamTestGuideIcons().substring
                (slashIndex + 1, dotIndex);
        return FileUtils.getExternalCacheParent(MApplication.getInstance()) + File.separator +
                apiAddress + File.separator;
    }

    //倒计时结束时待执行的弹框动作
    private ActionBean timeoutDialogAction;
    private boolean pendingTimeout;
}
