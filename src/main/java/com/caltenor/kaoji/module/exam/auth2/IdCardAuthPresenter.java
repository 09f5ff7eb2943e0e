/*
 * Drives an identity verification page: it loads server-supplied text and rules, collects an ID
 * card image and an avatar image into the shared submitData JSON map, uploads local images and
 * submits the map. Image fields first hold a local path, and upload success events replace that
 * path with the returned file URL. Two EventBus handlers close the loop: ActionEvents dispatched
 * with this presenter's hashCode come back to trigger submission or item updates, and UploadEvents
 * finish uploads. The panels must be created through initIdCardPanel and initAvatarPanel before
 * image selection reaches them.
 */
package com.caltenor.kaoji.module.exam.auth2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import app.action.ActionDispatcher;
import app.action.MediaUtil;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.toast.ToastHelper;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AuthNewApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.AuthTextInfo.IdCardImgInfoBean;
import com.caltenor.kaoji.bean.AuthTextInfo.IdInfoBean;
import com.caltenor.kaoji.bean.AuthTextInfo.IdInfoBean.ItemBean;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.CertificateImgRequire;
import com.caltenor.kaoji.bean.CertificateImgRequire.ProportionBean;
import com.caltenor.kaoji.bean.CertificateImgRequire.SizeBean;
import com.caltenor.kaoji.bean.UpdateItemsBean;
import com.caltenor.kaoji.module.exam.auth2.presenter.AvatarContainerPresenter;
import com.caltenor.kaoji.module.exam.auth2.presenter.ContainerPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.ContainerView;
import com.caltenor.upload.UploadEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

public class IdCardAuthPresenter extends BasePresenter<IdCardAuthView> {
	// 身份证识别的所有提示文字信息都在此
	private AuthTextInfo authTextInfo = new AuthTextInfo();
	/**
	 * Created once by initIdCardPanel and null until then, which the refresh, update and load
	 * callbacks check before use.
	 */
	private ContainerPresenter idCardPanel;
	private AvatarContainerPresenter avatarPanel;
	/**
	 * Dispatched every time the layout listener detects a closed keyboard; it stays set after
	 * dispatch, so later detections dispatch it again.
	 */
	private ActionBean selectedAction;
	// 最后一次隐藏键盘时间
	private long lastKeyboardHideTime;
	/**
	 * Built on the first loadAuthTextInfo call and reused; later calls cancel the pending request
	 * and send it again.
	 */
	private ApiRequestHandler authInfoRequest;
	private ApiRequestHandler submitRequest;
	/**
	 * Keyed by field names taken from authTextInfo. Image values start as local paths and become
	 * remote URLs after upload; its hashCode is also the tag for the upload started by
	 * checkIdCardImage.
	 */
	private JsonObject submitData = new JsonObject();

	public IdCardAuthPresenter(Context context, IdCardAuthView view) {
		super(context, view);
		// Registration lasts until onDestroy, so both onEventMainThread handlers receive events
		// for the presenter's whole life.
		EventBus.getInstance().register(this);
	}

	/**
	 * Lets the view record a keyboard hide so the layout listener ignores layout passes for the
	 * following second.
	 */
	public void setLastKeyboardHideTime(long lastKeyboardHideTime) {
		this.lastKeyboardHideTime = lastKeyboardHideTime;
	}

