/*
 * Drives the identity-document step of exam signup, where the user picks a document type from a
 * picker and types a number. Each change copies both values into the shared AuthorityInfo in data
 * and re-checks them. updateSubmitState hands the info to the parent ExamSignPresenter only when
 * isValid passes, but always sets the parent view's action button to match. initView creates data
 * and wires the click and confirm listeners, and setData later fills data and the view from saved
 * values.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.action.TextUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.model.AuthorityInfo;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamIDNumberView;
import com.caltenor.kaoji.ui.views.ALEditText;

import java.util.ArrayList;

public class IdNumberPresenter extends BaseSignPresenter<SignForExamIDNumberView, AuthorityInfo, ExamSignPresenter> {

    /**
     * Built on the first picker open and reused afterwards; its option list is set again each time
     * it is shown.
     */
    private OptionsPickerView idTypeDialog;

    public IdNumberPresenter(Context context, ExamSignPresenter presenter, SignForExamIDNumberView signForExamGuideView) {
        super(context, presenter, signForExamGuideView);

    }

    private void showIdTypePicker() {
        final ArrayList<String> idTypes = new ArrayList<>();
        idTypes.add("身份证");
        idTypes.add("护照");
        idTypes.add("港澳通行证");
        idTypes.add("台胞证");

        if (idTypeDialog == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into idTypes, so the chosen label becomes the type. The
                    // number is read again from the edit box because it may have been typed
                    // without being confirmed.
                    String idType = idTypes.get(options1);
                    data.idCardType = idType;
                    data.idCard = view.mIDNumberEdit.getText().toString();
                    view.mIDTypeTxt.setText(idType);
                    updateSubmitState();
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            idTypeDialog = builder.build();
        }
        idTypeDialog.setPicker(idTypes);
        idTypeDialog.show();
    }


    /**
     * An invalid state leaves the last pushed info on the parent and only disables the button. For
     * example, a non-first type with a 10-character number is valid, so data is pushed and the
     * button is enabled.
     */
    private void updateSubmitState() {
        if (isValid()) {
            presenter.setAuthorityInfo(data);
        }
        presenter.getView().setActionEnabled(isValid());
    }

    private void onIdTypeClicked(View view) {
        showIdTypePicker();
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(view.mIDTypeTxt.getText())) {
            return false;
        }

        // Spaces are removed first, so a number made only of spaces counts as empty.
        if (TextUtils.isEmpty(TextUtil.removeSpaces(view.mIDNumberEdit.getText().toString()))) {
            return false;
        }

        // An identity card number must have 18 characters.
        if ("身份证".equals(view.mIDTypeTxt.getText().toString())) {
            // Length is counted after removing spaces, so 18 characters split by spaces still pass
            // and 17 fail.
            if (TextUtil.removeSpaces(view.mIDNumberEdit.getText().toString()).length() != 18)
                return false;
        }

        return true;
    }

    @Override
    protected void initView(SignForExamIDNumberView view) {
        // data is created here so that it exists before either listener writes to it.
        data = new AuthorityInfo();
        this.view.mIDTypeLinear.setOnClickListener(this::onIdTypeClicked);
        this.view.mIDNumberEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onInputConfirmed(String text) {
                // A number confirmed before a type is chosen is rejected with a toast and not
                // stored.
                if (TextUtils.isEmpty(IdNumberPresenter.this.view.mIDTypeTxt.getText())) {
                    ToastManager.getInstance().showMessage("请先选择证件类型");
                    return;
                }
                if ("身份证".equals(IdNumberPresenter.this.view.mIDTypeTxt.getText().toString())) {
                    // The number is stored either way, and only the error hint differs. This check
                    // uses the raw text length with spaces, unlike isValid.
                    if (text.length() != 18) {
                        data.idCard = text;
                        IdNumberPresenter.this.view.mIDNumberErrorTxt.setVisibility(View.VISIBLE);
                    } else {
                        data.idCard = text;
                        IdNumberPresenter.this.view.mIDNumberErrorTxt.setVisibility(View.GONE);
                    }

                } else {
                    data.idCard = text;
                }

                updateSubmitState();
            }

            @Override
            public void onEditStarted() {

            }

            @Override
            public void onEditCancelled() {

            }
        });
    }

    @Override
    public void setData(AuthorityInfo authorityInfo) {
        super.setData(authorityInfo);
        data.idCardType = authorityInfo.idCardType;
        view.mIDTypeTxt.setText(authorityInfo.idCardType);
        data.idCard = authorityInfo.idCard;
        // Setting the edit text does not go through onInputConfirmed, so the button state is
        // synced explicitly next.
        view.mIDNumberEdit.setText(authorityInfo.idCard);
        updateSubmitState();
    }
}
