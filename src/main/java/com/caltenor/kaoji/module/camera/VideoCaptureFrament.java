/*
 * Records one video through CameraView and hands it to VideoPreviewActivity, then returns the
 * preview's outcome to the activity that started the capture. Settings come from the host intent,
 * or from a fallback built in readParam. The first record tap either asks the server through
 * start-record or starts capture at once, and requestPending then marks the take as running. A
 * later tap, once the minimum seconds are counted, asks for confirmation and stops, optionally
 * through stop-record. timerTask ticks once a second on the handler, and onVideoTaken stops it
 * before opening the preview with the counted length.
 */
package com.caltenor.kaoji.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.DialogClickListener;
import app.ui.dialog.MultiTextDialog.MultiTextDialogBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.toast.ToastUtil;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.DateUtil;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.renvotra.camerakit.CameraListener;
import com.renvotra.camerakit.CameraView;
import com.renvotra.camerakit.VideoCaptureParam;
import com.renvotra.camerakit.VideoCaptureResult;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoCaptureFrament extends TBaseFragment {

    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.switchBtn)
    ImageView mSwitchBtn;
    @BindView(R.id.flashBtn)
    ImageView mFlashBtn;
    @BindView(R.id.videocapture_timer_tv)
    TextView mVideocaptureTimerTv;
    @BindView(R.id.videocapture_recordbtn_iv)
    TextView mVideocaptureRecordbtnIv;
    @BindView(R.id.backBtn)
    ImageView mBackBtn;
    @BindView(R.id.rotationBtn)
    ImageView mRotationView;
    @BindView(R.id.sampleImg)
    ImageView mSampleImg;

    /**
     * Drawn on the record button while recording. recordDrawables keeps the button's original
     * left, top, right and bottom drawables so openPreview and timerTask can restore them.
     */
    private Drawable stopDrawable;
    private Drawable[] recordDrawables;

    /**
     * Set by the first record tap; cleared when the video arrives and in the start request's
     * onResponse.
     */
    private AtomicBoolean requestPending = new AtomicBoolean(false);
    private Object lock = new Object();
    /**
     * Created with the fragment, so it posts to the looper of the thread that builds it.
     */
    private Handler handler = new Handler();
    private VideoCaptureParam param;
    /**
     * Whole seconds counted by timerTask; openPreview copies them into result and then resets them
     * to 0.
     */
    private int recordedSeconds = 0;
    /**
     * Kept so onActivityResult can return it when the preview finishes.
     */
    private VideoCaptureResult result;
    /**
     * Used by timerTask when param.mMinRecordSecond is 0 or less.
     */
    private static int defaultRecordSecond = 10;//默认捕获时长
    
    private boolean showFirstGuide = true;

    private String[] guideImgs;
    private String baseLocalPath;

    /**
     * Compares against param.mMinRecordSecond directly, so a value of 0 counts as reached as soon
     * as recording starts.
     */
    private boolean isMinRecordReached() {
        return recordedSeconds >= param.mMinRecordSecond;
    }

    private void initCamera() {
        mCamera.setCameraListener(new CameraListener() {

            @Override
            public void onVideoTaken(File file) {
                // Stops the tick chain and frees requestPending so the next record tap begins a
                // new take.
                stopTimer();
                requestPending.set(false);
                super.onVideoTaken(file);
                openPreview(file.getAbsolutePath());
            }

        });
        updateTimerText();
    }

    /**
     * Launches the preview under request code 2009 with the counted length and the file path. It
     * then puts the screen back in its idle state: counter at 0, original button drawables, switch
     * button visible and no prompt text.
     */
    private void openPreview(String path) {
        result = new VideoCaptureResult();
        result.mTotalTime = recordedSeconds;
        result.mVideoPath = path;
        result.needCancelBtn = param.needCancelBtn;
        VideoPreviewActivity.startFromFragment(this,result);
        recordedSeconds = 0;
        mVideocaptureRecordbtnIv.setSelected(false);
        mVideocaptureRecordbtnIv.setCompoundDrawables(recordDrawables[0], recordDrawables[1], recordDrawables[2], recordDrawables[3]);
        updateTimerText();
        showView(mSwitchBtn);
        mVideocaptureRecordbtnIv.setText("");
    }

    /**
     * Hides the camera switch for the length of the take and shows the stop image with a prompt
     * naming the minimum seconds.
     */
    private void startRecording() {
        hideView(mSwitchBtn);
        mVideocaptureRecordbtnIv.setSelected(true);
        startTimer();
        mVideocaptureRecordbtnIv.setCompoundDrawables(null, stopDrawable, null, null);
        mVideocaptureRecordbtnIv.setText("请至少录满"+param.mMinRecordSecond+"S");
        mVideocaptureRecordbtnIv.setClickable(false);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_video;
    }

    /**
     * Uses the REQUEST_STRING_TYPE extra when the intent has one. Otherwise it builds a fallback
     * with class 8, a 6-second maximum and the timer shown.
     */
    private void readParam() {
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("REQUEST_STRING_TYPE")) {
            param = (VideoCaptureParam) intent.getSerializableExtra("REQUEST_STRING_TYPE");
        } else {
            param = new VideoCaptureParam();
            param.showTimer = true;
            param.mClassId = 8;
            param.mMaxDurationSecond = 6;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        readParam();
        if (null != param){
            guideImgs = param.guideImgs;
            baseLocalPath = param.baseLocalFilePath;
        }

        // Guide image: the first entry of guideImgs when there is one, else a local file built
        // from the class id. For example, base path dir/ and class 8 give dir/icon_8_1.png.
        if (guideImgs != null && guideImgs.length != 0)
            ImageLoader.loadDefault(mSampleImg,guideImgs[0]);
        else if (!TextUtils.isEmpty(baseLocalPath)){
            StringBuilder sb = new StringBuilder(baseLocalPath).append("icon_").append(param.mClassId).append("_1.png");
            ImageLoader.loadDefault(mSampleImg,sb.toString());
        }


        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its intrinsic size here; otherwise it would draw with empty bounds.
        stopDrawable = getResources().getDrawable(R.drawable.bt_luzhi_tingzhi_disable);
        stopDrawable.setBounds(0, 0, stopDrawable.getIntrinsicWidth(), stopDrawable.getIntrinsicHeight());
        // Read before any change, so these are the layout's own drawables.
        recordDrawables = mVideocaptureRecordbtnIv.getCompoundDrawables();
        initCamera();
        mBackBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void afterInit() {
        // Initialises the shared request, preference and toast helpers with the application
        // context. requestStartRecord and requestStopRecord post through this RequestManager.
        com.caltenor.base.request.RequestManager.getInstance().init(MApplication.getInstance());//初始化请求管理器
        Preferences.getInstance().init(MApplication.getInstance());//初始化偏好设置管理器
        ToastUtil.getInstance().setContext(MApplication.getInstance());//ToastUtil必须要注意同样设置Context
        ToastManager.getInstance().init(MApplication.getInstance());//初始化ToastManager
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2009 is the preview's request code: on RESULT_OK the result goes back to the caller and
        // the capture activity closes. Result code 1000 closes it too, and any other result leaves
        // it open for another take.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 2009:
                    Intent resultValue = new Intent();
                    resultValue.putExtra("REQUEST_STRING_TYPE",result);
                    // Task screens read the file and its length under the capture keys.
                    resultValue.putExtra("com.valnofen.extraoutputfilename", result.mVideoPath);
                    resultValue.putExtra("com.valnofen.extraoutputvideoduration", result.mTotalTime);
                    getActivity().setResult(Activity.RESULT_OK,resultValue);
                    getActivity().finish();
                    break;
            }
        }else if(resultCode == 1000){
            getActivity().finish();
        }
    }

    @OnClick({R.id.videocapture_recordbtn_iv, R.id.switchBtn, R.id.flashBtn,R.id.backBtn, R.id.rotationBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videocapture_recordbtn_iv:
                onRecordClick();
                break;
            case R.id.switchBtn:
                mCamera.toggleFacing();
                break;
            case R.id.flashBtn:
                mCamera.toggleFlash();
                break;
            case R.id.backBtn:
                getActivity().finish();
                break;
            case R.id.rotationBtn:
                // Switches between the two guide images. The first uses guideImgs[0] or
                // icon_<class>_1.png, the second guideImgs[1] or icon_<class>_2.png, so a list
                // with a single entry falls back to the local file for the second view.
                showFirstGuide = !showFirstGuide;
                if (showFirstGuide){
                    if (guideImgs != null && guideImgs.length != 0)
                    ImageLoader.loadDefault(mSampleImg,guideImgs[0]);
                    else if (!TextUtils.isEmpty(baseLocalPath)){
                        StringBuilder sb = new StringBuilder(baseLocalPath).append("icon_").append(param.mClassId).append("_1.png");
                        ImageLoader.loadDefault(mSampleImg,sb.toString());
                    }
                }else{
                    if (guideImgs != null && guideImgs.length >= 2)
                        ImageLoader.loadDefault(mSampleImg,guideImgs[1]);
                    else if (!TextUtils.isEmpty(baseLocalPath)){
                        StringBuilder sb = new StringBuilder(baseLocalPath).append("icon_").append(param.mClassId).append("_2.png");
                        ImageLoader.loadDefault(mSampleImg,sb.toString());
                    }
                }
                break;
        }
    }

    /**
     * Posts examId and subjectKey to start-record, and capture starts only in onData. The path
     * begins with a slash, so resolve keeps just the scheme, host and port of the server URL and
     * drops any path it has.
     */
    private void requestStartRecord() {
        RequestParams params = new RequestParams();
        params.setUrl(HttpUrl.get(MApplication.getInstance().getServerUrl()).resolve("/index/exam/test/start-record").toString());
        params.addParam("examId", param.examId + "");
        params.addParam("subjectKey", param.subjectKey + "");
        RequestManager.getInstance().post(params, new JsonResponseHandler() {

            @Override
            public void onResponse(JsonObject response, int errorCode, String errorMsg) throws Exception {
                mVideocaptureRecordbtnIv.setClickable(true);
                requestPending.getAndSet(false);
            }

            @Override
            public void onData(JsonObject response, Object data) throws Exception {
                mBackBtn.setVisibility(View.GONE);
                startCapture();
            }
        });
    }

    /**
     * Same request shape as requestStartRecord. stopCapture runs only in onData, and the video
     * then arrives in onVideoTaken.
     */
    private void requestStopRecord() {
        RequestParams params = new RequestParams();
        params.setUrl(HttpUrl.get(MApplication.getInstance().getServerUrl()).resolve("/index/exam/test/stop-record").toString());
        params.addParam("examId", param.examId + "");
        params.addParam("subjectKey", param.subjectKey + "");
        RequestManager.getInstance().post(params, new JsonResponseHandler() {

            @Override
            public void onResponse(JsonObject response, int errorCode, String errorMsg) throws Exception {

            }

            @Override
            public void onData(JsonObject response, Object data) throws Exception {
                mBackBtn.setVisibility(View.VISIBLE);
                stopCapture();
            }
        });
    }

    /**
     * 开启计时
     */
    private void startTimer() {
        // Removing any pending tick first keeps a single tick chain running; the first tick comes
        // one second after the start.
        stopTimer();
        handler.postDelayed(timerTask, 1000);
    }

    private void startCapture() {
        mCamera.captureVideo(param);
        startRecording();
    }

    private void stopTimer() {
        handler.removeCallbacks(timerTask);
    }

    private void stopCapture() {
        mCamera.stopVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so timerTask does not touch views after the fragment is
        // destroyed.
        stopTimer();
    }

    @Override
    public void onPause() {
        mCamera.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCamera.start();
    }

    /**
     * Runs on each record tap. The first tap of a take wins the requestPending swap and starts it,
     * with a server check first when startCheckPermission is set. While a take runs, a tap opens
     * the end dialog only once isMinRecordReached holds; with a 5-second minimum, for example, a
     * tap at 3 seconds does nothing.
     */
    private synchronized void onRecordClick() {
        synchronized (lock) {
            mVideocaptureRecordbtnIv.setClickable(false);
            if (!requestPending.getAndSet(true)) {
                if (param.startCheckPermission) {
                    requestStartRecord();
                } else {
                    mBackBtn.setVisibility(View.GONE);
                    startCapture();
                }
            } else {
                if (isMinRecordReached()) {
                    MultiTextDialogBuilder dialog = new MultiTextDialogBuilder(getActivity());
                    dialog.setTitle("是否需要结束录制？");
                    dialog.setConfirmButtonText("确认结束");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonTextColor(Color.WHITE);
                    dialog.setConfirmButtonBackground(R.drawable.postive_btn_bg);
                    dialog.setCancelButtonBackground(R.drawable.negative_btn_bg);
                    dialog.setCancelButtonTextColor(0xFF95A8C4);
                    dialog.setClickListener(new DialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // With stopCheckPermission set, the server must answer before
                                    // the camera is stopped.
                                    if (param.stopCheckPermission) {
                                        requestStopRecord();
                                    } else {
                                        mBackBtn.setVisibility(View.VISIBLE);
                                        stopCapture();
                                    }
                                }
                            });
                    dialog.create().show();
                }
            }
            mVideocaptureRecordbtnIv.setClickable(true);
        }
    }

    /**
     * Adds one second per tick and reschedules itself until stopTimer removes it. On the tick
     * equal to the minimum (param's value, or 10 when that is 0 or less), the button gets the stop
     * text and its original drawables back and becomes clickable. For example, a minimum of 0
     * switches on the tenth tick.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            recordedSeconds++;
            int minRecordSeconds = defaultRecordSecond;
            if(param.mMinRecordSecond>0){
                minRecordSeconds = param.mMinRecordSecond;
            }
            if (recordedSeconds == minRecordSeconds) {
                mVideocaptureRecordbtnIv.setText(R.string.TxtStopRecord);
                mVideocaptureRecordbtnIv.setCompoundDrawables(recordDrawables[0], recordDrawables[1], recordDrawables[2], recordDrawables[3]);
                mVideocaptureRecordbtnIv.setClickable(true);
            }
            handler.postDelayed(this, 1000);
            updateTimerText();
        }
    };

    /**
     * Fills TxtRecordTime with the elapsed and maximum times from DateUtil.formatClock and renders
     * the result as HTML.
     */
    private void updateTimerText() {
        String currentTimeText = DateUtil.formatClock(recordedSeconds);
        mVideocaptureTimerTv.setText(Html.fromHtml(getContext().getString(R.string.TxtRecordTime, currentTimeText, DateUtil.formatClock(param.mMaxDurationSecond))));
    }
}
