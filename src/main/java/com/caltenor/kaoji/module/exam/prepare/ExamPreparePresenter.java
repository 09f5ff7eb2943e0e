/*
 * Loads an exam's preparation data, builds the page from it, and starts video recording for a
 * subject when asked. onResume calls requestPrepareData, whose success callback sets the page
 * title and service button, shows the alert bar, and then rebuilds the container. The container is
 * filled in order with the header, blocks, guide, notice, subjects and bottom buttons. Button and
 * alert clicks pass their action beans to ActionDispatcher along with this presenter's hashCode,
 * and onEventMainThread accepts only events carrying that same hash. setExamId has to be called
 * before the first resume, since examId is read when the request handler is first built.
 */
package com.caltenor.kaoji.module.exam.prepare;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.MediaUtil;
import app.common.util.helper.VideoRecordHelper;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.HashUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.BlockBean;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.bean.ExamAlert;
import com.caltenor.kaoji.bean.ExamGuideBean;
import com.caltenor.kaoji.bean.ExamHeaderBean;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.bean.ExamPrepareData;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.TakeVideoBean;
import com.caltenor.kaoji.module.exam.detail.view.CommonExamGuideView;
import com.caltenor.kaoji.module.exam.prepare.subject.SubjectPresenter;
import com.caltenor.kaoji.module.exam.result.view.CommonExamBlockView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamHeaderView;
import com.caltenor.kaoji.module.exam.result.view.CommonExamInfoHeaderView;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestSubjectView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * Keeps the last loaded data in prepareData so that findMusic can map a video's subject index to
 * that subject's music after the page is built.
 */
public class ExamPreparePresenter extends BasePresenter<ExamPrepareView> {

    private Btn rightBtn;//右侧按钮
    private Btn leftBtn;//左侧按钮
    private ApiRequestHandler prepareRequest;
    private int examId;//考试id
    /**
     * Stays false until the first onResume and decides whether the loading indicator is shown
     * before requesting.
     */
    private boolean loaded = false;
    private ExamPrepareData prepareData;//考前准备数据
    /**
     * Action of the current alert bar, read by onAlertActionClick; it is set only when the loaded
     * data contains an alert.
     */
    private ActionBean alertAction;
    /**
     * Bean from the last take-video event, kept so the public takeVideo can start recording again
     * for the same subject.
     */
    private TakeVideoBean pendingVideo;
    /**
     * Held only while a permission request is outstanding, and cleared once permission is granted.
     */
    private RxPermissions permissionHelper;
    /**
     * Builds the intent passed to VideoRecordHelper.startRecord; it ignores the ok and duration
     * arguments and carries only the file name as an extra.
     */
    private VideoRecordHelper.IntentFactory intentFactory = (ok, fileName, duration) -> new Intent().putExtra("com.valnofen.extraoutputfilename", fileName);

    public ExamPreparePresenter(Context context, ExamPrepareView view) {
        super(context, view);
        // Registering here is what lets onEventMainThread receive ActionEvents; onDestroy removes
        // the registration.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStart() {
    }

