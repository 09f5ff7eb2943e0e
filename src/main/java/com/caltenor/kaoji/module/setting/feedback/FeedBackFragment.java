/*
 * Feedback form with a complaint box, a contact box and a submit button. Text, colours and the
 * length limit come from the app's remote configuration in MApplication, and any missing section
 * leaves the layout's defaults. The button stays disabled and greyed until the complaint box holds
 * non-blank text, as reported through onTextChanged from ALEditText. Submitting checks both fields
 * and passes them to the presenter, which calls finishPage after a successful send.
 */
package com.caltenor.kaoji.module.setting.feedback;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.ui.views.ALEditText;

public class FeedBackFragment extends TBaseFragment<FeedBackPresenter> implements FeedBackView, ALEditText.EditorActionListener {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_complain_title)
    TextView tv_complain_title;
    @BindView(R.id.complainEdit)
    ALEditText mComplainEdit;
    @BindView(R.id.contactEdit)
    ALEditText mContactEdit;
    @BindView(R.id.commitBtn)
    TextView mCommitBtn;

    /**
     * Kept from bindConfig so applyButtonStyle can paint the configured colour again each time the
     * button becomes enabled.
     */
    private ConfigResp.ConfigBean.FeedbackBean.BtnBean buttonConfig;
    /**
     * The layout's own button background, used to restore the button after the disabled drawable
     * has been shown.
     */
    private Drawable defaultButtonBackground;

    @Override
    public void setLayoutResource() {
        layoutId = R.layout.fragment_feedback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mComplainEdit.initEditor();
        mContactEdit.initEditor();
        mComplainEdit.setALEditorActionListener(this);
        mCommitBtn.setEnabled(false);
        // The background must be captured before the disabled drawable below replaces it, or the
        // saved value would be the grey one.
        defaultButtonBackground = mCommitBtn.getBackground();
        mCommitBtn.setBackgroundResource(R.drawable.btn_disnable);
        // Clicking the box turns the cursor on, and nothing in this class turns it off again.
        mComplainEdit.setOnClickListener((View v) -> showComplainCursor(v));
        bindConfig();
    }

    private void showComplainCursor(View view) {
        mComplainEdit.setCursorVisible(true);
    }

    /**
     * Does nothing when no button config or colour was given, leaving whatever background
     * onTextChanged just restored.
     */
    private void applyButtonStyle() {
        if (buttonConfig == null)
            return;
        if (!TextUtils.isEmpty(buttonConfig.getBtnBgColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The colour string must be in a form Color.parseColor accepts, such as "#FF6600", or
            // it throws IllegalArgumentException.
            gradientDrawable.setColor(Color.parseColor(buttonConfig.getBtnBgColor()));
            // The radius is in pixels, so on a button shorter than 200 px both ends become full
            // semicircles.
            gradientDrawable.setCornerRadius(100);
            mCommitBtn.setBackground(gradientDrawable);
        }
    }

    /**
     * Each config level is optional, and a null at any level stops the binding there, leaving the
     * layout text in place.
     */
    private void bindConfig() {
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null)
            return;
        ConfigResp.ConfigBean.FeedbackBean feedbackBean = configBean.getFeedback();
        if (feedbackBean == null)
            return;
        setPageTitle(feedbackBean.getPageTitle());
        ConfigResp.ConfigBean.FeedbackBean.DescBean descBean = feedbackBean.getDesc();
        if (descBean != null) {
            ImageLoader.loadDefault(iv_icon, descBean.getIcon());
            tv_desc.setText(descBean.getTitle());
        }
        ConfigResp.ConfigBean.FeedbackBean.InputBean inputBean = feedbackBean.getInput();
        if (inputBean != null) {
            mComplainEdit.setHint(inputBean.getHint());
            if (!TextUtils.isEmpty(inputBean.getHintColor()))
                mComplainEdit.setHintTextColor(Color.parseColor(inputBean.getHintColor()));
            // This replaces any filters already on the box, and the limit counts characters, not
            // bytes.
            mComplainEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputBean.getMaxLength())});
            tv_complain_title.setText(inputBean.getTitle());
            if (!TextUtils.isEmpty(inputBean.getTitleColor()))
                tv_complain_title.setTextColor(Color.parseColor(inputBean.getTitleColor()));
        }
        // Only the text and text colour are set now, because the background colour has to wait
        // until the button is first enabled.
        buttonConfig = feedbackBean.getBtn();
        if (buttonConfig != null) {
            mCommitBtn.setText(buttonConfig.getBtnName());
            if (!TextUtils.isEmpty(buttonConfig.getBtnTxtColor()))
                mCommitBtn.setTextColor(Color.parseColor(buttonConfig.getBtnTxtColor()));
        }
    }

    @Override
    protected void afterInit() {
        presenter = new FeedBackPresenter(getContext(), this);
    }

    @Override
    public void onSoftInputHidden() {

    }

    /**
     * Only the complaint box registered this listener, so contact text never changes the button
     * state.
     */
    @Override
    public void onTextChanged(String str) {
        // Blank text after trimming, such as three spaces, counts as empty and gets the grey
        // disabled drawable.
        if (TextUtils.isEmpty(str.trim())) {
            mCommitBtn.setBackgroundResource(R.drawable.btn_disnable);
        } else {
            // The saved background is restored first so that, without a configured colour, the
            // button keeps its layout look.
            mCommitBtn.setBackground(defaultButtonBackground);
            applyButtonStyle();
        }
        // The same trimmed test drives enabled state, so the look and clickability stay in step.
        mCommitBtn.setEnabled(!TextUtils.isEmpty(str.trim()));
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @OnClick(R.id.commitBtn)
    public void onClick() {
        String complain = mComplainEdit.getText().toString();
        // Unlike the button state, this check does not trim, so whitespace-only complaints pass
        // here; the disabled button normally blocks them first.
        if (TextUtils.isEmpty(complain)) {
            showMessage(getString(R.string.TxtFeedBackContentEmpty));
            return;
        }
        String contact = mContactEdit.getText().toString();
        // The contact value is trimmed only for the check, and is sent untrimmed.
        if (TextUtils.isEmpty(contact.trim())) {
            showMessage(getString(R.string.TxtFeedBackContactEmpty));
            return;
        }
        presenter.submitFeedback(complain, contact);
    }

    @Override
    public void onPageHidden() {

    }
}
