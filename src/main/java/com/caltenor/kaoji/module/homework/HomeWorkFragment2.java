/*
 * Pull-to-refresh list of homework books. initFragment sets up the list and HomeWorkAdapter2 and
 * schedules a refresh. initPresenter hands the presenter's data list to the adapter, and
 * updateHomeWork only redraws, so the presenter's changes to that list are what appear. Refresh
 * and load-more each disable load-more while they run; updateHomeWork re-enables it only when more
 * data exists and checks the empty view. Book taps open the book detail, and a bind-teacher button
 * on the empty view shows only while teacherId is 0.
 */
package com.caltenor.kaoji.module.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.bind.teacher.BindTeacherActivity;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.proto.Exercisebook;

public class HomeWorkFragment2 extends TBasePtrListViewFragment<HomeWorkPresenter> implements HomeWorkView, HomeWorkAdapter2.OnBookClickListener {
    private HomeWorkAdapter2 mHomeWorkAdapter2;
    private View mBindTeacherBtn;

    @Override
    public void initFragment(Bundle bundle) {
        setListDividerHeight(0);
        setListSelector(R.color.translucent);
        // Row clicks are turned off; taps are handled per book cell through OnBookClickListener
        // instead.
        getListView().setOnItemClickListener(null);
        mHomeWorkAdapter2 = new HomeWorkAdapter2(getContext(), this);
        setAdapter(mHomeWorkAdapter2);
        setLoadMoreEnabled(false);
        startRefreshDelay();
    }

    @Override
    public void onStartRefreshing() {
        // Load-more stays off while a refresh runs; updateHomeWork turns it back on if there is
        // more data.
        setLoadMoreEnabled(false);
        mPresenter.onPullDownRefresh(0);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeWorkPresenter(getContext(), this);
        // This relies on mHomeWorkAdapter2 having been created in initFragment, otherwise it would
        // be null here.
        mHomeWorkAdapter2.setDataList(mPresenter.getListViewDatas());
    }


    @Override
    public void onLoadMoreBegin() {
        setLoadMoreEnabled(false);
        mPresenter.onPullUpLoadMore(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBindTeacherBtn();
    }

    @Override
    public void updateHomeWork(boolean hasMoreData) {
        mHomeWorkAdapter2.notifyDataSetChanged();
        setLoadMoreEnabled(hasMoreData);
        showDataEmptyView();
    }

    @Override
    public void onBookClicked(Exercisebook.ExerciseBook exerciseBook) {
        ExericsBookDetailActivity.enter(exerciseBook);
    }

    @Override
    public String getEmptyTxt() {
        return getString(R.string.TxtHomeworkEmpty);
    }

    @Override
    public void onEmptyViewClick() {
        BindTeacherActivity.start();
    }

    @Override
    public View inflateEmptyView() {
        // Inflated once and cached. The button reference is kept so that showDataEmptyView and
        // onResume can toggle it.
        if (mListEmptyView == null) {
            mListEmptyView = View.inflate(getActivity(), R.layout.home_work_empty_view,
                    null);
            mBindTeacherBtn = mListEmptyView.findViewById(R.id.actionBtn);
            mBindTeacherBtn.setOnClickListener(v -> onEmptyViewClick());
        }
        return mListEmptyView;
    }

    @Override
    public void showDataEmptyView() {
        super.showDataEmptyView();
        hideView(mBindTeacherBtn);
        // The button, which opens BindTeacherActivity, shows only while teacherId is 0.
        if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
            showView(mBindTeacherBtn);
        }
    }

    private void showBindTeacherBtn(){
        hideView(mBindTeacherBtn);
        if (AccountManager.getInstance().getStudentInfo().teacherId == 0) {
            showView(mBindTeacherBtn);
        }
    }
}
