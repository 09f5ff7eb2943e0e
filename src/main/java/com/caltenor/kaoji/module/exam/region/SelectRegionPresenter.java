/*
 * Submits a region and street address for one exam to the server and, when the server accepts
 * them, builds an address from those same inputs and passes it to the view. setAddress first
 * unregisters any earlier request handler, then starts the call, shows a refreshing indicator and
 * registers the new handler. Both callbacks hide the indicator before they report the outcome.
 */
package com.caltenor.kaoji.module.exam.region;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class SelectRegionPresenter extends SuperPresenter<SelectRegionView> {
    private Data.Address mAddress;
    private ApiRequestHandler mSetAddressHandler;

    public SelectRegionPresenter(Context context, SelectRegionView view) {
        super(context, view);

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setAddress(Data.Region region,final String address,int examId) {
        // Drops the previous handler so that only the newest request stays registered with the
        // base presenter.
        unregisterApiHandler(mSetAddressHandler);
        mSetAddressHandler = StudentApiManager.getInstance()
                .setAddress(region, address,examId)
                .setApiRequestCallback(new ApiRequestCallback<Student.SetAddressResp>() {

                    @Override
                    public void onSuccess(Student.SetAddressResp data) {
                        hideAllRefreshingView();
                        // The address is built from the submitted values, not from the response,
                        // and the region's county is not carried over.
                        mAddress = new Data.Address();
                        mAddress.street = address;
                        mAddress.city = region.city;
                        mAddress.province = region.province;
                        mView.onSetAddressSuccess(mAddress);
                        showMessage(getContext().getString(R.string.TxtAddressSettedSuccess));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        hideAllRefreshingView();
                        showErrormessage(errorMessage);
                    }
                }).go();
        showRefreshingView();
        registerApiHandler(mSetAddressHandler);
    }

}
