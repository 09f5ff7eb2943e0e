/*
 * Runs the institution, class and grade pickers of the exam sign form and reports the chosen trio
 * to the parent ExamSignPresenter. Institutions arrive through onInstitutionListFetched; the first
 * non-empty response preselects the first institution and opens the institution picker. A class
 * can be chosen only once an institution is set, and a grade only once a class is set. Grades are
 * fetched per class id through the parent, arrive in onGradeListFetched and are cached in
 * gradesByClass. Picking a class clears the grade, and switching to a different institution clears
 * both, so isValid, which needs all three, gates the parent's action button.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.view.View;

import app.storage.StorageUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.sign.model.ClassItemPickerItem;
import com.caltenor.kaoji.module.exam.sign.model.GradePickerItem;
import com.caltenor.kaoji.module.exam.sign.model.InstitutionPickerItem;
import com.caltenor.kaoji.module.exam.sign.view.sign.SignForExamInstitutionView;
import com.caltenor.proto.Data;
import com.caltenor.proto.Grade;
import com.caltenor.proto.Institution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名申请表 -机关页面
 */
public class SignInstitutionPresenter extends BaseSignPresenter<SignForExamInstitutionView, Data.Institution, ExamSignPresenter> {
    /**
     * gradeItems and classItems are the picker rows, rebuilt from the current grades or class list
     * each time their picker opens.
     */
    private ArrayList<GradePickerItem> gradeItems;
    private List<Data.Institution> institutions;
    private ArrayList<InstitutionPickerItem> institutionItems = new ArrayList<>();
    private ArrayList<ClassItemPickerItem> classItems = new ArrayList<>();
    /**
     * Filled only by non-empty grade responses, so a class whose response was empty is fetched
     * again on the next tap.
     */
    private Map<Integer, Data.Grade[]> gradesByClass;//class id to grades map
    private OptionsPickerView institutionPicker;
    private OptionsPickerView gradePicker;
    private OptionsPickerView classPicker;
    /**
     * Current selection; isValid holds only when all three are non-null.
     */
    private Data.ClassItem classItem;
    private Data.Grade grade;
    private Data.Institution institution;

    /**
     * True while a fetched institution list should trigger initInstitutions. The constructor and
     * initInstitutions set it before a fetch, and any institution response clears it, empty or
     * not.
     */
    private boolean firstFetch;

    public SignInstitutionPresenter(Context context, ExamSignPresenter presenter, SignForExamInstitutionView view) {
        super(context, presenter, view);
        institutions = new ArrayList<>();
        gradesByClass = new HashMap<>();
        gradeItems = new ArrayList<>();
        firstFetch = true;
    }


    private void onGradeLayoutClick(View v) {
        StorageUtils.clearMemory();
        // A class must be chosen first; otherwise the parent's view shows a message taken from the
        // string resources.
        if (classItem != null) {
            int cid = classItem.cid;
            loadGrades(cid);
        } else {
            presenter.getView().showMessage(getContext().getString(R.string.TxtSelectInsititutionFirst));
        }

    }

    private void onClassLayoutClick(View v) {
        StorageUtils.clearMemory();
        showClassPicker();
    }

    /**
     * 重置年级选择
     */
    private void resetGrade() {
        // Clearing the grade also disables the parent's action, since isValid can no longer hold.
        grade = null;
        view.mGradeTxt.setText(R.string.TxtSelectGrade);
        presenter.getView().setActionEnabled(false);
    }

    //根据班级加载年级
    private void loadGrades(int cid) {
        // A class id of 0 is ignored. Cached grades open the picker at once; otherwise the fetch
        // result reaches onGradeListFetched, which opens it.
        if (cid == 0) return;
        if (!gradesByClass.containsKey(cid)) {
            //load grades
            presenter.fetchGradeList(cid);
        } else {
            showGradePicker(gradesByClass.get(cid));
        }
    }


    private void showClassPicker() {
        // Without an institution, a toast is shown and no picker opens.
        if (institution == null) {
            ToastManager.getInstance().showMessage("机构未选择");
            return;
        }
        classItems.clear();
        for (Data.ClassItem c : institution.classList) {
            ClassItemPickerItem item = new ClassItemPickerItem(c);
            classItems.add(item);
        }
        if (classPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    classItem = classItems.get(options1).classItem;
                    view.mClassTxt.setText(classItem.name);
                    // Choosing a class always drops the grade, so the setActionEnabled call below
                    // passes false until a grade is picked. The parent is marked for refresh and
                    // receives the institution and class with a null grade.
                    grade = null;
                    presenter.markNeedRefresh();
                    //重置年级选择
                    view.mGradeTxt.setText(R.string.TxtSelectGrade);
                    presenter.setInstitution(institution, classItem, grade);
                    presenter.getView().setActionEnabled(isValid());
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            classPicker = builder.build();
        }
        classPicker.setPicker(classItems);
        classPicker.show();
    }

