/*
 * Presenter contract for pull-to-refresh lists: a pull-down refresh and a pull-up load-more, each
 * given a last id.
 */
package com.caltenor.base.mvp;

import com.caltenor.afdl.mvp.base.presenter.BasePresenter;

public interface BasePtrPresenter extends BasePresenter {
     void onPullDownRefresh(int lastId);

     void onPullUpLoadMore(int lastId);
}
