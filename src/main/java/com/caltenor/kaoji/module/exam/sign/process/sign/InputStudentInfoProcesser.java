/*
 * Runs the student-info step of exam sign-up. `init` attaches listeners to every field of the
 * view. Edits and picker choices are written into the `StudentData` in `mData`, and after each one
 * `checkStudengInfoCanGo` rechecks completeness through `mayI` and updates the presenter and the
 * next-step button. Area choice is a three-level cascade: a tap records `status` and asks the
 * presenter for the child list of a parent id, the reply arrives in `onUndateAreaList`, and one
 * shared picker shows it. That picker's callback reads `status` to know which level was picked.
 * `setData` refills the view from the presenter's exam info through `updateUi`.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.afdl.utils.keyboard.ALKeyBoardManager;
import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.module.exam.sign.SignFragment;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.data.AreaData;
import com.caltenor.kaoji.module.exam.sign.data.GenderData;
import com.caltenor.kaoji.module.exam.sign.data.StudentData;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamNameInfoView;
import com.caltenor.kaoji.ui.views.ALEditText;
import com.caltenor.kaoji.utils.GenderUtils;
import com.caltenor.kaoji.utils.PhoneUtils;
import com.caltenor.proto.Area;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InputStudentInfoProcesser extends BaseProcesser<SignForExamNameInfoView, StudentData> {
    /**
     * Values for `status`. The shared area picker callback compares against the province and city
     * values only, so any other value, the county one included, is handled as a county pick.
     */
    private static final String STATUS_PROVINCE = "province";
    private static final String STATUS_CITY = "city";
    private static final String STATUS_COUNTY = "county";
    /**
     * Rebuilt from each area response; the picker's selected index points into this list, so it
     * must match what the picker is showing.
     */
    private ArrayList<AreaData> mAreaDatas;
    OptionsPickerView mPickerView;
    private Area.AreaInfo mSelectedAreaInfo;
    /**
     * Empty until the first area tap. It keeps the level of the last requested list until another
     * tap changes it.
     */
    String status;
    /**
     * -1 means nothing is chosen at that level. City taps are refused while `provinceId` is -1,
     * and county taps while `cityId` is -1.
     */
    int provinceId;
    int cityId;
    int areaId;

    public InputStudentInfoProcesser(Context context, SignPresenter signPresenter, SignForExamNameInfoView view) {
        super(context, signPresenter, view);
        mAreaDatas = new ArrayList<AreaData>();
        status = "";
        provinceId = -1;
        cityId = -1;
        areaId = -1;
    }


    @Override
    protected void init(SignForExamNameInfoView signForExamNameInfoView) {
        // Starts from a fresh `StudentData`. The account phone stored here is the fallback that
        // `setPhoneNumber` shows when the exam profile has no mobile.
        mData = new StudentData();
        //设置默认值
        mData.mobile = AccountManager.getInstance().getMyProfile().phone;
        mView.mGenderLayout.setOnClickListener(v -> {
            showSelectGender();
        });
        // Each text field listener follows the same pattern: copy the new content into the
        // matching `StudentData` field, then recheck completeness so the next-step button tracks
        // every keystroke.
        mView.mNameEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.name = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mBirthdayLayout.setOnClickListener(v -> {
            showSelectBirthDay();
        });
        setPhoneNumber();
        mView.mTeacherEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.teacher = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mTrainingCenterEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.teachCenter = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mEmailEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.email = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mMailAdressEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.mailAddress = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mLinkmanEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.linkMan = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        mView.mTeacherMobileEdit.setALEditorActionListener(new ALEditText.OnALEditorActionListener() {
            @Override
            public void onEditorAction() {

            }

            @Override
            public void onContentChange(String s) {
                mData.teacherMobile = s;
                checkStudengInfoCanGo();
            }

            @Override
            public void onContentClear() {

            }
        });
        // The province level is requested with parent id 0. Setting `isClear` to false lets a
        // later `showArea` restore the region from exam info instead of blanking it.
        mView.mProvinceTxt.setOnClickListener(v -> {
            status = STATUS_PROVINCE;
            mSignPresenter.isClear = false;
            mSignPresenter.requestArea(0,mSignPresenter.getExamInfo().classInfo.cid);
        });
        mView.mCityTxt.setOnClickListener(v -> {
            // County and city lists need the parent id picked one level up, so the request is
            // blocked with a toast until that level has an id.
            if (provinceId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择省份");
            } else {
                status = STATUS_CITY;
                mSignPresenter.requestArea(provinceId,mSignPresenter.getExamInfo().classInfo.cid);
            }
        });
        mView.mAreaTxt.setOnClickListener(v -> {
            if (cityId == -1) {
                ToastManager.getInstance().showErrorToast("请先选择城市");
            } else {
                status = STATUS_COUNTY;
                mSignPresenter.requestArea(cityId,mSignPresenter.getExamInfo().classInfo.cid);
            }
        });

    }

    /**
     * Serves all three area levels despite its name. The picker is built once and reused, and its
     * listener reads `status` and the ids when a row is chosen, not when it was built. So the
     * level is whatever the last tap requested.
     */
    private void showProvince(Area.AreaInfo[] areas) {
        mAreaDatas.clear();
        AreaData areaData;
        for (Area.AreaInfo info : areas) {
            areaData = new AreaData(info);
            mAreaDatas.add(areaData);
        }
        if (mPickerView == null) {
            mPickerView = new OptionsPickerBuilder(getContext(),
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The picker has a single column, so only `options1`, the row index
                            // into `mAreaDatas`, is used.
                            mSelectedAreaInfo = mAreaDatas.get(options1).mInfo;
                            Log.d("zc2echo", "showProvince: " + mSelectedAreaInfo.areaName + ",id:" + mSelectedAreaInfo.id);
                            if (STATUS_PROVINCE.equals(status)) {
                                mData.province = mSelectedAreaInfo.areaName;
                                mData.provinceId = mSelectedAreaInfo.id;
                                mView.mProvinceTxt.setText(mSelectedAreaInfo.areaName);
                                // Choosing a different province drops the city and county in
                                // fields, data and view, because they belonged to the old
                                // province. Example: `provinceId` 11, pick id 11 and the city
                                // stays; pick id 12 and the city and county are cleared.
                                if (provinceId != mSelectedAreaInfo.id) {
                                    cityId = -1;
                                    areaId = -1;
                                    mData.city = null;
                                    mData.cityId = -1;
                                    mData.county = null;
                                    mData.countyId = -1;
                                    mView.mCityTxt.setText(null);
                                    mView.mAreaTxt.setText(null);
                                }
                                // Assigned after the comparison above, which needs the previous
                                // id.
                                provinceId = mSelectedAreaInfo.id;
                            } else if (STATUS_CITY.equals(status)) {
                                // Same rule one level down: a new city clears only the county,
                                // while the province is left alone.
                                if (cityId != mSelectedAreaInfo.id) {
                                    areaId = -1;
                                    mData.county = null;
                                    mData.countyId = -1;
                                    mView.mAreaTxt.setText(null);
                                }
                                mData.city = mSelectedAreaInfo.areaName;
                                mData.cityId = mSelectedAreaInfo.id;
                                mView.mCityTxt.setText(mSelectedAreaInfo.areaName);
                                cityId = mSelectedAreaInfo.id;
                            } else {
                                mData.county = mSelectedAreaInfo.areaName;
                                mData.countyId = mSelectedAreaInfo.id;
                                mView.mAreaTxt.setText(mSelectedAreaInfo.areaName);
                                areaId = mSelectedAreaInfo.id;
                            }
                            checkStudengInfoCanGo();
                            mSignPresenter.getView().setNextStepEnable(mayI());
                        }
                    })
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .build();
        }
        mPickerView.setPicker(mAreaDatas);
        mPickerView.show();
    }

    /**
     * Stores the incoming data through the base class first, so `setPhoneNumber` inside `updateUi`
     * can fall back to the new `mData.mobile`.
     */
    @Override
    public void setData(StudentData data) {
        super.setData(data);
        updateUi();
    }

    /**
     * Refills each field from the presenter's exam info. Apart from `showArea`, each step writes
     * only when its source is present, so a missing value leaves the current text as it is. These
     * steps set view text, not `mData`.
     */
    public void updateUi() {
        boolean isSign = ((SignFragment) mSignPresenter.getView().getFragment()).isSign;
        setPhoneNumber();
        setName();
        showGender();
        showBirthday();
        showTeacher();
        showTeachCenter();
        showEmail();
        showMailAddress();
        showArea();
        showLinkMan();
        showTeacherMobile();

    }

    /**
     * Completeness is judged from the view's text, not from `mData`, so values prefilled by
     * `updateUi` count. The training center and teacher mobile are not required. The phone is
     * tested after `PhoneUtils.getRealPhone`, so only what that returns must be non-empty.
     */
    @Override
    public boolean mayI() {
        if (TextUtils.isEmpty(mView.mBirthdayTxt.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(PhoneUtils.getRealPhone(mView.mPhoneEdit.getText().toString()))) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mNameEdit.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mGenderEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mTeacherEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mEmailEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mMailAdressEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mProvinceTxt.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mCityTxt.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mAreaTxt.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mView.mLinkmanEdit.getText())) {
            return false;
        }
        return true;
    }

    private TimePickerView mBirthdayPickerView;

    /**
     * The allowed range runs from 1 January 1900 to 31 December 2020, since `Calendar` months are
     * zero-based: 0 is January and 11 is December.
     */
    private void showSelectBirthDay() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2020, 11, 31);
        // Hides the soft keyboard of the current activity before the picker opens.
        ALKeyBoardManager.dismissKeyBoard(ActivityRecordManager.getInstance().getCurActivity());
        if (mBirthdayPickerView == null) {
            mBirthdayPickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // `Date.getTime` is in milliseconds. Dividing by 1000 gives the seconds that
                    // `CommonTimeFormater.ymd` takes, and that formatted string is both stored and
                    // shown.
                    mData.birthDay = CommonTimeFormater.ymd((int) (date.getTime() / 1000));
                    mView.mBirthdayTxt.setText(mData.birthDay);
                    checkStudengInfoCanGo();
                }
            })
                    .setOutSideCancelable(true)
                    .setRangDate(startDate, endDate)
                    .isCyclic(false)
                    .build();
            mBirthdayPickerView.setDate(selectedDate);
        }
        // Each time the picker is opened, it is reset to `set(2000, 1, 1)`. With zero-based months
        // that is 1 February 2000, which overrides the current-time date set at build.
        if (!mBirthdayPickerView.isShowing()) {
            selectedDate.set(2000, 1, 1);
            mBirthdayPickerView.setDate(selectedDate);
            mBirthdayPickerView.show();
        }
    }

    /**
     * Data is handed to the presenter only when every required field is filled. The button state
     * is set either way, so clearing a field disables it again.
     */
    private void checkStudengInfoCanGo(){
        if (mayI()){
            mSignPresenter.setStudengInfo(mData);
        }
        mSignPresenter.getView().setNextStepEnable(mayI());
    }

    private OptionsPickerView mGenderPickerView;

    /**
     * The picker rows carry gender ids 1 and 2, built once. A row index is mapped to `genderType`
     * by adding 1, so row 0 gives 1 and row 1 gives 2.
     */
    private void showSelectGender() {
        ALKeyBoardManager.dismissKeyBoard(ActivityRecordManager.getInstance().getCurActivity());
        if (mGenderPickerView == null) {
            mGenderPickerView = new OptionsPickerBuilder(getContext(),
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mData.genderType = options1 + 1;
                            mView.mGenderEdit.setText(GenderUtils.getGenderTxt(mData.genderType));
                            checkStudengInfoCanGo();
                        }
                    })
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .build();
            ArrayList<GenderData> data = new ArrayList<>();
            for (int i = 1; i < 3; i++) {
                GenderData genderData = new GenderData();
                genderData.mGenderId = i;
                data.add(genderData);
            }
            mGenderPickerView.setPicker(data);
        }
        // Reverses that mapping to preselect the current gender: `genderType` 2 selects row 1.
        mGenderPickerView.setSelectOptions(mData.genderType - 1);
        mGenderPickerView.show();
    }
    private void setPhoneNumber(){
        // The exam profile's mobile wins when present. Otherwise the field shows `mData.mobile`,
        // which `init` filled from the account profile or `setData` replaced.
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.mobile)) {
            mView.mPhoneEdit.setText(mSignPresenter.getExamInfo().profile.mobile);
        }else {
            mView.mPhoneEdit.setText(mData.mobile);
        }
    }
    /**
     * Both branches take the name from the account's student info. In sign mode the field is also
     * locked: disabled, key input removed, clear icon hidden and text drawn black.
     */
    private void setName(){
        boolean isSign = ((SignFragment) mSignPresenter.getView().getFragment()).isSign;
        if (isSign){
            mView.mNameEdit.setText(AccountManager.getInstance().getStudentInfo().name);
            mView.mNameEdit.setTextColor(Color.parseColor("#000000"));
            mView.mNameEdit.setEnabled(false);
            mView.mNameEdit.goneClearDrawable();
            mView.mNameEdit.setKeyListener(null);
            mView.mNameEdit.setClearDrawableVisible(false);
        }else{
            mView.mNameEdit.setText(AccountManager.getInstance().getStudentInfo().name);
            mView.mNameEdit.setEnabled(true);
        }
    }
    /**
     * Only the displayed text changes here. `mData.genderType` keeps its value, and the gender
     * picker preselects from that.
     */
    private void showGender(){
        if (null != mSignPresenter.getExamInfo().profile) {
            mView.mGenderEdit.setText(GenderUtils.getGenderTxt(mSignPresenter.getExamInfo().profile.gender));
        }
    }
    private void showBirthday(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.birthday)) {
            mView.mBirthdayTxt.setText(mSignPresenter.getExamInfo().profile.birthday);
        }
    }
    private void showTeacher(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.guideTeacher))
            mView.mTeacherEdit.setText(mSignPresenter.getExamInfo().profile.guideTeacher);
    }
    private void showTeachCenter(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.trainingCenter)) {
            mView.mTrainingCenterEdit.setText(mSignPresenter.getExamInfo().profile.trainingCenter);
        }
    }
    private void showEmail(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.email)) {
            mView.mEmailEdit.setText(mSignPresenter.getExamInfo().profile.email);
        }
    }
    private void showMailAddress(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.emailAddress)) {
            mView.mMailAdressEdit.setText(mSignPresenter.getExamInfo().profile.emailAddress);
        }
    }

    /**
     * When the exam info has a region and `isClear` is false, all three ids are restored from it,
     * even if a name is empty, so later city and county taps request children of those ids.
     * Otherwise every id goes back to -1 and the three texts are cleared.
     */
    private void showArea(){
        if (null != mSignPresenter.getExamInfo().region && !mSignPresenter.isClear) {
            provinceId = mSignPresenter.getExamInfo().region.provinceid;
            cityId = mSignPresenter.getExamInfo().region.cityId;
            areaId = mSignPresenter.getExamInfo().region.countyid;
            if (!TextUtils.isEmpty(mSignPresenter.getExamInfo().region.province)) {
                mView.mProvinceTxt.setText(mSignPresenter.getExamInfo().region.province);
            }
            if (!TextUtils.isEmpty(mSignPresenter.getExamInfo().region.city)) {
                mView.mCityTxt.setText(mSignPresenter.getExamInfo().region.city);
            }
            if (!TextUtils.isEmpty(mSignPresenter.getExamInfo().region.county)) {
                mView.mAreaTxt.setText(mSignPresenter.getExamInfo().region.county);
            }
        }else{
            provinceId = -1;
            cityId = -1;
            areaId = -1;
            mView.mProvinceTxt.setText(null);
            mView.mCityTxt.setText(null);
            mView.mAreaTxt.setText(null);
        }
    }

    private void showLinkMan(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.contacts)) {
            mView.mLinkmanEdit.setText(mSignPresenter.getExamInfo().profile.contacts);
        }
    }
    /**
     * Reads the teacher mobile through the profile's getter, unlike the other profile fields,
     * which are read directly.
     */
    private void showTeacherMobile(){
        if (null != mSignPresenter.getExamInfo().profile && !TextUtils.isEmpty(mSignPresenter.getExamInfo().profile.getTeacherMobile())) {
            mView.mTeacherMobileEdit.setText(mSignPresenter.getExamInfo().profile.getTeacherMobile());
        }
    }

    /**
     * A null or empty reply is ignored: no picker appears, and `status` stays at the level just
     * requested.
     */
    public void onUndateAreaList(Area.AreaListReqResp resp) {
        if (null != resp && null != resp.info && resp.info.length > 0) {
            showProvince(resp.info);
        }
    }

}
