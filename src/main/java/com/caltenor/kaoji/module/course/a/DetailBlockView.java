/*
 * Binds one course detail block into views already inflated inside a given parent: a container, a
 * title and a vertical image list. The constructor finds the views and sets up the list with its
 * adapter at once, so bind can be called any number of times afterwards. Each bind either hides
 * the container for null data, or shows it, sets the title with its optional colour and hands the
 * image list to the adapter.
 */
package com.caltenor.kaoji.module.course.a;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CourseDetailBlock;
import com.caltenor.kaoji.module.course.adapter.CourseDetailAdapter;

import java.lang.ref.WeakReference;

public class DetailBlockView {

    /**
     * This is only read during construction, while the context passed in is still reachable.
     */
    private WeakReference<Context> contextRef;
    private ViewGroup parent;

    private View container;
    private TextView titleView;
    private RecyclerView recyclerView;

    private CourseDetailAdapter adapter;

    public DetailBlockView(Context context, ViewGroup parent) {
        this.contextRef = new WeakReference<>(context);
        this.parent = parent;
        findViews();
    }

    /**
     * This must run after recyclerView is looked up in findViews. Fixed size means adapter changes
     * don't re-measure the list, and a null item animator means updates are not animated.
     */
    private void setupRecyclerView() {
        adapter = new CourseDetailAdapter(contextRef.get());
        recyclerView.setLayoutManager(new LinearLayoutCatchManager(contextRef.get(), OrientationHelper.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        container = parent.findViewById(R.id.ll_detail);
        titleView = parent.findViewById(R.id.tv_detail_title);
        recyclerView = parent.findViewById(R.id.recyclerView);
        setupRecyclerView();
    }

    public void bind(CourseDetailBlock data) {
        if (data == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        titleView.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised string. An
            // empty colour is skipped, leaving whatever colour the view had from an earlier bind.
            titleView.setTextColor(Color.parseColor(data.getTitleColor()));
        }
        adapter.setItems(data.getImgs());
    }
}
