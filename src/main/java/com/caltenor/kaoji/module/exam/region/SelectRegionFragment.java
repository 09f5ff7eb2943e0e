/*
 * Lets the user view or set a mailing address for an exam. An address passed in arguments is shown
 * read-only when it already has a province and city. Otherwise the user picks a province and city
 * from a two-level picker built from asset JSON, types a street, and submits through
 * AddressPresenter with the action button. On success onAddressUpdated locks the form and keeps
 * the address for InputRegionActivity to return, while the static province and city lists are
 * loaded once in the background and shared by every instance.
 */
package com.caltenor.kaoji.module.exam.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.assets.AssetJsonReader;
import app.storage.StorageUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Province2;
import com.caltenor.proto.Data;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectRegionFragment extends TBaseFragment<AddressPresenter> implements AddressView {

	@BindView(R.id.repeatBg)
	ImageView mRepeatBg;

	@BindView(R.id.regionBtn)
	TextView mRegionBtn;

	@BindView(R.id.detaiAddress)
	EditText mDetaiAddress;

	@BindView(R.id.actionBtn)
	TextView mActionBtn;
	@BindView(R.id.titleTxt)
	TextView mTitleTxt;

	private OptionsPickerView regionPicker;

	/**
	 * Ids and names of the last picker choice; they stay 0 and null until the user picks.
	 */
	private int provinceId;
	private int cityId;
	private String provinceName;
	private String cityName;

	/**
	 * Address currently shown: first the one from the arguments, then the one saved through the
	 * presenter.
	 */
	private Data.Address address;
	/**
	 * Set only in onAddressUpdated, so it stays null unless a save succeeded here; getAddress
	 * returns this field.
	 */
	private Data.Address savedAddress;

	private int examId = 0;

	/**
	 * Static so the asset file is read once per process; cityLists at index i holds the cities of
	 * the province at index i.
	 */
	private static  ArrayList<Province2> provinces = new ArrayList<>();
	private static  ArrayList<ArrayList<Province2.CityListBean>> cityLists = new ArrayList<>();

	public static SelectRegionFragment newInstance(byte[] address,int examId) {
		Bundle bundle = new Bundle();
		SelectRegionFragment fragment = new SelectRegionFragment();
		bundle.putByteArray("BYTE_ARRAY_DATA_KEY", address);
		bundle.putInt("REQUEST_INT_TYPE", examId);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void fillAddressInfo() {
		// Only a complete address with both names non-empty switches the form to read-only: the
		// action button is hidden and every input disabled.
		if(!TextUtils.isEmpty(address.city) && !TextUtils.isEmpty(address.province)){
			hideView(mActionBtn);
			mDetaiAddress.setText(address.street);
			// Names are joined with no separator, the same way the picker shows a choice; province
			// "A" and city "B" display as "AB".
			mRegionBtn.setText(address.province+address.city);
			mDetaiAddress.setEnabled(false);
			mRegionBtn.setClickable(false);
			mActionBtn.setClickable(false);
			mTitleTxt.setText(R.string.TxtAddressSettedInfo);
		}
	}
	
	private void submitAddress() {
		// Returns only when both ids are 0, meaning nothing has been picked yet.
		if(provinceId ==0 && cityId==0){
			return;
		}
		String streetString = mDetaiAddress.getText().toString();
		// An empty street also stops submission, silently.
		if(TextUtils.isEmpty(streetString)){
			return;
		}

		Data.Region region = new Data.Region();
		region.cityId = cityId;
		region.provinceid = provinceId;
		region.province = provinceName;
		region.city = cityName;

		// The presenter's reply comes back through onAddressUpdated.
		presenter.setAddress(region,streetString,examId);
	}
	
	private void loadProvinces(Subscriber<? super ArrayList<Province2>> subscriber){
		// Runs on the io thread, emitting the whole list once and then completing.
		ArrayList<Province2> loaded = AssetJsonReader.loadProvinces(getContext());
		subscriber.onNext(loaded);
		subscriber.onCompleted();
	}

	private void initProvinceData(){
		// Skipped when the static lists already hold data from an earlier load.
		if(provinces.size()>0){
			return;
		}
		// Reading runs on the io scheduler. The subscriber publishes the result on the main thread.
		Observable.create(new Observable.OnSubscribe<ArrayList<Province2>>() {
			@Override
			public void call(Subscriber<? super ArrayList<Province2>> subscriber) {
				loadProvinces(subscriber);
			}
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<ArrayList<Province2>>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
				}

				@Override
				public void onNext(ArrayList<Province2> loaded) {
					// Built in province order so index i refers to the same province in both
					// lists.
					ArrayList<ArrayList<Province2.CityListBean>> cities = new ArrayList<>();
					for (int i = 0; i < loaded.size(); i++) {
						cities.add(loaded.get(i).cityList);
					}
					// Both static lists are replaced on the main thread, where showRegionPicker
					// reads them.
					cityLists = cities;
					provinces = loaded;
				}
			});
	}

	private void readArguments(){
		Bundle bundle = getArguments();
		byte[] addressArray = bundle.getByteArray("BYTE_ARRAY_DATA_KEY");
		// Read before the null check so examId is set even when no address was passed; a missing
		// key gives 0.
		examId = bundle.getInt("REQUEST_INT_TYPE");
		if(addressArray == null){
			return;
		}
		try {
			// A parse failure only prints the trace and leaves address unchanged.
			address = Data.Address.parseFrom(addressArray);
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setLayoutResource() {
		layoutResId = R.layout.fragment_address;
	}

	@Override
	public void onAddressUpdated(Data.Address address) {
		if(address != null){
			// Kept both as the shown address and as the result getAddress reports, and
			// fillAddressInfo then locks the form.
			this.savedAddress = address;
			this.address = address;
			fillAddressInfo();
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// Started first so the background load runs while the rest of the form is set up.
		initProvinceData();
		// examId and address must be read before fillAddressInfo uses them.
		readArguments();
		fillAddressInfo();
	}

	@Override
	protected void afterInit() {
		// Created after initViews; submitAddress calls into this presenter.
		presenter = new AddressPresenter(getContext(), this);
	}

	public Data.Address getAddress(){
		return savedAddress;
	}
	
	public void showRegionPicker(){
		// Hides the soft keyboard from the street field before the picker opens.
		KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
		// Nothing to pick until the background load has published the lists.
		if(provinces.isEmpty()){
			return;
		}
		// Built once and reused, keeping the lists it was given at that moment.
		if(regionPicker == null){
			OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int options2, int options3, View v) {
					// options1 is the province index and options2 the city index inside it, so
					// picking 2 then 5 reads provinces[2] and cityLists[2][5]; an id that fails to
					// parse becomes 0.
					provinceId = ParseUtils.parseIntOrDefault(provinces.get(options1).id,0);
					cityId = ParseUtils.parseIntOrDefault(cityLists.get(options1).get(options2).id,0);
					provinceName = provinces.get(options1).areaName;
					cityName = cityLists.get(options1).get(options2).areaName;
					mRegionBtn.setText(provinceName+cityName);
				}
			});
			builder.setOutSideCancelable(true);
			// No wheel wraps around at its ends.
			builder.setCyclic(false,false,false);
			regionPicker = builder.build();
			regionPicker.setPicker(provinces, cityLists);
		}
		regionPicker.show();
	}

	@OnClick({R.id.regionBtn,R.id.actionBtn})
	public void onClick(View v) {
		// Memory storage is cleared on every handled click, before either action runs.
		StorageUtils.clearMemory();
		switch (v.getId()) {
		case R.id.regionBtn:
				showRegionPicker();
			break;
		case R.id.actionBtn:
			submitAddress();
			break;
		}
	}
}
