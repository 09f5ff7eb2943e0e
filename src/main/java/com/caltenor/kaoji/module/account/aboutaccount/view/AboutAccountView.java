/*
 * Lets the presenter reach the fragment's cell adapter and the header view it styles.
 */
package com.caltenor.kaoji.module.account.aboutaccount.view;

import android.view.View;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.view.ext.ContentView;

public interface AboutAccountView extends ContentView {
    BaseRecyclerAdapter getAdapter();
    View getHeaderView();
}
