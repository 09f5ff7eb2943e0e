/*
 * Renders one filter option as a checkable text row, showing its title and whether it is the
 * selected option; the constructors inflate the row layout and bind its single text view.
 */
package com.caltenor.kaoji.module.exam.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AllSelection;

public class SelectionItemView extends RelativeLayout {

    @BindView(R.id.tv_selection)
    CheckedTextView tvSelection;

    public SelectionItemView(Context context) {
        this(context, null);
    }

    public SelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.selection_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The checked state is read from the bean on every bind, so a row reused for another option
     * shows that option's state rather than the previous one.
     */
    public void bindSelection(AllSelection allSelection) {
        tvSelection.setText(allSelection.getTitle());
        tvSelection.setChecked(allSelection.isSelected());
    }
}
