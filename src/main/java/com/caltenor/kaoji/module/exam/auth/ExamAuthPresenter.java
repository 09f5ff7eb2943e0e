/*
 * Drives an identity-verification form: it loads server-defined texts and rules, collects an ID
 * card image and a portrait into submitData, validates them, uploads local files and submits.
 * Paths are stored under keys from authTextInfo, and each successful upload swaps a local path for
 * its remote URL. Uploads and dispatched actions report back over the event bus, where the
 * presenter's hash or submitData's hash tags each one so the handlers can tell the pre-check flow
 * from the submit flow. The pickers must be bound before images arrive, and authTextInfo must
 * carry both image key infos before a submit.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.action.ActionDispatcher;
import app.action.MediaUtil;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AuthApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.upload.UploadService;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.BaseData;
import com.caltenor.kaoji.bean.CertificateImgRequire;
import com.caltenor.kaoji.module.exam.auth.form.AvatarContainerPresenter;
import com.caltenor.kaoji.module.exam.auth.form.IdInfoContainerPresenter;
import com.caltenor.kaoji.module.exam.auth.view.ContainerView;
import com.caltenor.upload.UploadEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.Map;

public class ExamAuthPresenter extends BasePresenter<ExamAuthView> {

    private IdInfoContainerPresenter idCardPicker;
    private AvatarContainerPresenter avatarPicker;

    private ApiRequestHandler authRequest;

    private AuthTextInfo authTextInfo = new AuthTextInfo();//所有的文字信息从这儿来
    /**
     * Form values keyed by the server-defined image keys. Each value is a local path until its
     * upload succeeds, then the remote URL; its hash also tags the pre-check upload.
     */
    private JsonObject submitData = new JsonObject();
    private ApiRequestHandler submitRequest;

    public ExamAuthPresenter(Context context, ExamAuthView examAuthView) {
        super(context, examAuthView);
        // Registered here and unregistered in onDestroy, so both onEventMainThread handlers
        // receive action and upload events for the presenter's whole life.
        EventBus.getInstance().register(this);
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
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    public JsonObject getSubmitData() {
        return submitData;
    }

    public AuthTextInfo getAuthTextInfo() {
        return authTextInfo;
    }

    protected void loadAuthTextInfo(){
        if(authRequest==null){
            authRequest = AuthApiManager.getInstance().getAuthTextInfo().setApiRequestCallback(new ApiCallback<AuthTextInfo>() {
                @Override
                public void onSuccess(AuthTextInfo data) {
                    // A null response keeps the previous texts but is still passed to the ID card
                    // picker. The button and title updates below run only for non-null data.
                    if(data!=null) authTextInfo = data;
                    if(idCardPicker!=null) {
                        idCardPicker.bindData(data);
                    }
                    if(data==null) return;
                    if (!TextUtils.isEmpty(authTextInfo.getBtn1Name())) {
                        view.setBtn1Text(authTextInfo.getBtn1Name());
                        view.showBtn1();
                    } else {
                        view.hideBtn1();
                    }
                    TBaseFragment baseFragment = ExamAuthPresenter.this.getView().getFragment();
                    baseFragment.setPageTitle(authTextInfo.getPageTitie());
                    baseFragment.handleServiceBtn(authTextInfo.getServiceBtn());
                }

                @Override
                public void onFailure(int result, String error) {
                    // Load failures show the server's error text and leave the previous texts in
                    // place.
                    ExamAuthPresenter.this.showToast(error);
                }
            });
        }else{
            authRequest.cancel();
        }
        authRequest.go();
        addRequestHandler(authRequest);
    }

    /**
     * 点击了第二个按钮
     */
    public void onBtn2Click(){
        // A server-supplied action for the second button is dispatched tagged with this
        // presenter's hash, so its event comes back to onEventMainThread; without one the form
        // goes straight to checkAndSubmit.
        ActionBean actionBean = authTextInfo.getBtn2Action();
        if(actionBean!=null){
            //执行某个事件
            ActionDispatcher.dispatchAction(actionBean, this.hashCode());
        }else{
            checkAndSubmit();
        }
    }

    /**
     * Type 1 is the ID card image and type 2 the portrait; any other type is ignored. Both
     * branches call their picker without a null check, so the matching bind method must have run
     * first.
     */
    public void onImageSelected(int type, final String path) {
        if (type == 1) {
            if(authTextInfo!=null&&authTextInfo.getIdCardImgInfo()!=null) {
                submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), path);
            }
            idCardPicker.onPhotoTaken(path);
        } else if (type == 2) {
            // Only the portrait goes through the size check, and a rejected file leaves submitData
            // unchanged.
            if(!checkImageSize(path)) return;

            //是否需要校验图片比例
            final CertificateImgRequire imgRequire = authTextInfo.getCertificateImgRequire();
            final CertificateImgRequire.ProportionBean proportion = imgRequire == null ? null : imgRequire.getProportion();
            if(proportion==null){
                //直接完成
                submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), path);
                avatarPicker.onPhotoTaken(path);
            }else {
                // With a ratio rule configured, the file is decoded asynchronously and stored only
                // once verifyImageRatio approves its width-to-height ratio.
                Glide.with(getContext()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        verifyImageRatio(resource,proportion,path);
                    }
                });
            }
        }
    }

    private void verifyImageRatio(Bitmap bitmap,CertificateImgRequire.ProportionBean proportion,final String path){

        if(bitmap==null){
            //错误 = =
            ToastManager.getInstance().showMessage(proportion.getErrMsg());
            return;
        }

        // The float cast avoids integer division, so a 600x800 image gives 0.75.
        final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

        // Both bounds are exclusive: with min 0.7 and max 0.8, a ratio of 0.75 passes, while
        // exactly 0.8 shows the configured error and the path is not stored.
        if (ratio > proportion.getMin() && ratio < proportion.getMax()) {
            //完成
            submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), path);
            avatarPicker.onPhotoTaken(path);
        } else {
            //错误 = =
            ToastManager.getInstance().showMessage(proportion.getErrMsg());
        }
    }

    /**
     * Creates the ID card sub-presenter only once; later calls keep the first instance and just
     * return this for chaining.
     */
    public ExamAuthPresenter bindIdCardPicker(ContainerView idCardPickerView) {
        if (idCardPicker == null) {
            this.idCardPicker = new IdInfoContainerPresenter(getContext(), this,idCardPickerView);
        }
        return this;
    }

    /**
     * Besides the one-time creation, each call rebinds the current texts to the portrait picker.
     * It then sets the shared button's enabled state, color and label from whether the picker
     * already holds a valid image.
     */
    public ExamAuthPresenter bindAvatarPicker(ContainerView avatarPickerView) {
        if (avatarPicker == null) {
            this.avatarPicker = new AvatarContainerPresenter(getContext(), this, avatarPickerView);
        }

        if(avatarPicker!=null){
            avatarPicker.bindData(authTextInfo);
            if(avatarPicker.isValid()){
                //已经有值
                getView().setButtonEnabled(true);
                if(authTextInfo!=null&&!TextUtils.isEmpty(authTextInfo.getBtn2Color())) {
                    getView().setButtonColor(authTextInfo.getBtn2Color().trim());
                }
            }else{
                //没有值
                getView().setButtonEnabled(false);
                getView().setButtonColorRes(R.color.btn_disable);
            }
            if(authTextInfo!=null&&!TextUtils.isEmpty(authTextInfo.getBtn2Name())) {
                getView().setBtn1Text(authTextInfo.getBtn2Name());
            }
        }

        return this;
    }

    //刷新按钮状态
    public void refreshBtn1State(){
        // Enables the shared button once the ID card picker is valid and applies the configured
        // color (trimmed) and name; otherwise it disables the button with the disabled color.
        // Nothing happens before bindIdCardPicker.
        if(idCardPicker!=null){
            if(idCardPicker.isValid()){
                //已经有值
                getView().setButtonEnabled(true);
                if(authTextInfo!=null) {
                    if (!TextUtils.isEmpty(authTextInfo.getBtn1Color())) {
                        getView().setButtonColor(authTextInfo.getBtn1Color().trim());
                    }
                    if (!TextUtils.isEmpty(authTextInfo.getBtn1Name())) {
                        getView().setBtn1Text(authTextInfo.getBtn1Name());
                    }
                }
            }else{
                //没有值
                getView().setButtonEnabled(false);
                getView().setButtonColorRes(R.color.btn_disable);
            }
        }
    }

    public void refreshBtn2State(){
        // Same rule as refreshBtn1State, driven by the portrait picker and the second button's
        // color and name.
        if(avatarPicker!=null){
            if(avatarPicker.isValid()){
                //已经有值
                getView().setButtonEnabled(true);
                if(authTextInfo!=null) {
                    if (!TextUtils.isEmpty(authTextInfo.getBtn2Color())) {
                        getView().setButtonColor(authTextInfo.getBtn2Color().trim());
                    }
                    if (!TextUtils.isEmpty(authTextInfo.getBtn2Name())) {
                        getView().setBtn1Text(authTextInfo.getBtn2Name());
                    }
                }
            }else{
                //没有值
                getView().setButtonEnabled(false);
                getView().setButtonColorRes(R.color.btn_disable);
            }
        }
    }

    //检查图片大小
    private boolean checkImageSize(String imagePath){
        // Only a lower bound is enforced, and missing text info, rule or size bean lets every file
        // through. For example, with min 20000 a 15000-byte file shows the configured error and
        // returns false.
        long fileSize = FileUtils.getFileLength(imagePath);
        if(authTextInfo==null) return true;
        CertificateImgRequire requireType = authTextInfo.getCertificateImgRequire();
        if(requireType==null) return true;
        CertificateImgRequire.SizeBean sizeBean = requireType.getSize();
        if(sizeBean==null) return true;
        if(fileSize<sizeBean.getMin()){
            //文件太小
            ToastManager.getInstance().showMessage(sizeBean.getErrMsg());
            return false;
        }
        return true;
    }

    protected void showPhotoError(boolean success) {
        showToast("没图你拍个毛?沙雕!");
    }

    protected void uploadIdCardImage(String idcardPath, int idcardHash){
        // The hash passed here is what the upload-success handler compares against ownerHash to
        // tell a pre-check upload from a submit upload.
        UploadService.startUploadToQn(idcardPath, 3, idcardHash);
    }

    protected void uploadAvatarImage(String avatarPath){
        // Portrait uploads are tagged with the presenter's hash, so their success goes through the
        // submit branch of the upload handler.
        UploadService.startUploadToQn(avatarPath, 3, this.hashCode());
    }

    //点击了提交
    private void checkAndSubmit() {
        // Returns silently unless both images have been stored; getIdCardImgInfo and
        // getIdCardAvatarImgInfo must be non-null here.
        if(submitData.get(authTextInfo.getIdCardImgInfo().getKey())==null
                ||submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey())==null) return;
        showLoading();
        // Loading stays up and cannot be cancelled until an upload failure or a request callback
        // calls finishLoading.
        getView().setLoadingCancelable(false);
        //需要上传
        if(MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString())
                ||MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString())){
            // Only images still holding local paths are uploaded. Each upload success stores the
            // URL and re-enters this method, so with a local ID card and a remote portrait one
            // upload runs and the second pass reaches submitAuth.
            if(MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString())){
                uploadIdCardImage(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString(), this.hashCode());
            }
            if(MediaUtil.isLocalPath(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString())){
                uploadAvatarImage(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString());
            }
        }else{
            submitAuth();
        }
    }

    //验证身份证图片
    public void prepareIdCardCheck(){
        //校验信息
        //上传身份证
        if(authTextInfo.isUploadIdCardImgBeforeCheck()){
            // When the server flag is set, the check waits until the ID card is remote; the
            // submitData-hash branch of the upload handler then runs it.
            uploadIdCardBeforeCheck();
        }else{
            //直接校验
            runCheckBeforeSubmit();
        }
    }

    private void uploadIdCardBeforeCheck(){

        // Does nothing when the text info, the key info or the stored image is missing, or when
        // the stored value is empty.
        if(authTextInfo==null) return;
        AuthTextInfo.IdCardImgInfoBean idCardImgInfo = authTextInfo.getIdCardImgInfo();
        if(idCardImgInfo==null) return;
        JsonElement image = submitData.get(idCardImgInfo.getKey());
        if(image==null) return;
        if(!TextUtils.isEmpty(image.getAsString())){
            if(MediaUtil.isLocalPath(image.getAsString())){
                showLoading();
                // Tagged with submitData's hash rather than the presenter's, so the success
                // handler takes the pre-check branch. Gson computes a JsonObject's hash from its
                // members, so that match needs submitData unchanged until the upload finishes.
                uploadIdCardImage(image.getAsString(), submitData.hashCode());
            }else{
                runCheckBeforeSubmit();
            }
        }
    }

    //检查信息 ->执行一个action特定操作
    private void runCheckBeforeSubmit(){
        if(authTextInfo==null) return;
        AuthTextInfo.IdInfoBean idInfo = authTextInfo.getIdInfo();
        if(idInfo==null||idInfo.getCheckBeforeSubmit()==null) return;
        // The action carries the presenter's hash. When it returns as a LOCAL native-method event
        // whose appendData says checkBaseInfo, submitBaseInfo posts to the event's url.
        ActionDispatcher.dispatchAction(idInfo.getCheckBeforeSubmit().getAction(),hashCode());
    }

    //提交基础信息校验
    private void submitBaseInfo(String url){
        // Sends every submitData entry as a string parameter, followed by the configured
        // appendData entries of the check action.
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(url);
        if(submitData.entrySet()!=null){
            Iterator<Map.Entry<String, JsonElement>> iterator =  submitData.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, JsonElement> entry = iterator.next();
                requestParams.addParam(entry.getKey(), entry.getValue().getAsString());
            }
            //追加的数据
            if(authTextInfo!=null&&authTextInfo.getIdInfo()!=null&&authTextInfo.getIdInfo().getCheckBeforeSubmit()!=null&&authTextInfo.getIdInfo().getCheckBeforeSubmit().getAppendData()!=null) {
                JsonObject appendData = authTextInfo.getIdInfo().getCheckBeforeSubmit().getAppendData();
                iterator = appendData.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> entry = iterator.next();
                    requestParams.addParam(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        RequestManager.getInstance().post(requestParams, new JsonResponseHandler(){

            @Override
            public void onResponse(JsonObject response, int errCode, String errMsg) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject response, Object data) throws Exception {
                // Only a response that carries data counts as success. Other responses only end
                // the loading that the ID card upload started.
                finishLoading();
                view.onSubmitSuccess();
            }
        });
    }

    //上传资质认证信息
    private void submitAuth(){
        // Submits only when both stored image values are non-empty, which by this point are the
        // remote URLs left by checkAndSubmit.
        if(authTextInfo==null) return;
        if(TextUtils.isEmpty(submitData.get(authTextInfo.getIdCardImgInfo().getKey()).getAsString())
                ||TextUtils.isEmpty(submitData.get(authTextInfo.getIdCardAvatarImgInfo().getKey()).getAsString())) return;

        if(submitRequest==null){
            // Built once with submitData and re-sent on later calls after the previous send is
            // cancelled; both callbacks only dismiss the loading.
            submitRequest = AuthApiManager.getInstance().submit(submitData).setApiRequestCallback(new ApiCallback<BaseData>() {
                @Override
                public void onSuccess(BaseData data) {
                    ExamAuthPresenter.this.finishLoading();
                }

                @Override
                public void onFailure(int result, String error) {
                    ExamAuthPresenter.this.finishLoading();
                }
            });
        }else{
            submitRequest.cancel();
        }
        submitRequest.go();
        addRequestHandler(submitRequest);
    }

    public void onEventMainThread(ActionEvent actionEvent) {
        // Actions dispatched by this presenter carry its hash as the target, and events for any
        // other target are ignored.
        if (this.hashCode() != actionEvent.target) return;
        switch (actionEvent.eventType) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                final ActionUrl actionUrl = (ActionUrl) actionEvent.data;
                // Only LOCAL native methods are handled. appendData marked checkBaseInfo routes to
                // submitBaseInfo with the event url, and everything else goes to checkAndSubmit.
                if("LOCAL".equals(actionUrl.getMethod())){
                    if(actionUrl==null||actionUrl.getAppendData()==null||!"checkBaseInfo".equals(actionUrl.getAppendData().getForWhat())){
                        checkAndSubmit();
                    }else{
                        submitBaseInfo(actionEvent.url);
                    }
                }
                break;
        }
    }

    /**
     * Tells whether a path is still stored as a form value. After a successful upload the path has
     * become a URL and no longer matches, so failures of other uploads are told apart from this
     * form's own.
     */
    private boolean isOwnImage(String path) {
        for (Map.Entry<String, JsonElement> entry : submitData.entrySet()) {
            JsonElement value = entry.getValue();
            if (value != null && value.isJsonPrimitive() && value.getAsString().equals(path)) return true;
        }
        return false;
    }

    /**
     * True when the event's file path equals the string stored under key, which ties an upload
     * event to one form field.
     */
    private boolean isUploadOf(UploadEvent uploadEvent, String key) {
        JsonElement value = submitData.get(key);
        return value != null && value.isJsonPrimitive() && uploadEvent.filePath.equals(value.getAsString());
    }

    public void onEventMainThread(UploadEvent uploadEvent) {
        switch (uploadEvent.eventType) {
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前下载进度 " + uploadEvent.progress + " 文件 " + uploadEvent.filePath);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                // A success is first matched against the pre-check tag. A match only updates the
                // ID card and runs the check, then returns before the submit path.
                Logger.d("下载成功 " + uploadEvent.filePath);
                //检测是不是同一个文件
                if (uploadEvent.ownerHash == submitData.hashCode()) {
                    //是否是证件照
                    if (isUploadOf(uploadEvent, authTextInfo.getIdCardImgInfo().getKey())) {
                        submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), uploadEvent.fileUrl);
                        runCheckBeforeSubmit();//路径已经是远程文件地址了,直接校验
                    }
                    return;
                }
                //检测是不是证件照
                if (isUploadOf(uploadEvent, authTextInfo.getIdCardImgInfo().getKey())) {
                    // Other successes are matched by file path alone: the field holding that path
                    // gets the URL and checkAndSubmit continues, while unmatched uploads are
                    // ignored.
                    submitData.addProperty(authTextInfo.getIdCardImgInfo().getKey(), uploadEvent.fileUrl);
                }else if(isUploadOf(uploadEvent, authTextInfo.getIdCardAvatarImgInfo().getKey())) {
                    //检测是不是照片
                    submitData.addProperty(authTextInfo.getIdCardAvatarImgInfo().getKey(), uploadEvent.fileUrl);
                }else{
                    break;
                }
                checkAndSubmit();
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.d("下载失败 " + uploadEvent.uploadUrl);
                // Failures for paths not held in the form are ignored. This form's own failures
                // end the loading and show the certification-failed message.
                if (!isOwnImage(uploadEvent.filePath)) break;
                //图片上传失败了
                finishLoading();
                showToast(getContext().getString(R.string.TxtCertificationFial));
                break;
        }
    }
}
