/*
 * Loads customer-service entries and renders each as a QR-code item view. loadCustomers issues the
 * request, reusing one handler and cancelling its earlier request on later calls. A non-null
 * response sets the page title and replaces the container's children with one inflated item view
 * per entry; failures leave the screen unchanged.
 */
package com.caltenor.kaoji.module.customer;

import android.content.Context;
import android.view.View;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.HelpApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CustomerResp;
import com.caltenor.kaoji.bean.ItemsBean;
import com.caltenor.kaoji.module.customer.view.CustomerQRcodeView;

public class CustomerPresenter
        extends BasePresenter<CustomerView> {

    private ApiRequestHandler requestHandler;

    public CustomerPresenter(Context context, CustomerView view) {
        super(context, view);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }


    /**
     * Clears the container first so repeated loads replace rather than append; a response with
     * three items leaves exactly three children.
     */
    private void renderItems(CustomerResp resp) {
        if (resp == null) {
            return;
        }
        //add views
        view.getContainer().removeAllViews();

        for (ItemsBean item : resp.getItems()) {

            // Each entry gets a freshly inflated layout with no parent, so it can be added to the
            // container directly.
            CustomerQRcodeView customerView = new CustomerQRcodeView(
                    View.inflate(getContext(), R.layout.customer_qrcode_item, null));
            //init views
            customerView.bind(item);
            //add view to container
            view.getContainer().addView(customerView.getView());
        }
    }


    public void loadCustomers() {
        if (requestHandler == null) {
            requestHandler = HelpApiManager.getInstance().init().setApiRequestCallback(new ApiCallback<CustomerResp>() {
                @Override
                public void onSuccess(CustomerResp resp) {
                    if (resp == null) {
                        return;
                    }
                    view.setPageTitle(resp.getPageTitle());
                    renderItems(resp);
                }

                @Override
                public void onFailure(int resultCode, String result) {

                }
            });
        } else {
            // The reused handler's earlier request is cancelled before go() reissues it.
            requestHandler.cancel();
        }
        requestHandler.go();

        addRequestHandler(requestHandler);
    }

}
