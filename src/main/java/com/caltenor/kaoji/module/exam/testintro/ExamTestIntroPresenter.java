/*
 * Loads the intro for one exam id and turns the response into views: an optional video block, one
 * QR-code item per item, one description block per desc entry, and a bottom bar with up to two
 * configurable buttons. A button may carry a countdown that rewrites its label every second and,
 * when it ends, enables it and shows its final name. Clicks dispatch the bound button's action.
 * setExamId must come before the first loadData, because the request is built with the stored id
 * only once; later loads cancel and resend that same request. Timers are cancelled on destroy, and
 * the player is released on stop.
 */
package com.caltenor.kaoji.module.exam.testintro;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.ExamTestIntroData;
import com.caltenor.kaoji.bean.ItemsBean;
import com.caltenor.kaoji.module.customer.view.CustomerQRcodeView;
import com.caltenor.kaoji.module.exam.testintro.presenter.ExamTestIntroVideoPresenter;
import com.caltenor.kaoji.module.exam.testintro.view.ExamTestIntroDescView;
import com.caltenor.kaoji.module.exam.testintro.view.ExamTestIntroVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamTestIntroPresenter extends BasePresenter<ExamTestIntroView> {
    private int examId;
    private ApiRequestHandler apiRequest;
    /**
     * Set by bindData from the latest response; null before that or when the response lacks the
     * button, in which case its click does nothing.
     */
    private Btn leftBtn, rightBtn;
    // One timer per button view, so the left and right countdowns run side by side.
    private final Map<TextView, CountDownTimer> countDownTimers = new HashMap<>();
    private ExamTestIntroVideoPresenter videoPresenter;

    public ExamTestIntroPresenter(Context context, ExamTestIntroView view) {
        super(context, view);
    }


    // Shows the remaining seconds in the button text ("%s" placeholder) until the button is enabled
    private void startCountDown(int countDownSeconds, final TextView textView, final Btn btn) {
        // Each call makes a new timer for textView with this call's seconds and btn; a timer that
        // textView already runs (from an earlier load) is cancelled first.
        CountDownTimer countDownTimer = countDownTimers.get(textView);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: 5 seconds gives a 5000 ms timer ticking every 1000 ms; integer division floors
        // the remaining time, so 4999 ms shows as 4 in a name such as "Wait %s s".
        countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // An empty name leaves the bound text untouched while the countdown runs.
                if (TextUtils.isEmpty(btn.getBtnName())) return;
                String text = btn.getBtnName();
                if (btn.getBtnName().contains("%s")) {
                    text = btn.getBtnName().replace("%s", millisUntilFinished / 1000 + "");
                }
                textView.setText(text);
            }

            @Override
            public void onFinish() {
                // The button is enabled here even if bindButton disabled it, which lets a
                // countdown unlock a disabled button.
                textView.setText(btn.getFinalBtnName());
                textView.setEnabled(true);
                if (!TextUtils.isEmpty(btn.getBgColor())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as one without a leading "#".
                    textView.setBackgroundColor(Color.parseColor(btn.getBgColor().trim()));
                }
            }
        };
        countDownTimers.put(textView, countDownTimer);
        countDownTimer.start();
    }

    private void bindData(ExamTestIntroData data) {
        if (data == null) {
            return;
        }
        // Clearing first makes a reload replace the previous content rather than append to it.
        getView().getContainer().removeAllViews();
        ExamTestIntroData.VideoBean videoBean = data.getVideo();
        if (videoBean != null) {
            ExamTestIntroVideoView videoView = new ExamTestIntroVideoView(View.inflate(getContext(), R.layout.common_exam_test_intro_video_view, null));
            // Only the first load creates the video presenter; later loads rebind the same one,
            // which onStop also uses to release the player.
            if (videoPresenter == null) {
                videoPresenter = new ExamTestIntroVideoPresenter(getContext(), this, videoView);
            }
            videoPresenter.bindData(videoBean);
            getView().getContainer().addView(videoPresenter.getView().getView());
        }
        if (data.getItems() != null) {
            for (ItemsBean itemsBean : data.getItems()) {
                CustomerQRcodeView qRcodeView = new CustomerQRcodeView(View.inflate(getContext(), R.layout.customer_qrcode_item, null));
                qRcodeView.bind(itemsBean);
                view.getContainer().addView(qRcodeView.getView());
            }
        }
        List<ExamTestIntroData.DescBean> descBeans = data.getDesc();
        if (descBeans != null) {
            for (ExamTestIntroData.DescBean bean : descBeans) {
                ExamTestIntroDescView descView = new ExamTestIntroDescView(View.inflate(getContext(), R.layout.common_exam_test_intro_desc_view, null));
                descView.bindData(bean);
                getView().getContainer().addView(descView.getView());
            }
        }
        BottomBtnsBean buttons = data.getBottomBtns();
        if (buttons != null) {
            getView().getBottomView().setVisibility(View.VISIBLE);
            leftBtn = buttons.getLeft();
            TextView textView = getView().getLeftView();
            bindButton(leftBtn, textView);
            // Only a positive countdown starts a timer; zero or a negative value leaves the label
            // as bindButton set it.
            if (leftBtn != null && leftBtn.getCountDownSeconds() > 0) {
                startCountDown(leftBtn.getCountDownSeconds(), textView, leftBtn);
            }

            rightBtn = buttons.getRight();
            textView = getView().getRightView();
            bindButton(rightBtn, textView);
            if (rightBtn != null && rightBtn.getCountDownSeconds() > 0) {
                startCountDown(rightBtn.getCountDownSeconds(), textView, rightBtn);
            }
        } else {
            getView().getBottomView().setVisibility(View.GONE);
        }
    }

    private void bindButton(Btn button, TextView textView) {
        // A null button hides its view, and a button with no name is hidden after its colours are
        // applied.
        if (textView == null) return;
        if (button == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        // A disabled button takes the btn_disable colour and ignores bgColor until a countdown's
        // onFinish applies it.
        if (button.isDisable()) {
            textView.setEnabled(false);
            int color = getContext().getResources().getColor(R.color.btn_disable);
            textView.setBackgroundColor(color);
        } else {
            textView.setEnabled(true);
            if (!TextUtils.isEmpty(button.getBgColor())) {
                textView.setBackgroundColor(Color.parseColor(button.getBgColor().trim()));
            }
        }

        if (!TextUtils.isEmpty(button.getTextColor())) {
            textView.setTextColor(Color.parseColor(button.getTextColor().trim()));
        }

        if (TextUtils.isEmpty(button.getBtnName())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(button.getBtnName());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Stops pending ticks from writing to the button views after the presenter is destroyed.
        for (CountDownTimer countDownTimer : countDownTimers.values()) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        if (videoPresenter != null) {
            // Null until a response with a video block has been bound, so there may be no player
            // to release.
            videoPresenter.releasePlayer();
        }
    }

    public void performLeftAction() {
        if (leftBtn == null) return;
        ActionDispatcher.dispatchAction(leftBtn.getAction(), hashCode());
    }

    public void performRightAction() {
        if (rightBtn == null) return;
        ActionDispatcher.dispatchAction(rightBtn.getAction(), hashCode());
    }

    public void loadData() {
        // The loading state is cleared on both success and failure; a failure leaves any earlier
        // content in place.
        showLoading();
        if (apiRequest == null) {
            apiRequest = ExamApiManager.getInstance().examTestIntro(examId)
                    .setApiRequestCallback(new ApiCallback<ExamTestIntroData>() {
                        @Override
                        public void onSuccess(ExamTestIntroData data) {
                            finishLoading();
                            bindData(data);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            finishLoading();
                        }
                    });
        } else {
            // A repeat call cancels the pending request and resends the same one, which keeps the
            // exam id from the first load.
            apiRequest.cancel();
        }
        apiRequest.go();
        addRequestHandler(apiRequest);
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
