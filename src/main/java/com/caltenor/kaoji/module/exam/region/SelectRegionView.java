/*
 * Callback through which the presenter delivers the address it built after the server accepted it.
 */
package com.caltenor.kaoji.module.exam.region;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;

public interface SelectRegionView extends BaseView {
    void onSetAddressSuccess(Data.Address address);
}