    /**
     * The first resume goes through reload(), which calls showLoading before requesting. Later
     * resumes re-request directly, so the page refreshes on every return.
     */
    @Override
    public void onResume() {
        if (loaded) {
            requestPrepareData();
        } else {
            reload();
            loaded = true;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops events from reaching a presenter that is
        // being destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 请求考前准备数据
     */
    private void requestPrepareData() {
        // The handler is built once and reused afterwards, so the examId in effect at that moment
        // is the one requested on every later call; a later call first cancels the earlier request
        // and then sends it again.
        if (prepareRequest == null) {
            prepareRequest = ExamApiManager.getInstance().examTestPrepare(examId).setApiRequestCallback(new ApiCallback<ExamPrepareData>() {
                @Override
                public void onSuccess(ExamPrepareData examDetailsData) {
                    // Both callbacks call finishLoading, pairing with the showLoading in reload().
                    finishLoading();
                    // Stored before rendering so that findMusic and buildFileName see the same
                    // data the page was built from.
                    prepareData = examDetailsData;
                    //页面标题和服务按钮。
                    applyPageInfo(prepareData);
                    //考试提示信息。
                    showExamAlert(prepareData);
                    //考试考前准备数据。
                    renderPrepareData(prepareData);
                }

                @Override
                public void onFailure(int code, String message) {
                    finishLoading();
                }
            });
        } else {
            prepareRequest.cancel();
        }
        prepareRequest.go();
        addRequestHandler(prepareRequest);
    }

    /**
     * 重新加载数据
     */
    private void reload() {
        showLoading();
        requestPrepareData();
    }

    /**
     * 创建考前准备页面
     *
     * @param prepareData
     */
    private void renderPrepareData(ExamPrepareData prepareData) {
        if (prepareData == null) {
            return;
        }
        // Clearing first matters because every resume after the first reloads the data; without
        // it, each return to the page would append another copy of every section.
        view.getContainer().removeAllViews();
        //考试header
        ExamHeaderBean examHeaderBean = prepareData.getExamHeader();
        if (examHeaderBean != null) {
            CommonExamHeaderView headerView = new CommonExamHeaderView(View.inflate(getContext(), R.layout.common_exam_header_view, null));
            headerView.bindHeader(examHeaderBean);
            view.getContainer().addView(headerView.getView());
        }
        //考试区块
        List<BlockBean> blockBeans = prepareData.getExamBlock();
        if (blockBeans != null) {
            // One block view is added per bean, in list order; an empty list adds nothing.
            for (BlockBean blockBean : blockBeans) {
                CommonExamBlockView blockView = new CommonExamBlockView(View.inflate(getContext(), R.layout.common_exam_block_view, null));
                blockView.bindBlock(blockBean);
                view.getContainer().addView(blockView.getView());
            }
        }
        //考试提示
        ExamGuideBean examGuideBean = prepareData.getExamGuide();
        if (examGuideBean != null) {
            CommonExamGuideView guideView = new CommonExamGuideView(View.inflate(getContext(), R.layout.common_exam_guide_view, null));
            guideView.bindData(examGuideBean);
            //添加到布局
            view.getContainer().addView(guideView.getView());
        }
        //考试通知
        ExamInfoHeaderBean examInfoHeaderBean = prepareData.getExamNotice();
        if (examInfoHeaderBean != null) {
            CommonExamInfoHeaderView infoHeaderView = new CommonExamInfoHeaderView(View.inflate(getContext(), R.layout.common_exam_info_header_view, null));
            infoHeaderView.bind(examInfoHeaderBean);
            view.getContainer().addView(infoHeaderView.getView());
        }
        //题目
        List<SubjectsBean> subjectsBeans = prepareData.getSubjects();
        if (subjectsBeans != null) {
            for (SubjectsBean subjectsBean : subjectsBeans) {
                CommonExamTestSubjectView subjectView = new CommonExamTestSubjectView(View.inflate(getContext(), R.layout.common_exam_test_subject_view, null));
                // Each subject gets its own SubjectPresenter, with this presenter passed in as its
                // main presenter.
                SubjectPresenter subjectPresenter = new SubjectPresenter(getContext(), this, subjectView);
                // The card's view is added to the container before bindData fills it.
                view.getContainer().addView(subjectPresenter.getView().getView());
                subjectPresenter.bindData(subjectsBean);
            }
        }
        //操作按钮。
        BottomBtnsBean bottomBtnsBean = prepareData.getBottomBtns();
        // Without bottom buttons the whole bar is hidden; with them, each side is styled
        // separately, and styleButton hides a side whose bean is null.
        if (bottomBtnsBean != null) {
            getView().getBottomBar().setVisibility(View.VISIBLE);
            // leftBtn and rightBtn are the Btn beans that the click handlers read.
            leftBtn = bottomBtnsBean.getLeft();
            final TextView leftBtnView = getView().getLeftBtnView();
            styleButton(this.leftBtn, leftBtnView);
            rightBtn = bottomBtnsBean.getRight();
            final TextView rightBtnView = getView().getRightBtnView();
            styleButton(this.rightBtn, rightBtnView);
        } else {
            getView().getBottomBar().setVisibility(View.GONE);
        }
    }

    /**
     * 显示提示信息
     *
     * @param data
     */
    private void showExamAlert(ExamPrepareData data) {
        // When there is no alert, only the visibility changes; the text, colors and alertAction
        // from earlier are left as they were.
        if (data == null || data.getExamAlert() == null) {
            getView().getAlertView().setVisibility(View.GONE);
        } else {
            ExamAlert alert = data.getExamAlert();
            getView().getAlertView().setVisibility(View.VISIBLE);
            getView().getAlertView().requestFocus();
            if (!TextUtils.isEmpty(alert.getBgColor())) {
                getView().getAlertView().setBackgroundColor(Color.parseColor(alert.getBgColor().trim()));
            }
            if (!TextUtils.isEmpty(alert.getTitleColor())) {
                getView().getAlertView().setTextColor(Color.parseColor(alert.getTitleColor()));
            }
            if (!TextUtils.isEmpty(alert.getTitle())) {
                getView().getAlertView().setText(alert.getTitle());
            } else {
                // An empty title clears the text so a title from an earlier load does not remain.
                getView().getAlertView().setText("");
            }
            alertAction = alert.getAction();
        }
    }

    //embed btn style .
    private void styleButton(Btn btn, TextView view) {
        if (view == null) {
            return;
        }
        if (btn == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // A disabled button takes the fixed btn_disable color and ignores its own bgColor, but its
        // text color and name still apply; for example, disable=true with btnName "Start" shows
        // "Start" on the btn_disable background and cannot be clicked.
        if (btn.isDisable()) {
            view.setEnabled(false);
            int defaultColor = getContext().getResources().getColor(R.color.btn_disable);
            view.setBackgroundColor(defaultColor);
        } else {
            view.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBgColor())) {
                view.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
            }
        }
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            view.setTextColor(Color.parseColor(btn.getTextColor().trim()));
        }
        // A button with no name is hidden even when it is enabled and carries an action.
        if (TextUtils.isEmpty(btn.getBtnName())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(btn.getBtnName());
        }
    }

