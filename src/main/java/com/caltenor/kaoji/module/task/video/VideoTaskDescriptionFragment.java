/*
 * Shows a video task's title, rewards, teacher avatar, requirement text and optional sample video,
 * and lets the user start recording. initFragment runs in a fixed order: it adds a help icon to
 * the activity, inflates the description stub, decodes the protobuf task from the arguments, then
 * fills the views. That last step needs both the stub and the parsed task. Pressing the record
 * button sets RESULT_OK and finishes the host activity, which tells a caller that launched it for
 * a result to proceed.
 */
package com.caltenor.kaoji.module.task.video;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.task.TaskDescStubView;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class VideoTaskDescriptionFragment extends TBaseFragment {
    @BindView(R.id.taskDescStub)
    ViewStub mTaskDescStub;
    @BindView(R.id.taskName)
    TextView mTaskName;
    /**
     * Pixel size used for both the help icon's padding and its top margin.
     */
    @BindDimen(R.dimen.px_40)
    int px40;
    private TaskDescStubView mTaskDescStubView;
    /**
     * Set by parseArg; setTaskCommonInfo and the video click handler read it afterwards.
     */
    private Data.TodayTaskInfo mTodayTaskInfo;
    private VideoTaskSmapleStubView mVideoTaskSmapleStubView;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void setContentLayoutId() {
        // This layout must contain taskDescStub and taskName, since the bound fields above expect
        // those ids.
        mContentLayoutId = R.layout.fragment_audio_record;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        addAboutBtn();
        initTaskDescStubView();
        parseArg();
        setTaskCommonInfo();
    }

    private void initTaskDescStubView() {
        // A ViewStub can be inflated only once, so the null guard keeps a repeated call from
        // inflating it again.
        if (mTaskDescStubView == null) {
            mTaskDescStubView = new TaskDescStubView(mTaskDescStub.inflate());
            mTaskDescStubView.mRecordBtn.setOnClickListener(v -> {
                //开始录制
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                // The host finishes with RESULT_OK and no extras; a caller using
                // startActivityForResult reads this as the go-ahead to record.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        }
    }

    private void initTeacherRequirmentStubView() {
        // Inflates the requirement stub found inside the description stub, so initTaskDescStubView
        // must have run first; the null guard again prevents a second inflate.
        if (mVideoTaskSmapleStubView == null) {
            mVideoTaskSmapleStubView = new VideoTaskSmapleStubView(mTaskDescStubView.mTaskRequireStub.inflate());
            //播放
            mVideoTaskSmapleStubView.mVideoThumb.setOnClickListener(v -> {
                // With no demo video attached, a tap on the thumbnail does nothing.
                if (mTodayTaskInfo.demoVideo != null) {
                    CommonSoundEffecUtils.playCommonClickSoundEffect();
                    VideoUtils.playVideo(mTodayTaskInfo.demoVideo.demoPath);
                }
            });
        }
    }

    private void parseArg() {
        Bundle argBd = getArguments();
        // On InvalidProtocolBufferNanoException the stack trace is printed and mTodayTaskInfo
        // keeps its previous value.
        try {
            mTodayTaskInfo = Data.TodayTaskInfo.parseFrom(argBd
                    .getByteArray("BYTE_ARRAY_DATA_KEY"));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置任务的公共信息
     */
    private void setTaskCommonInfo() {
        mTaskName.setText(mTodayTaskInfo.title);
        String coinRewardStr = "" + mTodayTaskInfo.maxGold;
        String eneageRewardStr = "" + mTodayTaskInfo.maxEnergy;
        //获得满分了就没任何奖励了
        if (mTodayTaskInfo.stars >= mTodayTaskInfo.maxStars) {
            coinRewardStr = "0";
            eneageRewardStr = "0";
        }
        mTaskDescStubView.mRewardCoin.setText(coinRewardStr);
        mTaskDescStubView.mRewardEnerge.setText(eneageRewardStr);
        //设置下方老师相关的类容
        showTeacherDescription();
    }

    /**
     * @effect 老师的描述和视频样板部分
     */
    private void showTeacherDescription() {
        //视频
        initTeacherRequirmentStubView();
        MImageDisplayer.getInstance().displayUrl(mVideoTaskSmapleStubView.mTeacherAvatar1, R.drawable.pic_home_touxiang_normal,
                mTodayTaskInfo.avatar);
        // The description is inserted into a string resource and parsed as HTML, so markup in
        // either is rendered as styling.
        mVideoTaskSmapleStubView.mRequirment.setText(Html.fromHtml(getString(R.string.TxtTaskTeacherRequirmentDesc,
                mTodayTaskInfo.description)));
        // The sample area is only ever made visible here; with no demo video or an empty path, its
        // visibility stays as the layout set it.
        if (mTodayTaskInfo.demoVideo != null && !TextUtils.isEmpty(mTodayTaskInfo.demoVideo.demoPath)) {
            mVideoTaskSmapleStubView.mVideoSampleLayout.setVisibility(View.VISIBLE);
            MImageDisplayer.getInstance().displayUrl(mVideoTaskSmapleStubView.mTeacherAvatar2, R.drawable.pic_home_touxiang_normal,
                    mTodayTaskInfo.avatar);
            MImageDisplayer.getInstance().displayUrl(mVideoTaskSmapleStubView.mVideoThumb, R.drawable.pic_home_touxiang_normal,
                    mTodayTaskInfo.demoVideo.thumbnail);
        }
    }

    //添加关于问号
    private void addAboutBtn() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.bt_lxjt_yiwen_normal);
        imageView.setPadding(px40, px40, px40, px40);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.topMargin = px40;
        // The icon goes into the activity's content view rather than the fragment's layout, pinned
        // to the top left.
        getActivity().addContentView(imageView, layoutParams);
        imageView.setOnClickListener(v -> {
            // Each tap opens a fixed introduction page in WebViewActivity.
            WebViewActivity.start(getActivity(), "https://kaoji.example/h5/record_intro.html", "");
        });
    }
}
