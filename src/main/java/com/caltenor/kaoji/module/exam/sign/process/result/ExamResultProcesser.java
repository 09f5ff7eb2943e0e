/*
 * Drives the exam-result screen. setData fills the view from the exam info plus the presenter's
 * ID-card and avatar URLs, asks the presenter for a banner that comes back through
 * updateExamBanner, and decides whether to show the pass dialog. Province and city lists are
 * parsed once into static lists shared by every instance, guarded by a class-level lock and a
 * loading flag. The share button forwards to the presenter's share request.
 */
package com.caltenor.kaoji.module.exam.sign.process.result;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Province2;
import com.caltenor.kaoji.module.exam.region.InputRegionActivity;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.dialog.SetAddressDialog;
import com.caltenor.kaoji.module.exam.sign.view.result.ExamResultMainView;
import com.caltenor.kaoji.module.region.data.RegionParser;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamResultProcesser extends BaseProcesser<ExamResultMainView, Data.ExamInfo> {

    /**
     * Used as a prefix joined with examId, so each exam keeps its own show-once flag in shared
     * preferences.
     */
    private static final String PASS_VIEW_SHOW_STATE_KEY = "PASS_VIEW_SHOW_STATE_KEY";

    //note:地址选择器
    private OptionsPickerView mAddressPicker;
    /**
     * Static, so a later instance reuses provinces parsed by an earlier one; replaced as a whole
     * under the class lock once parsing ends.
     */
    private static ArrayList<Province2> mProvinces2 = new ArrayList<Province2>();
    /**
     * Filled in province order, so entry i holds the cities of province i in mProvinces2.
     */
    private static ArrayList<ArrayList<Province2.CityListBean>> mCities2 = new ArrayList<>();
    private static boolean sAddressLoading;

    private boolean needToShowPassView;

    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private SetAddressDialog mSetAddressDialog;

    //note:设置联系地址
    AfdlViewClickListener mOnSetAddressClickListener = new AfdlViewClickListener() {
        @Override
        public void onFired(View view) {
            showAddressPicker();
        }
    };
    //note:获取答题证书
    AfdlViewClickListener mOnCertificateClickListener = new AfdlViewClickListener() {
        @Override
        public void onFired(View view) {
            showAddressPicker();
        }
    };
    //note:参加下一场
    AfdlViewClickListener mOnJoinExamClickListener = new AfdlViewClickListener() {
        @Override
        public void onFired(View view) {
            invokeSetAddress();
        }
    };

    public ExamResultProcesser(Context mContext, SignPresenter presenter, ExamResultMainView view) {
        super(mContext, presenter, view);
        // Runs after super has already called init, so the share button is wired before loading
        // starts.
        loadAddressData();
    }

    @Override
    protected void init(ExamResultMainView signView) {
        // Plays the click sound before forwarding the share request.
        signView.mShareBtn.setOnClickListener(view -> {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            invokeShare();
        });
    }

    @Override
    public boolean mayI() {
        return false;
    }

    @Override
    public void setData(Data.ExamInfo data) {
        super.setData(data);
        fillView();
        // The banner arrives asynchronously and is expected to be shown through updateExamBanner.
        mSignPresenter.requestExamBanner();
        showSuccessDialog();
    }

    public void updateExamBanner(String banner) {
        displayImag(banner, mView.mExamBanner);
    }

    //note:地址填写页面
    public void showSetAddressDialog(Fragment f, Data.Address address, int reqCode) {
        InputRegionActivity.enter(f, address, reqCode);
    }

    private void fillView() {
        // The ID-card and avatar URLs are read from the presenter's fields at this moment, so they
        // must already be set when setData runs.
        mView.showResult(mData, mSignPresenter.mIdCardUrl, mSignPresenter.mAvatarUrl);
        if (mData.status == 4 && mData.result != null) {
            int result = mData.result.result;
        }
    }

    //note:展示收货地址选择器
    public void showAddressPicker() {

    }

    //note:加载省份城市数据
    private void loadAddressData() {
        // Returns early when provinces were already loaded, or are being loaded, by an earlier
        // instance. Otherwise parsing runs on the io scheduler.
        synchronized (ExamResultProcesser.class) {
            // Checking and setting the flag inside one lock means two instances created together
            // start only one parse; a non-empty list skips parsing entirely.
            if (sAddressLoading || mProvinces2.size() > 0) return;
            sAddressLoading = true;
        }
        // Parsing runs on the io scheduler; the result is then swapped into the static lists under
        // the same lock before the flag is cleared.
        Observable.<ArrayList<Province2>>create(subscriber -> {
            ArrayList<Province2> provinces = RegionParser.loadRegionData(getContext());
            synchronized (ExamResultProcesser.class) {
                mProvinces2 = provinces;
                for (Province2 p : mProvinces2) {
                    mCities2.add(p.cityList);
                }
                sAddressLoading = false;
            }
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<Province2>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag on failure leaves the province list empty, so a later
                        // instance tries the load again.
                        synchronized (ExamResultProcesser.class) {
                            sAddressLoading = false;
                        }
                    }

                    @Override
                    public void onNext(ArrayList<Province2> provinces) {
                    }
                });
    }

    private void initSetAddressView() {
        mSetAddressDialog = new SetAddressDialog(View.inflate(getContext(), R.layout.dialog_set_address, null));
    }

    private void invokeSetAddress() {

    }

    //note:调用分享
    private void invokeShare() {
        mSignPresenter.requestShare();
    }

    //note:显示成功提示dialog
    private void showSuccessDialog() {
        // The pass check is reached only for status 4 with a result whose value is 5, 6 or 7; for
        // example, a result value of 4 or 8 skips it.
        if (mData.status != 4) return;
        //note:显示提示
        if (mData.result == null) return;
        if (mData.result.result > 4 && mData.result.result < 8) {
            checkShowPassViewParam();
        }
    }

    //note:检查是否需要展示高分通知
    private void checkShowPassViewParam() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The read defaults to true, and the flag is then set to false. For example, the
                // first setData for examId 12 yields true and shows the dialog, while later calls
                // for exam 12 yield false.
                boolean ha = SharePrefUtils.getInstance().get(PASS_VIEW_SHOW_STATE_KEY + mData.examId, true);
                subscriber.onNext(ha);
                if (ha) {
                    SharePrefUtils.getInstance().put(PASS_VIEW_SHOW_STATE_KEY + mData.examId, false);
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Delivered on the main thread, so the presenter's dialog is opened from the
                    // UI thread.
                    needToShowPassView = aBoolean;
                    if (needToShowPassView) {
                        needToShowPassView = true;
                        mSignPresenter.showExamPassDialog();
                    }
                });
    }
}
