/*
 * Runs an exam sign-up, video recording and result screen around one shared Data.ExamInfo. Each
 * bind method lazily creates a step presenter and hands it that object, and the steps write their
 * choices back through setters such as setStudentData, setInstitution, setExamBook and setAddress.
 * Server calls are ApiRequestHandler objects registered with the base presenter; most are built
 * once and then cancelled and re-run on later calls. File uploads report back as UploadEvent,
 * filtered by this presenter's hashCode. While examInfo.status is 0 they finish registration,
 * otherwise they go to the recording step. Sharing runs from the pass overlay to the share menu, a
 * delayed crop screen, and finally onShareImageReady, which saves or shares the image.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.util.PathManager;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.share.ShareHelper;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AreaApiManager;
import com.caltenor.base.module.api.manager.BannerApiManager;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.module.api.manager.GradeApiManager;
import com.caltenor.base.module.api.manager.InstitutionApiManager;
import com.caltenor.base.module.api.manager.PayApiManager;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.upload.UploadService;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.module.exam.share.ShareCropViewActivity;
import com.caltenor.kaoji.module.exam.share.SharePassData;
import com.caltenor.kaoji.module.exam.sign.model.AuthorityInfo;
import com.caltenor.kaoji.module.exam.sign.model.StudentData;
import com.caltenor.kaoji.module.exam.sign.affirm.presenter.ExamAffirmPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.result.ExamResultPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.IdNumberPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.NameInfoPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.PayPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.SignForExamAvatarPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.SignForExamWarrentPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.SignInstitutionPresenter;
import com.caltenor.kaoji.module.exam.sign.process.record.RecordMainProcesser;
import com.caltenor.kaoji.module.exam.sign.view.affirm.ExamAffirmMainView;
import com.caltenor.kaoji.module.exam.sign.view.record.RecordMainView;
import com.caltenor.kaoji.module.exam.sign.view.result.ExamResultMainView;
import com.caltenor.kaoji.module.exam.sign.view.result.ShareExamPassView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamAvatarView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamIDNumberView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamInstitutionView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamNameInfoView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamPayView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamWarrentView;
import com.caltenor.pay.PayManager;
import com.caltenor.proto.Area;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.caltenor.proto.Grade;
import com.caltenor.proto.Institution;
import com.caltenor.proto.Pay;
import com.caltenor.proto.Share;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.ui.dialog.ButtonDialog;
import app.ui.dialog.DialogClickListener;
import app.ui.dialog.ImageDialog;
import app.action.MediaUtil;
import app.action.ShareExamPassHelper;
import app.action.VideoCaptureLauncher;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ExamSignView is the screen-level view. Every step presenter is built with this presenter as its
 * parent, so it can reach the shared exam state and the request methods below.
 */
public class ExamSignPresenter extends BasePresenter<ExamSignView> {

    /**
     * Fills every nested part of examInfo with an empty object, so step presenters and
     * submitRegister can read fields before any fetch. fetchExamInfo and refreshExamInfo later
     * replace the whole object with the server copy.
     */
    public ExamSignPresenter(Context context, ExamSignView view) {
        super(context, view);
        examInfo = new Data.ExamInfo();
        examInfo.institution = new Data.Institution();
        examInfo.profile = new Data.ExamProfile();
        examInfo.region = new Data.Region();
        examInfo.gradeInfo = new Data.Grade();
        examInfo.classInfo = new Data.ClassItem();
        examInfo.result = new Data.ExamResult();
        examInfo.address = new Data.Address();
        examInfo.examBook = new Data.ExamBook();
        // Requires a logged-in session with a profile. The profile phone becomes the default
        // mobile for the registration form until setStudentData overwrites it.
        examInfo.profile.mobile = SessionManager.getInstance().getProfile().getPhone();
        // Both the student and its authinfo are checked, so a student with no stored identity
        // leaves the four identity fields null, and bindWarrantView and bindAvatarView then skip
        // their pre-fill.
        if (SessionManager.getInstance().getStudent() != null && SessionManager.getInstance().getStudent().authinfo != null) {
            idCardPhotoPath = SessionManager.getInstance().getStudent().authinfo.idCardPhoto;
            photoPath = SessionManager.getInstance().getStudent().authinfo.photoURL;
            idCardNumber = SessionManager.getInstance().getStudent().authinfo.idCard;
            idCardType = SessionManager.getInstance().getStudent().authinfo.idCardType;
        }
        // Registration lets onEventMainThread receive upload events. It is balanced by the
        // unregister at the end of onDestroy, so every presenter that is constructed must also be
        // destroyed.
        EventManager.getInstance().register(this);
    }

