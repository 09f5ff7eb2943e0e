/*
 * Drives an exam confirmation screen: it fills the read-only labels from the bound exam info, lets
 * the user pick a study book once the exam is open, and collects an exam region and a mailing
 * address through a dialog before sending an update request through the parent presenter. Area and
 * book lists are requested from the parent presenter, and their responses are handled in
 * onAreaListResp and onExamBookListResp. One reusable area picker serves all five address fields,
 * and pickerType records which field asked for the current list. Area ids use -1 for "not chosen".
 * Choosing a higher level clears the levels below it. A per-exam preference flag records whether
 * the affirm dialog should still appear.
 */
package com.caltenor.kaoji.module.exam.sign.affirm.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.action.GenderText;
import app.action.AmountFormatter;
import app.storage.StorageUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.model.AreaPickerItem;
import com.caltenor.kaoji.module.exam.sign.model.ExamBookPickerItem;
import com.caltenor.kaoji.module.exam.sign.view.affirm.ExamAffirmMainView;
import com.caltenor.kaoji.module.exam.sign.view.dialog.SetAddressDialog;
import com.caltenor.proto.Area;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamAffirmPresenter extends BaseSignPresenter<ExamAffirmMainView, Data.ExamInfo, ExamSignPresenter> {
    /**
     * Books gathered from list responses; onExamBookListResp appends to this list, and bookItems
     * is rebuilt from it each time the book picker opens.
     */
    private List<Data.ExamBook> examBooks;
    /**
     * Also serves as the cache test in checkBookList: the book list is fetched only while this is
     * empty.
     */
    private ArrayList<ExamBookPickerItem> bookItems;
    private Data.ExamBook selectedExamBook;
    private SetAddressDialog addressDialog;
    private ArrayList<AreaPickerItem> areaItems;
    /**
     * Tells the shared area picker which dialog field its next selection fills: "province", "city"
     * or "county" for mail, "examProvince" or "examCity" for the exam region. Each click handler
     * sets it before it requests areas.
     */
    String pickerType = "";
    /**
     * The five area ids start at -1, and showAddressDialog resets them to -1; onSubmitClick
     * refuses to build a request while any of them is still -1.
     */
    int mailProvinceId = -1;
    int mailCityId = -1;
    int mailCountyId = -1;
    int examProvinceId = -1;
    int examCityId = -1;
    private Area.AreaInfo selectedArea;
    /**
     * Both pickers are built on first use and then reused; each later show only swaps in fresh
     * items through setPicker.
     */
    private OptionsPickerView bookPicker, areaPicker;
    private boolean dialogShown = false;
    /**
     * Set to true when the user replaces one selected book with a book of a different name;
     * nothing in this class resets it.
     */
    public boolean bookChanged = false;

    public ExamAffirmPresenter(Context context, ExamSignPresenter presenter, ExamAffirmMainView view) {
        super(context, presenter, view);
        examBooks = new ArrayList<>();
        bookItems = new ArrayList<>();
        areaItems = new ArrayList<>();
    }

    @Override
    protected void initView(ExamAffirmMainView view) {
        // The book row opens either the change-confirmation flow or the book list, and the error
        // link asks the parent presenter for its reset dialog.
        this.view.mSelectLayout.setOnClickListener(this::onBookSelectClick);
        this.view.mInformationError.setOnClickListener(this::onInformationErrorClick);
    }

    @Override
    public void bindData(Data.ExamInfo examInfo) {
        super.bindData(examInfo);
        bindExamInfo();
    }

    @Override
    public boolean isValid() {
        // Valid only while the exam is open and a book other than bId 1 is selected; a book with
        // bId 1 counts as no choice, so the action stays disabled.
        if (!presenter.isExam)
            return false;
        else {
            if (selectedExamBook == null)
                return false;
            else return selectedExamBook.bId != 1;
        }
    }

    private void onBookSelectClick(View v) {
        // Once a real book (bId not 1) is chosen, the parent presenter confirms the change first;
        // otherwise the list opens at once.
        if (selectedExamBook != null && selectedExamBook.bId != 1)
            presenter.confirmChangeBook();
        else
            checkAndShowBooks();
    }


    private void onInformationErrorClick(View v) {
        presenter.showResetDialog();
    }

    private void onExamProvinceClick(View v) {
        pickerType = "examProvince";
        // Exam-region lookups ask for parent area 0 (top level) and pass the class id; the mail
        // lookups below pass -1 in its place.
        presenter.fetchAreaListForAffirm(0, presenter.getExamInfo().classInfo.cid);
    }

    private void onExamCityClick(View v) {
        // A city list needs the chosen province id as its parent, so the request is blocked with a
        // toast until a province is picked.
        if (examProvinceId == -1) {
            ToastManager.getInstance().showMessage("请先选择考区省份");
            return;
        }
        pickerType = "examCity";
        presenter.fetchAreaListForAffirm(examProvinceId, presenter.getExamInfo().classInfo.cid);
    }

    private void onMailProvinceClick(View v) {
        pickerType = "province";
        presenter.fetchAreaListForAffirm(0, -1);
    }

    private void onMailCityClick(View v) {
        if (mailProvinceId == -1) {
            ToastManager.getInstance().showMessage("请先选择省份");
            return;
        }
        pickerType = "city";
        presenter.fetchAreaListForAffirm(mailProvinceId, -1);
    }

    private void onMailCountyClick(View v) {
        // Counties are requested with the chosen mail city id as parent, so a city must be picked
        // first.
        if (mailCityId == -1) {
            ToastManager.getInstance().showMessage("请先选择城市");
            return;
        }
        pickerType = "county";
        presenter.fetchAreaListForAffirm(mailCityId, -1);
    }

    private void onSubmitClick(View v) {
        // The checks run in a fixed order (exam province, exam city, mail province, mail city,
        // county, street address), so only the first missing item is reported.
        if (examProvinceId == -1) {
            ToastManager.getInstance().showMessage("请先选择考区省份");
            return;
        }
        if (examCityId == -1) {
            ToastManager.getInstance().showMessage("请先选择考区城市");
            return;
        }
        if (mailProvinceId == -1) {
            ToastManager.getInstance().showMessage("请先选择省份");
            return;
        }
        if (mailCityId == -1) {
            ToastManager.getInstance().showMessage("请先选择城市");
            return;
        }
        if (mailCountyId == -1) {
            ToastManager.getInstance().showMessage("请先选择区域");
            return;
        }
        if (TextUtils.isEmpty(addressDialog.mMailAdressEdit.getText().toString())) {
            ToastManager.getInstance().showMessage("请填写详细地址");
            return;
        }
        if (addressDialog == null)
            return;
        // Ids come from the fields set by the area picker, and display names are read back from
        // the dialog's text views. The exam region carries province and city only, while the mail
        // region also carries the county.
        Exam.UpdateExamReq updateExamReq = new Exam.UpdateExamReq();
        Data.Region examRegion = new Data.Region();
        examRegion.provinceid = examProvinceId;
        examRegion.province = addressDialog.mExamProvinceTxt.getText().toString();
        examRegion.cityId = examCityId;
        examRegion.city = addressDialog.mExamCityTxt.getText().toString();
        Data.Region region = new Data.Region();
        region.provinceid = mailProvinceId;
        region.province = addressDialog.mMailprovinceTxt.getText().toString();
        region.cityId = mailCityId;
        region.city = addressDialog.mMailcityTxt.getText().toString();
        region.countyid = mailCountyId;
        region.county = addressDialog.mMailareaTxt.getText().toString();
        updateExamReq.emailAddress = addressDialog.mMailAdressEdit.getText().toString();
        updateExamReq.examId = data.examId;
        updateExamReq.examRegion = examRegion;
        updateExamReq.region = region;
        presenter.updateExam(updateExamReq);
    }

    public void showAddressDialog() {
        // Each call builds a new dialog and clears all five ids, so choices made in an earlier
        // dialog cannot pass submit validation. The street address is prefilled from the profile.
        addressDialog =new SetAddressDialog(View.inflate(getContext(), R.layout.dialog_set_address, null));
        mailProvinceId = mailCityId = mailCountyId = examProvinceId = examCityId = -1;
        addressDialog.mMailAdressEdit.setText(data.profile.emailAddress);
        addressDialog.mExamProvinceTxt.setOnClickListener(this::onExamProvinceClick);
        addressDialog.mExamCityTxt.setOnClickListener(this::onExamCityClick);
        addressDialog.mMailprovinceTxt.setOnClickListener(this::onMailProvinceClick);
        addressDialog.mMailcityTxt.setOnClickListener(this::onMailCityClick);
        addressDialog.mMailareaTxt.setOnClickListener(this::onMailCountyClick);
        addressDialog.mPlusBtn.setOnClickListener(this::onSubmitClick);
    }

    public void hideAddressDialog() {
        // hideAddressDialog and dismissAddressDialog do nothing until showAddressDialog has
        // created a dialog.
        if (addressDialog != null)
            addressDialog.hide();
    }

    public void dismissAddressDialog(){
        if (addressDialog != null)
            addressDialog.slideOut();
    }

    public boolean shouldShowAffirmDialog() {
        // The key joins a constant with the exam id, so each exam has its own flag. For example,
        // exam 42 reads "AFFIRM_DIALOG_KEY42". The default is true, so an exam that was never
        // marked shows the dialog.
        dialogShown = Preferences.getInstance().getBoolean("AFFIRM_DIALOG_KEY" + data.examId, true);
        return dialogShown;
    }

    // Marks the affirm dialog of this exam as no longer to be shown.
    private void saveAffirmDialogFlag(Subscriber<? super Object> subscriber) {
        Preferences.getInstance().putBoolean("AFFIRM_DIALOG_KEY" + data.examId, false);
    }

    public void saveAffirmDialogFlagAsync() {
        // The preference write runs on the IO scheduler. saveAffirmDialogFlag never calls the
        // subscriber, so none of the empty observer callbacks below fire.
        Observable.create((Observable.OnSubscribe<Object>) this::saveAffirmDialogFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    public void checkAndShowBooks() {
        StorageUtils.clearMemory();
        checkBookList();
    }

    private void checkBookList() {
        // The first open triggers a fetch and the response shows the picker. Later opens reuse the
        // cached items without a request.
        if (bookItems.size() == 0) {
            presenter.fetchExamBookList();
        } else {
            showBookPicker();
        }
    }

    public void onAreaListResp(Area.AreaListReqResp areaListReqResp) {
        // A null response, null info or empty list is ignored, so no picker appears and the
        // pending pickerType stays as it is.
        if (areaListReqResp != null && areaListReqResp.info != null && areaListReqResp.info.length > 0) {
            Area.AreaInfo[] areaInfos = areaListReqResp.info;
            showAreaPicker(areaInfos);
        }
    }

    public void onExamBookListResp(Exam.FetchExamBookListResp resp) {
        // New books are added to the existing list rather than replacing it, and the picker opens
        // only when at least one book arrived.
        if (resp != null && resp.examBookList.length > 0) {
            Data.ExamBook[] examBooks = resp.examBookList;
            this.examBooks.addAll(Arrays.asList(examBooks));
            showBookPicker();
        }
    }

    private void showAreaPicker(Area.AreaInfo[] areaInfos) {
        // The same picker serves every address level, so its items are rebuilt from the latest
        // response each time.
        areaItems.clear();
        for (Area.AreaInfo areaInfo : areaInfos) {
            AreaPickerItem areaPickerItem = new AreaPickerItem(areaInfo);
            areaItems.add(areaPickerItem);
        }
        if (areaPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The picker has a single column, so only options1 is used, as an index into
                    // areaItems.
                    selectedArea = areaItems.get(options1).area;
                    String areaInfo = "showProvince: " + selectedArea.areaName + ",id:" + selectedArea.id;
                    if (addressDialog == null)
                        return;
                    // Choosing a higher level clears the text and ids below it. For example, a new
                    // mail province sets city and county back to -1, so submit asks for them
                    // again.
                    if ("province".equals(pickerType)) {
                        addressDialog.mMailprovinceTxt.setText(selectedArea.areaName);
                        addressDialog.mMailcityTxt.setText("");
                        addressDialog.mMailareaTxt.setText("");
                        mailCityId = -1;
                        mailCountyId = -1;
                        mailProvinceId = selectedArea.id;
                    } else if ("city".equals(pickerType)) {
                        addressDialog.mMailcityTxt.setText(selectedArea.areaName);
                        addressDialog.mMailareaTxt.setText("");
                        mailCountyId = -1;

                        mailCityId = selectedArea.id;
                    } else if ("county".equals(pickerType)) {
                        addressDialog.mMailareaTxt.setText(selectedArea.areaName);

                        mailCountyId = selectedArea.id;
                    } else if ("examProvince".equals(pickerType)) {
                        addressDialog.mExamProvinceTxt.setText(selectedArea.areaName);
                        // A new exam province invalidates the exam city, which depends on it.
                        addressDialog.mExamCityTxt.setText("");
                        examCityId = -1;
                        examProvinceId = selectedArea.id;
                    } else if ("examCity".equals(pickerType)) {
                        addressDialog.mExamCityTxt.setText(selectedArea.areaName);

                        examCityId = selectedArea.id;
                    }
                }
            });
            pickerBuilder.setOutSideCancelable(true);
            pickerBuilder.setCyclic(false, false, false);
            areaPicker = pickerBuilder.build();
        }
        // Items are set before each show because the picker outlives any single area list.
        areaPicker.setPicker(areaItems);
        areaPicker.show();
    }

    private void showBookPicker() {
        bookItems.clear();
        for (Data.ExamBook examBook : examBooks) {
            ExamBookPickerItem item = new ExamBookPickerItem(examBook);
            bookItems.add(item);
        }
        if (bookPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Books are compared by name. The first selection, when no book was chosen
                    // before, does not count as a change.
                    if (selectedExamBook != null && !bookItems.get(options1).examBook.bookName.equals(selectedExamBook.bookName)) {
                        bookChanged = true;
                    }
                    selectedExamBook = bookItems.get(options1).examBook;
                    view.mBookNameSelect.setText(selectedExamBook.bookName);
                    loadImage(selectedExamBook.image, view.mBookImage);
                    // The action button follows isValid after each pick, and the parent presenter
                    // receives the chosen book.
                    presenter.getView().setActionEnabled(isValid());
                    presenter.setExamBook(selectedExamBook);
                }
            });
            pickerBuilder.setOutSideCancelable(true);
            pickerBuilder.setCyclic(false, false, false);
            bookPicker = pickerBuilder.build();
        }
        bookPicker.setPicker(bookItems);
        bookPicker.show();
    }

    private void bindExamInfo() {
        // Each label is a format string filled with one value and passed through Html.fromHtml, so
        // the string resources may carry inline markup.
        view.mBirthdayTxt.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, data.profile.birthday)));
        view.mGenderEdit.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderText.genderText(data.profile.gender)))
        );
        view.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, data.gradeInfo.name)));
        view.mIdTypeEdit.setText(
                Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, data.authinfo.idCardType))
        );
        view.mIdNumberEdit.setText(
                Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, data.authinfo.idCard))
        );

        view.mPhoneEdit.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, data.profile.mobile))
        );

        view.mBookNameTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, data.classInfo.name)));

                // The service number shows only the first entry of the parent's choices, and only
                // when at least one exists.
                if (presenter.choices != null && presenter.choices.length > 0)
            view.mServiceNumber.setText(
                    Html.fromHtml(getContext().getString(R.string.affirm_information_number, presenter.choices[0]))
            );
        // Before the exam opens, book selection is hidden and disabled, and a hint takes its
        // place.
        if (!presenter.isExam) {
            view.mBookNameSelect.setVisibility(View.GONE);
            view.mSelectLayout.setClickable(false);
            view.mBookImage.setVisibility(View.GONE);
            view.mBookHint.setVisibility(View.VISIBLE);
            view.mBookHint.setText("开考后可选");
        } else {
            view.mSelectLayout.setClickable(true);
            // A book already on the exam info is preselected, so isValid and the action state
            // reflect it without a fresh pick.
            if (data.examBook != null) {
                selectedExamBook = data.examBook;
                view.mBookImage.setVisibility(View.VISIBLE);
                view.mBookNameSelect.setText(data.examBook.bookName);
                loadImage(data.examBook.image, view.mBookImage);
                presenter.getView().setActionEnabled(isValid());
            }
        }
        view.mFeeTxt.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, "" + AmountFormatter.format(data.cost)))
        );
        view.mNameEdit.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmName, "" + data.profile.stuName))
        );
        view.mInstitutionTxt.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, data.institution.name))
        );
        view.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, data.gradeInfo.name)));

        view.mExamIdTxt.setText(
                Html.fromHtml(getContext().getString(R.string.TxtExamId, data.examNo))
        );
        view.mGuideTeacher.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, data.profile.guideTeacher))
        );
        view.mAddress.setText(
                Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, data.profile.emailAddress))
        );
    }
}
