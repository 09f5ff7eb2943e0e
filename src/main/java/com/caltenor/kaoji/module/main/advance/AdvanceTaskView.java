/*
 * Shows the stage-task list inside a page view, with blank spacer rows above and below the tasks
 * and a text view that stands in for the list when it has no tasks. The constructor reads the
 * bound list, empty view and spacer heights right after super returns, so they must already be
 * filled in by then. It then wires the spacers, the adapter and the empty view in that order.
 * updateStageTasks is the only way new data reaches the adapter.
 */
package com.caltenor.kaoji.module.main.advance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.BaseTaskView;
import com.caltenor.proto.Data;

import java.util.List;

/**
 * 阶段任务页：阶段任务列表，没有任务时显示空提示
 */
public class AdvanceTaskView extends BaseTaskView {
    @BindView(R.id.empty_content)
    TextView mEmptyContent;

    @BindDimen(R.dimen.px_50)
    int headerHeight;
    @BindDimen(R.dimen.px_50)
    int footHeight;

    @BindView(R.id.advanceTaskList)
    ListView mAdvanceTaskList;

    private AdvanceTaskAdapter mAdvanceTaskAdapter;

    public AdvanceTaskView(View view, AdvanceTaskAdapter.OnAdvanceTaskCardClickListener listener) {
        super(view);
        View header = new View(getContext());
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The last argument marks the spacer as not selectable, so taps on it do nothing. Headers
        // and footers go in before setAdapter, because older ListView versions reject them once an
        // adapter is set.
        mAdvanceTaskList.addHeaderView(header, null, false);
        View footer = new View(getContext());
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
        mAdvanceTaskList.addFooterView(footer, null, false);
        mAdvanceTaskAdapter = new AdvanceTaskAdapter(getContext(), listener);
        mAdvanceTaskList.setAdapter(mAdvanceTaskAdapter);
        // The ListView decides emptiness from the wrapped adapter, not from the spacer rows, so
        // the text appears whenever the task list is empty.
        mAdvanceTaskList.setEmptyView(mEmptyContent);
    }

    /**
     * Replaces the whole list. The notify call also makes the ListView recheck whether to show the
     * empty text.
     */
    public void updateStageTasks(List<Data.SystemTaskInfo> list) {
        mAdvanceTaskAdapter.setDataList(list);
        mAdvanceTaskAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter, so its count leaves out the spacer header and footer.
     */
    public AdvanceTaskAdapter getAdvanceTaskList() {
        return mAdvanceTaskAdapter;
    }
}
