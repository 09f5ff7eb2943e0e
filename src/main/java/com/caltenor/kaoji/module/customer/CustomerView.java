/*
 * Gives the customer presenter the item container and a page-title setter.
 */
package com.caltenor.kaoji.module.customer;

import android.widget.LinearLayout;

import com.caltenor.afdl.view.BaseView;

public interface CustomerView extends BaseView {

    LinearLayout getContainer();

    void setPageTitle(String pageTitle);
}
