/*
 * Lets the presenter reach the fragment's adapter to replace its cells.
 */
package com.caltenor.kaoji.module.account.aboutapp.view;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.view.ext.ContentView;

public interface AboutAppView extends ContentView {
    BaseRecyclerAdapter getAdapter();
}
