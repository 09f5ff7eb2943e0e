/*
 * Runs the ID photo step: it loads a config, shows the avatar section and action button, takes a
 * cropped photo from the crop screen, checks its size and aspect ratio, and keeps its path in
 * formData under the key the config names. On submit, a stored value that is not a local path goes
 * straight to the button action. A local one is uploaded first, and the action fires when the
 * matching UploadEvent reports success. The action is sent with this presenter's hashCode, and an
 * ActionEvent from that sender with a LOCAL native method posts formData to the event URL. The
 * presenter is registered on EventBus in the constructor and removed in onDestroy.
 */
package app.certificate.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.action.ActionDispatcher;
import app.action.MediaUtil;
import app.action.TextCompare;
import app.cert.view.ActionButtonHolder;
import app.cert.view.AvatarUploadHolder;
import app.cert.view.CertificateAvatarSection;
import app.cert.view.TitleBarHelper;
import app.exam.subject.view.SubjectPageView;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.CertificateApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.BtnModel;
import com.caltenor.kaoji.bean.CertificateConfigBean;
import com.caltenor.kaoji.bean.CertificateImgRequire;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;
import com.caltenor.upload.UploadEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.Map;

/**
 * 设置证件照
 */
public class CertificateImagePresenter extends BasePresenter<SubjectPageView> implements ActionButtonHolder.ActionListener {
    private ApiRequestHandler requestHandler;
    /**
     * Null until the first config response, and set back to null by a null response; most helpers
     * return early while it is null.
     */
    private CertificateConfigBean config;
    private String unikey = "";
    /**
     * Fields posted by postForm. The ID image entry holds either a local file path or a remote
     * value, either from the config or from a finished upload.
     */
    private JsonObject formData = new JsonObject();
    private CertificateAvatarSection imageRequireView;
    private ActionButtonHolder actionButtonView;
    private TitleBarHelper titleBarHelper;


    public CertificateImagePresenter(Context context, SubjectPageView view) {
        super(context, view);
        imageRequireView = new CertificateAvatarSection(context, view.getContentView(), this);
        actionButtonView = new ActionButtonHolder(context, view.getContentView(), this);
        titleBarHelper = new TitleBarHelper(context);

        EventBus.getInstance().register(this);
    }

    /**
     * Adds or replaces the ID image entry; does nothing until the config and its image info exist.
     */
    private void putIdCardImage(String idCardImage) {
        if (config == null) {
            return;
        }
        final IdCardAvatarImgInfoBean info = config.getIdCardAvatarImgInfo();
        if (info == null) {
            return;
        }
        formData.addProperty(info.getKey(), idCardImage);
    }

    /**
     * True only when the entry exists, is not JSON null and is a non-empty string; this drives the
     * action button's enabled state.
     */
    private boolean hasIdCardImage() {
        if (config == null) {
            return false;
        }
        final IdCardAvatarImgInfoBean info = config.getIdCardAvatarImgInfo();
        if (info == null) {
            return false;
        }
        if (formData.has(info.getKey()) && !formData.get(info.getKey()).isJsonNull()) {
            return !TextUtils.isEmpty(formData.get(info.getKey()).getAsString());
        }
        return false;
    }

