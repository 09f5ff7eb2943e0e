/*
 * Drives a multi-step exam sign-up screen. The fragment reads an exam mode from its arguments,
 * creates an ExamSignPresenter in afterInit, and asks it to load either the institution list (mode
 * 0) or the exam info. The presenter reports back through the ExamSignView callbacks
 * (showExamInfo, showStep, showSubmitSuccess, the setAction methods), and the fragment swaps in
 * views inflated lazily from ViewStubs. The inner SignForExamView owns the form-step views and
 * remembers the one shown, so it can hide it before showing the next. One action button advances
 * the flow, and what it does depends on the exam info status: 0 form steps, 1 pay, 2 affirm, 3 and
 * 4 result.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.kaoji.module.exam.sign.view.affirm.ExamAffirmMainView;
import com.caltenor.kaoji.module.exam.sign.view.record.RecordMainView;
import com.caltenor.kaoji.module.exam.sign.view.result.ExamResultMainView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamAvatarView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamIDNumberView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamInstitutionView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamNameInfoView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamPayView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamWarrentView;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignUpForExamTitleView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.orhanobut.logger.Logger;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.storage.StorageUtils;

import java.io.File;

public class SignFragment extends TBaseFragment<ExamSignPresenter>
    implements ExamSignView {

  /**
   * Read from the "REQUEST_INT_TYPE" argument. 0 starts the form at its first step; any other
   * value fetches the existing exam info first.
   */
  private int examMode = 0;
  /**
   * Read only in onActionClick for status 2. When true, the click commits the exam info instead of
   * taking the affirm dialog or save-exam-book path.
   */
  public boolean done = false;
  /**
   * When true, advancing past step 2 submits the registration instead of showing step 3.
   */
  public boolean skipStep = false;
  /**
   * Null until ensureSignView inflates its stub; created at most once.
   */
  SignForExamView signForExamView;
  @BindView(R.id.actionBtn) TextView mActionBtn;
  @BindView(R.id.headerView) SignUpForExamTitleView mHeaderView;
  @BindView(R.id.signForExamViewStub) ViewStub mSignForExamViewStub;
  @BindView(R.id.payStub) ViewStub mPayStub;
  @BindView(R.id.affirmStub) ViewStub mAffirmStub;
  @BindView(R.id.recordStub) ViewStub mRecordStub;
  @BindView(R.id.resultStub) ViewStub mResultStub;
  @BindView(R.id.loadingBg) View mLoadingBg;

  /**
   * Current form step in the range 1..7, shared by the fragment and SignForExamView. It is also
   * passed with each cropped image to presenter.onImageSelected, so the image is tied to the
   * active step.
   */
  int step = 1;

  @Override public void setLayoutResource() {
    layoutResId = R.layout.fragment_sign;
  }

  @Override public void initViews(Bundle savedInstanceState) {
    readArguments();
    // Returning false leaves the touch unconsumed, so it still reaches the view's own handling
    // after the keyboard is hidden.
    findView(R.id.touchView).setOnTouchListener((v, event) -> {
      KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
      return false;
    });
  }

  @Override protected void afterInit() {
    // The presenter exists only from here on, so initState and every presenter call must run after
    // afterInit.
    presenter = new ExamSignPresenter(getContext(), this);
    initState();
  }

  private void showFirstStep() {
    setHeaderStep(0);
  }

  private void setHeaderStep(int headerStep) {
    mHeaderView.setStep(headerStep);
  }

  private void readArguments() {
    examMode = getArguments().getInt("REQUEST_INT_TYPE");
  }

  /**
   * setExamMode runs before any fetch. In mode 0 the sign view is inflated at once with header
   * step 0. Other modes wait for showExamInfo, which picks the view from the loaded status.
   */
  private void initState() {
    presenter.setExamMode(examMode);
    if (examMode == 0) {
      showFirstStep();
      ensureSignView();
      presenter.fetchInstitutionList();
    } else {
      presenter.fetchExamInfo();
    }
    presenter.checkTimeExam();
    presenter.checkExamBook();
    presenter.fetchSecondBanner();
  }

  @Override public void refreshView() {

  }

  @Override public void onPathLoaded(String path) {
    super.onPathLoaded(path);
    if (TextUtils.isEmpty(path)) {
      return;
    }
    // A non-empty path starts the crop activity with guidelines on. Its result comes back in
    // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
    CropImage.ActivityBuilder builder = CropImage.activity(Uri.fromFile(new File(path)));
    builder.setGuidelines(CropImageView.Guidelines.ON);
    builder.start(getContext(), this);
  }

  @Override public void onLoadStart() {
    showView(mLoadingBg);
  }

  @Override public void onLoadEnd() {
    hideView(mLoadingBg);
  }

  /**
   * refreshStatus takes the status from presenter.getExamInfo(), not from the examInfo argument.
   */
  @Override public void showExamInfo(Data.ExamInfo examInfo) {
    refreshStatus();
    onLoadEnd();
  }

  private void refreshStatus() {
    ensureSignView();
    // Status 1 sets no header step here; SignForExamView.showPay sets header step 1 itself. A
    // status outside 0..4 leaves the screen unchanged.
    switch (presenter.getExamInfo().status) {
      case 0:
        showFirstStep();
        break;
      case 1:
        showPayStatus();
        break;
      case 2:
        showAffirmStatus();
        break;
      case 3:
        showPendingResult();
        break;
      case 4:
        showFinalResult();
        break;
    }
  }

  /**
   * A ViewStub can be inflated only once, because it removes itself from its parent. The null
   * check keeps every caller on the same inflated view.
   */
  private void ensureSignView() {
    if (signForExamView == null) {
      signForExamView = new SignForExamView(mSignForExamViewStub.inflate());
    }
  }

  @Override public void onFetchExamInfo(Exam.FetchExamInfoResp resp) {
  }

  private void showAffirmStatus() {
    setHeaderStep(2);
    signForExamView.showAffirm();
    setActionText(presenter.examText);
  }

  private void showPendingResult() {
    setHeaderStep(3);
    signForExamView.showResult();
  }

  private void showPayStatus() {
    signForExamView.showPay();
  }

  /**
   * Reached through showSubmitSuccess. It uses the same header step 2 as the affirm state, but the
   * time-exam button text.
   */
  private void showRecordStatus() {
    setHeaderStep(2);
    signForExamView.showRecord();
    setActionText(presenter.timeExamText);
  }

  private void showFinalResult() {
    setHeaderStep(4);
    signForExamView.showResult();
  }

  @Override public void setActionBackground(int res) {
    mActionBtn.setBackgroundResource(res);
  }

  /**
   * The presenter may call this before any status-driven path has inflated the sign view, so the
   * view is ensured first.
   */
  @Override public void showStep(int state) {
    ensureSignView();
    signForExamView.showStep(state);
  }

  @Override public void showSubmitSuccess() {
    showRecordStatus();
  }

  @Override public void setActionText(String mes) {
    mActionBtn.setText(mes);
  }

  @Override public Fragment getFragment() {
    return this;
  }

  @Override public void setActionVisible(boolean b) {
    mActionBtn.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  @Override public void setActionEnabled(boolean b) {
    mActionBtn.setEnabled(b);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.d("收到的是啥" + requestCode + "  code " + resultCode);
    // Results are dispatched by request code. The crop code handles success and error; codes 2001
    // to 2004 act only on RESULT_OK.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImageView.CropResult result =
          CropImage.getActivityResult(data);
      if (resultCode == Activity.RESULT_OK) {
        Uri resultUri = result.getUri();
        // If the URI cannot be resolved to a path, its raw path is used. Only a file that exists
        // is handed to the presenter, and only then is the button enabled.
        String path = FileUtils.getPathFromUri(getActivity(), resultUri);
        if (TextUtils.isEmpty(path)) {
          path = resultUri.getPath();
        }
        if (FileUtils.fileExists(path)) {
          presenter.onImageSelected(step, path);
          setActionEnabled(true);
        }
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
        Logger.e(String.valueOf(error));
        Toast.makeText(getContext(), "图片裁剪失败", Toast.LENGTH_SHORT).show();
      }
    } else if (2001 == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        presenter.onActivityResult(requestCode, resultCode, data);
      }
    } else if (2002 == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        presenter.getRecordProcesser().retryRecord();
      }
    } else if (2003 == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        try {
          // If the returned bytes fail to parse, the stack trace is printed and setAddress is not
          // called.
          Data.Address address = Data.Address.parseFrom(data.getByteArrayExtra("BYTE_ARRAY_DATA_KEY"));
          presenter.setAddress(address);
        } catch (InvalidProtocolBufferNanoException e) {
          e.printStackTrace();
        }
      }
    } else if (2004 == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        presenter.onShareImageReady(data.getStringExtra("REQUEST_STRING_TYPE"));
      }
    }
  }

  /**
   * Clears the storage memory before delegating. Assumes signForExamView was already created by
   * ensureSignView.
   */
  @OnClick(R.id.actionBtn) public void onClick() {
    StorageUtils.clearMemory();
    signForExamView.onActionClick();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Holds the sign-up step views and the pay, affirm, record and result views. Each view is
   * inflated from its stub on first use and then reused. currentView tracks the one visible, so
   * every show method hides it first.
   */
  protected class SignForExamView {
    private BaseSignView currentView;
    @BindView(R.id.institutionStub) ViewStub mInstitutionStub;
    @BindView(R.id.nameInfoStub) ViewStub mNameInfoStub;
    @BindView(R.id.idNumberStub) ViewStub mIDNumberStub;
    @BindView(R.id.warrentStub) ViewStub mWarrentStub;
    @BindView(R.id.avatarStub) ViewStub mAvatarStub;

    protected SignForExamInstitutionView institutionView;
    protected SignForExamNameInfoView nameInfoView;
    protected SignForExamIDNumberView idNumberView;
    protected SignForExamWarrentView warrentView;
    protected SignForExamAvatarView avatarView;
    protected SignForExamPayView payView;
    protected ExamAffirmMainView affirmView;
    protected RecordMainView recordView;
    protected ExamResultMainView resultView;

    /**
     * The stubs are bound before use. Only when the status is 0 is the institution view shown and
     * step reset to 1; otherwise nothing is shown until a show method runs.
     */
    public SignForExamView(View inflate) {
      ButterKnife.bind(this, inflate);
      if (presenter.getExamInfo().status == 0) {
        if (institutionView == null) {
          institutionView = new SignForExamInstitutionView(mInstitutionStub.inflate());
          presenter.bindInstitutionView(institutionView);
        }
        institutionView.show();
        currentView = institutionView;
        step = 1;
      }
    }

    private void hideCurrent() {
      if (currentView != null) {
        currentView.hide();
      }
    }

    /**
     * Example: at step 2 with skipStep, step becomes 3, is reset to 2, and the registration is
     * submitted without showing step 3. From 7, step becomes 8 and is clamped to 7, so showStep(7)
     * submits again.
     */
    private void nextStep() {
      step++;
      if (step == 3 && skipStep) {
        step = 2;
        setActionText(getString(R.string.TxtNextStep));
        presenter.submitRegister();
        return;
      }
      if (step > 7) {
        step = 7;
      }
      showStep(step);
    }

    /**
     * Status 2: if the affirm dialog should be shown and presenter.isAlert is set, the dialog flag
     * is saved and the address dialog opens. Otherwise the exam book is saved.
     */
    protected void onActionClick() {
      KeyboardUtils.hideKeyboard(getActivity());
      switch (presenter.getExamInfo().status) {
        case 0:
          setActionText(getString(R.string.TxtNextStep));
          nextStep();
          break;
        case 1:
          presenter.confirmPay();
          break;
        case 2:
          if (!done) {
            if (presenter.getAffirmProcesser().shouldShowAffirmDialog()) {
              if (presenter.isAlert) {
                presenter.getAffirmProcesser().saveAffirmDialogFlagAsync();
                presenter.getAffirmProcesser().showAddressDialog();
              } else {
                presenter.saveExamBook();
              }
            } else {
              presenter.saveExamBook();
            }
          } else {
            presenter.commitExamInfo();
          }
          break;
        case 3:
        case 4:
          presenter.onResultAction();
          break;
      }
    }

    /**
     * The affirm view is bound to the presenter on every call. The button is enabled only when the
     * affirm data is already valid.
     */
    public void showAffirm() {
      setActionText(getString(R.string.TxtNextStep));
      hideCurrent();
      if (affirmView == null) {
        affirmView = new ExamAffirmMainView(mAffirmStub.inflate());
      }
      presenter.bindAffirmView(affirmView);
      affirmView.show();
      currentView = affirmView;

      setActionEnabled(presenter.getAffirmProcesser().isValid());
    }

    public void showPay() {
      setActionText(getString(R.string.TxtPayForExamVerify));
      hideCurrent();
      if (payView == null) {
        payView = new SignForExamPayView(mPayStub.inflate());
      }
      presenter.bindPayView(payView);
      payView.show();
      currentView = payView;

      setHeaderStep(1);
      setActionEnabled(true);
    }

    /**
     * Binding and the validity check happen before the previous view is hidden. The new view is
     * shown last.
     */
    public void showRecord() {
      if (recordView == null) {
        recordView = new RecordMainView(mRecordStub.inflate());
      }
      presenter.bindRecordView(recordView);
      setActionText(presenter.timeExamText);

      setActionEnabled(presenter.getRecordProcesser().isValid());
      hideCurrent();
      currentView = recordView;
      currentView.show();
    }

    /**
     * Hides the action button; showStep makes it visible again.
     */
    public void showResult() {
      if (resultView == null) {
        resultView = new ExamResultMainView(mResultStub.inflate());
      }
      setActionVisible(false);
      presenter.bindResultView(resultView);
      hideCurrent();
      currentView = resultView;
      currentView.show();
    }

    /**
     * Writes the outer step, so nextStep continues from here. Text, background and visibility are
     * reset on every call. Step 1 rebinds its view on each call, while steps 2 to 5 bind only when
     * first inflated. Steps 6 and 7 show no view and only submit.
     */
    public void showStep(int step) {
      SignFragment.this.step = step;
      setActionText(getString(R.string.TxtNextStep));
      setActionBackground(R.drawable.common_btn_green);
      setActionVisible(true);
      switch (SignFragment.this.step) {
        case 1:////机构
          if (institutionView == null) {
            institutionView = new SignForExamInstitutionView(mInstitutionStub.inflate());
          }
          presenter.bindInstitutionView(institutionView);
          hideCurrent();
          institutionView.show();
          currentView = institutionView;
          setActionEnabled(presenter.getInstitutionProcesser().isValid());
          break;
        case 2:////姓名年龄
          hideCurrent();
          setActionEnabled(false);
          if (nameInfoView == null) {
            nameInfoView = new SignForExamNameInfoView(mNameInfoStub.inflate());
            presenter.bindNameInfoView(nameInfoView);
          }
          // Name info is refreshed on every visit, not only on first inflation.
          presenter.getNameInfoProcesser().refreshAll();
          nameInfoView.show();
          currentView = nameInfoView;
          setActionEnabled(presenter.getNameInfoProcesser().isValid());
          if (skipStep) {
            setActionText(getString(R.string.TxtNextStep));
          }
          break;
        case 3:////身份证号
          hideCurrent();
          setActionEnabled(false);
          if (idNumberView == null) {
            idNumberView = new SignForExamIDNumberView(mIDNumberStub.inflate());
            presenter.bindIdNumberView(idNumberView);
          }
          setActionEnabled(presenter.getIdNumberProcesser().isValid());
          idNumberView.show();
          currentView = idNumberView;
          break;
        case 4:////承诺书
          hideCurrent();
          setActionEnabled(false);
          if (warrentView == null) {
            warrentView = new SignForExamWarrentView(mWarrentStub.inflate());
            presenter.bindWarrantView(warrentView);
          }
          setActionEnabled(presenter.getWarrantProcesser().isValid());
          warrentView.show();
          currentView = warrentView;
          break;
        case 5://////拍照
          hideCurrent();
          if (avatarView == null) {
            avatarView = new SignForExamAvatarView(mAvatarStub.inflate());
            presenter.bindAvatarView(avatarView);
          }
          setActionEnabled(presenter.getAvatarProcesser().isValid());
          setActionText(getString(R.string.TxtNextStep));
          avatarView.show();
          currentView = avatarView;
          break;
        case 6://保存
        case 7:
          setActionText(getString(R.string.TxtNextStep));
          setActionEnabled(true);
          presenter.submitRegister();
          break;
      }
    }
  }

}
