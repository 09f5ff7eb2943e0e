/*
 * Shows a title bar, a ViewPager of latest items and a horizontal helper list, all filled from a
 * LatestContentBean. The constructor inflates the layout and attaches KaojiLatestContentAdapter to
 * the pager. It then calls initHelperList, which needs helperList to have been found first. bind
 * pushes the items into the pager adapter and the helpers into the list adapter.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.LatestContentBean;
import com.caltenor.kaoji.module.exam.main.adapter.KaojiLatestContentAdapter;
import com.caltenor.kaoji.module.exam.main.adapter.LatestContentHelperAdapter;

import java.lang.ref.WeakReference;

public class LatestContentHolder {
    private ViewPager viewPager;
    private RecyclerView helperList;
    private TitleBarHolder titleBar;
    private KaojiLatestContentAdapter contentAdapter;
    private LatestContentHelperAdapter helperAdapter;

    private WeakReference<Context> contextRef;

    private View view;

    public LatestContentHolder(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    /**
     * Must run after initViews has looked up helperList. The list scrolls horizontally with
     * transparent px_30 gaps. Its adapter is created once and reused across binds.
     */
    private void initHelperList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutCatchManager(contextRef.get());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        helperList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(contextRef.get().getResources(), R.color.transparent, R.dimen.px_30, RecyclerView.HORIZONTAL);
        helperList.addItemDecoration(itemDecoration);
        helperAdapter = new LatestContentHelperAdapter(contextRef.get());
        helperList.setAdapter(helperAdapter);
    }

    private void initViews() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.kaoji_latest_content_view, null);
        titleBar = new TitleBarHolder(contextRef.get(), view);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        helperList = (RecyclerView) view.findViewById(R.id.recyclerView);
        contentAdapter = new KaojiLatestContentAdapter(contextRef.get());
        viewPager.setAdapter(contentAdapter);
        initHelperList();
    }

    public View getView() {
        return view;
    }

    public void bind(LatestContentBean bean) {
        if (bean == null) {
            // A null bean keeps the earlier pager pages and helpers.
            return;
        }
        titleBar.bind(bean.getLeft(), bean.getRight());
        contentAdapter.setContents(bean.getItems());
        // Only a null helper list hides the row. An empty list keeps the row visible with no
        // items.
        if (bean.getHelpers() == null) {
            helperList.setVisibility(View.GONE);
        } else {
            helperList.setVisibility(View.VISIBLE);
            helperAdapter.setItems(bean.getHelpers());
        }
    }
}
