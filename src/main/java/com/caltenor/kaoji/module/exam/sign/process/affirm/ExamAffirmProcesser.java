/*
 * Runs the confirmation step of exam sign-up. setData fills the confirmation view from an ExamInfo
 * and, for exams with books, lets the user pick a book from a list fetched through the presenter
 * and cached here. initSetAddressView builds a dialog for the exam region and mailing address.
 * Each field in that dialog sets status and asks the presenter for areas, and onUndateAreaList
 * shows the results in one shared picker whose listener uses status to choose which field and id
 * to fill. A per-exam preference flag records whether the first-time prompt still needs showing.
 */
package com.caltenor.kaoji.module.exam.sign.process.affirm;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.data.AreaData;
import com.caltenor.kaoji.module.exam.sign.data.ExamBookData;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.affirm.ExamAffirmMainView;
import com.caltenor.kaoji.module.exam.sign.view.dialog.SetAddressDialog;
import com.caltenor.kaoji.utils.GenderUtils;
import com.caltenor.kaoji.utils.MoneyUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Area;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamAffirmProcesser extends BaseProcesser<ExamAffirmMainView, Data.ExamInfo> {
    /**
     * Holds the book from mData.examBook or from the picker; mayI and the select-layout click both
     * compare its bId with 1.
     */
    private Data.ExamBook mSelectedExamBook;
    private OptionsPickerView mExamBookPickerView;
    /**
     * Books from each list response are appended here and never cleared, and showSelectExamBook
     * builds its entries from this list.
     */
    private List<Data.ExamBook> mExamBooks = new ArrayList<>();

    /**
     * Picker entries, rebuilt from mExamBooks each time the picker opens; if this list is empty,
     * selecteExamBooklist requests the list again instead of showing it.
     */
    private ArrayList<ExamBookData> mExamBookDatas = new ArrayList<>();

    /**
     * One picker serves all five area fields; it is built once and given new data on each
     * response.
     */
    OptionsPickerView mPickerView;
    private SetAddressDialog mSetAddressDialog;
    /**
     * Names the address field the pending area request is for; the click listeners set it before
     * requestAffirmArea, so a response fills the field tapped last.
     */
    String status = "";
    private Area.AreaInfo mSelectedAreaInfo;
    private static final String STATUS_PROVINCE = "province", STATUS_CITY = "city";
    private static final String STATUS_EXAM_PROVINCE = "examProvince", STATUS_EXAM_CITY = "examCity";
    private static final String STATUS_COUNTY = "county";
    private static final String AFFIRM_DIALOG_KEY = "AFFIRM_DIALOG_KEY";
    //邮寄地址省市区id
    int provinceId = -1, cityId = -1, areaId = -1;
    //考区id
    int examProvinceId = -1, examCityId = -1;
    //第一次进该流程提示
    private boolean isNeedDialog = false;

    public ExamAffirmProcesser(Context context, SignPresenter presenter, ExamAffirmMainView view) {
        super(context, presenter, view);
    }

    @Override
    protected void init(ExamAffirmMainView view) {
        // A chosen book whose bId is not 1 goes through the presenter's examBookDialog; with no
        // book, or bId 1, the book picker opens directly.
        mView.mSelectLayout.setOnClickListener(view1 -> {
            if (mSelectedExamBook != null && mSelectedExamBook.bId != 1) {
                mSignPresenter.examBookDialog();
            } else {
                changeExamBook();
            }
        });
        mView.mInformationError.setOnClickListener(view1 -> mSignPresenter.showResetExamDialog());
    }

    private void selecteExamBooklist() {
        // An empty cache means no list has arrived yet, so the presenter is asked to fetch it;
        // onUpdateExamBookList then shows the picker.
        if (mExamBookDatas.size() == 0) {
            mSignPresenter.requestExamAffirmBookList();
        } else {
            showSelectExamBook();
        }
    }

    /**
     * Set true when the picker replaces a chosen book with one of a different bookName; nothing in
     * this class resets it.
     */
    public boolean isClearVideo = false;

    @Override
    public boolean mayI() {
        // Next step needs all three: the exam uses books, a book is chosen, and its bId is not 1;
        // a chosen book with bId 1 keeps the step disabled.
        return (mSignPresenter.isExamBook && mSelectedExamBook != null && mSelectedExamBook.bId != 1);
    }

    @Override
    public void setData(Data.ExamInfo data) {
        super.setData(data);
        fillView();
    }

    private void fillView() {
        // Each row formats a string resource with one field and renders it through Html.fromHtml,
        // so markup in the resource is applied.
        mView.mBirthdayTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, mData.profile.birthday)));
        mView.mGenderEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderUtils.getGenderTxt(mData.profile.gender))));
        mView.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, mData.gradeInfo.name)));

        mView.mIdTypeEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, mData.authinfo.idCardType)));
        mView.mIdNumberEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, mData.authinfo.idCard)));

        mView.mPhoneEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, mData.profile.mobile)));
        mView.mBookNameTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, mData.classInfo.name)));
        // Only the first service phone is shown; with a null or empty array the row keeps its
        // previous text.
        if (mSignPresenter.phones != null && mSignPresenter.phones.length > 0) {
            mView.mServiceNumber.setText(Html.fromHtml(getContext().getString(R.string.affirm_information_number, mSignPresenter.phones[0])));
        }
        // Without exam books the selection row is made unclickable and shows a fixed hint in place
        // of the book name and image.
        if (!mSignPresenter.isExamBook) {
            mView.mBookNameSelect.setVisibility(View.GONE);
            mView.mSelectLayout.setClickable(false);
            mView.mBookImage.setVisibility(View.GONE);
            mView.mBookHint.setVisibility(View.VISIBLE);
            mView.mBookHint.setText("开考后可选");
        } else {
            mView.mSelectLayout.setClickable(true);
            // Preselects the book the server already holds so mayI can pass without a new pick; if
            // examBook is null, mSelectedExamBook keeps its old value and the next-step state is
            // not refreshed here.
            if (mData.examBook != null) {
                mSelectedExamBook = mData.examBook;
                mView.mBookImage.setVisibility(View.VISIBLE);
                mView.mBookNameSelect.setText(mData.examBook.bookName);
                displayImag(mData.examBook.image, mView.mBookImage);
                mSignPresenter.getView().setNextStepEnable(mayI());
            }
        }
        // The cost goes through MoneyUtils.getRealMoney, and the appended empty string turns the
        // result into text for the format argument.
        mView.mFeeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, MoneyUtils.getRealMoney(mData.cost) + "")));
        mView.mNameEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, mData.profile.stuName + "")));
        mView.mInstitutionTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, mData.institution.name)));
        // This replaces the text mGradeTxt got earlier from TxtConfirmName, so the grade row shows
        // the TxtConfirmGrade format.
        mView.mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, mData.gradeInfo.name)));
        mView.mExamIdTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtExamId, mData.examNo)));
        mView.mGuideTeacher.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, mData.profile.guideTeacher)));
        mView.mAddress.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, mData.profile.emailAddress)));
    }

    public void onUpdateExamBookList(Exam.FetchExamBookListResp data) {
        // A null response or an empty list is ignored and no picker opens.
        if (data != null && data.examBookList.length > 0) {
            mExamBooks.addAll(Arrays.asList(data.examBookList));
            showSelectExamBook();
        }
    }

    private void showSelectExamBook() {
        mExamBookDatas.clear();
        for (Data.ExamBook examBook : mExamBooks) {
            ExamBookData data = new ExamBookData(examBook);
            mExamBookDatas.add(data);
        }
        // The listener is created once and looks up mExamBookDatas by index when a pick is made,
        // so options1 refers to the list last given to setPicker.
        if (mExamBookPickerView == null) {
            mExamBookPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Books are compared by bookName, not bId; the first pick, with no earlier
                    // book, never sets isClearVideo.
                    if (mSelectedExamBook != null) {
                        if (!mExamBookDatas.get(options1).mExamBook.bookName.equals(mSelectedExamBook.bookName)) {
                            isClearVideo = true;
                        }
                    }
                    mSelectedExamBook = mExamBookDatas.get(options1).mExamBook;
                    mView.mBookNameSelect.setText(mSelectedExamBook.bookName);
                    displayImag(mSelectedExamBook.image, mView.mBookImage);
                    // The enable state is recomputed after the book is stored, because mayI reads
                    // mSelectedExamBook.
                    mSignPresenter.getView().setNextStepEnable(mayI());
                    // The presenter is given the new book so it shares the same selection.
                    mSignPresenter.setBookInfo(mSelectedExamBook);
                }
            })
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .build();
        }
        mExamBookPickerView.setPicker(mExamBookDatas);
        mExamBookPickerView.show();
    }

    public void changeExamBook() {
        // Plays the click sound before the list is fetched or shown.
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        selecteExamBooklist();
    }

    public void initSetAddressView() {
        // Each call makes a new dialog, and all five ids go back to -1 so picks from an earlier
        // dialog do not carry over; the detail field starts from the profile address.
        mSetAddressDialog = new SetAddressDialog(View.inflate(getContext(), R.layout.dialog_set_address, null));
        provinceId = cityId = areaId = examProvinceId = examCityId = -1;
        mSetAddressDialog.mMailAdressEdit.setText(mData.profile.emailAddress);
        mSetAddressDialog.mExamProvinceTxt.setOnClickListener(v -> {
            status = STATUS_EXAM_PROVINCE;
            // Parent 0 asks for top-level areas; exam-region requests pass the class cid, while
            // mailing requests pass -1.
            mSignPresenter.requestAffirmArea(0, mSignPresenter.getExamInfo().classInfo.cid);//考区获取对应的考区
        });
        mSetAddressDialog.mExamCityTxt.setOnClickListener(v -> {
            // Levels must be picked in order: a city needs its province id first, because the
            // province id is the parent for the request.
            if (examProvinceId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择考区省份");
            } else {
                status = STATUS_EXAM_CITY;
                mSignPresenter.requestAffirmArea(examProvinceId, mSignPresenter.getExamInfo().classInfo.cid);
            }
        });
        mSetAddressDialog.mMailprovinceTxt.setOnClickListener(v -> {
            status = STATUS_PROVINCE;
            mSignPresenter.requestAffirmArea(0, -1);
        });
        mSetAddressDialog.mMailcityTxt.setOnClickListener(v -> {
            if (provinceId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择省份");
            } else {
                status = STATUS_CITY;
                mSignPresenter.requestAffirmArea(provinceId, -1);
            }
        });
        // The county list is requested with cityId as its parent, so it is refused until a city is
        // picked.
        mSetAddressDialog.mMailareaTxt.setOnClickListener(v -> {
            if (cityId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择城市");
            } else {
                status = STATUS_COUNTY;
                mSignPresenter.requestAffirmArea(cityId, -1);
            }
        });
        // Checks run in order and the first missing item shows its toast; a request is built only
        // when all five ids and the detail text are set.
        mSetAddressDialog.mPlusBtn.setOnClickListener(v -> {
            if (examProvinceId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择考区省份");
            } else if (examCityId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择考区城市");
            } else if (provinceId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择省份");
            } else if (cityId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择城市");
            } else if (areaId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择区域");
            } else if (TextUtils.isEmpty(mSetAddressDialog.mMailAdressEdit.getText().toString())) {
                ToastManager.getInstance().showErrorToast("请填写详细地址");
            } else {
                if (mSetAddressDialog != null) {
                    Exam.UpdateExamReq req = new Exam.UpdateExamReq();
                    Data.Region examRegion = new Data.Region();
                    examRegion.provinceid = examProvinceId;
                    // Area names are read back from the dialog's text fields, which the area
                    // picker filled along with the ids.
                    examRegion.province = mSetAddressDialog.mExamProvinceTxt.getText().toString();
                    examRegion.cityId = examCityId;
                    examRegion.city = mSetAddressDialog.mExamCityTxt.getText().toString();
                    Data.Region region = new Data.Region();
                    region.provinceid = provinceId;
                    region.province = mSetAddressDialog.mMailprovinceTxt.getText().toString();
                    region.cityId = cityId;
                    region.city = mSetAddressDialog.mMailcityTxt.getText().toString();
                    region.countyid = areaId;
                    region.county = mSetAddressDialog.mMailareaTxt.getText().toString();
                    req.emailAddress = mSetAddressDialog.mMailAdressEdit.getText().toString();
                    req.examId = mData.examId;
                    req.examRegion = examRegion;
                    req.region = region;
                    // The presenter submits the request; nothing in this listener closes the
                    // dialog.
                    mSignPresenter.invokeAffirmAddress(req);
                }
            }
        });
    }

    public void showSetAddressView() {
        // Does nothing before initSetAddressView has created the dialog.
        if (mSetAddressDialog != null) {
            mSetAddressDialog.showAddressDialog();
        }
    }

    public void hideSetAddressView() {
        if (mSetAddressDialog != null) {
            mSetAddressDialog.hideAddressDialog();
        }
    }

    public void onUndateAreaList(Area.AreaListReqResp data) {
        // Responses that are null, have no info or have an empty list are ignored, and the picker
        // stays closed.
        if (data != null && data.info != null && data.info.length > 0) {
            showProvince(data.info);
        }
    }

    private ArrayList<AreaData> mAreaDatas = new ArrayList<>();

    private void showProvince(Area.AreaInfo[] areaList) {
        // Entries are rebuilt from each response, so the picker shows only the level just
        // requested.
        mAreaDatas.clear();
        for (Area.AreaInfo info : areaList) {
            AreaData areaData = new AreaData(info);
            mAreaDatas.add(areaData);
        }
        if (mPickerView == null) {
            mPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only options1 is used because the picker is given a single column.
                    mSelectedAreaInfo = mAreaDatas.get(options1).mInfo;
                    Log.d("AffirmTag", "showProvince: " + mSelectedAreaInfo.areaName + ",id:" + mSelectedAreaInfo.id);
                    if (mSetAddressDialog != null) {
                        // Picking a higher level clears the levels below it; for example, a new
                        // province resets cityId and areaId to -1, so the city and county must be
                        // picked again before submitting.
                        if (STATUS_PROVINCE.equals(status)) {
                            mSetAddressDialog.mMailprovinceTxt.setText(mSelectedAreaInfo.areaName);
                            mSetAddressDialog.mMailcityTxt.setText("");
                            mSetAddressDialog.mMailareaTxt.setText("");
                            cityId = -1;
                            areaId = -1;
                            provinceId = mSelectedAreaInfo.id;
                        } else if (STATUS_CITY.equals(status)) {
                            mSetAddressDialog.mMailcityTxt.setText(mSelectedAreaInfo.areaName);
                            mSetAddressDialog.mMailareaTxt.setText("");
                            areaId = -1;
                            cityId = mSelectedAreaInfo.id;
                        } else if (STATUS_COUNTY.equals(status)) {
                            mSetAddressDialog.mMailareaTxt.setText(mSelectedAreaInfo.areaName);
                            areaId = mSelectedAreaInfo.id;
                        } else if (STATUS_EXAM_PROVINCE.equals(status)) {
                            mSetAddressDialog.mExamProvinceTxt.setText(mSelectedAreaInfo.areaName);
                            mSetAddressDialog.mExamCityTxt.setText("");
                            examCityId = -1;
                            examProvinceId = mSelectedAreaInfo.id;
                        } else if (STATUS_EXAM_CITY.equals(status)) {
                            mSetAddressDialog.mExamCityTxt.setText(mSelectedAreaInfo.areaName);
                            examCityId = mSelectedAreaInfo.id;
                        }
                    }
                }
            })
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .build();
        }
        mPickerView.setPicker(mAreaDatas);
        mPickerView.show();
    }

    public boolean loadParam() {
        // The key combines the constant with the exam id, so each exam has its own flag; it reads
        // true when no value is stored yet, so the prompt shows the first time for each exam.
        isNeedDialog = SharePrefUtils.getInstance().get(AFFIRM_DIALOG_KEY + mData.examId, true);
        return isNeedDialog;
    }

    public void saveParam() {
        // The write runs on the io scheduler; the subscriber never calls onNext or onCompleted, so
        // the observer below receives nothing, and its callbacks are empty anyway.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Storing false makes loadParam return false for this exam from then on.
                SharePrefUtils.getInstance().put(AFFIRM_DIALOG_KEY + mData.examId, false);
            }
        })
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
}
