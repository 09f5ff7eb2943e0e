/*
 * Inflates a panel with a title bar above a horizontally scrolling list and fills it from an
 * ExamsContentBean. initViews runs once, from the constructor, to create the layout manager, the
 * spacing and the ExamItemAdapter. Each later bind only replaces the title bar data and the
 * adapter's items, so one holder can be rebound many times.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamsContentBean;
import com.caltenor.kaoji.module.exam.main.adapter.ExamItemAdapter;

import java.lang.ref.WeakReference;

public class ExamContentHolder {
    private RecyclerView recyclerView;
    private TitleBarHolder titleBar;
    private ExamItemAdapter adapter;

    private WeakReference<Context> contextRef;

    private View view;

    public ExamContentHolder(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.kaoji_exam_content_view, null);
        titleBar = new TitleBarHolder(contextRef.get(), view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutCatchManager(contextRef.get());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds transparent gaps of the px_50 dimension between items. The HORIZONTAL orientation
        // must match the layout manager set above.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(contextRef.get().getResources(), R.color.transparent, R.dimen.px_50, RecyclerView.HORIZONTAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ExamItemAdapter(contextRef.get());
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public void bind(ExamsContentBean bean) {
        // A null bean leaves the title and items from the previous bind in place.
        if (bean == null) {
            return;
        }
        titleBar.bind(bean.getLeft(), bean.getRight());
        adapter.setItems(bean.getItems());
    }
}
