/*
 * View contract for the order detail screen. Beyond BaseView, it adds only access to the root
 * view.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

public interface OrderDetailView extends BaseView {

    View getRootView();
}