    /**
     * Runs the size check first, then the ratio check. Without a proportion rule the path is taken
     * at once. With one, Glide decodes the file asynchronously and checkProportion decides in its
     * callback, so formData changes later.
     */
    private void checkCroppedImage(final String path) {
        if (!checkFileSize(path)) return;
        CertificateImgRequire require = getImageRequire();
        CertificateImgRequire.ProportionBean proportion = require != null ? require.getProportion() : null;
        if (proportion == null) {//不需要处理比例，直接使用
            showSelectedImage(path);
            putIdCardImage(path);
            updateButtonState();
        } else {
            Glide.with(getContext())
                    .asBitmap()
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                            checkProportion(resource, proportion, path);
                        }
                    });
        }
    }

    private void checkProportion(Bitmap resource, CertificateImgRequire.ProportionBean proportion, String path) {
        // A missing bitmap counts as a failed check and shows the rule's error text.
        if (resource == null) {
            ToastManager.getInstance().showMessage(proportion.getErrMsg());
            return;
        }
        // Width over height, with strict bounds: a 300x400 image gives 0.75, which is accepted for
        // min 0.7 and max 0.8 but rejected for min 0.75.
        float ratio = (float) resource.getWidth() / (float) resource.getHeight();
        if (ratio > proportion.getMin() && ratio < proportion.getMax()) {
            showSelectedImage(path);
            putIdCardImage(path);
            updateButtonState();
        } else {//非法图片
            ToastManager.getInstance().showMessage(proportion.getErrMsg());
        }
    }

    /**
     * Only a lower bound is checked, by comparing the file length directly with size.getMin(). A
     * missing config, requirement or size rule accepts any file.
     */
    private boolean checkFileSize(String path) {
        long fileSize = FileUtils.getFileLength(path);
        if (config == null) return true;
        CertificateImgRequire require = config.getCertificateImgRequire();
        if (require == null) return true;
        CertificateImgRequire.SizeBean size = require.getSize();
        if (size != null) {
            if (fileSize < size.getMin()) {
                ToastManager.getInstance().showMessage(size.getErrMsg());
                return false;
            }
        }
        return true;
    }

    /**
     * Sends every formData entry as a string, then the extra params, as one POST to url. Both
     * callbacks only end the loading state begun in submit; the response content is not used.
     */
    private void postForm(String url, Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);

        if (formData.entrySet() != null) {
            for (Map.Entry<String, JsonElement> entry : formData.entrySet()) {
                requestParams.addParam(entry.getKey(), entry.getValue().getAsString());
            }
        }

        if (params != null) {
            for (String key : params.keySet()) {
                requestParams.addParam(key, params.get(key));
            }
        }
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler() {
            @Override
            public void onResponse(JsonObject response, int index, String message) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject data, Object attach) throws Exception {
                finishLoading();
            }
        });
    }

    /**
     * The action carries hashCode() as its sender, which onEventMainThread(ActionEvent) checks so
     * it takes back only its own events.
     */
    private void onBtnClick() {
        if (config == null) return;
        BtnModel btn = config.getBtn();
        if (btn == null) return;
        ActionDispatcher.dispatchAction(btn.getBtnAction(), hashCode());
    }

    private void updateButtonState() {
        actionButtonView.updateEnabled(hasIdCardImage());
    }

    private void showSelectedImage(final String path) {
        // 只显示所选图片，此时不上传
        AvatarUploadHolder uploadHolder = imageRequireView.getAvatarHolder();
        if (uploadHolder == null) return;
        uploadHolder.showSelectedImage(path);
    }

    /**
     * Upload progress and results come back as UploadEvent and are handled in
     * onEventMainThread(UploadEvent).
     */
    private void uploadImage(final String path) {
        UploadService.startUploadToQn(path, 3, this.hashCode());
    }

    /**
     * Expects the ID image entry to be set already, by loadConfig or by a checked crop. Loading is
     * shown and made not cancelable. It ends in postForm's callbacks or on an upload failure.
     */
    public void submit() {
        if (config == null) return;
        final IdCardAvatarImgInfoBean idCardImageInfo = config.getIdCardAvatarImgInfo();
        if (idCardImageInfo == null) return;
        //开始请求上传图片
        showLoading();
        getView().setLoadingCancelable(false);
        // A value that is not a local path is already remote, so the action fires now; a local
        // path is uploaded first.
        if (!MediaUtil.isLocalPath(formData.get(idCardImageInfo.getKey()).getAsString())) {
            onBtnClick();
        } else {
            if (MediaUtil.isLocalPath(formData.get(idCardImageInfo.getKey()).getAsString())) {
                uploadImage(formData.get(idCardImageInfo.getKey()).getAsString());
            }
        }
    }

    /**
     * This getter and getCropInfo return null while the config or its image requirement is
     * missing.
     */
    public CertificateImgRequire getImageRequire() {
        return config != null ? config.getCertificateImgRequire() : null;
    }

    public CertificateImgRequire.CropInfoBean getCropInfo() {
        CertificateImgRequire require = getImageRequire();
        return require != null ? require.getCropInfo() : null;
    }

    @Override
    public void onStart() {

    }

    /**
     * The callback is attached once, and later calls cancel and reissue the same request. On
     * success the page title and service buttons go both to the fragment and through
     * titleBarHelper. The section and button are bound next, and the config's image value is
     * stored so the button state matches an existing photo.
     */
    public void loadConfig() {
        if (requestHandler == null) {
            requestHandler = CertificateApiManager.getInstance().getConfig().setApiRequestCallback(new ApiCallback<CertificateConfigBean>() {
                @Override
                public void onSuccess(CertificateConfigBean model) {
                    // Assigned before the null and unikey checks, so the latest config is kept
                    // even when rendering is skipped.
                    config = model;
                    if (model == null) {
                        return;
                    }

                    if (TextCompare.isEqual(unikey, model.getUnikey())) {
                        return;
                    }

                    unikey = model.getUnikey();

                    TBaseFragment fragment = getView().getFragment();
                    fragment.setPageTitle(model.getPageTitle());
                    fragment.handleServiceBtn(model.getServiceBtn());

                    imageRequireView.bindConfig(model);
                    titleBarHelper.bindHeader(model.getPageTitle(), model.getServiceBtn());
                    actionButtonView.bindModel(model.getBtn());
                    final IdCardAvatarImgInfoBean idCardImageInfo = model.getIdCardAvatarImgInfo();
                    if (idCardImageInfo == null) return;
                    //设置原始图片到form表单
                    putIdCardImage(idCardImageInfo.getImgUrl());
                    updateButtonState();
                }

                @Override
                public void onFailure(int code, String desc) {
                    showToast(desc);
                }
            });
        } else {
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }

    @Override
    public void onResume() {

    }

    /**
     * Only the crop request code is handled. The result path comes from the URI, falling back to
     * uri.getPath() when it can't be resolved, and a path with no file behind it is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.orhanobut.logger.Logger.d("收到的是啥" + requestCode + "  code " + resultCode);
        // 203 为裁剪页面的请求码，204 为裁剪失败的结果码
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = result.getUri();
                String photoPath = FileUtils.getPathFromUri(getContext(), uri);
                if (TextUtils.isEmpty(photoPath)) {
                    photoPath = uri.getPath();
                }
                if (FileUtils.fileExists(photoPath)) {
                    checkCroppedImage(photoPath);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    @Override
    public void onActionClick() {
        submit();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Events sent by other senders are skipped. Only a native-method event whose method is LOCAL
     * posts the form, to event.url with the action's options.
     */
    public void onEventMainThread(ActionEvent event) {
        if (this.hashCode() != event.senderHash) return;

        switch (event.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl model = (ActionUrl) event.data;

                if ("LOCAL".equals(model.getMethod())) {
                    postForm(event.url, model.getOptions());
                }
                break;
        }
    }

    /**
     * Not filtered by sender. A failure ends loading and shows the failure text; progress is only
     * logged.
     */
    public void onEventMainThread(UploadEvent event) {
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_FAILED:
                com.orhanobut.logger.Logger.w("下载失败 " + event.errorMessage);
                finishLoading();
                showToast(getContext().getString(R.string.TxtCertificatePhotoFial));
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                com.orhanobut.logger.Logger.w("当前下载进度 " + event.progress + " 文件 " + event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                com.orhanobut.logger.Logger.w("下载成功 " + event.filePath);
                // Only an upload of the path currently stored counts, so an upload for a photo
                // replaced since is ignored. On a match the stored path is swapped for the
                // returned URL and the action fires.
                if (event.filePath.equals(formData.get(config.getIdCardAvatarImgInfo().getKey()).getAsString())) {
                    formData.addProperty(config.getIdCardAvatarImgInfo().getKey(), event.fileUrl);
                    onBtnClick();
                }
                break;
        }
    }

}
