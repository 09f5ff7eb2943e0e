/*
 * A row view for one account: a vertical RecyclerView of title/value cells plus a button bound by
 * ButtonBinder. The constructor inflates account_item, binds the fields, then sets up the button
 * and the list once. bindData only swaps the cells and rebinds the button, so the same view can be
 * reused for another account.
 */
package com.caltenor.kaoji.module.account.selectaccount.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AccountListBean;
import com.caltenor.kaoji.module.account.selectaccount.adapter.SelectAccountCellAdapter;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;

public class AccountItemView extends RelativeLayout {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private SelectAccountCellAdapter cellAdapter;
    private ButtonBinder buttonBinder;

    public AccountItemView(Context context) {
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.account_item, this);
        // Fills the @BindView fields through AccountItemView_ViewBinding. It must run before the
        // next lines, which read tvBtn and recyclerView.
        ButterKnife.bind(this);
        buttonBinder = new ButtonBinder(context, tvBtn);
        setupRecycler();
    }

    private void setupRecycler() {
        cellAdapter = new SelectAccountCellAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutCatchManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getResources(),
                R.color.transparent, R.dimen.px_20, 1);
        recyclerView.setHasFixedSize(true);
        // With no item animator, replacing the cells on rebind does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(cellAdapter);
    }

    public void bindData(AccountListBean bean) {
        // A null bean leaves the previous account's cells and button in place.
        if(bean==null) return;
        cellAdapter.setItems(bean.getCells());
        buttonBinder.bind(bean.getBtn());
    }
}
