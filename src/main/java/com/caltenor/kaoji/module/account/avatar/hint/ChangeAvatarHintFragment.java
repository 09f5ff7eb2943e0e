/*
 * Shows an avatar prompt described by a RepairImg message and sends the user's choice to the
 * server. initViews parses the argument bytes into repairImg and fills the title, description,
 * both button labels, the current avatar and a sample image. The change button sends choice 1 at
 * once, while the ignore button sends choice 0 only after a confirm dialog. Both paths call
 * checkAvatar and, on success, open ChangeAvatarActivity when the response carries a non-empty
 * path. In either case the host activity is then closed.
 */
package com.caltenor.kaoji.module.account.avatar.hint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.avatar.change.ChangeAvatarActivity;
import com.caltenor.kaoji.module.setting.avatar.ChangeAvatarPresenter;
import com.caltenor.kaoji.module.setting.avatar.ChangeAvatarView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class ChangeAvatarHintFragment extends TBaseFragment<ChangeAvatarPresenter> implements ChangeAvatarView {
    @BindView(R.id.changeAvatarTitle)
    TextView mChangeAvatarTitle;
    @BindView(R.id.userAvatar)
    ImageView mUserAvatar;
    @BindView(R.id.defaultAvatar)
    ImageView mDefaultAvatar;
    @BindView(R.id.changeAvatarBtn)
    Button mChangeAvatarBtn;
    @BindView(R.id.irgnoreBtn)
    Button mIrgnoreBtn;
    @BindView(R.id.desc)
    TextView mDesc;
    /**
     * Null until parseRepairImg succeeds in initViews.
     */
    Data.RepairImg repairImg;

    public static ChangeAvatarHintFragment newInstance(byte[] data) {
        ChangeAvatarHintFragment changeAvatarHintFragment = new ChangeAvatarHintFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("BYTE_ARRAY_DATA_KEY", data);
        changeAvatarHintFragment.setArguments(bundle);
        return changeAvatarHintFragment;
    }

    /**
     * Choice 0 goes through the confirm dialog in submitChoice before anything is sent.
     */
    @OnClick(R.id.irgnoreBtn)
    public void onMIrgnoreBtnClicked() {
        submitChoice(0);
    }

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_change_avatar_hint;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A parse failure skips the remaining setup, so the views keep their layout defaults.
        try {
            parseRepairImg();
            mChangeAvatarTitle.setText(repairImg.title);
            mDesc.setText(repairImg.written);
            mIrgnoreBtn.setText(repairImg.button2);
            mChangeAvatarBtn.setText(repairImg.button1);
            // path is the current avatar and pathdemo is the sample shown beside it.
            ImageLoader.loadDefault(mUserAvatar, repairImg.path);
            ImageLoader.loadDefault(mDefaultAvatar, repairImg.pathdemo);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only choice 1 goes straight to the server and returns early; any other value, here 0, waits
     * for the dialog and then goes through confirmChoice.
     */
    private void submitChoice(int choice) {
        if (choice == 1) {
            ExamApiManager.getInstance().checkAvatar(choice)
                    .setApiRequestCallback(new ApiCallback<Exam.CheckAvatarResp>() {
                        @Override
                        public void onSuccess(Exam.CheckAvatarResp result) {
                            // An empty path means no upload is requested, so only this screen
                            // closes. A null path is not equal to "", so it still launches.
                            if (!"".equals(result.path)) {
                                ChangeAvatarActivity.launch(result);
                            }
                            // The response can arrive after the fragment has left its activity, in
                            // which case there is nothing to finish.
                            if (ChangeAvatarHintFragment.this.getActivity() != null) {
                                ChangeAvatarHintFragment.this.getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(int errorno, String message) {

                        }
                    }).go();
            return;
        }
        AlertDialog confirmDialog = new AlertDialog.Builder(getActivity())
                .setMessage("是否确认使用当前照片？")
                .setPositiveButton("确认", (dialog, which) -> confirmChoice(choice, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> {
                }).show();
        // Buttons exist only once the dialog is shown, so recolouring must follow show().
        Button positiveButton = confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getActivity().getResources().getColor(R.color.md_black));
        negative.setTextColor(getActivity().getResources().getColor(R.color.md_black));
    }

    /**
     * Sends the confirmed choice with the same success handling as the choice-1 path; the dialog
     * and button index are unused.
     */
    private void confirmChoice(int choice, DialogInterface dialog, int which) {
        ExamApiManager.getInstance().checkAvatar(choice)
                .setApiRequestCallback(new ApiCallback<Exam.CheckAvatarResp>() {
                    @Override
                    public void onSuccess(Exam.CheckAvatarResp result) {
                        if (!"".equals(result.path)) {
                            ChangeAvatarActivity.launch(result);
                        }
                        if (ChangeAvatarHintFragment.this.getActivity() != null) {
                            ChangeAvatarHintFragment.this.getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorno, String message) {

                    }
                }).go();
    }

    /**
     * Closing is done in the checkAvatar callbacks, so this view callback does nothing here.
     */
    @Override
    public void finishPage() {

    }

    private void parseRepairImg() throws InvalidProtocolBufferNanoException {
        // A malformed array throws InvalidProtocolBufferNanoException, which initViews catches.
        repairImg = Data.RepairImg.parseFrom(getArguments().getByteArray("BYTE_ARRAY_DATA_KEY"));
    }

    @OnClick(R.id.changeAvatarBtn)
    public void onMChangeAvatarBtnClicked() {
        // Choice 1 asks the server for the upload step without confirmation.
        submitChoice(1);
    }
}
