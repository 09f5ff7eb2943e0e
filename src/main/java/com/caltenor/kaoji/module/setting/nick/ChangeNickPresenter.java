package com.caltenor.kaoji.module.setting.nick;

import android.content.Context;

import com.caltenor.base.presenter.BasePresenter;

/**
 * All lifecycle hooks are empty; this presenter only ties the view to the base presenter.
 */
public class ChangeNickPresenter extends BasePresenter<ChangeNickView> {

    public ChangeNickPresenter(Context context, ChangeNickView view) {
        super(context, view);
    }

    @Override
    public void onCreate2() {

    }

    @Override
    public void onResume2() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
