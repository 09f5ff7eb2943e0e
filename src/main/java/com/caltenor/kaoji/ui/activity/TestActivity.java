/*
 * Puts up a screen of buttons, each firing one backend or SDK call and reporting the outcome
 * through log lines and toasts. initView binds the views and connects the WeChat and QQ buttons
 * directly to LoginManager social sign-in. The other clickable ids share one onClick. It first
 * clears StorageUtils memory and calls cancelRequests, then builds an ApiRequestHandler from a
 * manager singleton, attaches an anonymous ApiCallback and calls go(). The account and password
 * EditTexts feed the login, register, change-password and reset cases, and every failure callback
 * ends with hideLoading. onStart checks camera and audio permissions each time the screen starts.
 */
package com.caltenor.kaoji.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.action.AesUtil;
import app.storage.StorageUtils;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BannerApiManager;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.util.PermissionUtil;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.bean.UserLoginResp;
import com.caltenor.kaoji.bean.UserPhoneRegisterResp;
import com.caltenor.pay.PayManager;
import com.caltenor.proto.Config;
import com.caltenor.proto.Pay;
import com.caltenor.proto.Share;
import com.caltenor.proto.User;
import com.caltenor.upload.UploadEvent;
import com.caltenor.wechat.WechatManager;
import com.orhanobut.logger.Logger;

