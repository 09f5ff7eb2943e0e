package com.caltenor.kaoji.module.setting.nick;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.SessionManager;
import com.caltenor.proto.User;

/**
 * Sends the nickname the user typed. All lifecycle hooks are empty.
 */
public class ChangeNickPresenter extends BasePresenter<ChangeNickView> {

    public ChangeNickPresenter(Context context, ChangeNickView view) {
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

    /**
     * The server trims and checks the name; once it accepts it, the session's student shows it
     * and the screen closes.
     */
    public void setNickname(final String nickname) {
        showLoading();
        // Replaces any earlier request, so only the newest name is tracked.
        removeRequestHandler(requestHandler);
        requestHandler = UserApiManager.getInstance().setUserNickname(nickname).setApiRequestCallback(new ApiCallback<User.UserSetNicknameResp>() {
            @Override
            public void onSuccess(User.UserSetNicknameResp resp) {
                finishLoading();
                SessionManager.getInstance().getStudent().nickName = nickname.trim();
                getView().finishPage();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                finishLoading();
            }
        });
        addRequestHandler(requestHandler);
        requestHandler.go();
    }
}
