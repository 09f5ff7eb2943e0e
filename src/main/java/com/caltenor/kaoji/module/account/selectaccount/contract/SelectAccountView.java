/*
 * Lets the presenter reach the fragment's list header view and list adapter, so it can fill them
 * with response data.
 */
package com.caltenor.kaoji.module.account.selectaccount.contract;

import android.view.View;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.afdl.view.ext.ContentView;

public interface SelectAccountView extends ContentView {
    View getHeaderView();

    BaseListAdapter getListAdapter();
}
