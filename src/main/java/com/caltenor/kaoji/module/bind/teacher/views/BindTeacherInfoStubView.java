/*
 * Shows a found teacher's avatar, name and profile, and hands that teacher to the confirm listener
 * when the confirm button is tapped.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindTeacherInfoStubView extends BaseViewHolder {


    public interface OnTeacherConfirmListener {
        void onConfirm(Data.Teacher teacher);
    }

    private OnTeacherConfirmListener listener;

    public BindTeacherInfoStubView(View view, OnTeacherConfirmListener listener) {
        super(view);
        // listener is private and assigned only here.
        this.listener = listener;
    }

    @BindView(R.id.teacherAvatar)
    CircleImageView mTeacherAvatar;
    @BindView(R.id.teacherName)
    TextView mTeacherName;
    @BindView(R.id.teacherDesc)
    TextView mTeacherDesc;
    @BindView(R.id.confirmTeacherBtn)
    TextView mConfirmTeacherBtn;
    @BindView(R.id.authState)
    ImageView mAuthState;
    @BindView(R.id.divder)
    View mDivder;
    @BindView(R.id.unAuthDesc)
    View mUnAuthDesc;

    private Data.Teacher teacher;

    public void setTeacher(Data.Teacher teacher) {
        // The teacher is stored first, since onClick reads this field rather than the text views.
        this.teacher = teacher;
        ImageLoader.loadDefault(mTeacherAvatar, teacher.avatar);
        mTeacherName.setText(teacher.name);
        mTeacherDesc.setText(teacher.profile);
    }

    @OnClick(R.id.confirmTeacherBtn)
    public void onClick() {
        // Both checks are needed: with no teacher set yet, as before setTeacher, the tap is
        // ignored instead of passing null.
        if (listener != null && teacher != null) {
            StorageUtils.clearMemory();
            listener.onConfirm(teacher);
        }
    }
}
