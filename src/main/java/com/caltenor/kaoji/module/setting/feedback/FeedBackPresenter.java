/*
 * Presenter that sends the feedback text and contact to the server through FeedbackApiManager. On
 * success it shows a thank-you warning and closes the page; on failure it only stops the loading
 * indicator.
 */
package com.caltenor.kaoji.module.setting.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.FeedbackApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Feedback;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(Context context, FeedBackView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    private ApiRequestHandler requestHandler;

    public void submitFeedback(String text, String contact) {
        // This guard repeats the fragment's empty check, so an empty text never shows loading or
        // sends a request.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        showLoading();
        // Removing the previous handler first means a resubmit replaces the tracked request
        // instead of adding a second one.
        removeRequestHandler(requestHandler);
        requestHandler = FeedbackApiManager.getInstance().addFeedback(text, contact).setApiRequestCallback(callback);
        addRequestHandler(requestHandler);
        requestHandler.go();
    }

    private ApiCallback<Feedback.feedbackAddResp> callback = new ApiCallback<Feedback.feedbackAddResp>() {
        @Override
        public void onSuccess(Feedback.feedbackAddResp item) {
            finishLoading();
            showWarning(getContext().getString(R.string.TxtThanksForYourFeedBack));
            // The thank-you text is shown before the page finishes, so it appears while the screen
            // is closing.
            getView().finishPage();
        }

        @Override
        public void onFailure(int errCode, String msg) {
            // The form stays open with its text intact, so the user can press submit again.
            finishLoading();
        }
    };
}