    //应用页面标题和服务按钮 .
    private void applyPageInfo(BaseData baseData) {
        // The title and service button belong to the hosting fragment, not to the container views.
        TBaseFragment fragment = getView().getFragment();
        fragment.setPageTitle(baseData.getPageTitle());
        fragment.handleServiceBtn(baseData.getServiceBtn());
    }

    //将产生的视频存在本地的指定路径。
    private String getOutputDir() {
        ConfigResp.ConfigBean bean = MApplication.getInstance().configBean;
        // Any missing link in the config chain returns null, and startTakeVideo then stores null
        // as the video's local path.
        if (bean == null) return null;
        ConfigResp.ConfigBean.Resources resources = bean.getResources();
        if (resources == null) return null;
        if (TextUtils.isEmpty(resources.getExamTestGuideIcons())) return null;
        // The folder name is the last path segment of the configured guide icon address, without
        // its extension: ".../img/guide.png" gives "guide", so the result is <external cache
        // parent>/guide/.
        int start = resources.getExamTestGuideIcons().lastIndexOf('/');
        int end = resources.getExamTestGuideIcons().lastIndexOf('.');
        String outputDir = resources.getExamTestGuideIcons().substring(start + 1, end);
        return FileUtils.getExternalCacheParent(MApplication.getInstance()) + File.separator + outputDir + File.separator;
    }

