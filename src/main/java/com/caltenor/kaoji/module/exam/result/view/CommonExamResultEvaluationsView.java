/*
 * Shows a titled grid of evaluation entries. The constructor creates an EvaluationsAdapter once
 * and attaches it to the grid, and every later bind sets the title and passes the list to that
 * same adapter.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.module.exam.result.adapter.EvaluationsAdapter;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamResultEvaluationsView extends BaseSignView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * This adapter is created once per view and shared by every bind call.
     */
    private EvaluationsAdapter adapter;

    public CommonExamResultEvaluationsView(View convertView) {
        super(convertView);
        adapter = new EvaluationsAdapter(getContext());
        gridview.setAdapter(adapter);
    }

    /**
     * A null bean returns early and leaves the earlier title and items in place.
     */
    public void bind(ExamResultResp.DetailBean.EvaluationsBean evaluationsBean) {
        if (evaluationsBean == null) return;
        tv_title.setText(evaluationsBean.getTitle());
        if (!TextUtils.isEmpty(evaluationsBean.getTitleColor()))
            tv_title.setTextColor(Color.parseColor(evaluationsBean.getTitleColor()));
        // The grid redraws from the adapter, so the rows are whatever setItems now holds.
        adapter.setItems(evaluationsBean.getList());
    }
}