    /**
     * The base lifecycle hooks are left empty. Setup happens in the constructor and the bind
     * methods, and teardown happens only in onDestroy.
     */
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
     * Listeners and pending posts are cleared first, so the 210 ms share crop and a late capture
     * result cannot reach a destroyed screen. After that, views, share helper, payment state and
     * dialogs are released, and event delivery stops last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        captureCallback = null;
        captureResultHandler = null;
        // Passing null to removeCallbacksAndMessages drops every pending runnable on this handler,
        // including the delayed openShareCrop that onPlatformClick posts.
        mainHandler.removeCallbacksAndMessages(null);
        if (resultView != null) {
            resultView.release();
        }
        if (shareHelper != null) {
            shareHelper.hideMenu();
            shareHelper.release();
            shareHelper = null;
        }
        // PayManager is reached as a singleton, so the same reset that requestChargeToken performs
        // before each token request is repeated on teardown.
        PayManager.getInstance().reset();
        dismissDialogs();
        EventManager.getInstance().unregister(this);
    }


    /**
     * Step views are kept so later code can reach them. Each is also passed to its step presenter
     * the first time that step is bound.
     */
    protected SignForExamInstitutionView institutionView;
    protected SignForExamIDNumberView idNumberView;
    protected SignForExamNameInfoView nameInfoView;
    protected SignForExamPayView payView;
    protected ExamAffirmMainView affirmView;

    /**
     * One step presenter per screen step. Each is created on the first bind of its step and reused
     * on later binds, and the getters below return null until that bind has run.
     */
    private SignInstitutionPresenter institutionProcesser;
    private IdNumberPresenter idNumberProcesser;
    private NameInfoPresenter nameInfoProcesser;
    private SignForExamWarrentPresenter warrantProcesser;
    private SignForExamAvatarPresenter avatarProcesser;
    private PayPresenter payProcesser;
    private ExamAffirmPresenter affirmProcesser;
    private RecordMainProcesser recordProcesser;
    private ExamResultPresenter resultProcesser;

    private RecordMainView recordView;
    private ExamResultMainView resultView;

    /**
     * Passed to every exam API call that takes a mode. Handlers such as examInfoHandler are built
     * once with the mode current at that moment, so setExamMode has to run before the first fetch.
     */
    private int examMode = 0;//默认为报考模式

    /**
     * Restores the current institution, class, grade and book into the picker, so returning to
     * this step shows the earlier choices that setInstitution and setExamBook wrote.
     */
    public ExamSignPresenter bindInstitutionView(SignForExamInstitutionView institutionView) {
        this.institutionView = institutionView;
        if (institutionProcesser == null) {
            institutionProcesser = new SignInstitutionPresenter(getContext(), this, this.institutionView);
        }
        if (examInfo != null) {
            institutionProcesser.restoreSelection(examInfo.institution, examInfo.classInfo, examInfo.gradeInfo, examInfo.examBook);
        }
        return this;
    }

    /**
     * Only mode 0 prepares a RegisterExamReq here. In any other mode registerReq stays null until
     * submitRegister builds one.
     */
    public ExamSignPresenter setExamMode(int examMode) {
        this.examMode = examMode;
        if (examMode == 0) {
            registerReq = new Exam.RegisterExamReq();
        }
        return this;
    }

    /**
     * Although the guard checks examInfo.profile, the data comes from the session student's
     * authinfo through AuthorityInfo.fromAuthority. This assumes a session student exists when the
     * step is bound. Choices come back through setAuthorityInfo.
     */
    public ExamSignPresenter bindIdNumberView(SignForExamIDNumberView view) {
        this.idNumberView = view;
        if (idNumberProcesser == null) {
            idNumberProcesser = new IdNumberPresenter(getContext(), this, this.idNumberView);
        }
        if (examInfo.profile != null) {
            idNumberProcesser.setData(AuthorityInfo.fromAuthority(SessionManager.getInstance().getStudent().authinfo));
        }
        return this;
    }

    /**
     * Hands the name step a StudentData built from the current examInfo. Edits come back through
     * setStudentData, and area lookups go through fetchAreaListForName.
     */
    public ExamSignPresenter bindNameInfoView(SignForExamNameInfoView view) {
        this.nameInfoView = view;
        if (nameInfoProcesser == null) {
            nameInfoProcesser = new NameInfoPresenter(getContext(), this, this.nameInfoView);
        }
        if (examInfo != null) {
            nameInfoProcesser.setData(StudentData.fromExamInfo(examInfo));
        }
        return this;
    }

    /**
     * The view is not stored. Only the ID-card photo path is pushed to the step presenter: a
     * remote URL from the session, or a local file chosen via onImageSelected with request 4.
     */
    public ExamSignPresenter bindWarrantView(SignForExamWarrentView view) {
        if (warrantProcesser == null) {
            warrantProcesser = new SignForExamWarrentPresenter(getContext(), this, view);
        }
        if (idCardPhotoPath != null) {
            warrantProcesser.setWarrentPath(idCardPhotoPath);
        }
        return this;
    }

    /**
     * Same pattern as the warrant step, for the portrait. photoPath is either the session URL or a
     * local path chosen via onImageSelected with request 5.
     */
    public ExamSignPresenter bindAvatarView(SignForExamAvatarView view) {
        if (avatarProcesser == null) {
            avatarProcesser = new SignForExamAvatarPresenter(getContext(), this, view);
        }
        if (photoPath != null) {
            avatarProcesser.setAvatarUrl(photoPath);
        }
        return this;
    }

    /**
     * setData runs on every bind, not only on creation. Rebinding therefore hands the pay step the
     * current examInfo, which is a new object after either fetch has replaced it.
     */
    public ExamSignPresenter bindPayView(SignForExamPayView view) {
        this.payView = view;
        if (payProcesser == null) {
            payProcesser = new PayPresenter(getContext(), this, this.payView);
        }
        payProcesser.setData(examInfo);
        return this;
    }

    /**
     * Like the pay step, the affirm step receives the current examInfo on every bind. Area and
     * book lists reach it later through fetchAreaListForAffirm and fetchExamBookList.
     */
    public ExamSignPresenter bindAffirmView(ExamAffirmMainView view) {
        this.affirmView = view;
        if (affirmProcesser == null) {
            affirmProcesser = new ExamAffirmPresenter(getContext(), this, this.affirmView);
        }
        affirmProcesser.setData(examInfo);
        return this;
    }

    public ExamAffirmPresenter getAffirmProcesser() {
        return affirmProcesser;
    }

    public IdNumberPresenter getIdNumberProcesser() {
        return idNumberProcesser;
    }

    public NameInfoPresenter getNameInfoProcesser() {
        return nameInfoProcesser;
    }

    public SignInstitutionPresenter getInstitutionProcesser() {
        return institutionProcesser;
    }

    public SignForExamAvatarPresenter getAvatarProcesser() {
        return avatarProcesser;
    }

    public SignForExamWarrentPresenter getWarrantProcesser() {
        return warrantProcesser;
    }

    public ExamSignPresenter bindRecordView(RecordMainView view) {
        this.recordView = view;
        if (recordProcesser == null) {
            // Order rule: bindAffirmView must run before the first bindRecordView, because the
            // record step is created with affirmProcesser.bookChanged and a null affirmProcesser
            // would throw here.
            recordProcesser = new RecordMainProcesser(getContext(), this, this.recordView, affirmProcesser.bookChanged);
        }
        recordProcesser.setData(examInfo);
        return this;
    }

    public RecordMainProcesser getRecordProcesser() {
        return recordProcesser;
    }

    /**
     * The action button is configured from the status and result code before the data reaches the
     * result step, so both reflect the same examInfo.
     */
    public ExamSignPresenter bindResultView(ExamResultMainView view) {
        this.resultView = view;
        if (resultProcesser == null) {
            resultProcesser = new ExamResultPresenter(getContext(), this, this.resultView);
        }

        updateResultAction();
        resultProcesser.setData(examInfo);
        return this;
    }

    /**
     * Only status 4 has result actions, shown on the action button. Codes 1 and 2 label the action
     * as appeal, 3 as contact customer, 4 as retake video. Codes 5 to 7 show the orange address
     * action.
     */
    private void updateResultAction() {
        // Any other status, or a result code outside 1 to 7, leaves the button as it was. This
        // method only ever turns visibility on.
        if (examInfo.status == 4) {
            view.setActionVisible(true);
            view.setActionBackground(R.drawable.common_btn_blue);
            // Example: status 4, result 6, with province and city both set. The background turns
            // orange, the text is set to set-address, and then it is replaced with check-address.
            switch (examInfo.result.result) {
                case 1:
                case 2:
                    view.setActionText(getContext().getString(R.string.TxtAppeal));
                    return;
                case 3:
                    view.setActionText(getContext().getString(R.string.TxtContactCustomer));
                    return;
                case 4:
                    view.setActionText(getContext().getString(R.string.TxtRetakeVideo));
                    return;
                case 5:
                case 6:
                case 7:
                    view.setActionBackground(R.drawable.common_btn_orenge);
                    view.setActionText(getContext().getString(R.string.TxtSetAddress));

                    // An address counts as filled only when both city and province are non-empty.
                    // If either is empty, the set-address label stays. setAddress applies the same
                    // test.
                    if (examInfo.address != null && !TextUtils.isEmpty(examInfo.address.city) && !TextUtils.isEmpty
                            (examInfo.address.province)) {
                        view.setActionText(getContext().getString(R.string.TxtCheckAddress));
                    }
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * 提交考试数据 确认按钮
     */
    private ImageDialog commitDialog;

    /**
     * Confirming the dialog calls onCommitConfirmed, which sends the recorded video list through
     * saveExamVideo. This needs the record step to be bound.
     */
    public void commitExamInfo() {
        showCommitDialog();
    }

    private void showCommitDialog() {
        // Built once against the current activity and reused. dismissDialogs nulls it on destroy,
        // so a later presenter would build it again.
        if (commitDialog == null) {
            ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(CurrentActivity.getInstance()
                    .getActivity());
            builder.setIconResource(R.drawable.pic_home_card_spshangchuan);
            builder.setTitle(getContext().getString(R.string.TxtCommitExamInfo));
            builder.setMessage(getContext().getString(R.string.TxtStartCommit));
            builder.setClickListener(() -> onCommitConfirmed());
            commitDialog = builder.create();
        }
        commitDialog.show();
    }

    /**
     * 确认支付对话框
     */
    private ImageDialog payConfirmDialog;

    /**
     * Confirming calls onPayConfirmed, which opens the pay step's menu, so bindPayView must have
     * run first.
     */
    public void confirmPay() {
        showPayConfirmDialog();
    }

    private void showPayConfirmDialog() {
        if (payConfirmDialog == null) {
            ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(CurrentActivity.getInstance()
                    .getActivity());
            builder.setIconResource(R.drawable.pic_fukuan_card_fukuan);
            builder.setTitle(getContext().getString(R.string.TxtConfirmPayInfo));
            builder.setMessage(getContext().getString(R.string.TxtConfirmPayAction));
            builder.setClickListener(() -> onPayConfirmed());
            payConfirmDialog = builder.create();
        }
        payConfirmDialog.show();
    }

    /**
     * 重新拍摄
     */
    private ImageDialog retakeDialog;
    /**
     * 考试通过
     */
    private ImageDialog passDialog;

    public void onResultAction() {
        handleResultAction();
    }

    /**
     * Mirrors the codes in updateResultAction. Example: result 4 opens the retake dialog.
     * Confirming it calls confirmRetake, then resetExamStatus, and on success fetchExamInfo
     * reloads the screen.
     */
    private void handleResultAction() {
        if (examInfo.status == 4) {
            switch (examInfo.result.result) {
                case 1:
                case 2:
                case 3:
                    // Codes 1 to 3 all open the customer-contact route, even though 1 and 2 are
                    // labelled as appeal on the button.
                    ARouter.getInstance().build("/pages/path/user/contact/customer").navigation();
                    break;
                case 4:
                    showRetakeDialog();
                    break;
                case 5:
                case 6:
                case 7:
                    // Opens the region input from the hosting fragment, pre-filled with the
                    // current address. The number passed here is the request code used for that
                    // input.
                    resultProcesser.openRegionInput(view.getFragment(), examInfo.address, 2003);
                    break;
                default:
                    break;
            }
        }
    }

    private void showRetakeDialog() {
        if (retakeDialog == null) {
            ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(CurrentActivity.getInstance()
                    .getActivity());
            builder.setIconResource(R.drawable.pic_jieguo_card_chonglu);
            builder.setTitle(getContext().getString(R.string.TxtConfirmReTakeInfo));
            builder.setMessage(getContext().getString(R.string.TxtConfirmReTake));
            builder.setClickListener(() -> confirmRetake());
            retakeDialog = builder.create();
        }
        retakeDialog.show();
    }

    /**
     * 当选择了身份信息 进行处理
     */
    public void setAuthorityInfo(AuthorityInfo info) {
        // Only the number and type are kept. submitRegister copies them into registerReq.authInfo,
        // and the photos come separately through onImageSelected.
        idCardNumber = info.idCard;
        idCardType = info.idCardType;
    }

    /**
     * Shared state for every step. Because both fetches assign a new object, a step presenter
     * keeps seeing the old one until it is given the new one through a bind or refreshRecord.
     */
    private Data.ExamInfo examInfo;

    /**
     * Set only by fetchExamInfo. refreshExamInfo replaces examInfo without touching this field.
     */
    public Exam.FetchExamInfoResp fetchExamInfoResp;

    public Data.ExamInfo getExamInfo() {
        return examInfo;
    }

    /**
     * saveExamBook sends this book's bId, and submitRegister copies it into the request's bookId.
     */
    public void setExamBook(Data.ExamBook examBook) {
        examInfo.examBook = examBook;
    }

    /**
     * 证件照片地址
     */
    public String idCardPhotoPath;
    /**
     * 头像地址
     */
    public String photoPath;
    /**
     * Each photo path above can hold either a remote URL or a local file path. submitRegister asks
     * MediaUtil.isLocalPath which one it is and uploads local files first. The ID number and type
     * are copied as they are.
     */
    public String idCardNumber;
    public String idCardType;

    /**
     * Every successful upload calls registerExam, which returns early until both photo URLs are
     * set. Example with two local photos: the first success fills one URL and registerExam
     * returns; the second fills the other and the request goes out.
     */
    private void onSignUploadEvent(UploadEvent event) {
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.d("上传失败 " + event.uploadUrl);
                // A failed upload warns the user and re-enables the action button, so
                // submitRegister can be tried again.
                showWarning(getContext().getString(R.string.TxtSignUpForExamFail));
                view.setActionEnabled(true);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.d("上传成功 " + event.fileUrl);
                // The event's filePath is the path that was passed to UploadService, which is how the
                // result is matched to the ID card photo or the portrait. The key is also stored
                // in the session.
                if (event.filePath.equals(idCardPhotoPath)) {
                    registerReq.authInfo.idCardPhoto = event.fileUrl;
                    registerExam();
                    SessionManager.getInstance().setIdCardPhoto(event.fileUrl);
                } else if (event.filePath.equals(photoPath)) {
                    registerReq.authInfo.photoURL = event.fileUrl;
                    registerExam();
                    SessionManager.getInstance().setPhotoUrl(event.fileUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignored until a record view is bound. Each event passes its total bytes and filePath so the
     * record step can tell its files apart.
     */
    private void onRecordUploadEvent(UploadEvent event) {
        if (recordProcesser == null) {
            return;
        }
        switch (event.eventType) {
            case UPLOAD_EVENT_TYPE_START:
                recordProcesser.onUploadStart(event.totalBytes, event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.d("当前上传进度 " + event.progress + " 文件 " + event.filePath);
                recordProcesser.onUploadProgress(event.totalBytes, event.filePath, event.progress);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.d("上传失败 " + event.uploadUrl);
                recordProcesser.onUploadFailed(event.totalBytes, event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.d("上传成功 " + event.fileUrl);
                recordProcesser.onUploadSuccess(event.totalBytes, event.filePath, event.fileUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads started here pass this.hashCode() to UploadService, so events from uploads owned by
     * another presenter are dropped. Status 0 routes events to the registration path; any other
     * status routes them to the record step.
     */
    public void onEventMainThread(UploadEvent event) {
        if (event.ownerHash != this.hashCode()) {
            return;
        }

        if (examInfo.status == 0) {
            onSignUploadEvent(event);
        } else {
            onRecordUploadEvent(event);
        }
    }

    /**
     * Builds the request again from the current examInfo on each call, so nothing is carried over
     * from an earlier attempt. Either both photos are remote and the request goes out at once, or
     * each local photo is uploaded and registerExam fires from onSignUploadEvent.
     */
    public void submitRegister() {
        showLoading();
        getView().setActionEnabled(false);
        // The earlier register handler is removed from the base presenter before the new attempt
        // replaces it.
        removeRequestHandler(registerHandler);
        registerReq = new Exam.RegisterExamReq();
        registerReq.birthday = examInfo.profile.birthday;
        registerReq.gender = examInfo.profile.gender;
        registerReq.mobile = examInfo.profile.mobile;
        registerReq.name = examInfo.profile.stuName;
        registerReq.guideTeacher = examInfo.profile.guideTeacher;
        registerReq.trainingCenter = examInfo.profile.trainingCenter;
        registerReq.email = examInfo.profile.email;
        registerReq.contacts = examInfo.profile.contacts;
        registerReq.emailAddress = examInfo.profile.emailAddress;
        registerReq.bookId = examInfo.examBook.bId;
        registerReq.institutionId = examInfo.institution.iid;
        registerReq.classId = examInfo.classInfo.cid;
        registerReq.gradeId = examInfo.gradeInfo.gid;
        registerReq.examId = examInfo.examId;
        registerReq.authInfo = new Data.Authority();
        registerReq.region = new Data.Region();
        registerReq.region.province = examInfo.region.province;
        registerReq.region.provinceid = examInfo.region.provinceid;
        registerReq.region.city = examInfo.region.city;
        registerReq.region.cityId = examInfo.region.cityId;
        registerReq.region.county = examInfo.region.county;
        registerReq.region.countyid = examInfo.region.countyid;

        // Writing the name into the session student is best effort. A missing student only prints
        // a stack trace, and registration continues.
        try {
            SessionManager.getInstance().getStudent().name = registerReq.name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerReq.authInfo.idCard = idCardNumber;
        registerReq.authInfo.idCardType = idCardType;
        // Example: ID photo remote, portrait local. idCardPhoto is set now and only the portrait
        // is uploaded; its success fills photoURL, and hasAuthPhotos then lets the request
        // through.
        if (!MediaUtil.isLocalPath(idCardPhotoPath) && !MediaUtil.isLocalPath
                (photoPath)) {
            registerReq.authInfo.idCardPhoto = idCardPhotoPath;
            registerReq.authInfo.photoURL = photoPath;
            registerExam();
        } else {
            if (MediaUtil.isLocalPath(idCardPhotoPath)) {
                // Upload type 3 is used for both identity photos, while uploadVideo passes 2. The
                // hashCode tag is what onEventMainThread checks.
                UploadService.startUploadToQn(idCardPhotoPath, 3, this.hashCode());
            } else {
                registerReq.authInfo.idCardPhoto = idCardPhotoPath;
            }
            if (MediaUtil.isLocalPath(photoPath)) {
                UploadService.startUploadToQn(photoPath, 3, this.hashCode());
            } else {
                registerReq.authInfo.photoURL = photoPath;
            }
        }
    }

    /**
     * Remembers the path and starts a type 2 upload tagged with this presenter. Its events reach
     * onRecordUploadEvent whenever examInfo.status is non-zero.
     */
    private void uploadVideo(String path) {
        uploadPath = path;
        UploadService.startUploadToQn(path, 2, this.hashCode());
    }

    /**
     * Handlers are kept in fields so a later call can remove or cancel the previous request. Each
     * one is also registered with the base presenter through addRequestHandler.
     */
    private ApiRequestHandler registerHandler;

    private ApiRequestHandler chargeTokenHandler;
    private ApiRequestHandler shareInfoHandler;
    private ApiRequestHandler bannerHandler;
    private ApiRequestHandler secondBannerHandler;
    private ApiRequestHandler resetExamHandler;

    /**
     * Filled by submitRegister and completed by upload results. registerExam and hasAuthPhotos
     * read its authInfo, so both require submitRegister to have run first.
     */
    private Exam.RegisterExamReq registerReq;
    private String uploadPath;

    /**
     * Sends nothing until both photo URLs are present. On failure it ends loading and re-enables
     * the action button, so the user can submit again.
     */
    private void registerExam() {
        if (!hasAuthPhotos()) {
            return;
        }
        addRequestHandler(registerHandler = ExamApiManager.getInstance().registerExam().setApiRequestCallback(new
                ApiCallback<Object>() {

            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                finishLoading();
                view.setActionEnabled(true);
            }
        }).go());
    }

    private boolean hasAuthPhotos() {
        // TextUtils.isEmpty treats null and an empty string alike, so a photo that was never set
        // and one set to an empty value both block registration.
        if (TextUtils.isEmpty(registerReq.authInfo.idCardPhoto) || TextUtils.isEmpty(registerReq.authInfo
                .photoURL)) {
            return false;
        }
        return true;
    }

    /**
     * Shared by the affirm and name steps. A new area request from either step removes the
     * previous handler first, whichever step started it.
     */
    private ApiRequestHandler areaListHandler;

    /**
     * depth and parentId are passed straight to the area API. On success loading ends and the list
     * goes to the affirm step; a failure calls nothing.
     */
    public void fetchAreaListForAffirm(int depth, int parentId) {
        if (areaListHandler != null) {
            removeRequestHandler(areaListHandler);
        }
        addRequestHandler(areaListHandler = AreaApiManager.getInstance().fetechAreaList(depth, parentId)
                .setApiRequestCallback(new ApiCallback<Area.AreaListReqResp>() {
                    @Override
                    public void onSuccess(Area.AreaListReqResp res) {
                        finishLoading();
                        affirmProcesser.onAreaListResp(res);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }
                }).go());
    }

    /**
     * Same request as fetchAreaListForAffirm, but the result goes to the name step. Both share
     * areaListHandler, so only the latest request is kept.
     */
    public void fetchAreaListForName(int depth, int parentId) {
        if (areaListHandler != null) {
            removeRequestHandler(areaListHandler);
        }
        addRequestHandler(areaListHandler = AreaApiManager.getInstance().fetechAreaList(depth, parentId)
                .setApiRequestCallback(new ApiCallback<Area.AreaListReqResp>() {
                    @Override
                    public void onSuccess(Area.AreaListReqResp res) {
                        finishLoading();
                        nameInfoProcesser.onAreaListLoaded(res);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }
                }).go());
    }


    /**
     * Set while the permission request runs and cleared once the user grants access. It stays set
     * after a refusal.
     */
    RxPermissions permissionRequest;
    private VideoCaptureLauncher.ActivityResultHandler captureResultHandler;
    /**
     * Every capture result passes through onCaptureResult, which converts it into the Intent form
     * that onVideoCaptured accepts.
     */
    private VideoCaptureLauncher.CaptureCallback captureCallback = (isSuccess, content, duration) -> onCaptureResult(isSuccess,
            content, duration);

    /**
     * Packs the output file path under the same extra key that processCapturedVideo reads, so the
     * capture callback and direct calls to onVideoCaptured follow one path.
     */
    private void onCaptureResult(boolean isSuccess, String content, long duration) {
        Intent i = new Intent();
        i.putExtra("com.valnofen.extraoutputfilename", content);
        onVideoCaptured(i);
    }

    private void onPermissionResult(int maxSeconds, Boolean isGrant) {
        // RxPermissions emits one combined boolean for the three permissions, so capture starts
        // only when all are granted. It launches with the current class id and keeps the returned
        // result handler for onActivityResult.
        if (isGrant) {
            permissionRequest = null;
            captureResultHandler = VideoCaptureLauncher.launchForActivity(getView().getFragment().getActivity(), maxSeconds,
                    captureCallback, examInfo.classInfo.cid);
        } else {
            MediaUtil.showPermissionDialog(CurrentActivity.getInstance().getActivity());
        }
    }

    private ApiRequestHandler examBookListHandler;

    /**
     * 获取考试科目列表
     */
    public void fetchExamBookList() {
        // Built once with the mode current on the first call. Later calls cancel the running
        // request and re-run the same handler, so only the last call's result arrives. Results go
        // to the affirm step, which must be bound.
        if (examBookListHandler == null) {
            addRequestHandler(examBookListHandler = ExamApiManager.getInstance().getExamBookList(examMode)
                    .setApiRequestCallback(new ApiCallback<Exam.FetchExamBookListResp>() {
                        @Override
                        public void onSuccess(Exam.FetchExamBookListResp fetchExamBookListResp) {
                            finishLoading();
                            view.onLoadEnd();
                            affirmProcesser.onExamBookListResp(fetchExamBookListResp);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            finishLoading();
                        }
                    }));
        } else {
            examBookListHandler.cancel();
        }
        showLoading();
        examBookListHandler.go();
    }

    private ApiRequestHandler saveBookHandler;

    /**
     * The handler is built on first use with the book id current then, and is cancelled and re-run
     * on later calls. Success reloads examInfo through refreshExamInfo; a failure calls nothing.
     */
    public void saveExamBook() {
        if (saveBookHandler == null) {
            addRequestHandler(saveBookHandler = ExamApiManager.getInstance().saveExamBook(examMode, examInfo.examBook
                    .bId).setApiRequestCallback(new
                    ApiCallback<Exam.SaveExamBookResp>() {
                @Override
                public void onSuccess(Exam.SaveExamBookResp save) {
                    refreshExamInfo();
                }

                @Override
                public void onFailure(int i, String s) {
                }
            }));
        } else {
            saveBookHandler.cancel();
        }
        saveBookHandler.go();
    }

    private ApiRequestHandler institutionListHandler;

    /**
     * 获取机构列表
     */
    public void fetchInstitutionList() {
        // Success hands the list to the institution step. Failure hands it null, so the step is
        // called on both outcomes and loading always ends.
        if (institutionListHandler == null) {
            addRequestHandler(institutionListHandler = InstitutionApiManager.getInstance().fetchInstitutionList()
                    .setApiRequestCallback(new ApiCallback<Institution.FetchInstitutionListResp>() {
                        @Override
                        public void onSuccess(Institution.FetchInstitutionListResp fetchInsListResp) {
                            finishLoading();
                            view.onLoadEnd();
                            institutionProcesser.onInstitutionListFetched(fetchInsListResp);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            finishLoading();
                            institutionProcesser.onInstitutionListFetched(null);
                        }
                    }));
        } else {
            institutionListHandler.cancel();
        }
        showLoading();
        institutionListHandler.go();
    }

    private ApiRequestHandler gradeListHandler;

    /**
     * 获取年级列表
     */
    public void fetchGradeList(int cid) {
        // A new handler is built on each call because the class id is part of the request. The
        // previous one is removed first, and failure passes null to the institution step.
        if (gradeListHandler != null) {
            removeRequestHandler(gradeListHandler);
        }
        addRequestHandler(gradeListHandler = GradeApiManager.getInstance().fetchGradeList(cid).setApiRequestCallback
                (new ApiCallback<Grade.FetchGradeListResp>() {
                    @Override
                    public void onSuccess(Grade.FetchGradeListResp fetchGradeListResp) {
                        finishLoading();
                        institutionProcesser.onGradeListFetched(fetchGradeListResp);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        finishLoading();
                        institutionProcesser.onGradeListFetched(null);
                    }
                }).go());
    }

    private ApiRequestHandler examInfoHandler;
    public int bookId;

    /**
     * Replaces examInfo with the server copy and keeps the response and its book id before the
     * view redraws. The book id read assumes the response includes an examBook.
     */
    public void fetchExamInfo() {
        showLoading();
        if (examInfoHandler == null) {
            addRequestHandler(examInfoHandler = ExamApiManager.getInstance().fetchExamInfo(examMode)
                    .setApiRequestCallback(new ApiCallback<Exam.FetchExamInfoResp>() {
                        @Override
                        public void onSuccess(Exam.FetchExamInfoResp fetchExamInfoResp) {
                            finishLoading();
                            examInfo = fetchExamInfoResp.info;
                            ExamSignPresenter.this.fetchExamInfoResp = fetchExamInfoResp;
                            bookId = fetchExamInfoResp.info.examBook.bId;

                            view.showExamInfo(examInfo);
                            view.onFetchExamInfo(fetchExamInfoResp);
                            finishLoading();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            finishLoading();
                        }
                    }));
        } else {
            examInfoHandler.cancel();
        }
        examInfoHandler.go();
    }

    private ApiRequestHandler examInfoRefreshHandler;

    /**
     * Sends the same request as fetchExamInfo through a separate handler. Only examInfo is
     * replaced and refreshView is called, while fetchExamInfoResp and bookId keep their earlier
     * values.
     */
    public void refreshExamInfo() {
        showLoading();
        if (examInfoRefreshHandler == null) {
            addRequestHandler(examInfoRefreshHandler = ExamApiManager.getInstance().fetchExamInfo(examMode)
                    .setApiRequestCallback(new ApiCallback<Exam.FetchExamInfoResp>() {
                        @Override
                        public void onSuccess(Exam.FetchExamInfoResp fetchExamInfoResp) {
                            finishLoading();
                            examInfo = fetchExamInfoResp.info;
                            view.refreshView();
                            finishLoading();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            finishLoading();
                        }
                    }));
        } else {
            examInfoRefreshHandler.cancel();
        }
        examInfoRefreshHandler.go();
    }

    /**
     * 重置考试状态
     */
    private ApiRequestHandler resetStatusHandler;
    private ImageDialog resetDialog;

    public void resetExamStatus() {
        // Removes any earlier reset request, then sends one for the current exam id. On success
        // everything reloads through fetchExamInfo. This is reached from the retake dialog through
        // confirmRetake.
        removeRequestHandler(resetStatusHandler);
        resetStatusHandler = ExamApiManager.getInstance().resetExamStatus(examInfo.examId).setApiRequestCallback(new
                ApiCallback<Exam.ResetExamStatusResp>() {
            @Override
            public void onSuccess(Exam.ResetExamStatusResp res) {
                fetchExamInfo();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        }).go();
        showLoading();
        addRequestHandler(resetStatusHandler);
    }

    /**
     * Built once with the activity and exam current at that time. Share type 1 and the exam id
     * string are the same values openShareCrop sends when it requests share info. The listener
     * only shows toasts.
     */
    private void initShareHelper() {
        if (shareHelper == null) {
            shareHelper = new ExamShareHelper(view.getFragment().getActivity(), 1, "" + examInfo.examId,
                    new SnsShareListener() {
                        @Override
                        public void onShareCancel(SnsType snsType) {
                            showToast(getContext().getString(R.string.TxtShareCancel));
                        }

                        @Override
                        public void onShareFailed(SnsType snsType, int errorCode, String errorMessage) {
                            showToast(getContext().getString(R.string.TxtShareFailed));
                        }

                        @Override
                        public void onShareSuccess(SnsType snsType) {
                            showToast(getContext().getString(R.string.TxtShareSuccess));
                        }
                    }, examInfo);
        }
    }

    private void showShare() {
        initShareHelper();
        shareHelper.show();
    }

    /**
     * A null selectedPlatform means the save button was pressed, since onPlatformClick clears it.
     * The image is then saved to the gallery under a millisecond timestamp name plus .png;
     * otherwise it becomes the share image and is shared at once.
     */
    private void saveOrShareImage(String url) {
        if (selectedPlatform == null) {
            try {
                DeviceUtil.saveImageToGallery(getContext(), url, System.currentTimeMillis() + ".png");
                showToast(getContext().getString(R.string.TxtSaveSuccess));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When the share info fetch failed, openShareCrop still opens the crop screen, so the
            // share is abandoned here with a failure toast.
            if (shareInfo == null) {
                showToast(getContext().getString(R.string.TxtShareFailed));
                return;
            }
            shareHelper.shareInfo = shareInfo;
            shareInfo.imgsrc = url;
            shareHelper.shareNow();
        }
    }

    public void showPassView() {
        showSharePassView();
    }

    /**
     * Share flow state. shareInfo is cached after the first successful fetch, selectedPlatform is
     * null for save, and pendingShare tells the pass overlay to open the share menu once its exit
     * animation ends.
     */
    private Share.ShareInfoResp shareInfo;
    private SharePlatform selectedPlatform;
    private ExamShareHelper shareHelper;
    private boolean pendingShare;

    /**
     * Binds ShareHelper to ExamInfo. It reads and writes the base class's sharePlatform, snsType
     * and listenerHolder fields.
     */
    private class ExamShareHelper extends ShareHelper<Data.ExamInfo> {
        public ExamShareHelper(Activity activity, int type, String key, SnsShareListener listener, Data.ExamInfo data) {
            super(activity, type, key, listener, data);
        }

        @Override
        public void performShare(Share.ShareInfoResp info, SnsType snsType, SnsShareListener shareListener) {
            if (info == null) return;
            // Shares a local image whose path is info.imgsrc, which saveOrShareImage sets just
            // before shareNow. The app name is used as both the title and the app name.
            ShareData data = new ShareData().setDesc(info.text).setImageUrl(info.imgsrc).setIsLocalImg
                    (true).setWebUrl(info.url).setSharePlatform(sharePlatform).setTitle(MApplication
                    .getInstance().getResources().getString(R.string.app_name)).setAppName(MApplication.getInstance
                    ().getResources().getString(R.string.app_name));
            SnsManager.getInstance().share(CurrentActivity.getInstance().getActivity(), this.snsType = snsType, data,
                    shareListener);
        }

        @Override
        public void onPlatformClick(SharePlatform platform, int viewId) {
            // The previous platform is stored in the base class's listener holder before
            // sharePlatform is overwritten.
            listenerHolder.lastPlatform = this.sharePlatform;
            this.sharePlatform = platform;
            // Tapping save nulls both platform fields, which saveOrShareImage reads as save to
            // gallery. Any other button records the chosen platform.
            if (viewId == R.id.save_btn) {
                ExamSignPresenter.this.selectedPlatform = null;
                this.sharePlatform = null;
            } else {
                ExamSignPresenter.this.selectedPlatform = platform;
            }
            // The crop screen opens 210 ms later through mainHandler. That post is the one
            // onDestroy removes.
            mainHandler.postDelayed(() -> openShareCrop(), 210);
        }
    }

    /**
     * A Handler created with no arguments is bound to the looper of the thread that constructs
     * this presenter, so delayed posts run on that thread.
     */
    private Handler mainHandler = new Handler();
    private ShareExamPassView sharePassView;

    private void showSharePassView() {
        // The overlay is added to the activity once and reused. Each call refreshes its data from
        // the current examInfo and replays the enter animation.
        if (sharePassView == null) {
            sharePassView = ShareExamPassHelper.addShareExamPassView(view.getFragment().getActivity());
            sharePassView.listener = new ShareExamPassView.AnimCallback() {
                @Override
                public void onEnterAnimationEnd() {

                }

                @Override
                public void onExitAnimationEnd() {
                    // The share menu opens only after the exit animation, and only when the share
                    // button started it. Resetting the flag afterwards means a plain close does
                    // not open the menu.
                    if (pendingShare) {
                        showShare();
                    }
                    pendingShare = false;
                }
            };
            sharePassView.mShareBtn.setOnClickListener(v -> onShareButtonClick(v));
        }
        sharePassView.setExamInfo(SharePassData.createShareData(examInfo, null));
        sharePassView.startEnterAnimation();
    }

    private void onShareButtonClick(View v) {
        // Sets the flag before the exit animation starts, so onExitAnimationEnd sees it and opens
        // the share menu.
        pendingShare = true;
        sharePassView.startExitAnimation();
    }

    /**
     * The capture result handler handles a single result and is cleared after any activity result, whether
     * or not it matched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (captureResultHandler != null) {
            captureResultHandler.handle(requestCode, resultCode, data);
        }
        captureResultHandler = null;
    }

    private ApiRequestHandler saveExamVideoHandler;
    private ApiRequestHandler reRecordHandler;

    /**
     * Sends a re-record request for item oid in the current mode. Only a failure is reported, by
     * ending loading and showing the server message.
     */
    public void reRecordVideo(int oid) {
        addRequestHandler(reRecordHandler = ExamApiManager.getInstance().reRecordedVideo(examMode, oid)
                .setApiRequestCallback(new ApiCallback<Exam.ReRecordedVideoResp>() {
                    @Override
                    public void onSuccess(Exam.ReRecordedVideoResp reRecordedVideoResp) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        finishLoading();
                        showWarning(errorMessage);
                    }
                }).go());
    }

    private void saveExamVideo() {
        // Sends the record step's video list for the current exam, so the record step must be
        // bound. Success reloads through fetchExamInfo; failure shows the message and re-enables
        // the button.
        removeRequestHandler(saveExamVideoHandler);
        saveExamVideoHandler = ExamApiManager.getInstance().saveExamVideo(examInfo.examId,
                recordProcesser.getVideoInfos()).setApiRequestCallback(new ApiCallback<Exam.SaveExamVideoResp>() {
            @Override
            public void onSuccess(Exam.SaveExamVideoResp res) {
                fetchExamInfo();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                finishLoading();
                showWarning(errorMessage);
                view.setActionEnabled(true);
            }
        }).go();
        // The button is disabled and loading is shown right after the request starts. Both are
        // undone on failure.
        view.setActionEnabled(false);
        showLoading();
        addRequestHandler(saveExamVideoHandler);
    }

    public void createExamVideo(List<Data.VideoInfo> list) {
        // Shares saveExamVideoHandler with saveExamVideo, so starting either removes the other's
        // pending handler. Success only ends loading and shows a toast; exam info is not reloaded.
        removeRequestHandler(saveExamVideoHandler);
        saveExamVideoHandler = ExamApiManager.getInstance().createExamVideo(examInfo.examId,
                list).setApiRequestCallback(new ApiCallback<Exam.SaveExamVideoResp>() {
            @Override
            public void onSuccess(Exam.SaveExamVideoResp res) {
                finishLoading();
                showToast("视频上传成功");
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                finishLoading();
                showWarning(errorMessage);
            }
        }).go();
        showLoading();
        addRequestHandler(saveExamVideoHandler);
    }

    public void openShareCrop() {
        // With cached share info the crop screen opens at once. Otherwise the info is fetched, and
        // the crop screen opens on both outcomes, with null info on failure. The loading shown
        // here is ended by onShareImageReady.
        if (shareInfo != null) {
            ShareCropViewActivity.start(view.getFragment(), examInfo, shareInfo);
            return;
        }
        if (shareInfoHandler == null) {
            addRequestHandler(shareInfoHandler = ShareApiManager.getInstance().requestShareInfo(1,
                    examInfo.examId + "").setApiRequestCallback(new ApiCallback<Share
                    .ShareInfoResp>() {
                @Override
                public void onSuccess(Share.ShareInfoResp shareInfoResp) {
                    showLoading();
                    shareInfo = shareInfoResp;
                    ShareCropViewActivity.start(view.getFragment(), examInfo, shareInfoResp);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showLoading();
                    ShareCropViewActivity.start(view.getFragment(), examInfo, null);
                }
            }));
        }
        shareInfoHandler.go();
    }

    public String bannerUrl;

    public void fetchBanner() {

        // Banner type 2 is fetched through a handler built once. Only the first entry's URL is
        // used, and it goes to whichever of the result and record steps is bound. An empty list
        // changes nothing.
        if (bannerHandler == null) {
            addRequestHandler(bannerHandler = BannerApiManager.getInstance().fetchBanner(2)
                    .setApiRequestCallback(new ApiCallback<BannerResp>() {
                @Override
                public void onSuccess(BannerResp bannerResp) {
                    if (bannerResp.getInfo().size() > 0) {
                        // Errors from reading the entry or from the step setters are caught and
                        // printed, so a bad banner entry only skips the update.
                        try {
                            String banner = bannerResp.getInfo().get(0).getUrl();
                            if (resultProcesser != null)
                                resultProcesser.setBannerImage(banner);
                            if (recordProcesser != null)
                                recordProcesser.showBanner(banner);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {

                }
            }));
        }
        bannerHandler.go();
    }

    public void fetchSecondBanner() {
        // The type 3 banner URL is only stored in bannerUrl, for other code to read. An empty list
        // or a failure leaves the earlier value.
        if (secondBannerHandler == null) {
            addRequestHandler(secondBannerHandler = BannerApiManager.getInstance().fetchBanner(3)
                    .setApiRequestCallback(new ApiCallback<BannerResp>() {
                @Override
                public void onSuccess(BannerResp bannerResp) {
                    if (bannerResp.getInfo().size() > 0) {
                        try {
                            String banner = bannerResp.getInfo().get(0).getUrl();
                            bannerUrl = banner;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {

                }
            }));
        }
        secondBannerHandler.go();
    }


    private ApiRequestHandler isExamBookHandler;
    public boolean isAlert = false;
    public boolean isExam = false;
    public String examText = "";

    public void checkExamBook() {
        // Stores the server's flags and text for other code to read; nothing is pushed to the
        // view. Until a response arrives they keep false and empty, and a failure leaves the
        // earlier values.
        if (isExamBookHandler == null) {
            addRequestHandler(isExamBookHandler = ExamApiManager.getInstance().isExamBook(examMode)
                    .setApiRequestCallback(new ApiCallback<Exam.IsExamResp>() {
                        @Override
                        public void onSuccess(Exam.IsExamResp isExamResp) {
                            isExam = isExamResp.isExam;
                            examText = isExamResp.text;
                            isAlert = isExamResp.isAlert;
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                        }
                    }));
        } else {
            isExamBookHandler.cancel();
        }
        isExamBookHandler.go();
    }

    private ApiRequestHandler isTimeExamHandler;
    public boolean isTimeExam = false;
    public String timeExamText = "";

    public void checkTimeExam() {
        // Same pattern as checkExamBook, for the timed check. It sets only isTimeExam and
        // timeExamText and never touches isAlert.
        if (isTimeExamHandler == null) {
            addRequestHandler(isTimeExamHandler = ExamApiManager.getInstance().isTimeExam(examMode)
                    .setApiRequestCallback(new ApiCallback<Exam.IsExamResp>() {
                        @Override
                        public void onSuccess(Exam.IsExamResp isExamResp) {
                            isTimeExam = isExamResp.isExam;
                            timeExamText = isExamResp.text;
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                        }
                    }));
        } else {
            isTimeExamHandler.cancel();
        }
        isTimeExamHandler.go();
    }


    /**
     * 确认提交考试数据
     */
    private void onCommitConfirmed() {
        saveExamVideo();
    }

    /**
     * 支付
     */
    private void onPayConfirmed() {
        // Requires bindPayView, since payProcesser is created there. The pay step's menu then
        // drives requestChargeToken.
        payProcesser.showPayMenu();
    }

    public void requestChargeToken(boolean firstChannel) {
        // Channel 1 when firstChannel is true, otherwise 2. Payment state is reset and any earlier
        // token request removed before the new one starts; a failure ends loading.
        PayManager.getInstance().reset();
        removeRequestHandler(chargeTokenHandler);
        chargeTokenHandler = PayApiManager.getInstance().requestChargeToken(firstChannel ? 1 : 2, "" + examInfo.examId)
                .setApiRequestCallback(new ApiCallback<Pay.PayTokenResp>() {
                    @Override
                    public void onSuccess(Pay.PayTokenResp payTokenResp) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        finishLoading();
                    }
                }).go();
        showLoading();
        addRequestHandler(chargeTokenHandler);
    }

    /**
     * 拍摄视频
     */
    public void startVideoCapture(int maxSeconds) {
        // If any permission is missing, camera, storage and audio access are requested and capture
        // continues in onPermissionResult. Otherwise capture launches at once, and the returned
        // handler waits for the next onActivityResult.
        if (!MediaUtil.hasPermissions(getView().getFragment().getActivity())) {
            permissionRequest = new RxPermissions(getView().getFragment().getActivity());
            permissionRequest.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO").subscribe(isUserGrant -> onPermissionResult(maxSeconds, isUserGrant));
        } else {
            captureResultHandler = VideoCaptureLauncher.launchForActivity(getView().getFragment().getActivity(), maxSeconds,
                    captureCallback, examInfo.classInfo.cid);
        }
    }


    /**
     * 重新录制视频
     */
    private void confirmRetake() {
        // The retake runs as a status reset. Its success calls fetchExamInfo, which redraws the
        // screen from the reset state.
        resetExamStatus();
    }

    public void confirmChangeBook() {
        // A new dialog is built on each call. Its title warns that changing the book clears the
        // recordings and changes the pieces, and confirming lets the affirm step show the book
        // choices.
        ButtonDialog.ButtonDialogBuilder builder = new ButtonDialog.ButtonDialogBuilder(getView().getFragment()
                .getActivity());
        builder.setTitle("更换教材后，录制内容将清空，曲目也将变化，是否确认更换");
        builder.setConfirmButtonBackground(R.drawable.alert_btn_bg);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onConfirm() {
                affirmProcesser.checkAndShowBooks();
            }
        });
        builder.create().show();
    }

    public void showPassDialog() {
        // Not cancelable, so it is left only through the confirm action, which opens the
        // share-pass overlay. It is built once, and dismissDialogs closes it with closeDialog.
        if (passDialog == null) {
            ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(view.getFragment().getActivity());
            builder.setCancelable(false);
            builder.setTitle(getContext().getString(R.string.TxExamPassDesc));
            builder.setMessage(getContext().getString(R.string.TxViewYourQualifications));
            builder.setClickListener(new DialogClickListener() {
                @Override
                public void onConfirm() {
                    showSharePassView();
                }
            });
            passDialog = builder.create();
        }
        passDialog.show();
    }

    public void showResetDialog() {
        if (resetDialog == null) {
            ImageDialog.ImageDialogBuilder builder = new ImageDialog.ImageDialogBuilder(view.getFragment().getActivity());
            builder.setCancelable(false);
            builder.setTitle(getContext().getString(R.string.TxResetExamHint));
            builder.setMessage(getContext().getString(R.string.TxResetExam));
            builder.setClickListener(new DialogClickListener() {
                @Override
                public void onConfirm() {
                    // The reset handler is built on the first confirm and registered; later
                    // confirms cancel and re-run it. Success reloads through fetchExamInfo, and
                    // failure shows the server message.
                    if (resetExamHandler == null) {
                        resetExamHandler = ExamApiManager.getInstance().resetExam(examMode)
                                .setApiRequestCallback(new ApiCallback<Exam.SaveExamBookResp>() {
                                    @Override
                                    public void onSuccess(Exam.SaveExamBookResp save) {
                                        fetchExamInfo();
                                    }

                                    @Override
                                    public void onFailure(int i, String s) {
                                        showWarning(s);
                                    }
                                });
                        finishLoading();
                        addRequestHandler(resetExamHandler);
                    } else {
                        resetExamHandler.cancel();
                    }
                    resetExamHandler.go();
                }
            });
            resetDialog = builder.create();
        }
        resetDialog.show();
    }

    /**
     * Applies the same filled-address test as updateResultAction. A null or partial address is
     * still stored but leaves the button label unchanged.
     */
    public void setAddress(Data.Address address) {
        examInfo.address = address;
        if (address != null && !TextUtils.isEmpty(address.city) && !TextUtils.isEmpty
                (examInfo.address.province)) {
            view.setActionText(getContext().getString(R.string.TxtCheckAddress));
        }
    }

    /**
     * Each cached dialog is dismissed and nulled so it cannot outlive the screen. passDialog is
     * closed through closeDialog instead of dismiss.
     */
    private void dismissDialogs() {
        if (payConfirmDialog != null) {
            payConfirmDialog.dismiss();
            payConfirmDialog = null;
        }
        if (commitDialog != null) {
            commitDialog.dismiss();
            commitDialog = null;
        }
        if (retakeDialog != null) {
            retakeDialog.dismiss();
            retakeDialog = null;
        }
        if (passDialog != null) {
            passDialog.closeDialog();
            passDialog = null;
        }
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    /**
     * The institution step writes its picks back here, and bindInstitutionView restores them on
     * the next bind.
     */
    public void setInstitution(Data.Institution institution, Data.ClassItem classItem, Data.Grade grade) {
        examInfo.institution = institution;
        examInfo.classInfo = classItem;
        examInfo.gradeInfo = grade;
    }

    /**
     * Receives the cropped image path. It ends the loading shown in openShareCrop, then saves or
     * shares depending on the platform chosen.
     */
    public void onShareImageReady(String path) {
        finishLoading();
        saveOrShareImage(path);
    }
    private ApiRequestHandler updateExamHandler;
    public void updateExam(Exam.UpdateExamReq updateExamReq) {
        // On success the affirm address dialog closes and the book is saved, which triggers
        // refreshExamInfo. The affirm step is then rebound with the examInfo current before that
        // refresh arrives. Failure ends loading and shows the message.
        addRequestHandler(updateExamHandler = ExamApiManager.getInstance().updateExam(updateExamReq).
                setApiRequestCallback(new ApiCallback<Exam.UpdateExamResp>() {
                    @Override
                    public void onSuccess(Exam.UpdateExamResp updateExamResp) {
                        //更新教材成功
                        getAffirmProcesser().dismissAddressDialog();
                        saveExamBook();

                        affirmProcesser.bindData(examInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        finishLoading();
                        showWarning(errorMessage);
                    }
                }).go());
    }

    /**
     * Copies the name step's form into profile and region. Region is created again if
     * fetchExamInfo left it null, and the action button is re-enabled for submission.
     */
    public void setStudentData(StudentData json) {
        examInfo.profile.birthday = json.birthday;
        examInfo.profile.gender = json.genderType;
        examInfo.profile.mobile = json.mobile;
        examInfo.profile.stuName = json.stuName;
        examInfo.profile.guideTeacher = json.guideTeacher;
        examInfo.profile.trainingCenter = json.trainingCenter;
        examInfo.profile.email = json.email;
        examInfo.profile.emailAddress = json.emailAddress;
        examInfo.profile.contacts = json.contacts;

        if (examInfo.region == null) {
            examInfo.region = new Data.Region();
        }
        examInfo.region.province = json.province;
        examInfo.region.provinceid = json.provinceId;
        examInfo.region.city = json.city;
        examInfo.region.cityId = json.cityId;
        examInfo.region.county = json.county;
        examInfo.region.countyid = json.countyId;
        view.setActionEnabled(true);
    }

    /**
     * Request 4 stores the ID-card photo and 5 the portrait; any other code is ignored. A local
     * path stored here is uploaded later by submitRegister.
     */
    public void onImageSelected(int requestCode, String path) {
        switch (requestCode) {
            case 4:
                idCardPhotoPath = path;
                warrantProcesser.setWarrentPath(path);
                break;
            case 5:
                photoPath = path;
                avatarProcesser.setAvatarUrl(path);
                break;
        }
    }

    public void onVideoCaptured(Intent intent) {
        processCapturedVideo(intent);
    }

    private void processCapturedVideo(Intent intent) {
        // The video path is read from the same extra key that onCaptureResult writes.
        String path = intent.getStringExtra("com.valnofen.extraoutputfilename");
        // The thumbnail is made on an IO thread: a frame is grabbed, saved in the cache directory
        // under a millisecond timestamp name, and the bitmap is recycled. If no frame is available
        // the exception reaches onError, and neither the record step nor the upload runs.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Bitmap bitmap = MediaUtil.getVideoThumbnail(path);
                if (bitmap == null) {
                    throw new IllegalArgumentException();
                }
                String savePath = PathManager.getInstance().getCacheDir() + "/" + System.currentTimeMillis();
                BitmapUtils.saveBitmap(bitmap, savePath);
                bitmap.recycle();
                subscriber.onNext(savePath);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String thumbnailPath) {
                // Back on the main thread, the thumbnail path is added to the same intent before
                // the record step sees it, and only then does the video upload start.
                intent.putExtra("com.valnofen.extrathumbnailfilename", thumbnailPath);
                recordProcesser.onRecordResult(intent);
                startUpload(path);
            }
        });
    }

    public void startUpload(String path) {
        uploadVideo(path);
    }

    /**
     * Sets needRefresh for other code to read; nothing in this class clears it.
     */
    public void markNeedRefresh() {
        needRefresh = true;
    }

    public boolean needRefresh = false;
    public String[] choices;

    /**
     * Pushes the current examInfo to the record step, for example after a refresh has replaced it.
     * It does nothing until the record step is bound.
     */
    public void refreshRecord() {
        if (recordProcesser != null)
            recordProcesser.setData(examInfo);
    }
}