    //获取每次拍摄出的文件名。
    private String buildFileName(TakeVideoBean video) {
        // Format is <millis>-<examId>-<subjectKey>[-<mid>-<musicName>], passed through
        // HashUtils.hash. For example, "<millis>-12-k1-5-Song". The timestamp keeps names
        // distinct across repeated takes.
        SubjectsBean.MusicBean musicBean = findMusic(video);
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("-");
        sb.append(examId);
        sb.append("-");
        sb.append(video.getSubjectKey());
        if (musicBean != null) {
            sb.append("-");
            sb.append(musicBean.getMid());
            sb.append("-");
            sb.append(musicBean.getMusicName());
        }
        return HashUtils.hash(sb.toString());
    }

    //获取视频对应题目的音乐信息
    private SubjectsBean.MusicBean findMusic(TakeVideoBean video) {
        if (prepareData == null || video == null) return null;
        List<SubjectsBean> subjectsBeanList = prepareData.getSubjects();
        if (subjectsBeanList == null) return null;
        // An index past the end of the subject list returns null, so the file name is built
        // without the music part.
        if (video.getIndex() >= subjectsBeanList.size()) return null;
        SubjectsBean bean = subjectsBeanList.get(video.getIndex());
        if (bean == null) return null;
        return bean.getMusic();
    }

    public void setExamId(int id) {
        this.examId = id;
    }

    public void onEventMainThread(ActionEvent event) {
        // Events carrying another presenter's hash are dropped here; the accepted value is the
        // same hashCode this class passes with each of its dispatches.
        if (hashCode() != event.targetHash) return;
        switch (event.type) {
            case ACTION_EVENT_TYPE_TAKEVIDEO:
                TakeVideoBean video = (TakeVideoBean) event.data;
                pendingVideo = video;
                takeVideo();
                break;
        }
    }

    private void startTakeVideo(TakeVideoBean videoBean) {
        // The path is set before the name is built, and the name is computed only once, so a
        // recording started after a permission grant uses the same name.
        videoBean.setLocalFilePath(getOutputDir());
        final String fileName = buildFileName(videoBean);
        // When the permissions are missing, recording waits for the request result instead of
        // starting now.
        if (!MediaUtil.hasPermissions(getView().getFragment().getActivity())) {
            permissionHelper = new RxPermissions(getView().getFragment().getActivity());
            // Camera, storage write and audio are requested together, and ok is true only if all
            // three are granted.
            permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(ok -> {
                onPermissionResult(videoBean, fileName, ok);
            });
            return;
        }
        VideoRecordHelper.startRecord(getView().getFragment(), videoBean, fileName, intentFactory);
    }

    //拍摄权限回调。
    private void onPermissionResult(TakeVideoBean videoBean, final String fileName, Boolean ok) {
        if (ok) {
            permissionHelper = null;
            VideoRecordHelper.startRecord(getView().getFragment(), videoBean, fileName, intentFactory);
        } else {
            // On denial, recording does not start and a dialog is shown on the current activity
            // instead.
            MediaUtil.showPermissionDialog(CurrentActivity.getInstance().getActivity());
        }
    }

    public void takeVideo() {
        startTakeVideo(pendingVideo);
    }

    /**
     * 左侧按钮点击
     */
    public void onLeftBtnClick() {
        // This is null until data with bottom buttons has loaded, so earlier clicks do nothing.
        if (leftBtn == null) return;
        // Dispatches with this presenter's hashCode, the value onEventMainThread compares with
        // targetHash.
        ActionDispatcher.dispatch(leftBtn.getAction(), hashCode());
    }

    /**
     * 右侧按钮点击
     */
    public void onRightBtnClick() {
        if (rightBtn == null) return;
        ActionDispatcher.dispatch(rightBtn.getAction(), hashCode());
    }

    /**
     * 提示信息点击
     */
    public void onAlertActionClick() {
        // This is null until an alert has been loaded, so the click is ignored before then.
        if (alertAction == null) return;
        ActionDispatcher.dispatch(alertAction, hashCode());
    }
}
