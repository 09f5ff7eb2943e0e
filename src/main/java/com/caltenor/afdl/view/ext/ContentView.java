/*
 * Adds a state for showing loaded content to the base display states.
 */
package com.caltenor.afdl.view.ext;

import com.caltenor.afdl.view.BaseView;

/**
 * 描述：ContentView
 */

public interface ContentView extends BaseView {
    public void showContent();
}