    private void initInstitutions() {
        // Starts a fresh selection: data, class and grade are cleared, and the parent receives the
        // current institution with no class or grade. An empty list triggers a fetch whose
        // response calls back here through onInstitutionListFetched; a loaded list opens the
        // picker directly.
        data = null;//设置机构数据,原始数据清空
        classItem = null;
        grade = null;
        presenter.setInstitution(institution, null, null);
        if (institutions.size() == 0) {
            //等待加载列表
            firstFetch = true;
            //拉取机构信息
            presenter.fetchInstitutionList();
        } else {
            showInstitutionPicker();
        }
    }

    private void showGradePicker(Data.Grade[] grades) {
        gradeItems.clear();
        for (Data.Grade grade : grades) {
            GradePickerItem item = new GradePickerItem(grade);
            gradeItems.add(item);
        }
        if (gradePicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    grade = gradeItems.get(options1).grade;
                    view.mGradeTxt.setText(grade.name);
                    // Enables the action when isValid holds, then passes all three choices to the
                    // parent.
                    presenter.getView().setActionEnabled(isValid());
                    presenter.setInstitution(institution, classItem, grade);
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            gradePicker = builder.build();
        }
        gradePicker.setPicker(gradeItems);
        gradePicker.show();
    }

    private void showInstitutionPicker() {
        for (Data.Institution i : institutions) {
            InstitutionPickerItem item = new InstitutionPickerItem(i);
            institutionItems.add(item);
        }
        // The first institution is preselected. If it has no classes, it is not kept: institution
        // is cleared and the grade is reset instead of showing its name.
        institution = institutionItems.get(0).institution;
        if (institution.classList.length > 0) {
            //这个机构可选择
            view.mInstitutionTxt.setText(institution.name);
        } else {
            //重置年级
            institution = null;
            resetGrade();
        }
        if (institutionPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    int previousId = -1;
                    if (institution != null) {
                        previousId = institution.iid;
                    }
                    institution = institutionItems.get(options1).institution;
                    if (institution.classList.length > 0) {
                        view.mInstitutionTxt.setText(institution.name);
                        if (previousId != -1) {
                            if (previousId != institution.iid) {
                                resetGrade();
                                classItem = null;
                                view.mClassTxt.setText("");
                                presenter.setInstitution(institution, null, null);
                            }
                        }
                    } else {
                        // An institution with an empty class list is not kept.
                        institution = null;
                        resetGrade();
                    }
                }
            });
            builder.setOutSideCancelable(true);
            builder.setCyclic(false, false, false);
            institutionPicker = builder.build();
            // The option list is set only when the picker is first built.
            institutionPicker.setPicker(institutionItems);
        }
        institutionPicker.show();
    }

    //初始化本地和事件
    @Override
    protected void initView(SignForExamInstitutionView view) {
        // Only the grade and class rows get click handlers here.
        view.mGradeLayout.setOnClickListener(v -> onGradeLayoutClick(v));
        view.mClassLayout.setOnClickListener(v -> onClassLayoutClick(v));

    }

    public void onGradeListFetched(Grade.FetchGradeListResp resp) {
        // Null or empty grade lists are ignored. A response is cached under its cid, but it opens
        // the picker only if that cid is still the selected class, so a late reply for an earlier
        // class is stored without popping up.
        if (resp != null && resp.gradeList != null && resp.gradeList.length > 0) {
            gradesByClass.put(resp.cid, resp.gradeList);
            if (classItem != null) {
                if (classItem.cid == resp.cid)
                    showGradePicker(resp.gradeList);
            }
        }
    }

    /**
     * 拉取到机构信息,缓存机构列表做备用
     */
    public void onInstitutionListFetched(Institution.FetchInstitutionListResp resp) {
        // Institutions are appended to the cached list; only the first non-empty response while
        // firstFetch is set opens the picker.
        if (resp != null && resp.orgList.length > 0) {
            institutions.addAll(Arrays.asList(resp.orgList));
            if (firstFetch) {
                initInstitutions();
                firstFetch = false;
            }
        }
        // Cleared even for an empty or null response, so a later response does not open the picker
        // by itself.
        firstFetch = false;
    }

    public void restoreSelection(Data.Institution _institution, Data.ClassItem _class, Data.Grade _grade, Data.ExamBook examBook) {
        // A saved selection is restored only when institution, class and grade are all present and
        // the institution id is non-zero; otherwise the current selection stays.
        if (_institution != null &&
                _class != null &&
                _grade != null &&
                _institution.iid != 0)
        {
            //记录报名表的机构信息
            institution = _institution;
            classItem = _class;
            grade = _grade;

            view.mInstitutionTxt.setText(_institution.name);
            view.mGradeTxt.setText(grade.name);
            view.mClassTxt.setText(classItem.name);
        }
        if (examBook != null)
        {
            int bookId = examBook.bId;
        }
    }

    @Override
    public boolean isValid() {
        return grade != null && classItem != null && institution != null;
    }
}
