/*
 * Shows the book list in a vertical RecyclerView with a server-styled action button, and leaves
 * all loading and click handling to a BooksPresenter. The id passed to newInstance is stored in
 * the fragment arguments and read during initViews. It is then handed to the presenter as its exam
 * id in afterInit. The presenter reaches back through the BooksView methods for the adapter, the
 * button and the fragment.
 */
package com.caltenor.kaoji.module.book;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.click.ItemClickListener;
import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.book.adapter.BookAdapter;

public class BooksFragment extends TBaseFragment<BooksPresenter> implements BooksView, ItemClickListener {
    private int requestType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.actionBtn)
    TextView actionBtn;

    private BookAdapter adapter;

    /**
     * Stores the id under the REQUEST_INT_TYPE key so it survives fragment recreation;
     * readArguments reads the same key.
     */
    public static BooksFragment newInstance(int requestType) {
        BooksFragment booksFragment = new BooksFragment();
        Bundle bundleParam = new Bundle();
        bundleParam.putInt("REQUEST_INT_TYPE", requestType);
        booksFragment.setArguments(bundleParam);
        return booksFragment;
    }

    private void initRecyclerView() {
        adapter = new BookAdapter(getContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutCatchManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getResources(), R.color.transparent, R.dimen.px_20, 1);
        recyclerView.setHasFixedSize(true);
        // With no animator, notifyDataSetChanged redraws rows at once, without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void readArguments() {
        requestType = getArguments().getInt("REQUEST_INT_TYPE");
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_books;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments must be read before afterInit creates the presenter, because the presenter
        // receives requestType.
        readArguments();
        initRecyclerView();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Created after the views exist, because the presenter pulls the adapter and button from
        // this fragment when books arrive.
        presenter = new BooksPresenter(getContext(), this);
        presenter.setExamId(requestType);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public TBaseFragment getFragment() {
        return this;
    }

    @OnClick(R.id.actionBtn)
    void clickBtn() {
        presenter.onActionClick();
    }

    @Override
    public TextView getActionBtn() {
        return actionBtn;
    }

    @Override
    public BookAdapter getAdapter() {
        return adapter;
    }
}
