/*
 * Shows the registration steps as a plain list with a header, with pull-to-refresh and load-more
 * turned off. It builds its ExamRegisterStepsPresenter, which fetches data on resume and fills the
 * adapter and header that this fragment exposes through ExamRegisterStepsView. Tapping a row
 * dispatches that row's button action.
 */
package com.caltenor.kaoji.module.exam.registersteps.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamRegisterStepsItem;
import com.caltenor.kaoji.module.exam.registersteps.adapter.ExamRegisterStepsAdapter;
import com.caltenor.kaoji.module.exam.registersteps.presenter.ExamRegisterStepsPresenter;
import com.caltenor.kaoji.module.exam.registersteps.view.ExamRegisterStepsView;

public class ExamRegisterStepsFragment
        extends TBasePtrListViewFragment<ExamRegisterStepsPresenter>
        implements ExamRegisterStepsView {

    private ExamRegisterStepsAdapter stepsAdapter;
    private View headerView;

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void setupListeners() {
        presenter = new ExamRegisterStepsPresenter(this.getContext(), this);
    }

    @Override
    public void loadData() { }

    private void setupListView(){
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        //Disable pull and load more
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        initHeaderView();
        setListDividerHeight(0);
        setAdapter(stepsAdapter = new ExamRegisterStepsAdapter(this.getContext()));
    }

    private void initHeaderView() {
        headerView = View.inflate(getContext(), R.layout.exam_register_steps_header, null);
        getListView().addHeaderView(headerView);
    }

    @Override
    public void onLoadMore() { }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // parent.getAdapter() is the header-wrapping adapter, so position counts the header row,
        // whose item is null; the null check turns a header tap into a no-op.
        ExamRegisterStepsItem item =(ExamRegisterStepsItem) parent.getAdapter().getItem(position);
        if (item != null && item.getBtn() != null) {
            // The host activity's hash code is passed along with the button action.
            ActionDispatcher.dispatchAction(item.getBtn().getBtnAction(), getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
        return false;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // The presenter fills rows through this adapter, which stays null until setupListView has
        // run.
        return stepsAdapter;
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }
}
