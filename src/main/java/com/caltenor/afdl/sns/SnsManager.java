/*
 * Routes login and share requests to the SnsHandler registered for each SnsType and relays each
 * result to the caller once. A type must be registered first. Login and share then pick its
 * handler, keep the caller's callback and pass this object to the handler as its callback, so
 * results come back through the methods here, which forward them and clear the stored callback.
 * Only one share and one login are tracked at a time, and the host activity must forward activity
 * results through onAuthActivityResult and onShareActivityResult.
 */
package com.caltenor.afdl.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.caltenor.afdl.sns.base.ShareCallback;
import com.caltenor.afdl.sns.base.SnsHandler;
import com.caltenor.afdl.sns.listener.SnsShareCallback;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.sns.listener.SnsUserInfoListener;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import com.caltenor.afdl.util.BitmapUtils;

public class SnsManager implements SnsShareCallback, ShareCallback, SnsUserInfoListener {
    /**
     * Handler of the latest share; it stays set after a result, so later share activity results
     * still reach it.
     */
    private SnsHandler shareHandler;
    private SnsHandler authHandler;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SnsManager instance = new SnsManager();
    /**
     * contains uses SnsType.equals, so a type counts as registered by its id, not by instance.
     */
    private ArrayList<SnsType> registeredTypes = new ArrayList<SnsType>();
    /**
     * One handler object per type id, reused by every login and share of that type.
     */
    private HashMap<SnsType, SnsHandler> handlers = new HashMap<SnsType, SnsHandler>();
    /**
     * Listener of the current share, null once its result has been forwarded or it was released.
     */
    private SnsShareListener shareListener;
    /**
     * Holds the login callback.<br>
     */
    private SnsShareCallback authCallback;

    private SnsManager() {
    }

    public static SnsManager getInstance() {
        return instance;
    }

    /**
     * Loads the app icon once per process into SnsHandler's static fields; while appIcon stays
     * null, for example after the package lookup fails, the next registration tries again.
     */
    private void loadAppIcon(Context context) {
        // set app information
        if (SnsHandler.appIcon == null) {
            try {
                Drawable d = context.getPackageManager().getApplicationIcon(context.getPackageName());
                if (d != null) {
                    SnsHandler.appIcon = BitmapUtils.drawableToBitmap(d);
                    SnsHandler.appIconBytes = BitmapUtils.bitmapToBytes(SnsHandler.appIcon);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A share result ends the current share: the listener is told, the share handler released, and
     * the listener cleared so later events are dropped.
     */
    @Override
    public void onShareSuccess(SnsType snsType) {
        if (shareListener != null) {
            shareListener.onShareSuccess(snsType);
        }
        if (shareHandler != null) {
            shareHandler.release();
        }
        shareListener = null;
    }

    @Override
    public void onShareFailed(SnsType snsType, int errCode, String cause) {
        if (shareListener != null) {
            shareListener.onShareFailed(snsType, errCode, cause);
        }
        if (shareHandler != null) {
            shareHandler.release();
        }
        shareListener = null;
    }

    /**
     * Login results reach the login callback once, then it is cleared, so a second event finds no
     * callback.
     */
    @Override
    public void onLoginCancel(SnsType snsType) {
        if (authCallback != null) {
            authCallback.onLoginCancel(snsType);
        }
        this.authCallback = null;
    }

    @Override
    public void onLoginFailure(SnsType snsType, String result, int code) {
        if (authCallback != null) {
            authCallback.onLoginFailure(snsType, result, code);
        }
        this.authCallback = null;
    }

    @Override
    public void onLoginToken(SnsType snsType, String openId, String unionId, String accessToken, long expiresIn) {
        if (authCallback != null) {
            authCallback.onLoginToken(snsType, openId, unionId, accessToken, expiresIn);
        }
        this.authCallback = null;
    }

    /**
     * Returns the handler's AUTH value, or null when the type is unregistered, in which case
     * callback is never called and authHandler stays null. For a repeated type the same handler
     * object is released and then fetched again.
     */
    public Object login(Activity activity, SnsType snsType, SnsShareCallback callback) {
        if (authHandler != null) {
            authHandler.release();
            authHandler = null;
        }
        authHandler = handlers.get(snsType);
        if (authHandler == null) {
            return null;
        }
        // Stored before the handler runs, so a result reported at once still reaches it.
        this.authCallback = callback;
        return authHandler.login(activity, this);
    }

    /**
     * Does nothing when no login handler is set; the handler reports through the onLogin methods
     * here.
     */
    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
        if (authHandler != null) {
            authHandler.onLoginResult(requestCode, resultCode, data, this);
        }
    }

    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHandler != null) {
            shareHandler.onShareResult(requestCode, resultCode, data);
        }
    }

    /**
     * The first registration for a type id wins: a later one with an equal SnsType returns before
     * setup, so its handler and config are ignored.
     */
    public void register(Context context, ShareConfig config, SnsHandler handler) {
        //防止重复注册
        if (registeredTypes.contains(config.getSnsType())) {
            return;
        }
        // setup runs before the handler is stored, so login and share only reach configured
        // handlers.
        handler.setup(context, config);
        handlers.put(config.getSnsType(), handler);
        registeredTypes.add(config.getSnsType());
        loadAppIcon(context);
    }

    @Override
    public void onLoginCode(SnsType snsType, String code) {
        if (authCallback != null) {
            authCallback.onLoginCode(snsType, code);
        }
        this.authCallback = null;
    }

    /**
     * Any previous share handler is released first. The listener is stored before share runs, so
     * results reported straight away still reach it; an unregistered type returns silently.
     */
    public void share(Activity activity, SnsType type, ShareData data, SnsShareListener listener) {
        if (shareHandler != null) {
            shareHandler.release();
            shareHandler = null;
        }
        shareHandler = handlers.get(type);
        if (shareHandler == null) {
            return;
        }
        shareListener = listener;
        shareHandler.share(activity, data, this);
    }

    @Override
    public void onShareCancel(SnsType snsType) {
        if (shareListener != null) {
            shareListener.onShareCancel(snsType);
        }
        if (shareHandler != null) {
            shareHandler.release();
        }
        shareListener = null;
    }

    /**
     * Drops the pending share listener and login callback if they are owner, e.g. a page being
     * destroyed, so no later result reaches it.
     */
    public void release(Object owner) {
        // Comparison is by reference, so only the exact object passed to share or login is
        // dropped; no handler is released here.
        if (shareListener == owner) {
            shareListener = null;
        }
        if (authCallback == owner) {
            authCallback = null;
        }
    }

    /**
     * User info a handler fetches after sign-in; no page asks for it, so it is only logged.
     */
    @Override
    public void onRequestUserInfoSuccess(SnsType type, JSONObject jsonObject) {
        Logger.d("onRequestUserInfoSuccess " + type + " " + jsonObject);
    }

    @Override
    public void onRequestUserinfoFailure(SnsType type, int status, String message) {
        Logger.d("onRequestUserinfoFailure " + type + " " + status + " " + message);
    }

    @Override
    public void onRequestUserinfoCancel(SnsType type) {
        Logger.d("onRequestUserinfoCancel " + type);
    }
}
