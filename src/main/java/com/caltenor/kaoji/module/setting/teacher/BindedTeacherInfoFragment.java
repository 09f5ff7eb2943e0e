/*
 * Lists the student's name next to the teacher they are bound to. setupList builds the rows from
 * the session student. The teacher row's value is filled in later, when BindedTeacherPresenter
 * delivers the fetched teacher through showTeacher. The change button clears the memory cache,
 * opens BindTeacherActivity and closes this screen.
 */
package com.caltenor.kaoji.module.setting.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.session.SessionManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.setting.improve.ImproveAdapter;
import com.caltenor.kaoji.module.setting.improve.ImproveItem;
import com.caltenor.proto.Data;

import app.storage.StorageUtils;

public class BindedTeacherInfoFragment extends TBaseFragment<BindedTeacherPresenter> implements BindedTeacherView {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ImproveAdapter adapter;
    private ImproveItem studentItem;
    private ImproveItem genderItem;
    /**
     * Kept as a field so showTeacher can set its right text after the fetch.
     */
    private ImproveItem teacherItem;
    @BindView(R.id.changeTeacherBtn)
    TextView mChangeTeacherBtn;

    private void setupList() {
        adapter = new ImproveAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setAdapter(adapter);
        studentItem = new ImproveItem();
        studentItem.type = ImproveAdapter.NORMAL_CELL;
        studentItem.arrowVisible = false;
        studentItem.title = getString(R.string.TxtBindTeacherStuName);
        // The name is the session's nickName at build time; nothing here refreshes it while the
        // screen is open.
        studentItem.rightText = SessionManager.getInstance().getStudent().nickName;
        genderItem = new ImproveItem();
        genderItem.type = ImproveAdapter.NORMAL_CELL;
        genderItem.title = getString(R.string.TxtBindTeacherStuGender);
        genderItem.arrowVisible = false;
        // Gender 1 shows TxtBoy; any other value, 0 included, shows TxtGirl.
        genderItem.rightText = SessionManager.getInstance().getStudent().gender == 1 ? getString(R.string.TxtBoy) : getString(R.string.TxtGirl);
        teacherItem = new ImproveItem();
        teacherItem.type = ImproveAdapter.NORMAL_CELL;
        teacherItem.title = getString(R.string.TxtBindTeacherName);
        // No rightText yet, so the row stays blank until showTeacher runs.
        teacherItem.arrowVisible = false;
        // the gender item is built but not shown
        adapter.addItem(studentItem);
        // Rows appear in insertion order: student name first, then teacher.
        adapter.addItem(teacherItem);
    }


    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_binded_teacher;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupList();
    }

    @OnClick(R.id.changeTeacherBtn)
    public void onClick() {
        StorageUtils.clearMemory();
        BindTeacherActivity.start();
        // Finishing removes this screen from the back stack, so backing out of BindTeacherActivity
        // does not return to this list.
        getActivity().finish();
    }

    @Override
    protected void afterInit() {
        presenter = new BindedTeacherPresenter(getContext(), this);
    }

    @Override
    public void showTeacher(Data.Teacher teacher) {
        // Mutates the existing row object and redraws the whole list rather than rebuilding the
        // rows.
        teacherItem.rightText = teacher.name;
        adapter.notifyDataSetChanged();
    }
}
