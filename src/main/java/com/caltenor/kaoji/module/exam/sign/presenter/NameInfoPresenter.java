/*
 * Drives the personal-details step of an exam sign-up form: it binds text fields, a gender picker,
 * a birthday picker and a three-level province/city/county picker to a StudentData object, and
 * after each change calls syncForm. syncForm pushes the data to the parent ExamSignPresenter only
 * once every required field is filled, and updates the parent's action button either way. Choosing
 * an area is a round trip: a click records pickLevel and asks the parent to fetch a list, then
 * onAreaListLoaded takes the returned list and opens the shared picker. refreshAll, run from
 * setData, fills the fields from the parent's exam info and the session, and fillArea decides
 * whether stored region ids are restored or reset.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.action.GenderText;
import app.action.TextUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.util.DateUtil;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.SignFragment;
import com.caltenor.kaoji.module.exam.sign.model.AreaPickerItem;
import com.caltenor.kaoji.module.exam.sign.model.GenderPickerItem;
import com.caltenor.kaoji.module.exam.sign.model.StudentData;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamNameInfoView;
import com.caltenor.kaoji.ui.views.ALEditText;
import com.caltenor.proto.Area;

import java.util.ArrayList;
import java.util.Calendar;

public class NameInfoPresenter extends BaseSignPresenter<SignForExamNameInfoView, StudentData, ExamSignPresenter> {
    private OptionsPickerView genderPicker;
    private TimePickerView birthdayPicker;
    /**
     * One options picker shared by all three area levels; its selection handler reads pickLevel to
     * decide which level the chosen row fills.
     */
    OptionsPickerView pickerView;
    /**
     * Rows of the area list currently shown; refilled on each load, and the selection handler
     * indexes into it when a row is confirmed.
     */
    private ArrayList<AreaPickerItem> areaItems = new ArrayList<>();
    private Area.AreaInfo areaInfo;
    /**
     * Set by the area click handlers before fetching and read when a choice is confirmed.
     */
    String pickLevel = "";
    /**
     * -1 means no province is selected yet, and onCityClick refuses while it holds; a province
     * change resets cityId to -1 so onCountyClick refuses until a city is chosen again.
     */
    int provinceId = -1;
    int cityId = -1;
    int countyId;

    public NameInfoPresenter(Context context, ExamSignPresenter presenter, SignForExamNameInfoView view) {
        super(context, presenter, view);
    }

    @Override
    protected void initView(SignForExamNameInfoView view) {
        // Starts from an empty StudentData seeded with the logged-in user's phone, which fillPhone
        // falls back to when the exam profile has no mobile.
        this.data = new StudentData();
        this.data.mobile = SessionManager.getInstance().getProfile().getPhone();
        this.view.mGenderLayout.setOnClickListener(this::onGenderClick);
        // Each text field listener copies the new text into its StudentData field and re-runs
        // syncForm; the done and cancel callbacks do nothing.
        this.view.mNameEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.stuName = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mBirthdayLayout.setOnClickListener(this::onBirthdayClick);
        fillPhone();
        this.view.mTeacherEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.guideTeacher = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mTrainingCenterEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.trainingCenter = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mEmailEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.email = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mMailAdressEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.emailAddress = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mLinkmanEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                data.contacts = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        this.view.mTeacherMobileEdit.setALEditorActionListener(new ALEditText.EditorActionListener() {
            @Override
            public void onEditorDone() {

            }

            @Override
            public void onTextChanged(String s) {
                // Text from mTeacherMobileEdit is stored in data.remark.
                data.remark = s;
                syncForm();
            }

            @Override
            public void onEditorCancel() {

            }
        });
        // The three area labels open pickers at increasing depth; city and county need the level
        // above chosen first.
        this.view.mProvinceTxt.setOnClickListener(this::onProvinceClick);
        this.view.mCityTxt.setOnClickListener(this::onCityClick);
        this.view.mAreaTxt.setOnClickListener(this::onCountyClick);
    }

    private void onGenderClick(View v) {
        showGenderPicker();
    }

    private void onBirthdayClick(View v) {
        showBirthdayPicker();
    }

    private void onProvinceClick(View v) {
        pickLevel = "province";
        presenter.needRefresh = false;
        // The top level is requested with 0, where the deeper levels pass the chosen parent id;
        // every request is scoped by the exam's class id. Clearing needRefresh just before means a
        // later fillArea restores the region from exam info instead of wiping the area labels.
        presenter.fetchAreaListForName(0, presenter.getExamInfo().classInfo.cid);
    }

    private void onCityClick(View v) {
        if (provinceId == -1) {
            ToastManager.getInstance().showMessage("请先选择省份");
            return;
        }
        pickLevel = "city";
        presenter.fetchAreaListForName(provinceId, presenter.getExamInfo().classInfo.cid);
    }

    private void onCountyClick(View v) {
        if (cityId == -1) {
            ToastManager.getInstance().showMessage("请先选择城市");
            return;
        }
        pickLevel = "county";
        presenter.fetchAreaListForName(cityId, presenter.getExamInfo().classInfo.cid);
    }

    /**
     * A null response, a null list or an empty list opens nothing, and pickLevel stays as the
     * click set it.
     */
    public void onAreaListLoaded(Area.AreaListReqResp proto) {
        if (proto != null && proto.info != null && proto.info.length > 0) {
            showAreaPicker(proto.info);
        }

    }


    /**
     * Requires each checked field to be non-empty: birthday, phone after spaces are removed (so a
     * phone of only spaces fails), name, gender, teacher, email, mail address, the three area
     * labels and the contact person. The training centre and teacher-mobile fields are not part of
     * the check.
     */
    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(view.mBirthdayTxt.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(TextUtil.removeSpaces(view.mPhoneEdit.getText().toString()))) {
            return false;
        }
        if (TextUtils.isEmpty(view.mNameEdit.getText().toString())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mGenderEdit.getText())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mTeacherEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(view.mEmailEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(view.mMailAdressEdit.getText())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mProvinceTxt.getText())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mCityTxt.getText())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mAreaTxt.getText())) {
            return false;

        }
        if (TextUtils.isEmpty(view.mLinkmanEdit.getText())) {
            return false;

        }

        return true;
    }

    /**
     * Repopulates the fields from the parent's exam info and the session; fillArea's result
     * depends on presenter.needRefresh at the time of the call.
     */
    public void refreshAll() {
        boolean skipStep = ((SignFragment) presenter.getView().getFragment()).skipStep;
        fillPhone();
        fillName();
        fillGender();
        fillBirthday();
        fillTeacher();
        fillTrainingCenter();
        fillEmail();
        fillMailAddress();
        fillArea();
        fillLinkman();
        loadProfile();
    }

    @Override
    public void setData(StudentData data) {
        // The base class receives the new data first, then the view is refilled from the parent's
        // exam info.
        super.setData(data);
        refreshAll();
    }

    private void showGenderPicker() {
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
        // Built once and reused, since the gender list never changes.
        if (genderPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                // options1 is the zero-based row, so row 0 becomes gender 1 and row 1 becomes
                // gender 2, matching the values listed below.
                data.genderType = options1 + 1;
                view.mGenderEdit.setText(GenderText.genderText(data.genderType));
                syncForm();
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            genderPicker = builder.build();
            // gender values 1 and 2
            final ArrayList<GenderPickerItem> genderList = new ArrayList<>();
            for (int i = 1; i < 3; i++) {
                GenderPickerItem g = new GenderPickerItem();
                g.gender = i;
                genderList.add(g);
            }
            genderPicker.setPicker(genderList);
        }
        // Preselects the row for the current gender by reversing that mapping, e.g. gender 2
        // selects row 1.
        genderPicker.setSelectOptions(data.genderType - 1);
        genderPicker.show();
    }

    private void showBirthdayPicker() {
        // Three calendars: the date shown on opening, and the lower and upper bounds of the
        // selectable range; Calendar months are zero-based, so month 11 is the last month of the
        // year.
        Calendar startCalendar = Calendar.getInstance();
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        selectedCalendar.set(1900, 0, 1);
        endCalendar.set(2020, 11, 31);
        KeyboardUtils.hideKeyboard(CurrentActivity.getInstance().getActivity());
        // The range and the handler are fixed when the picker is first built, and later calls
        // reuse it.
        if (birthdayPicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
                // The picked Date becomes whole epoch seconds (milliseconds divided by 1000, cast
                // to int) and is formatted by DateUtil; the same string goes into data and into
                // the label.
                data.birthday = DateUtil.formatEpochSeconds((int) (date.getTime() / 1000L));
                view.mBirthdayTxt.setText(data.birthday);
                syncForm();
            });
            builder.setOutSideCancelable(true);
            builder.setRangDate(selectedCalendar, endCalendar);
            builder.isCyclic(false);
            birthdayPicker = builder.build();
            birthdayPicker.setDate(startCalendar);
        }
        // Opening again while the picker is visible does nothing; otherwise the wheel is reset to
        // the same start date each time rather than to the previous choice.
        if (!birthdayPicker.isShowing()) {
            startCalendar.set(2000, 1, 1);
            birthdayPicker.setDate(startCalendar);
            birthdayPicker.show();
        }
    }

    private void showAreaPicker(Area.AreaInfo[] list) {
        // The list is rebuilt for every response, so the picker shows the level just fetched.
        areaItems.clear();
        for (Area.AreaInfo area : list) {
            AreaPickerItem item = new AreaPickerItem(area);
            areaItems.add(item);
        }
        // Built once; because its handler reads areaItems and pickLevel only when a row is
        // confirmed, the one picker serves all three levels.
        if (pickerView == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                // options1 indexes the list shown at confirm time, e.g. row 2 of a city list
                // yields that city's AreaInfo.
                areaInfo = areaItems.get(options1).area;
                String message = "showProvince: " + areaInfo.areaName + ",id:" + areaInfo.id;
                // pickLevel tells which of province, city or county is being picked
                if ("province".equals(pickLevel)) {
                    // Choosing a different province clears city and county in both data and view
                    // and resets cityId, so the county click refuses until a new city is picked;
                    // picking the same province again keeps them.
                    if (provinceId != areaInfo.id) {
                        data.city = null;
                        data.county = null;
                        view.mCityTxt.setText(null);
                        view.mAreaTxt.setText(null);
                        cityId = -1;
                    }
                    data.province = areaInfo.areaName;
                    data.provinceId = areaInfo.id;
                    view.mProvinceTxt.setText(areaInfo.areaName);
                    provinceId = areaInfo.id;
                } else if ("city".equals(pickLevel)) {
                    // Likewise, choosing a different city clears only the county.
                    if (cityId != areaInfo.id) {
                        data.county = null;
                        view.mAreaTxt.setText(null);
                    }
                    data.city = areaInfo.areaName;
                    data.cityId = areaInfo.id;
                    view.mCityTxt.setText(areaInfo.areaName);
                    cityId = areaInfo.id;
                } else {
                    data.county = areaInfo.areaName;
                    data.countyId = areaInfo.id;
                    view.mAreaTxt.setText(areaInfo.areaName);
                    countyId = areaInfo.id;
                }
                syncForm();
                // Repeats the button update that syncForm has just done.
                presenter.getView().setActionEnabled(isValid());

            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            pickerView = builder.build();
        }
        pickerView.setPicker(areaItems);
        pickerView.show();
    }

    /**
     * Data is pushed to the parent only when the form is valid. setActionEnabled receives the same
     * validity flag in both cases.
     */
    private void syncForm() {
        if (isValid()) {
            presenter.setStudentData(data);
        }
        presenter.getView().setActionEnabled(isValid());
    }

    /**
     * The fill methods copy a saved profile value only when it is present, so an empty profile
     * field leaves whatever the view already shows.
     */
    private void fillBirthday() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.birthday)) {
            view.mBirthdayTxt.setText(presenter.getExamInfo().profile.birthday);
        }
    }

    /**
     * Unlike the other fill methods, gender is written whenever a profile exists, even if its
     * value is unset.
     */
    private void fillGender() {
        if (presenter.getExamInfo().profile != null) {
            view.mGenderEdit.setText(GenderText.genderText(presenter.getExamInfo().profile.gender));
        }
    }

    /**
     * Prefers the profile's mobile; otherwise uses data.mobile, which initView seeded from the
     * session.
     */
    private void fillPhone() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.mobile)) {
            view.mPhoneEdit.setText(presenter.getExamInfo().profile.mobile);
        } else {
            view.mPhoneEdit.setText(data.mobile);
        }
    }

    private void fillName() {
        // When the fragment's skipStep is set, the session student's name is shown read-only:
        // disabled, no key listener, no clear icon and black text. Otherwise the same name is
        // shown and editing stays enabled.
        if (((SignFragment) presenter.getView().getFragment()).skipStep) {
            view.mNameEdit.setText(SessionManager.getInstance().getStudent().name);
            view.mNameEdit.setTextColor(Color.parseColor("#000000"));
            view.mNameEdit.setEnabled(false);
            view.mNameEdit.goneClearDrawable();
            view.mNameEdit.setKeyListener(null);
            view.mNameEdit.setClearDrawableVisible(false);
        } else {
            view.mNameEdit.setText(SessionManager.getInstance().getStudent().name);
            view.mNameEdit.setEnabled(true);
        }
    }

    private void fillTeacher() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.guideTeacher)) {
            view.mTeacherEdit.setText(presenter.getExamInfo().profile.guideTeacher);
        }
    }

    private void fillEmail() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.email)) {
            view.mEmailEdit.setText(presenter.getExamInfo().profile.email);
        }
    }

    private void fillMailAddress() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.emailAddress)) {
            view.mMailAdressEdit.setText(presenter.getExamInfo().profile.emailAddress);
        }
    }

    private void fillTrainingCenter() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.trainingCenter)) {
            view.mTrainingCenterEdit.setText(presenter.getExamInfo().profile.trainingCenter);
        }
    }

    /**
     * Resets all area state when the exam info has no region or the parent asks for a refresh.
     * Otherwise it restores the province and city ids, so the city and county clicks are allowed,
     * and sets each label only if its name is non-empty.
     */
    private void fillArea() {
        if (presenter.getExamInfo().region == null || presenter.needRefresh) {
            provinceId = -1;
            cityId = -1;
            view.mProvinceTxt.setText(null);
            view.mCityTxt.setText(null);
            view.mAreaTxt.setText(null);
        } else {
            provinceId = presenter.getExamInfo().region.provinceid;
            cityId = presenter.getExamInfo().region.cityId;
            int regionCountyId = presenter.getExamInfo().region.countyid;
            if (!TextUtils.isEmpty(presenter.getExamInfo().region.province)) {
                view.mProvinceTxt.setText(presenter.getExamInfo().region.province);
            }
            if (!TextUtils.isEmpty(presenter.getExamInfo().region.city)) {
                view.mCityTxt.setText(presenter.getExamInfo().region.city);
            }
            if (!TextUtils.isEmpty(presenter.getExamInfo().region.county)) {
                view.mAreaTxt.setText(presenter.getExamInfo().region.county);
            }
        }
    }

    private void fillLinkman() {
        if (presenter.getExamInfo().profile != null && !TextUtils.isEmpty(presenter.getExamInfo().profile.contacts)) {
            view.mLinkmanEdit.setText(presenter.getExamInfo().profile.contacts);
        }
    }

    private void loadProfile() {
        if (presenter.getExamInfo().profile == null) {
            return;
        }
    }
}
