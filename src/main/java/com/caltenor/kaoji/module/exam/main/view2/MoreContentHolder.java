/*
 * Inflates a panel with a title bar above a two-column grid and fills it from a MoreContentBean.
 * The grid, its spacing and the MoreItemAdapter are set up once in initViews. Each bind only
 * updates the title bar and the adapter's items.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.MoreContentBean;
import com.caltenor.kaoji.module.exam.main.adapter.MoreItemAdapter;

import java.lang.ref.WeakReference;

public class MoreContentHolder {
    private RecyclerView recyclerView;
    private TitleBarHolder titleBar;
    private MoreItemAdapter adapter;

    private WeakReference<Context> contextRef;

    private View view;

    public MoreContentHolder(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.kaoji_more_content_view, null);
        titleBar = new TitleBarHolder(contextRef.get(), view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Two columns. With the default span lookup each item takes one cell, so items fill the
        // rows in pairs from left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(contextRef.get(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Transparent px_40 gaps in the VERTICAL direction, which matches the grid's default
        // orientation.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(contextRef.get().getResources(), R.color.transparent, R.dimen.px_40, RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MoreItemAdapter(contextRef.get());
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public void bind(MoreContentBean bean) {
        // A null bean keeps the previous title and items.
        if (bean == null) {
            return;
        }
        titleBar.bind(bean.getLeft(), bean.getRight());
        adapter.setItems(bean.getItems());
    }
}
