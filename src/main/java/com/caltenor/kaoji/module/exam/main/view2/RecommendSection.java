/*
 * Binds recommendation data into views that already exist inside a given root: a title text and a
 * horizontal RecyclerView. The views are looked up and the list is configured once, in the
 * constructor. bind() then only updates the title, its color and the adapter's items. The context
 * is held through a weak reference.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Recommend;
import com.caltenor.kaoji.module.exam.main.adapter.PreRecommendAdapter;

import java.lang.ref.WeakReference;

public class RecommendSection {
    private WeakReference<Context> contextRef;
    private View rootView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private PreRecommendAdapter adapter;

    public RecommendSection(Context ctx, View root) {
        contextRef = new WeakReference<>(ctx);
        this.rootView = root;
        initViews();
    }

    private void setupRecycler() {
        // The root must contain these ids; findViewById runs in the constructor.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recommendRecyclerView);
        adapter = new PreRecommendAdapter(contextRef.get());

        //布局
        RecyclerView.LayoutManager layoutManager = new LinearLayoutCatchManager(contextRef.get(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is built from the transparent color and the px_50 dimension resource.
        DividerItemDecoration decoration = new DividerItemDecoration(contextRef.get().getResources(), R.color.transparent,
                R.dimen.px_50, 0);
        // Fixed size tells the RecyclerView that item changes do not resize it, and a null
        // animator turns off change animations when items are replaced.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(decoration);

        //绑定Adapter
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.tv_recommend_title);
        setupRecycler();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string; unlike the
     * announcement bar, the title color is not trimmed first.
     */
    public void bind(Recommend bean) {
        if (bean == null)
            return;
        titleView.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getTitleColor())) {
            titleView.setTextColor(Color.parseColor(bean.getTitleColor()));
        }
        adapter.setItems(bean.getCourses());
    }
}
