/*
 * View holder for a write-type row, exposing its container layout for child views to be added.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.process.processview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SimulateSelectionWriteItem extends BaseSignView {

    @BindView(R.id.container)
    public LinearLayout container;

    public SimulateSelectionWriteItem(View rootView) {
        super(rootView);
    }
}
