/*
 * Shows the confirmation form as a vertical list of FromBean rows. initViews builds the list and
 * its FormAdapter; afterInit then creates a CertificateConfirmPresenter and calls loadConfirm.
 * getDataSource exposes the adapter as the SubjectListView data source.
 */
package com.caltenor.kaoji.module.exam.certificate.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.module.exam.certificate.adapter.FormAdapter;

import app.certificate.presenter.CertificateConfirmPresenter;
import app.exam.subject.view.SubjectListView;

public class CertificateConfirmFragment extends TBaseFragment<CertificateConfirmPresenter> implements SubjectListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until initRecyclerView runs, so getDataSource returns null before initViews.
     */
    private FormAdapter adapter;

    private void initRecyclerView() {
        adapter = new FormAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutCatchManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds R.dimen.px_20 of spacing between rows in a transparent colour, so the gaps show
        // with no visible line.
        DividerItemDecoration decoration = new DividerItemDecoration(getResources(),
                R.color.transparent, R.dimen.px_20, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        // Tells the RecyclerView its own size does not change with adapter content, so item
        // changes skip relaying out the list itself.
        recyclerView.setHasFixedSize(true);
        // No item animator, so data changes redraw rows without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_certificate_confirm;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected void afterInit() {
        presenter = new CertificateConfirmPresenter(getContext(), this);
        presenter.loadConfirm();
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public BaseRecyclerAdapter<FromBean> getDataSource() {
        return adapter;
    }
}
