/*
 * Sends a chosen region and street for an exam to the student API. On success it builds a
 * Data.Address from those inputs, hands it to the view and shows a confirmation message. Its
 * lifecycle hooks do nothing.
 */
package com.caltenor.kaoji.module.exam.region;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class AddressPresenter extends BasePresenter<AddressView>{
	
	private Data.Address address;
	private ApiRequestHandler request;

	public AddressPresenter(Context context, AddressView view) {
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
	
	public void setAddress(final Data.Region region,final String detail,int examId){
		// The previous handler is unregistered before a new request replaces it; on the first call
		// request is still null.
		removeRequestHandler(request);
		request = StudentApiManager.getInstance().setAddress(region,detail,examId).setApiRequestCallback(new ApiCallback<Student.SetAddressResp>() {
			
			@Override
			public void onSuccess( Student.SetAddressResp result) {
				finishLoading();
				// The address is built from the submitted region and street, not from the
				// response, with street, city and province copied over.
				address = new Data.Address();
				address.street = detail;
				address.city = region.city;
				address.province = region.province;
				view.onAddressUpdated(address);
				showWarning(getContext().getString(R.string.TxtAddressSettedSuccess));
			}
			
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				finishLoading();
			}
		}).go();
		// Loading is shown after go is called; both callbacks call finishLoading.
		showLoading();
		addRequestHandler(request);
	}

}
