/*
 * Lets the user pick, crop and upload a new avatar photo, then registers the uploaded URL with the
 * server. initViews parses the CheckAvatarResp bytes from the arguments, fills the texts and
 * images, and registers for events. onPathLoaded starts cropping a chosen file, and
 * onActivityResult stores the cropped file in avatarPath and previews it. Submitting confirms,
 * then starts an upload tagged with this fragment's hashCode. onEventMainThread passes only events
 * carrying that tag to onUploadResult, which on success calls changeAvatar, saves the URL in the
 * session and closes the screen.
 */
package com.caltenor.kaoji.module.account.avatar.change;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.toast.ToastUtil;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.view.BaseView;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Exam;
import com.caltenor.upload.UploadEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;

public class ChangeAvatarActivityFragment extends TBaseFragment
        implements BaseView {

    @BindView(R.id.changeAvatarTitle)
    TextView mChangeAvatarTitle;
    @BindView(R.id.changeAvatarDesc)
    TextView mChangeAvatarDesc;
    @BindView(R.id.userAvatar)
    RoundedImageView mUserAvatar;
    @BindView(R.id.changeBtn)
    FrameLayout mChangeBtn;
    @BindView(R.id.imgHint)
    ImageView mImgHint;
    @BindView(R.id.changeAvatarBtn)
    Button mChangeAvatarBtn;
    /**
     * Null until parseAvatarResp succeeds in initViews.
     */
    private Exam.CheckAvatarResp avatarResp;
    /**
     * Empty means no photo has been cropped yet, and onSumit refuses to submit in that case; only
     * onActivityResult sets it, and only to a file that exists.
     */
    private String avatarPath = "";

    /**
     * Stores the raw bytes unchanged under the key the activity used; parsing waits until
     * initViews, so a malformed array fails there rather than here.
     */
    public static ChangeAvatarActivityFragment newInstance(byte[] data) {
        ChangeAvatarActivityFragment changeAvatarActivityFragment = new ChangeAvatarActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("BYTE_ARRAY_DATA_KEY", data);
        changeAvatarActivityFragment.setArguments(bundle);
        return changeAvatarActivityFragment;
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_change_avatar_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If parsing throws, the remaining setText and load calls are skipped and the views keep
        // their layout defaults; the exception is only printed.
        try {
            parseAvatarResp();
            mChangeAvatarBtn.setText(avatarResp.button);
            mChangeAvatarTitle.setText(avatarResp.writtenBegin);
            mChangeAvatarDesc.setText(avatarResp.written);
            // pathdemo2 feeds the hint image and path shows the current avatar.
            ImageLoader.loadDefault(mImgHint, avatarResp.pathdemo2);
            ImageLoader.loadDefault(mUserAvatar, avatarResp.path);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Registers even when parsing failed, so upload results still arrive; onDestroy makes the
        // matching unregister call.
        EventManager.getInstance().register(this);
    }


    public void loadAvatar(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) return;
        if (isLocalPath(path)) {
            ImageLoader.loadWithPlaceholder(imageView, path, R.drawable.default_avatar);
        } else {
            ImageLoader.loadDefault(imageView, path);
        }
    }

    /**
     * Any non-empty string that does not start with "http" counts as local; "https" URLs start
     * with "http", so they count as remote.
     */
    public boolean isLocalPath(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return !url.startsWith("http");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled; any other request code is left to super.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resuUri = result.getUri();
                // Resolves the cropped Uri to a file path, falling back to the Uri's own path when
                // resolution gives nothing.
                String choiceImage = FileUtils.getPathFromUri(getActivity(), resuUri);
                if (TextUtils.isEmpty(choiceImage))
                    choiceImage = resuUri.getPath();
                // A path whose file is missing leaves the earlier avatarPath and preview
                // unchanged.
                if (FileUtils.fileExists(choiceImage)) {
                    avatarPath = choiceImage;
                    loadAvatar(choiceImage, mUserAvatar);
                }
            }
        }
    }

    @Override
    public void onPathLoaded(String chooseImage) {
        super.onPathLoaded(chooseImage);
        if (TextUtils.isEmpty(chooseImage)) return;
        // Crops the chosen file with guidelines shown; passing this fragment to start routes the
        // result to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(Uri.fromFile(new File(chooseImage)));
        cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
        cropBuilder.start(getContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops upload events from reaching this fragment after it is destroyed.
        EventManager.getInstance().unregister(this);
    }

    /**
     * Receives UploadEvents from EventManager, for which initViews registers this fragment.
     */
    public void onEventMainThread(UploadEvent event) {
        // Only handle uploads started by this fragment
        if (event.ownerHash != this.hashCode())
            return;
        onUploadResult(event);
    }

    /**
     * Both handled outcomes hide the loading indicator that onConfirmSubmit showed; any other
     * event type changes nothing.
     */
    private void onUploadResult(UploadEvent event) {
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_SUCCESS:
                dismissLoading();
                // The upload only produces a file URL; the avatar changes once the server accepts
                // that URL through changeAvatar.
                ExamApiManager.getInstance().changeAvatar(event.fileUrl)
                        .setApiRequestCallback(new ApiCallback<Exam.ChangeAvatarResp>() {
                            @Override
                            public void onSuccess(Exam.ChangeAvatarResp result) {
                                // The session's photo URL is set to the uploaded file's URL before
                                // the host activity is closed.
                                SessionManager.getInstance().setPhotoUrl(event.fileUrl);
                                ToastUtil.getInstance().showText("更新成功");
                                ChangeAvatarActivityFragment.this.getActivity().finish();
                            }

                            @Override
                            public void onFailure(int errorno, String message) {

                            }
                        }).go();
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                dismissLoading();
                showMessage("上传照片失败,请稍后再试");
                break;
        }
    }

    private void parseAvatarResp() throws ClassNotFoundException, IOException {
        // Reads the bytes that newInstance stored under the same key.
        avatarResp = Exam.CheckAvatarResp.parseFrom(getArguments().getByteArray("BYTE_ARRAY_DATA_KEY"));
    }

    @OnClick(R.id.changeBtn)
    public void onViewClicked() {
        // Starts image selection; a chosen path comes back through onPathLoaded.
        pickImage();
    }

    @OnClick(R.id.changeAvatarBtn)
    public void onSumit() {
        // Nothing to upload until a cropped photo has set avatarPath.
        if (TextUtils.isEmpty(avatarPath)) {
            showError("请先选择照片");
            return;
        }
        AlertDialog confirmDialog = new AlertDialog.Builder(getActivity())
                .setMessage("是否确认提交")
                .setPositiveButton("确认", (dialog, which) -> onConfirmSubmit(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> {
                }).show();
        // The dialog's buttons exist only after show(), so they are recoloured afterwards.
        Button positiveButton = confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getActivity().getResources().getColor(R.color.md_black));
        negative.setTextColor(getActivity().getResources().getColor(R.color.md_black));
    }

    private void onConfirmSubmit(DialogInterface dialog, int which) {
        // The loading state cannot be dismissed while the upload runs; onUploadResult dismisses it
        // on success or failure.
        setLoadingCancelable(false);
        showLoading();
        // hashCode is the tag that onEventMainThread compares with the event's ownerHash, so only
        // this fragment reacts to the result.
        UploadService.startUploadToQn(avatarPath, 3, this.hashCode());
    }
}
