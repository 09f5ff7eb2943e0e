/*
 * Runs the exam result screen. setData binds the exam info, photo paths and fetch response held by
 * the parent ExamSignPresenter into the view, asks the parent for a banner, and may show a pass
 * dialog. Whether the dialog shows depends on a per-exam preference flag, which is read and
 * cleared on an io thread, and the answer is handled on the main thread. The province and city
 * lists are static, so one load fills them for every instance. isValid always returns false for
 * this step.
 */
package com.caltenor.kaoji.module.exam.sign.presenter.result;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.kaoji.bean.Province2;
import com.caltenor.kaoji.module.exam.region.InputRegionActivity;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.result.ExamResultMainView;
import com.caltenor.proto.Data;
import app.storage.StorageUtils;
import app.assets.AssetJsonReader;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamResultPresenter extends BaseSignPresenter<ExamResultMainView, Data.ExamInfo, ExamSignPresenter> {
    /**
     * Shared by all instances. loadProvinces fills cityLists in the same order, so
     * cityLists.get(i) holds the cities of provinces.get(i).
     */
    private static ArrayList<Province2> provinces = new ArrayList<>();
    private static ArrayList<ArrayList<Province2.CityListBean>> cityLists = new ArrayList<>();
    private boolean shouldShowPass;

    public ExamResultPresenter(Context context, ExamSignPresenter presenter, ExamResultMainView view) {
        super(context, presenter, view);
        initProvinceData();
    }

    public void setBannerImage(String url) {
        loadImage(url, view.mExamBanner);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void initView(ExamResultMainView view) {
        view.mShareBtn.setOnClickListener(this::onShareClicked);
    }

    @Override
    public void setData(Data.ExamInfo examInfo) {
        super.setData(examInfo);
        refreshResultView();
        presenter.fetchBanner();
        checkPassResult();
    }

    private void checkPassResult() {
        // The dialog path runs only for status 4 with a non-null result whose code is 5, 6 or 7.
        if (data.status == 4) {
            if (data.result != null && data.result.result > 4 && data.result.result < 8) {
                consumePassViewFlag();
            }
        }
    }

    // Reads the per-exam flag and clears it, so the pass view is shown only once per exam.
    private void consumePassViewFlag() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Defaults to true, so an exam with no stored flag shows the dialog. The key is
                // the fixed prefix plus the exam id, so exam 12 has its own key ending in 12.
                boolean shouldshow = Preferences.getInstance().getBoolean("PASS_VIEW_SHOW_STATE_KEY" + data.examId, true);
                subscriber.onNext(shouldshow);
                // Written only when true, so the first read for an exam emits true and every later
                // read emits false.
                if (shouldshow)
                    Preferences.getInstance().putBoolean("PASS_VIEW_SHOW_STATE_KEY" + data.examId, false);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((flag) -> onPassFlagLoaded(flag));
    }

    private void refreshResultView() {
        view.bindData(data, presenter.idCardPhotoPath, presenter.photoPath, presenter.fetchExamInfoResp);
        if (data.status == 4 && data.result != null) {
            int result = data.result.result;
        }
    }

    private void exitPage() {
        presenter.showPassView();
    }

    private void onPassFlagLoaded(Boolean flag) {
        shouldShowPass = flag;
        if (!shouldShowPass) {
            return;
        }

        shouldShowPass = true;
        presenter.showPassDialog();
    }

    /**
     * Clears the storage memory cache before asking the parent to show the pass view.
     */
    private void onShareClicked(View view) {
        StorageUtils.clearMemory();
        exitPage();
    }

    /**
     * Opens the region input screen from the given fragment with the address and exam id.
     */
    public void openRegionInput(Fragment fragment, Data.Address address, int examId) {
        InputRegionActivity.start(fragment, address, examId);
    }

    private void loadProvinces(Subscriber<? super ArrayList<Province2>> subscriber) {
        // Locking on the class means instances loading at the same time fill the static lists only
        // once. The size check inside the lock skips a second load.
        synchronized (ExamResultPresenter.class) {
            if (provinces.size() > 0) return;
            provinces = AssetJsonReader.loadProvinces(getContext());
            for (Province2 p : provinces) {
                cityLists.add(p.cityList);
            }
        }
    }


    private void initProvinceData() {
        // Unlocked early exit, so no background work starts once an earlier instance has loaded
        // the lists.
        if (provinces.size() > 0) return;
        Observable.create((Subscriber<? super ArrayList<Province2>> s) -> loadProvinces(s)).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Province2>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList<Province2> loaded) {
            }
        });
    }
}
