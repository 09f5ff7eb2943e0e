/*
 * Lets the user type a redemption code and submit it. The input is formatted into four groups of
 * four characters, and the exchange button is enabled only while the text is at least 19
 * characters long. A click strips the spaces, sends the code through StudentColumnApiManager and
 * keeps the returned handler so that a repeat click or onDestroy can cancel it. On success the
 * fragment broadcasts ExchangeEvent, opens the redeemed column and closes its activity. On failure
 * it shows the server message below the input.
 */
package com.caltenor.kaoji.module.code;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.TextStyler;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.ExchangeEvent;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.ColumnDetailActivity;
import com.caltenor.kaoji.ui.views.ALEditText;
import com.caltenor.proto.StuColumn;

public class ExchangeCodeFragment extends TBaseFragment {
    @BindView(R.id.exchangeBtn)
    TextView mExchangeBtn;
    @BindView(R.id.errorTxt)
    TextView mErrorTxt;
    @BindView(R.id.useImg)
    ImageView mUseImg;
    @BindView(R.id.editInput)
    ALEditText mEditInput;
    /**
     * Handler of the latest exchange request. It is null before the first click and after
     * onDestroy.
     */
    ApiRequestHandler requestHandler;
    /**
     * The last submitted code, with its spaces removed.
     */
    private String code = "";

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_exchange;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestHandler != null) {
            requestHandler.cancel();
            requestHandler = null;
        }
    }

    @OnClick(R.id.exchangeBtn)
    public void onViewClicked() {
        exchangeCode();
    }

    private ApiRequestCallback<StuColumn.exchangeStuColumnResp> exchangeCallback = new ApiRequestCallback<StuColumn.exchangeStuColumnResp>() {
        @Override
        public void onSuccess(StuColumn.exchangeStuColumnResp resp) {
            // Posts ExchangeEvent before opening the column, so an open detail screen for the
            // same id switches to subscribed. This screen then finishes.
            dismissLoading();
            //兑换成功
            ExchangeEvent evnet = new ExchangeEvent();
            evnet.mColumnId = resp.columnId;
            EventBus.getInstance().post(evnet);
            // The success text goes through showError, and the inline error line left by an
            // earlier failure is hidden.
            showError("兑换成功");
            invisibleView(mErrorTxt);
            ColumnDetailActivity.start(resp.columnId);
            getActivity().finish();
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            dismissLoading();
            // The server's message goes into the inline view, so it stays on screen while the user
            // edits the code.
            mErrorTxt.setText(errMsg);
            showView(mErrorTxt);
        }
    };

    private void exchangeCode() {
        // Removes the group separators added by the input formatting, so ABCD EFGH IJKL MNOP is
        // sent as ABCDEFGHIJKLMNOP.
        code = mEditInput.getText().toString().replace(" ", "");
        showLoading();
        // Cancels any earlier request first. Both requests share exchangeCallback, so after this
        // requestHandler holds only the newest one.
        if (requestHandler != null) {
            requestHandler.cancel();
            requestHandler = null;
        }
        requestHandler = StudentColumnApiManager.getInstance().exchange(code).setApiRequestCallback(exchangeCallback);
        requestHandler.go();
    }

    private void initInput() {
        // Starts disabled; onTextChanged below is the only place that enables it.
        mExchangeBtn.setEnabled(false);
        mEditInput.resetFormat();
        mEditInput.setFormatEnabled(true);
        // Four groups of four joined by single spaces, so a full code is 16 characters plus 3
        // spaces.
        mEditInput.setGroupPattern(new int[]{4, 4, 4, 4}, " ");
        mEditInput.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onTextChanged(String text) {
                // Empty input gets one text style with vertical centering; any text gets a bold
                // style centered both ways.
                if (TextUtils.isEmpty(text)) {
                    TextStyler.applyTextAppearance(mEditInput,R.style.text_style_24j);
                    mEditInput.setGravity(Gravity.CENTER_VERTICAL);
                }else{
                    TextStyler.applyTextAppearance(mEditInput,R.style.text_style_32j_bold);
                    mEditInput.setGravity(Gravity.CENTER);
                }
                int length = text.length();
                // The threshold of 19 is exactly four full groups plus their three spaces. A code
                // one character short is 18 characters and keeps the button off.
                mExchangeBtn.setEnabled(length < 19 ? false : true);
            }

            @Override
            public void onEditorAction() {

            }

            @Override
            public void onEditorClear() {

            }
        });
        mEditInput.setText("");
        ImageLoader.loadWithPlaceholder(mUseImg, "http://images.example/pic_duihuan_syxuzhi@2x.png?attname=", R.drawable.pic_duihuan_syxuzhi);
    }

}
