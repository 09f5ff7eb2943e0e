/*
 * Tracks the main-screen background image URL and tells subscribers when one becomes available.
 * requestBg fetches the URL from the server no more than once per two-hour window after a success;
 * a non-empty result is saved to shared preferences, the image is downloaded on an io thread, and
 * then the URL is kept in memory and posted as a MainBackgroundChangedEvent on the main thread.
 * loadRemoteBg replays the URL it holds in memory or, failing that, the saved one after
 * downloading it again. reset clears the timer and the in-memory URL but leaves the saved
 * preference.
 */
package com.caltenor.kaoji.utils.background;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OtherApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.base.utils.common.image.glide.GlideDisplayer;
import com.caltenor.proto.Other;
import com.orhanobut.logger.Logger;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainBackgroundManager implements ResetAbleInterface {

    private static MainBackgroundManager ourInstance = new MainBackgroundManager();

    private static final String REMOTE_BACKGROUND_KEY = "REMOTE_BACKGROUND_KEY";

    public static MainBackgroundManager getInstance() {
        return ourInstance;
    }

    private MainBackgroundManager() {
    }

    Context mContext;
    ApiRequestHandler mMainBackgroundHandler;
    /**
     * Zero means no wait is pending, so the next requestBg goes to the server at once.
     */
    long mNextRequestUpdateInfoTime = 0L;

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours; the product fits in an int before being
     * widened.
     */
    private final long DEFAULT_CHECK_PERIOD = 2 * 60 * 60 * 1000;
    /**
     * Static and shared by every access; an empty string means no background is known yet.
     */
    static String mRemoteBgUrl = "";
    private ApiRequestCallback<Other.FetchBackgroundResp> mApiRequestCallback = new ApiRequestCallback<Other.FetchBackgroundResp>() {
        @Override
        public void onSuccess(Other.FetchBackgroundResp data) {
            // The next allowed time is set on any success, even when the response has no
            // background, so an empty answer also holds off requests for two hours.
            mNextRequestUpdateInfoTime = System.currentTimeMillis() + DEFAULT_CHECK_PERIOD;
            if (!TextUtils.isEmpty(data.background)) {
                //缓存到本地
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // The URL is saved before the download, so even if the download fails, a
                        // later loadRemoteBg will try that saved URL again.
                        SharePrefUtils.getInstance().put(REMOTE_BACKGROUND_KEY, data.background);
                        File file = GlideDisplayer.getInstance().downloadImage(mContext, data.background);
                        if (file != null) {
                            subscriber.onNext(data.background);
                        } else {
                            subscriber.onError(new NullPointerException());
                        }
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((url) -> {
                            // Runs on the main thread only after the image file was obtained; a
                            // failed download reaches the empty error handler and leaves the held
                            // URL and subscribers unchanged.
                            mRemoteBgUrl = url;
                            postMainBackgroundChangedEvent(url);
                        }, (error) -> {

                        });
            }
        }

        @Override
        public void onFailure(int code, String msg) {

        }
    };

    public void init(Context context) {
        //先保存
        this.mContext = context;
    }

    public void resetNextRequestUpdateInfoTime() {
        this.mNextRequestUpdateInfoTime = 0L;
    }

    /**
     * 先从缓存中读取
     */
    public void loadRemoteBg() {
        if (!TextUtils.isEmpty(mRemoteBgUrl)) {
            // A URL already held in memory is posted at once, with no disk or network work.
            postMainBackgroundChangedEvent(mRemoteBgUrl);
        } else {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // Reads the URL saved by a past successful fetch; with none saved, the stream
                    // completes with no value and no event is posted.
                    String u = SharePrefUtils.getInstance().get(REMOTE_BACKGROUND_KEY, "");
                    if (!TextUtils.isEmpty(u)) {
                        File file = GlideDisplayer.getInstance().downloadImage(mContext, u);
                        if (file != null) {
                            subscriber.onNext(u);
                        } else {
                            subscriber.onError(new NullPointerException());
                        }

                    }
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((url) -> {
                        mRemoteBgUrl = url;
                        if (!TextUtils.isEmpty(url)) {
                            postMainBackgroundChangedEvent(mRemoteBgUrl);
                        }
                    }, (error) -> {

                    });
        }
    }

    public String getRemoteBgUrl() {
        return mRemoteBgUrl;
    }


    /**
     * Example: after a success at time T, calls before T + 7,200,000 ms return early, and the
     * first call at or after that time sends the request again.
     */
    public void requestBg() {
        /**
         * 检测时间戳
         */
        if (mNextRequestUpdateInfoTime != 0L) {
            if (System.currentTimeMillis() < mNextRequestUpdateInfoTime) {
                //没到时间不请求
                Logger.i("没到时间暂时不请求");
                return;
            }
            Logger.i("时间到了,开始请求图片");
        } else {
            Logger.i("开始请求图片");
        }
        // The request handler is built once and reused, so every later call to go() repeats the
        // same request with the same callback.
        if (mMainBackgroundHandler == null) {
            mMainBackgroundHandler = OtherApiManager.getInstance()
                                                    .FetchMainBackground(1)
                                                    .setApiRequestCallback(mApiRequestCallback);
        }
        mMainBackgroundHandler.go();
    }

    final void postMainBackgroundChangedEvent(String remoteUrl) {
        MainBackgroundChangedEvent even = new MainBackgroundChangedEvent();
        even.mRemoteUrl = remoteUrl;
        EventManager.getInstance().postEvent(even);
    }

    @Override
    public void reset() {
        // After this, loadRemoteBg falls back to the saved preference and requestBg goes to the
        // server without waiting.
        mNextRequestUpdateInfoTime = 0L;
        mRemoteBgUrl = "";
    }
}
