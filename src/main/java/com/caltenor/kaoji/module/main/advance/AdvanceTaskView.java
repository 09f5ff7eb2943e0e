package com.caltenor.kaoji.module.main.advance;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.TaskBadgeManager;

public class AdvanceTaskView extends TaskBadgeManager {
    @BindView(R.id.empty_content)
    TextView mEmptyContent;

    /**
     * Header and footer heights read the same dimension, so changing px_50 changes both.
     */
    @BindDimen(R.dimen.px_50)
    int headerHeight;
    @BindDimen(R.dimen.px_50)
    int footHeight;

    @BindView(R.id.advanceTaskList)
    ListView mAdvanceTaskList;
}
