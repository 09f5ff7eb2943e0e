/*
 * Handles the ID step of exam sign-up: the user picks an ID type from a four-item picker and types
 * the number, and each change is copied into the AuthInfoBean held as mData. After every change,
 * checkCanGo re-runs mayI, pushes mData to the SignPresenter only when it passes, and sets the
 * presenter view's next-step button. The 身份证 type needs an 18-character number, while other types
 * need only a non-empty one. setData fills both widgets from a saved bean and checks again.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.data.AuthInfoBean;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamIDNumberView;
import com.caltenor.kaoji.ui.views.ALEditText;
import com.caltenor.kaoji.utils.PhoneUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class InputIDNumberProcesser extends BaseProcesser<SignForExamIDNumberView, AuthInfoBean> {

    /**
     * Built on the first showSelectIDType call and reused after that.
     */
    private OptionsPickerView mIDTypePickerView;

    public InputIDNumberProcesser(Context context, SignPresenter signPresenter, SignForExamIDNumberView signView) {
        super(context, signPresenter, signView);
    }

    @Override
    public void setData(AuthInfoBean data) {
        super.setData(data);
        // Copies the saved type and number into mData and onto the widgets, then checks again so
        // the next-step button matches the filled-in values.
        mData.idCardType = data.idCardType;
        mView.mIDTypeTxt.setText(data.idCardType);
        mData.idCard = data.idCard;
        mView.mIDNumberEdit.setText(data.idCard);
        checkCanGo();
    }

    @Override
    protected void init(SignForExamIDNumberView signForExamIDNumberView) {
        // Starts with an empty bean so the listeners below have an mData to write into before
        // setData is called.
        mData = new AuthInfoBean();
        mView.mIDTypeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectIDType();
            }
        });

        mView.mIDNumberEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentClear() {

            }

            @Override
            public void onContentChange(String content) {
                // With no type chosen, the number is not stored and no check runs; the user only
                // sees a toast.
                if (TextUtils.isEmpty(mView.mIDTypeTxt.getText())) {
                    ToastManager.getInstance().showErrorToast("请先选择证件类型");
                } else {
                    if ("身份证".equals(mView.mIDTypeTxt.getText().toString())) {
                        // For 身份证, the inline error shows while the typed length is not 18. For
                        // example, 17 characters show it and 18 hide it. The number is stored
                        // either way so that mayI can judge it.
                        if (content.length() != 18) {
                            mData.idCard = content;
                            mView.mIDNumberErrorTxt.setVisibility(View.VISIBLE);
                            checkCanGo();
                        } else {
                            mData.idCard = content;
                            mView.mIDNumberErrorTxt.setVisibility(View.GONE);
                            checkCanGo();
                        }
                    } else {
                        // Other types have no length rule and no inline error.
                        mData.idCard = content;
                        checkCanGo();
                    }
                }
            }
        });
    }

    /**
     * When mayI fails, the presenter keeps whatever auth info it last received; only the button
     * state changes.
     */
    private void checkCanGo() {
        if (mayI()) {
            mSignPresenter.setAuthInfo(mData);
        }
        mSignPresenter.getView().setNextStepEnable(mayI());
    }

    @Override
    public boolean mayI() {
        // True only when a type is chosen and the number text after PhoneUtils.getRealPhone is
        // non-empty. For 身份证 alone, that processed text must also be exactly 18 characters long.
        return (!TextUtils.isEmpty(mView.mIDTypeTxt.getText()) && !TextUtils.isEmpty(PhoneUtils.getRealPhone(mView.mIDNumberEdit.getText().toString())) && ("身份证".equals(mView.mIDTypeTxt.getText().toString()) ? PhoneUtils.getRealPhone(mView.mIDNumberEdit.getText().toString()).length() == 18 : true));
    }


    private void showSelectIDType() {
        // The list order sets the picker indexes: index 0 is 身份证, 1 is 护照, and so on down the
        // list.
        final ArrayList<String> genders = new ArrayList<String>();
        genders.add("身份证");
        genders.add("护照");
        genders.add("港澳通行证");
        genders.add("台胞证");
        if (mIDTypePickerView == null) {
            // The listener keeps the list from the first call. Later calls build an equal list, so
            // each index still maps to the same name.
            mIDTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String mSelectType = genders.get(options1);
                    mData.idCardType = mSelectType;
                    // The number is read again from the edit box, so mData holds the current text
                    // even if onContentChange stored nothing while no type was set.
                    mData.idCard = mView.mIDNumberEdit.getText().toString();
                    mView.mIDTypeTxt.setText(mSelectType);
                    checkCanGo();
                }
            }).setOutSideCancelable(true).setCyclic(false, false, false).build();
        }
        // The options are set again on every open, and then the picker is shown.
        mIDTypePickerView.setPicker(genders);
        mIDTypePickerView.show();
    }
}
