/*
 * Resume-play banner. setHistoryPlayTermInfo stores the last played term and shows its title. A
 * goOnBtn click hands that term to the ColumnTermListener's onContinuePlay and then hides the
 * banner. setTermListener returns this so it can be chained after construction.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.listener.ColumnTermListener;
import com.caltenor.proto.StuColumn;

public class ColumnKeepPlayView extends RelativeLayout {
    @BindView(R.id.goOnBtn)
    TextView mGoOnBtn;
    @BindView(R.id.lastColumnTerm)
    TextView mLastColumnTerm;
    @BindView(R.id.parentLayout)
    RelativeLayout mParentLayout;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    private ColumnTermListener termListener;
    private StuColumn.StuColumnTermList historyTerm;

    public ColumnKeepPlayView(Context context) {
        super(context);
        View.inflate(context, R.layout.free_play_header, this);
        ButterKnife.bind(this);
        // The banner itself takes no clicks; only goOnBtn reacts.
        setClickable(false);
    }

    public ColumnKeepPlayView setTermListener(ColumnTermListener termListener) {
        this.termListener = termListener;
        return this;
    }

    @OnClick(R.id.goOnBtn)
    public void onViewClicked() {
        // Without a listener the click does nothing and the banner stays visible. The term passed
        // is whatever setHistoryPlayTermInfo stored last, or null if it was never called.
        if (null != termListener) {
            termListener.onContinuePlay(historyTerm);
            setViewVisibility(GONE);
        }
    }

    /**
     * stuColumnTermList must not be null, since its title is read at once.
     */
    public void setHistoryPlayTermInfo(StuColumn.StuColumnTermList stuColumnTermList) {
        this.historyTerm = stuColumnTermList;
        mLastColumnTerm.setText(stuColumnTermList.title);
    }

    /**
     * Shows or hides the divider together with the parent layout, so no stray divider remains.
     */
    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
        mBottomDivider.setVisibility(visibility);
    }
}