public class TestActivity extends TBaseActivity {
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.banner)
    TextView mBanner;
    @BindView(R.id.update)
    TextView mUpdate;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.qq)
    Button mQq;
    @BindView(R.id.wechat)
    Button mWechat;
    @BindView(R.id.sina)
    Button mSina;
    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.modifyPwd)
    TextView mModifyPwd;
    @BindView(R.id.register)
    TextView mRegister;
    @BindDimen(R.dimen.px_20)
    int px50;
    @BindView(R.id.upload_pic)
    Button mUploadPic;
    @BindView(R.id.wechat_pay)
    Button mWechatPay;
    @BindView(R.id.ali_pay)
    Button mAliPay;

    @Override
    public void initLayout() {
        // layoutId is inherited from TBaseActivity, and assigning it here is how this class names
        // activity_test to the base class.
        layoutId = R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field is read; it also attaches the
        // @OnClick method below to each id in its list.
        ButterKnife.bind(this);
        // The wechat and qq ids are not in the @OnClick list, so their clicks go only through
        // these listeners, which pass the numeric SNS type from SnsTypeEnum to
        // LoginManager.startSnsAuth with this activity as the host.
        findViewById(R.id.wechat).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                LoginManager.getInstance().startSnsAuth(TestActivity.this, SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType());
            }
        });
        findViewById(R.id.qq).setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                LoginManager.getInstance().startSnsAuth(TestActivity.this, SnsTypeEnum.SNS_TYPE_QQ.getSnsType());
            }
        });
    }

    /**
     * Receives the data Intent that onActivityResult forwards; with an empty body, such results
     * are accepted and nothing further happens.
     */
    public void handleActivityResult(Intent data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1011 together with RESULT_OK is forwarded; a cancelled result, or any
        // other code, stops after the super call.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            handleActivityResult(data);
        }
    }

    /**
     * Serves all thirteen listed ids, each with its own case in the switch below.
     */
    @OnClick({R.id.banner, R.id.modifyPwd, R.id.register, R.id.update, R.id.share, R.id.forgetPwd, R.id
                      .login, R.id.retcode, R.id.action, R.id.ali_pay, R.id.wechat_pay, R.id.miniProgram, R.id.aesDecode})
    public void onClick(View view) {
        // These two calls run on every click before the switch, whatever the id, including the
        // navigation cases that make no request.
        StorageUtils.clearMemory();
        cancelRequests();
        // handler and intent are declared once and assigned only in the cases that use them.
        ApiRequestHandler handler;
        Intent intent;
        switch (view.getId()) {
            case R.id.ali_pay:
                // Asks PayApiManager for a charge token with the arguments 2 and "1"; the success
                // callback only logs the token and starts no payment.
                handler = PayApiManager.getInstance().requestChargeToken(2, "1");
                ApiCallback<Pay.PayTokenResp> aliCallback = new ApiCallback<Pay.PayTokenResp>() {
                    @Override
                    public void onSuccess(Pay.PayTokenResp data) {
                        Logger.d("获取支付宝支付token成功 " + data.toString());
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        Logger.d("获取支付宝支付token失败 " + errMsg);
                        hideLoading();
                    }
                };
                // setApiRequestCallback returns the handler, so attaching the callback and calling
                // go() chain in one statement, the pattern every network case below repeats.
                handler.setApiRequestCallback(aliCallback).go();
                break;
            case R.id.wechat_pay:
                // Same token request as the Alipay case but with 1 and "12324"; here a successful
                // response goes on to start a WeChat payment.
                handler = PayApiManager.getInstance().requestChargeToken(1, "12324");
                ApiCallback<Pay.PayTokenResp> payApiCallback = new ApiCallback<Pay.PayTokenResp>() {
                    @Override
                    public void onSuccess(Pay.PayTokenResp data) {
                        Logger.d("获取支付token成功 " + data.toString());
                        Pay.PayTokenResp.PayTokenBean payToken = data.getPayToken();
                        // A response without a pay token ends the callback here, before PayManager
                        // is touched.
                        if (payToken == null) {
                            return;
                        }
                        PayManager payManager = null;
                        // Any exception while building or starting the payment is printed and
                        // toasted, so the click never crashes the screen.
                        try {
                            payManager = PayManager.getInstance();
                            // PAY_METHOD_WECHAT selects the channel; the other fields are copied
                            // from the token bean and from the response's trade id.
                            PayManager.PayRequest request = new PayManager.PayRequest();
                            request.setBody(payToken.getPartnerid());
                            request.setPayMethod(PayManager
                                                         .PayMethod.PAY_METHOD_WECHAT);
                            request.setSubject(data.getTradeId());
                            request.setOrderNo(payToken.getPrepayid());
                            request.setPartnerId(payToken.getNoncestr());
                            request.setPrepayId(payToken.getTimestamp());
                            request.setExtra(payToken.getSign());
                            request.setNonceStr(payToken.getPackageValue());
                            // startPay reports back through this lambda, which routes the
                            // PayResult to onPayResult below.
                            payManager.startPay(request, result -> onPayResult(result));
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                            ToastManager.getInstance().showMessage("支付失败 " + e.getMessage());
                        }
                    }

                    // Handles the result of a payment that was actually started: it hides the
                    // loading indicator and logs the result, with no branching on success or
                    // failure.
                    private void onPayResult(PayManager.PayResult result) {
                        hideLoading();
                        Logger.d("支付结果 " + result.toString());
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        Logger.d("获取支付token失败 " + errMsg);
                        hideLoading();
                    }
                };
                handler.setApiRequestCallback(payApiCallback).go();
                break;
            case R.id.share:
                // Requests share info with type 1 and a fixed text argument; success is both
                // toasted and logged, failure only toasted.
                handler = ShareApiManager.getInstance().requestShareInfo(1, "老李大傻逼!");
                ApiCallback<Share.ShareInfoResp> shareApiCallback = new ApiCallback<Share.ShareInfoResp>() {
                    @Override
                    public void onSuccess(Share.ShareInfoResp data) {
                        ToastManager.getInstance().showMessage("分享回来了 " + data.toString());
                        Logger.d("分享回来了 " + data.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        ToastManager.getInstance().showMessage("出翔啦 " + errMsg);
                        hideLoading();
                    }
                };
                handler.setApiRequestCallback(shareApiCallback).go();
                break;
            case R.id.update:
                // The version code string from ApiFactory is parsed to an int, with 0 passed to
                // parseIntOrDefault as the default, and that number is sent to checkAppUpdateInfo.
                handler = ConfigApiManager.getInstance().checkAppUpdateInfo(ParseUtils.parseIntOrDefault(ApiFactory
                                                                                                      .getInstance().getVersionCode(), 0));
                ApiCallback<Config.CheckAppUpdateInfoResp> callback = new ApiCallback<Config.CheckAppUpdateInfoResp>() {
                    @Override
                    public void onSuccess(Config.CheckAppUpdateInfoResp data) {
                        ToastManager.getInstance().showMessage("检测更新成功 " + data.toString());
                        Logger.d("检测更新成功 " + data.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        ToastManager.getInstance().showMessage("检测更新出翔啦 " + errMsg);
                        hideLoading();
                    }
                };
                handler.setApiRequestCallback(callback).go();
                break;
            case R.id.banner:
                // fetchBanner is called with 1, and the BannerResp is only toasted and logged.
                handler = BannerApiManager.getInstance().fetchBanner(1);
                ApiCallback<BannerResp> bannerCallback = new ApiCallback<BannerResp>() {
                    @Override
                    public void onSuccess(BannerResp data) {
                        ToastManager.getInstance().showMessage("banner列表成功 " + data.toString());
                        Logger.d("banner列表成功 " + data.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        ToastManager.getInstance().showMessage("banner列表出翔啦 " + errMsg);
                        hideLoading();
                    }
                };
                handler.setApiRequestCallback(bannerCallback).go();
                break;
            case R.id.modifyPwd:
                // TextUtils.isEmpty is true for null or zero length, so each field needs at least
                // one character; a single space counts as filled and passes this check.
                if (!TextUtils.isEmpty(mAccount.getText().toString()) && !TextUtils.isEmpty(mPwd
                                                                                                     .getText().toString())) {
                    // The raw account text and password text are sent unchanged as the two
                    // arguments of requestChangePwd.
                    handler = UserApiManager.getInstance().requestChangePwd(mAccount.getText().toString(),
                                                                            mPwd.getText().toString());
                    ApiCallback<User.ChangeUserPhonePwdResp> changePwdCallback = new ApiCallback<User.ChangeUserPhonePwdResp>() {
                        @Override
                        public void onSuccess(User.ChangeUserPhonePwdResp data) {
                            ToastManager.getInstance().showMessage("修改密码成功");
                            Logger.d("修改密码成功 " + data.toString());
                        }

                        @Override
                        public void onFailure(int errorCode, String errMsg) {
                            ToastManager.getInstance().showMessage("修改密码失败 " + errMsg);
                            hideLoading();
                        }
                    };
                    handler.setApiRequestCallback(changePwdCallback).go();
                } else {
                    // With either field empty no request is built; the user sees a toast and
                    // hideLoading runs so no indicator is left showing.
                    ToastManager.getInstance().showMessage("沙雕,账号密码不填你搞毛线!滚滚滚!!");
                    hideLoading();
                }
                break;
            case R.id.login:
                if (!TextUtils.isEmpty(mAccount.getText().toString()) && !TextUtils.isEmpty(mPwd
                                                                                                     .getText().toString())) {
                    // The same two field values go to requestLogin; on success the loading
                    // indicator is hidden first, then LoginManager.onLoginResult receives this
                    // activity and the whole UserLoginResp.
                    handler = UserApiManager.getInstance().requestLogin(mAccount.getText().toString(),
                                                                        mPwd.getText().toString());
                    ApiCallback<UserLoginResp> loginCallback = new ApiCallback<UserLoginResp>() {
                        @Override
                        public void onSuccess(UserLoginResp data) {
                            hideLoading();
                            ToastManager.getInstance().showMessage("登陆成功");
                            Logger.d("登陆成功 " + data.toString());
                            LoginManager.getInstance().onLoginResult(TestActivity.this, data);
                        }

                        @Override
                        public void onFailure(int errorCode, String errMsg) {
                            hideLoading();
                            ToastManager.getInstance().showMessage("登录失败 " + errMsg);
                        }
                    };
                    handler.setApiRequestCallback(loginCallback).go();
                } else {
                    ToastManager.getInstance().showMessage("沙雕,账号密码不填你搞毛线!滚滚滚!!");
                    hideLoading();
                }
                break;
            case R.id.register:
                if (!TextUtils.isEmpty(mAccount.getText().toString()) && !TextUtils.isEmpty
                        (mPwd.getText().toString())) {
                    // Registration sends the account text, the password text and an empty string
                    // as the third argument.
                    handler = UserApiManager.getInstance().requestRegister(mAccount.getText()
                                                                                   .toString(), mPwd.getText().toString(), "");
                    handler.setApiRequestCallback(new ApiCallback<UserPhoneRegisterResp>() {
                        @Override
                        public void onSuccess(UserPhoneRegisterResp data) {
                            hideLoading();
                            Logger.d("登陆成功 " + data.toString());
                            // A successful registration is handed to LoginManager.onRegisterResult
                            // with this activity after the indicator is hidden.
                            LoginManager.getInstance().onRegisterResult(TestActivity.this, data);
                        }

                        @Override
                        public void onFailure(int errorCode, String errMsg) {
                            hideLoading();
                            Logger.d("登陆失败 " + errMsg);
                            ToastManager.getInstance().showMessage("登陆失败 " + errMsg);
                        }
                    }).go();
                    cancelRequests();
                } else {
                    ToastManager.getInstance().showMessage("沙雕,账号密码不填你搞毛线!滚滚滚!!");
                    hideLoading();
                }
                break;
            case R.id.forgetPwd:
                if (!TextUtils.isEmpty(mAccount.getText().toString()) && !TextUtils.isEmpty(mPwd
                                                                                                     .getText().toString())) {
                    // The password field's text is passed as both the second and the third
                    // argument of resetPwd, so one entry fills both values.
                    handler = UserApiManager.getInstance().resetPwd(mAccount.getText().toString(),
                                                                    mPwd.getText().toString(),
                                                                    mPwd.getText().toString());
                    ApiCallback<User.ResetUserPhonePwdResp> resetPwdCallback = new ApiCallback<User.ResetUserPhonePwdResp>() {
                        @Override
                        public void onSuccess(User.ResetUserPhonePwdResp data) {
                            ToastManager.getInstance().showMessage("修改密码成功");
                            Logger.d("修改密码成功 " + data.toString());
                        }

                        @Override
                        public void onFailure(int errorCode, String errMsg) {
                            ToastManager.getInstance().showMessage("修改密码失败 " + errMsg);
                            hideLoading();
                        }
                    };
                    handler.setApiRequestCallback(resetPwdCallback).go();
                } else {
                    ToastManager.getInstance().showMessage("沙雕,账号密码不填你搞毛线!滚滚滚!!");
                    hideLoading();
                }
                break;
            case R.id.retcode:
                // The two navigation cases make no request; hideLoading runs before startActivity
                // opens the next screen.
                intent = new Intent(this, TestRetCodeActivity.class);
                hideLoading();
                startActivity(intent);
                break;
            case R.id.action:
                intent = new Intent(this, TestActionActivity.class);
                hideLoading();
                startActivity(intent);
                break;
            case R.id.miniProgram:
                hideLoading();
                // Opens a WeChat mini program through WechatManager with a fixed first argument
                // and an empty second argument.
                WechatManager.getInstance().launchMiniProgram("gh_xxxxxxxxxxxx", "");
                break;
            case R.id.aesDecode:
                hideLoading();
                // Runs a local AES decryption and logs the result; no network call is involved.
                logDecryptResult();
                break;
        }
    }

    /**
     * All three inputs are string literals held in this method; AesUtil.decryptAes receives kyb
     * first, then key, then vi, and whatever string it returns is logged as is.
     */
    private void logDecryptResult() {
        String key = "rdQ4ySJQsRFzMbdvra8M1MLKoBLkXoukpsMfUNgkhUY=";
        String vi = "C7k3/LLeXRUPCT0Xp36BQg==";
        String kyb = "24+/xHKT/eRqTy072yzrt1FkXkBulUuGavtvtc+I03Y=";
        String decryptAes = AesUtil.decryptAes(kyb, key, vi);
        Logger.d("解密成功 " + decryptAes);
    }

    /**
     * Logs upload activity by UploadEvent type: failures log the upload URL, successes the local
     * file path, progress events the progress value with the file path; any other type is ignored.
     */
    public void onEventMainThread(UploadEvent event) {
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.d("上传失败 " + event.uploadUrl);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.d("上传成功 " + event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not once, so each return to this screen checks both permissions
        // again. Only RECORD_AUDIO is requested when missing, with request code 105; the camera
        // result is only logged.
        boolean hasCamera = PermissionUtil.hasPermission(getApplicationContext(), Manifest.permission.CAMERA);
        Logger.d("摄像头权限 " + hasCamera);
        boolean hasAudioPermission = PermissionUtil.hasPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        Logger.d("录音权限 " + hasAudioPermission);
        if (!hasAudioPermission) {
            PermissionUtil.requestPermission(this, Manifest.permission.RECORD_AUDIO, 105);
        }
    }
}
