/*
 * Holds the views of the teacher-requirement section of a video task description, from the avatars
 * to the sample video area and requirement text. VideoTaskSmapleStubView_ViewBinding fills the
 * annotated fields by id from a source view; they are package-private so that class can write
 * them.
 */
package com.caltenor.kaoji.module.task.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoTaskSmapleStubView extends BaseStubView{
    @BindView(R.id.teacherAvatar1)
    CircleImageView mTeacherAvatar1;
    @BindView(R.id.teacherAvatar2)
    CircleImageView mTeacherAvatar2;
    @BindView(R.id.videoThumb)
    ImageView mVideoThumb;
    @BindView(R.id.videoBtn)
    FrameLayout mVideoBtn;
    @BindView(R.id.videoSampleLayout)
    RelativeLayout mVideoSampleLayout;
    @BindView(R.id.requirment)
    TextView mRequirment;

    /**
     * parentView is the root inflated from the requirement ViewStub in
     * VideoTaskDescriptionFragment.
     */
    public VideoTaskSmapleStubView(View parentView) {
        super(parentView);
    }
}
