/*
 * Runs the institution step of exam sign-up, where the user picks an institution, then one of its
 * classes, then a grade for that class, each through an option picker that is built on first use.
 * Institution and grade lists are fetched on demand through the presenter, and the results come
 * back through onUpdateInstitutionList and onUpdateGradeList. Grade lists are cached per class id.
 * Each choice is pushed to the presenter with setInstitutionInfo and refreshes the next-step
 * button through mayI. Changing the class, or switching to another institution, clears the grade
 * so that it must be chosen again.
 */
package com.caltenor.kaoji.module.exam.sign.process.sign;

import android.content.Context;
import android.view.View;

import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.SignView;
import com.caltenor.kaoji.module.exam.sign.data.ClassData;
import com.caltenor.kaoji.module.exam.sign.data.ExamBookData;
import com.caltenor.kaoji.module.exam.sign.data.GradeData;
import com.caltenor.kaoji.module.exam.sign.data.InstitutionData;
import com.caltenor.kaoji.module.exam.sign.process.BaseProcesser;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamInstitutionView;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.caltenor.proto.Grade;
import com.caltenor.proto.Institution;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectInstitutionProcesser extends
        BaseProcesser<SignForExamInstitutionView, Data.Institution> {

    /**
     * Each picker is kept once built; the class and grade pickers get a new option list through
     * setPicker every time they open, while the institution picker's list is set only when it is
     * built.
     */
    private OptionsPickerView mInstitutionPickerView;
    private OptionsPickerView mExamBookPickerView;
    private OptionsPickerView mClassPickerView;
    private OptionsPickerView mGradePickerView;

    /**
     * These wrapper lists are what the pickers display, and a picker's selected index options1 is
     * looked up in the same list, so each list must match what its picker was last given.
     */
    private ArrayList<InstitutionData> mInstitutionDatas = new ArrayList<>();
    private ArrayList<ExamBookData> mExamBookDatas = new ArrayList<>();
    private ArrayList<ClassData> mClassDatas = new ArrayList<>();
    private List<Data.Institution> mInstitutions = new ArrayList<>();
    private List<Data.ExamBook> mExamBooks = new ArrayList<>();
    private Data.Institution mSelectedInstitution;
    private Data.ClassItem mSelectedClassItem;
    private Data.ExamBook mSelectedExamBook;

    /**
     * Keyed by class id cid, so reopening the grade picker for a class already fetched needs no
     * new request.
     */
    private Map<Integer, Data.Grade[]> mGradeMap = new HashMap<>();

    private ArrayList<GradeData> mGradeDatas = new ArrayList<>();
    private Data.Grade mSelectedGrade;

    /**
     * Starts true so the first non-empty institution list that arrives opens the picker; after
     * that, later responses only add to the list.
     */
    private boolean isPendingForSelecteInstitution = true;

    public SelectInstitutionProcesser(Context context, SignPresenter presenter, SignForExamInstitutionView view) {
        super(context, presenter, view);
    }

    @Override
    protected void init(SignForExamInstitutionView signView) {
        signView.mGradeLayout.setOnClickListener(view -> {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            // A grade can only be chosen after a class, so without one an error message is shown
            // instead.
            if (mSelectedClassItem != null) {
                selectGrade(mSelectedClassItem.cid);
            } else {
                mSignPresenter.getView().showErrorMessage(getContext().getString(R.string.TxtSelectInsititutionFirst));
            }
        });
        signView.mClassLayout.setOnClickListener(view -> {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            selecteClassList();
        });
    }

    private void selecteClassList() {
        // Classes come from the selected institution, so nothing can be listed until one is
        // picked.
        if (mSelectedInstitution == null) {
            ToastManager.getInstance().showErrorToast("机构未选择");
            return;
        }
        // The class options are rebuilt from the institution's classList each time, so after a
        // switch the picker shows the new institution's classes.
        mClassDatas.clear();
        for (Data.ClassItem classItem : mSelectedInstitution.classList
                ) {
            ClassData data = new ClassData(classItem);
            mClassDatas.add(data);
        }
        if (null == mClassPickerView) {
            mClassPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mSelectedClassItem = mClassDatas.get(options1).mclass;
                    ((SignForExamInstitutionView) mView).mClassTxt.setText(mSelectedClassItem.name);
                    // A new class invalidates any grade, e.g. with a grade already picked,
                    // choosing another class makes mayI false and disables the next step until a
                    // grade is chosen again.
                    mSelectedGrade = null;
                    mSignPresenter.setClearArea();
                    ((SignForExamInstitutionView) mView).mGradeTxt.setText(R.string.TxtSelectGrade);
                    mSignPresenter.setInstitutionInfo(mSelectedInstitution, mSelectedClassItem, mSelectedGrade);
                    ((SignView) mSignPresenter.getView()).setNextStepEnable(mayI());
                }
            }).setOutSideCancelable(true).setCyclic(false, false, false).build();
        }
        mClassPickerView.setPicker(mClassDatas);
        mClassPickerView.show();
    }

    private void selecteExamBooklist() {
        if (mExamBookDatas.size() == 0) {
            mSignPresenter.requestExamBookList();
        }
    }

    @Override
    public boolean mayI() {
        // Passes only when institution, class and grade are all set; a missing one keeps the next
        // step disabled.
        return mSelectedGrade != null && mSelectedClassItem != null && mSelectedInstitution != null;
    }

    public void setSelectedData(Data.Institution selectedInstitution,
                                Data.ClassItem selectedClassItem,
                                Data.Grade selectedGrade,
                                Data.ExamBook selectedExamBook) {
        // Restores a previous selection only when all three parts are present; the picker texts
        // are filled in to match.
        if (selectedInstitution != null && selectedClassItem != null && selectedGrade != null) {
            // An institution with iid 0 rejects the restore, and this return also skips the
            // exam-book check below.
            if (selectedInstitution.iid == 0) {
                return;
            }
            mSelectedInstitution = selectedInstitution;
            mSelectedClassItem = selectedClassItem;
            mSelectedGrade = selectedGrade;
            ((SignForExamInstitutionView) mView).mInstitutionTxt.setText(selectedInstitution.name);
            ((SignForExamInstitutionView) mView).mGradeTxt.setText(selectedGrade.name);
            ((SignForExamInstitutionView) mView).mClassTxt.setText(selectedClassItem.name);
        }
        // The exam book is kept unless it is null or its bId is 1.
        if (null != selectedExamBook && selectedExamBook.bId != 1) {
            mSelectedExamBook = selectedExamBook;
        }
    }

    public Data.Institution getSelectedInstitution() {
        return mSelectedInstitution;
    }

    public void onUpdateInstitutionList(Institution.FetchInstitutionListResp data) {
        if (null != data && data.orgList.length > 0) {
            // Responses are appended, so each non-empty response adds to the institutions already
            // held.
            mInstitutions.addAll(Arrays.asList(data.orgList));
            // The flag is cleared after opening, so later responses do not reopen the picker.
            if (isPendingForSelecteInstitution) {
                selecteInstitution();
                isPendingForSelecteInstitution = false;
            }
        } else {
            isPendingForSelecteInstitution = false;
        }
    }

    public void onUpdateGradeList(Grade.FetchGradeListResp data) {
        // Empty or null lists are not cached, so the next grade tap sends the request again.
        if (null != data && data.gradeList != null && data.gradeList.length > 0) {
            mGradeMap.put(data.cid, data.gradeList);
            // A response for a class other than the current one is cached but not shown, e.g.
            // after picking class 3 and then class 5 before class 3's grades arrive, class 3's
            // list is stored and the picker waits for cid 5.
            if (mSelectedClassItem != null && mSelectedClassItem.cid == data.cid) {
                showSelectGrade(data.gradeList);
            }
        }
    }

    private void selecteInstitution() {
        // Clears earlier class and grade choices but keeps mSelectedInstitution, so the presenter
        // receives the old institution with a null class and grade.
        mData = null;
        mSelectedClassItem = null;
        mSelectedGrade = null;
        mSignPresenter.setInstitutionInfo(mSelectedInstitution, mSelectedClassItem, mSelectedGrade);
        // With no institutions yet, a fetch is requested and the flag makes the response open the
        // picker.
        if (mInstitutions.size() == 0) {
            isPendingForSelecteInstitution = true;
            mSignPresenter.requestInstitutionList();
        } else {
            showSelectInstitution();
        }
    }


    private void selectGrade(int cid) {
        // A class id of 0 is ignored and no request is made.
        if (cid == 0) {
            return;
        }
        if (!mGradeMap.containsKey(cid)) {
            mSignPresenter.requestGradeList(cid);
        } else {
            showSelectGrade(mGradeMap.get(cid));
        }
    }

    // Preselects the first institution and shows its picker
    private void showSelectInstitution() {
        // Both callers reach this only when mInstitutions is non-empty, so get(0) below always has
        // an element.
        for (Data.Institution institution : mInstitutions) {
            InstitutionData data = new InstitutionData(institution);
            mInstitutionDatas.add(data);
        }
        mSelectedInstitution = mInstitutionDatas.get(0).mInstitution;
        // An institution without classes cannot be used, so it is dropped and the grade is reset,
        // which also disables the next step.
        if (mSelectedInstitution.classList.length > 0) {
            ((SignForExamInstitutionView) mView).mInstitutionTxt.setText(mSelectedInstitution.name);
        } else {
            mSelectedInstitution = null;
            resetGrade();
        }
        if (null == mInstitutionPickerView) {
            mInstitutionPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // -1 marks that no institution was selected before, e.g. when the preselected
                    // first one had no classes.
                    int lastIid = -1;
                    if (mSelectedInstitution != null) {
                        lastIid = mSelectedInstitution.iid;
                    }
                    mSelectedInstitution = mInstitutionDatas.get(options1).mInstitution;
                    if (mSelectedInstitution.classList.length > 0) {
                        ((SignForExamInstitutionView) mView).mInstitutionTxt.setText(mSelectedInstitution.name);
                        // Class and grade are cleared only when switching to a different
                        // institution; picking the same one keeps them.
                        if (lastIid != -1 && lastIid != mSelectedInstitution.iid) {
                            resetGrade();
                            mSelectedClassItem = null;
                            ((SignForExamInstitutionView) mView).mClassTxt.setText("");
                            mSignPresenter.setInstitutionInfo(mSelectedInstitution, null, null);
                        }
                    } else {
                        // Choosing an institution without classes clears the selection, as in the
                        // preselection above.
                        mSelectedInstitution = null;
                        resetGrade();
                    }
                }
            }).setOutSideCancelable(true).setCyclic(false, false, false).build();
            mInstitutionPickerView.setPicker(mInstitutionDatas);
        }
        mInstitutionPickerView.show();
    }

    private void showSelectGrade(Data.Grade[] grades) {
        // The grade options are refilled from the given array each time the picker opens, whether
        // the array came from the cache or from a fresh response.
        mGradeDatas.clear();
        for (Data.Grade grade : grades
                ) {
            GradeData data = new GradeData(grade);
            mGradeDatas.add(data);
        }
        if (null == mGradePickerView) {
            mGradePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The grade is set before mayI is checked, so the button reflects the new
                    // choice.
                    mSelectedGrade = mGradeDatas.get(options1).mGrade;
                    ((SignForExamInstitutionView) mView).mGradeTxt.setText(mSelectedGrade.name);
                    ((SignView) mSignPresenter.getView()).setNextStepEnable(mayI());
                    mSignPresenter.setInstitutionInfo(mSelectedInstitution, mSelectedClassItem, mSelectedGrade);

                }
            }).setOutSideCancelable(true).setCyclic(false, false, false).build();
        }
        mGradePickerView.setPicker(mGradeDatas);
        mGradePickerView.show();

    }

    /**
     * Only the grade is cleared; the class choice stays, and the next step is disabled directly
     * because mayI cannot pass without a grade.
     */
    private void resetGrade() {
        mSelectedGrade = null;
        ((SignForExamInstitutionView) mView).mGradeTxt.setText(R.string.TxtSelectGrade);
        mSignPresenter.getView().setNextStepEnable(false);
    }

    public void onUpdateExamBookList(Exam.FetchExamBookListResp data) {
        // Only non-empty responses are kept, and they are appended to the exam books already held.
        if (null != data && data.examBookList.length > 0) {
            mExamBooks.addAll(Arrays.asList(data.examBookList));
        }
    }

}
