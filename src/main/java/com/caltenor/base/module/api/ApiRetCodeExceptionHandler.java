/*
 * Acts on a failed business code from ApiRequestHandler. Code 401 forces a login, and the reload
 * and maintenance codes stop without further action. Two codes dispatch the response params after
 * a delay, and every other code, unknown ones included, dispatches them at once through
 * ActionDispatcher. Only the latest delayed subscription is kept, and removeCallBack cancels that
 * one.
 */
package com.caltenor.base.module.api;

import app.action.ActionDispatcher;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.session.LoginManager;
import com.caltenor.kaoji.bean.BaseResp;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * 通用API 异常处理器， 统一业务内部约定的错误值处理
 */
public class ApiRetCodeExceptionHandler {
    private Subscriber<BaseResp> mSubscriber;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile ApiRetCodeExceptionHandler ourInstance;

    public static ApiRetCodeExceptionHandler getInstance() {
        if (ourInstance == null) {
            synchronized (ApiRetCodeExceptionHandler.class) {
                if (ourInstance == null) {
                    ourInstance = new ApiRetCodeExceptionHandler();
                }
            }
        }
        return ourInstance;
    }

    private ApiRetCodeExceptionHandler() {
    }

    /**
     * synchronized guards mSubscriber against removeCallBack and other callers.
     */
    public synchronized void handleApiRetCodeException(final BaseResp baseResp, final int hashCode) {
        switch (baseResp.getCode()) {
            case RetCodeConstants.RET_UNAUTHORIZED://权限认证过期
                //后端Session失效,重新登录
                if (CurrentActivity.getInstance().getActivity() != null) {
                    LoginManager.getInstance().loginForced();
                }
                return;
            case RetCodeConstants.RET_RELOAD_CURRENT_PAGE:
                //重新加载当前界面
                return;
            case RetCodeConstants.RET_CLOSE_CURRENT_PAGE_AND_REDIRECT_TO:
                //关闭当前界面后跳转
                break;
            case RetCodeConstants.RET_SHOW_DIALOG_MESSAGE_AND_CLOSE_CURRENT_PAGE:
                //显示Dialog信息并关闭当前界面
                break;
            case RetCodeConstants.RET_REDIRECT_TO:
                //直接跳转
                break;
            // No break, so this code runs the same delayed dispatch as the case below.
            case RetCodeConstants.RET_SHOW_TOAST_MESSAGE_AND_CLOSE_CURRENT_PAGE:
                //显示Toast信息并关闭当前界面
            case RetCodeConstants.RET_SHOW_TOAST_AND_NAVIGATE_TO:
                //显示Toast信息并跳转到指定页面
                mSubscriber = new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResp mBaseResp) {
                        ActionDispatcher.dispatchAction(mBaseResp.getParams(), hashCode);
                    }
                };
                // Each new subscriber replaces the field without unsubscribing the earlier one, so
                // removeCallBack can cancel only the latest. A duration of 1500 dispatches the
                // params about 1.5 seconds later.
                Observable.just(baseResp).delay(baseResp.getDuration(), TimeUnit.MILLISECONDS).subscribe(mSubscriber);
                return;
            case RetCodeConstants.RET_SHOW_DIALOG_AND_NAVIGATE_TO:
                //显示Dialog信息并跳转页面
                break;
            case RetCodeConstants.RET_SHOW_DIALOG_AND_REDIRECT_TO:
                //显示Ｄｉａｌｏｇ并跳转
                break;
            case RetCodeConstants.RET_MAINTAINAMCE_MODE:
                //维护模式
                return;
        }
        //普通执行Action跳转
        ActionDispatcher.dispatchAction(baseResp.getParams(), hashCode);
    }

    public synchronized void removeCallBack() {
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        mSubscriber = null;
    }
}