	public long getLastKeyboardHideTime() {
		return lastKeyboardHideTime;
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

	@Override
	public void onDestroy() {
		// Unregistering before the base teardown stops event handlers from running on a destroyed
		// presenter.
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}

	/**
	 * On success the response replaces authTextInfo, is bound to the ID card panel, decides
	 * whether button 1 shows and sets the fragment's title and service button; on failure only the
	 * error text is toasted.
	 */
	protected void loadAuthTextInfo() {
		if (authInfoRequest == null) {
			authInfoRequest = AuthNewApiManager.getInstance().getAuthTextInfo().setApiRequestCallback(new ApiCallback<AuthTextInfo>() {
				@Override
				public void onSuccess(AuthTextInfo data) {
					// A null response keeps the current authTextInfo but is still bound to the ID
					// card panel before the early return.
					if (data != null)
						authTextInfo = data;
					if (idCardPanel != null)
						idCardPanel.bindData(data);
					if (data == null)
						return;
					// Button 1 is shown only when the server supplies a name for it.
					if (!TextUtils.isEmpty(authTextInfo.getBtn1Name())) {
						view.setBtn1Text(authTextInfo.getBtn1Name());
						view.showButton1();
					} else {
						// 只显示默认按钮
						view.hideButton1();
					}
					TBaseFragment fragment = getView().getFragment();
					fragment.setPageTitle(authTextInfo.getPageTitie());
					fragment.handleServiceBtn(authTextInfo.getServiceBtn());
				}

				@Override
				public void onFailure(int code, String errorMsg) {
					showToast(errorMsg);
				}
			});
		} else {
			authInfoRequest.cancel();
		}
		authInfoRequest.go();
		addRequestHandler(authInfoRequest);
	}

	public AuthTextInfo getAuthTextInfo() {
		return authTextInfo;
	}

	/**
	 * The configured action is dispatched with this presenter's hashCode so its result returns
	 * through onEventMainThread(ActionEvent); with no action it goes straight to submitIfReady.
	 */
	public void onBtn2Click() {
		ActionBean actionBean = authTextInfo.getBtn2Action();
		if (actionBean != null) {
			ActionDispatcher.dispatchAction(actionBean, hashCode());
		} else {
			submitIfReady();
		}
	}

	public void setSelectedAction(ActionBean actionBean) {
		this.selectedAction = actionBean;
	}

	/**
	 * Type 1 stores the ID card path and hands it to the ID card panel. Type 2 is the avatar: it
	 * must pass the minimum file size check and, when a proportion rule exists, an aspect ratio
	 * check before it is stored. Other types do nothing.
	 */
	public void onImageSelected(int actionType, final String uri) {
		switch (actionType) {
		case 1:
			if (authTextInfo != null) {
				if (authTextInfo.getIdCardImgInfo() != null) {
					submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), uri);
				}
			}
			idCardPanel.onIdCardImageSelected(uri);
			break;
		case 2:
			// 图片尺寸校验
			if (!checkImageSize(uri))
				return;
			final ProportionBean proportion = authTextInfo.getCertificateImgRequire() == null ? null : authTextInfo.getCertificateImgRequire().getProportion();
			// 图片比例校验
			if (proportion == null) {
				submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), uri);
				avatarPanel.onAvatarImageSelected(uri);
			} else {
				// The ratio needs the decoded bitmap, so storing the avatar happens later in the
				// Glide callback.
				Glide.with(getContext()).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						checkImageProportion(resource, proportion, uri);
					}
				});
			}
			break;
		}
	}

	/**
	 * Fails, with the server's error text, only when a size rule exists and the file is smaller
	 * than its minimum; a missing rule at any level passes, and no upper limit is checked.
	 */
	private boolean checkImageSize(String uri) {
		long fileSize = FileUtils.getFileLength(uri);
		if (authTextInfo == null)
			return true;
		CertificateImgRequire certificateImgRequire = authTextInfo.getCertificateImgRequire();
		if (certificateImgRequire == null)
			return true;
		SizeBean size = certificateImgRequire.getSize();
		if (size == null)
			return true;
		if (fileSize < size.getMin()) {
			ToastHelper.getInstance().show(size.getErrMsg());
			return false;
		}
		return true;
	}

	/**
	 * Accepts only a width/height ratio strictly between min and max. Example: a 300x400 image
	 * gives 0.75, which passes for min 0.7 and max 0.8 but fails when min is 0.75.
	 */
	private void checkImageProportion(Bitmap bitmap, ProportionBean proportion, String uri) {
		if (bitmap == null) {
			ToastHelper.getInstance().show(proportion.getErrMsg());
			return;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float ratio = (float) w / h;
		if (ratio > proportion.getMin() && ratio < proportion.getMax()) {
			submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), uri);
			avatarPanel.onAvatarImageSelected(uri);
		} else {
			ToastHelper.getInstance().show(proportion.getErrMsg());
		}
	}

	/**
	 * The panel is created only once, but each call adds another layout listener.
	 */
	public IdCardAuthPresenter initIdCardPanel(ContainerView view) {
		if (idCardPanel == null)
			idCardPanel = new ContainerPresenter(getContext(), this, view);
		registerKeyboardListener();
		return this;
	}

	/**
	 * Binds authTextInfo to the avatar panel and sets the single bottom button from its validity:
	 * enabled with button 2's color, or disabled with the disable color. Button 2's name is
	 * written through setBtn1Text, so one view button carries both labels.
	 */
	public IdCardAuthPresenter initAvatarPanel(ContainerView view) {
		if (avatarPanel == null) {
			avatarPanel = new AvatarContainerPresenter(getContext(), this, view);
		}
		if (avatarPanel != null) {
			avatarPanel.bindData(authTextInfo);
			if (avatarPanel.isValid()) {
				getView().setButtonEnabled(true);
				if (authTextInfo != null) {
					if (!TextUtils.isEmpty(authTextInfo.getBtn2Color())) {
						getView().setButtonColor(authTextInfo.getBtn2Color().trim());
					}
				}
			} else {
				getView().setButtonEnabled(false);
				getView().setButtonColorRes(R.color.btn_disable);
			}
			if (authTextInfo!=null && !TextUtils.isEmpty(authTextInfo.getBtn2Name())) {
				getView().setBtn1Text(authTextInfo.getBtn2Name());
			}
		}
		return this;
	}

	/**
	 * The bottom button is enabled and given button 1's color and name only while the ID card
	 * panel reports valid; otherwise it is disabled and greyed.
	 */
	public void refreshBtn1State() {
		if (idCardPanel != null) {
			if (idCardPanel.isValid()) {
				getView().setButtonEnabled(true);
				if (authTextInfo != null) {
					if (!TextUtils.isEmpty(authTextInfo.getBtn1Color())) {
						getView().setButtonColor(authTextInfo.getBtn1Color().trim());
					}
					if (!TextUtils.isEmpty(authTextInfo.getBtn1Name())) {
						getView().setBtn1Text(authTextInfo.getBtn1Name());
					}
				}
			} else {
				getView().setButtonEnabled(false);
				getView().setButtonColorRes(R.color.btn_disable);
			}
		}
	}

	/**
	 * Same as refreshBtn1State, but driven by the avatar panel with button 2's color and name.
	 */
	public void refreshBtn2State() {
		if (avatarPanel != null) {
			if (avatarPanel.isValid()) {
				getView().setButtonEnabled(true);
				if (authTextInfo != null) {
					if (!TextUtils.isEmpty(authTextInfo.getBtn2Color())) {
						getView().setButtonColor(authTextInfo.getBtn2Color().trim());
					}
					if (!TextUtils.isEmpty(authTextInfo.getBtn2Name())) {
						getView().setBtn1Text(authTextInfo.getBtn2Name());
					}
				}
			} else {
				getView().setButtonEnabled(false);
				getView().setButtonColorRes(R.color.btn_disable);
			}
		}
	}

	private void registerKeyboardListener() {
		// 键盘收起时派发已选中的动作
		idCardPanel.getView().container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Layout passes within one second of the last detected hide are ignored, so a
				// closing keyboard dispatches at most once per second.
				if (System.currentTimeMillis() - lastKeyboardHideTime < 1000) {
					return;
				}
				// Skips the check while the hosting AuthActivity is finishing.
				if (getContext() instanceof AuthActivity) {
					if (((AuthActivity) getContext()).isFinishing()) {
						return;
					}
				}
				Rect r = new Rect();
				// r will be populated with the coordinates of your view that area still visible.
				getView().getFragment().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				int height = getView().getFragment().getActivity().getWindow().getDecorView().getRootView().getHeight();
				// The part of the root view below the visible frame counts as keyboard. Example:
				// root 1920 and visible bottom 1100 give 820, above 640, so the keyboard is open
				// and nothing happens; visible bottom 1800 gives 120, counted as hidden.
				int heightDiff = height - r.bottom;
				if (heightDiff > (height / 3)) {
					// if more than 1/3 of the screen, its probably a keyboard...
				} else {
					// Recording the time before dispatching starts the one-second window in which
					// further layout passes are ignored.
					lastKeyboardHideTime = System.currentTimeMillis();
					Logger.d("======= keyboard hide action is " + selectedAction);
					if (selectedAction != null) {
						ActionDispatcher.dispatchAction(selectedAction, IdCardAuthPresenter.this.hashCode());
					}
				}
			}
		});
	}

	protected void showPhotoError(boolean success) {
		showToast("没图你拍个毛?沙雕!");
	}

	/**
	 * Callers pass submitData.hashCode() for the check-before-submit upload and the presenter's
	 * hashCode otherwise; the upload handler tells them apart by comparing ownerHash with
	 * submitData.hashCode().
	 */
	protected void uploadIdCardImage(String uri, int tag) {
		UploadService.startUploadToQn(uri, 3, tag);
	}

	protected void uploadAvatarImage(String uri) {
		UploadService.startUploadToQn(uri, 3, hashCode());
	}

	/**
	 * 处理本页派发的动作回调
	 */
	public void onEventMainThread(ActionEvent actionEvent) {
		// Only events tagged with this presenter's hashCode, as passed to ActionDispatcher, are
		// handled.
		if (hashCode() != actionEvent.targetHash) {
			return;
		}
		switch (actionEvent.eventType) {
		case ACTION_EVENT_TYPE_NATIVE_METHOD:
			ActionUrl actionUrl = (ActionUrl) actionEvent.actionData;
			// Only LOCAL methods are handled: checkBaseInfo posts submitData to the event URL,
			// updateItems fetches new item values, and a LOCAL action without append data falls
			// back to submitIfReady.
			if ("LOCAL".equals(actionUrl.getMethod())) {
				if (actionUrl != null && actionUrl.getAppendData() != null) {
					if ("checkBaseInfo".equals(actionUrl.getAppendData().getForWhat())) {
						submitAuth(actionEvent.url);
					} else if ("updateItems".equals(actionUrl.getAppendData().getForWhat())) {
						requestUpdateItems(actionUrl, actionEvent.url);
					}
				} else {
					submitIfReady();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 上传结果
	 * 
	 * @param event
	 */
	public void onEventMainThread(UploadEvent event) {
		switch (event.eventType) {
		case UPLOAD_EVENT_TYPE_FAILED:
			Logger.d("下载失败 " + event.uploadUrl);
			// Failures for paths that no submitData value holds belong to another owner and are
			// ignored.
			if (!isOwnImage(event.filePath))
				break;
			finishLoading();
			showToast(getContext().getString(R.string.TxtCertificationFial));
			break;
		case UPLOAD_EVENT_TYPE_IN_PROGRESS:
			Logger.d("当前下载进度 " + event.progress + " 文件 " + event.filePath);
			break;
		case UPLOAD_EVENT_TYPE_SUCCESS:
			Logger.d("下载成功 " + event.filePath);
			if (event.ownerHash == submitData.hashCode()) {// 当前上传的是身份证
				// The stored value is still the local path that was uploaded. Matching it to
				// event.filePath ties the result to this field, which then gets the remote file key.
				if (isUploadOf(event, authTextInfo.getIdCardImgInfo().getKey())) {
					submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), event.fileUrl);
					runCheckBeforeSubmit();
				}
			} else {// 之前身份证没上传或者照片也没上传
				if (isUploadOf(event, authTextInfo.getIdCardImgInfo().getKey())) {
					submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), event.fileUrl);
				} else if (isUploadOf(event, authTextInfo.getIdCardAvatarImgInfo().getKey())) {
					submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), event.fileUrl);
				} else {
					break;
				}
				submitIfReady();
			}
			break;
		}
	}

	/**
	 * True when any primitive value in submitData equals the path; non-primitive values are
	 * skipped.
	 */
	private boolean isOwnImage(String path) {
		for (Map.Entry<String, JsonElement> entry : submitData.entrySet()) {
			JsonElement value = entry.getValue();
			if (value != null && value.isJsonPrimitive() && value.getAsString().equals(path))
				return true;
		}
		return false;
	}

	/**
	 * Ties an upload result to a field by matching its local path against the value still stored
	 * under that key.
	 */
	private boolean isUploadOf(UploadEvent event, String key) {
		JsonElement value = submitData.get(key);
		return value != null && value.isJsonPrimitive() && event.filePath.equals(value.getAsString());
	}

	/**
	 * 提交
	 */
	private void submitIfReady() {
		// Does nothing until both image fields are present. When both are remote it submits;
		// otherwise it uploads each local one, and every upload success calls back here until both
		// are remote.
		if (submitData.get(authTextInfo.getIdCardImgInfo().getKey()) == null || submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()) == null)
			return;
		// The loading dialog cannot be dismissed while uploads and submission run; finishLoading
		// in the callbacks closes it.
		showLoading();
		getView().setLoadingCancelable(false);
		if (!MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString()) && !MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString())) {
			submitAuthRequest();
		} else {
			if (MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString()))
				uploadIdCardImage(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString(), hashCode());
			if (MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString()))
				uploadAvatarImage(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString());
		}
	}

	/**
	 * 提交认证信息
	 */
	private void submitAuthRequest() {
		if (authTextInfo == null)
			return;
		// Submission is skipped when either image value is an empty string.
		if (TextUtils.isEmpty(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString()) || TextUtils.isEmpty(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString())) {
			return;
		}
		// The request is built once from submitData; later calls cancel that request and send it
		// again.
		if (submitRequest == null) {
			submitRequest = AuthNewApiManager.getInstance().submit(submitData).setApiRequestCallback(new ApiCallback<BaseData>() {
				@Override
				public void onSuccess(BaseData data) {
					finishLoading();
				}

				@Override
				public void onFailure(int code, String errorMsg) {
					finishLoading();
				}
			});
		} else {
			submitRequest.cancel();
		}
		submitRequest.go();
		addRequestHandler(submitRequest);
	}

	/**
	 * Posts every submitData field plus the appendData of the checkBeforeSubmit config to the URL
	 * carried by the action event; only onData reports success to the view, while onResponse just
	 * closes loading.
	 */
	private void submitAuth(String url) {
		RequestParams params = new RequestParams();
		params.setUrl(url);
		if (submitData.entrySet() != null) {
			for (Map.Entry<String, JsonElement> entry : submitData.entrySet()) {
				// Values are read with getAsString, so each field is expected to hold a primitive.
				params.addParam(entry.getKey(), entry.getValue().getAsString());
			}
			if (authTextInfo != null && authTextInfo.getIdInfo() != null) {
				if (authTextInfo.getIdInfo().getCheckBeforeSubmit() != null && authTextInfo.getIdInfo().getCheckBeforeSubmit().getAppendData() != null) {
					for (Map.Entry<String, JsonElement> entry : authTextInfo.getIdInfo().getCheckBeforeSubmit().getAppendData().entrySet()) {
						params.addParam(entry.getKey(), entry.getValue().getAsString());
					}
				}
			}
		}
		RequestManager.getInstance().post(params, new JsonResponseHandler() {
			@Override
			public void onResponse(JsonObject result, int code, String msg) throws Exception {
				finishLoading();
			}

			@Override
			public void onData(JsonObject result, Object data) throws Exception {
				// 认证信息成功
				finishLoading();
				view.onSubmitSuccess();
			}
		});
	}

	/**
	 * 身份证校验之前 校验
	 */
	private void checkIdCardImage() {
		// Stops silently when the config, key or value is missing or empty. A local path is
		// uploaded first, tagged with submitData.hashCode(), and that upload's success runs
		// runCheckBeforeSubmit; a remote value runs the check at once.
		if (authTextInfo == null)
			return;
		IdCardImgInfoBean idCardInfo = authTextInfo.getIdCardImgInfo();
		if (idCardInfo == null)
			return;
		JsonElement idCard = submitData.get(idCardInfo.getKey());
		if (idCard == null)
			return;
		if (TextUtils.isEmpty(idCard.getAsString()))
			return;
		if (MediaUtil.isLocalPath(idCard.getAsString())) {
			showLoading();
			uploadIdCardImage(idCard.getAsString(), submitData.hashCode());
		} else {
			runCheckBeforeSubmit();
		}
	}

	public void checkBeforeSubmit() {
		// The server flag decides whether the ID card image must be uploaded before the check
		// action is dispatched.
		if (authTextInfo.isUploadIdCardImgBeforeCheck()) {
			checkIdCardImage();
		} else {
			runCheckBeforeSubmit();
		}
	}

	private void runCheckBeforeSubmit() {
		if (authTextInfo == null)
			return;
		IdInfoBean idInfoBean = authTextInfo.getIdInfo();
		if (idInfoBean == null || idInfoBean.getCheckBeforeSubmit() == null)
			return;
		ActionBean checkBeforeAction = idInfoBean.getCheckBeforeSubmit().getAction();
		// Tagged with this presenter's hashCode, so a resulting checkBaseInfo ActionEvent comes
		// back and leads to submitAuth.
		ActionDispatcher.dispatchAction(checkBeforeAction, hashCode());
	}

	public JsonObject getSubmitData() {
		// Returns the live map, so changes by callers affect what is later uploaded and submitted.
		return submitData;
	}

	private void requestUpdateItems(ActionUrl actionUrl, String url) {
		Map<String, String> params = actionUrl.getOptions();
		RequestParams requestParams = new RequestParams();
		requestParams.setUrl(url);
		// Each option key is sent with the value currently in submitData, falling back to the
		// option's own value when the field is absent. Example: options name="" and city="x" with
		// submitData name "A" post name=A and city=x.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			String key = entry.getKey();
			JsonElement jsonElement = submitData.get(key);
			String currentKey = key;
			String valueStr = jsonElement == null ? entry.getValue() : jsonElement.getAsString();
			requestParams.addParam(currentKey, valueStr);
		}
		JsonResponseHandler<UpdateItemsBean> handler = new JsonResponseHandler<UpdateItemsBean>() {
			@Override
			public void onResponse(JsonObject result, int code, String msg) throws Exception {}

			@Override
			public void onData(JsonObject result, UpdateItemsBean data) throws Exception {
				applyUpdateItems(data);
			}
		};
		handler.setDataClass(UpdateItemsBean.class);
		RequestManager.getInstance().post(requestParams, handler);
	}

	/**
	 * Matches updated items to current ID info items by key and copies value, type and text color
	 * in place, notifying the panel per item; every current item with a matching key is updated.
	 * Focus then moves to the ID card panel's container.
	 */
	private void applyUpdateItems(UpdateItemsBean updateItemsBean) {
		if (updateItemsBean == null)
			return;
		List<ItemBean> updateItems = updateItemsBean.getUpdateItems();
		if (updateItems == null)
			return;
		for (ItemBean updateItem : updateItems) {
			for (ItemBean currentItem : authTextInfo.getIdInfo().getItem()) {
				if (updateItem.getKey().equals(currentItem.getKey())) {
					copyItemValue(updateItem, currentItem);
				}
			}
		}
		if (idCardPanel != null) {
			idCardPanel.getView().container.requestFocus();
			idCardPanel.getView().container.requestFocusFromTouch();
		}
	}

	private void copyItemValue(ItemBean from, ItemBean to) {
		to.setValue(from.getValue());
		to.setType(from.getType());
		to.setTxtColor(from.getTxtColor());
		if (idCardPanel != null) {
			idCardPanel.onIdInfoItemUpdated(to);
		}
	}
}
