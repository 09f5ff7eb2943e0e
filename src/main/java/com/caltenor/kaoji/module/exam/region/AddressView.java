/*
 * Lets AddressPresenter deliver the address it just saved back to the screen.
 */
package com.caltenor.kaoji.module.exam.region;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Data;

public interface AddressView extends BaseView {
    void onAddressUpdated(Data.Address address);
}
