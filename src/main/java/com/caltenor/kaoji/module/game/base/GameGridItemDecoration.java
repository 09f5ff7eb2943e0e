package com.caltenor.kaoji.module.game.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltenor.kaoji.R;

/**
 * Spacing for the game's prop grids: every item gets the same gap around it, split so the columns
 * of a row keep equal widths, and a gap below each row.
 */
public class GameGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mCountOfLine;

    public GameGridItemDecoration(int countOfLine) {
        mCountOfLine = countOfLine;
    }

    /**
     * Used when the grid's span count changes with the shown tab.
     */
    public void setCountOfLine(int countOfLine) {
        mCountOfLine = countOfLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = view.getResources().getDimensionPixelSize(R.dimen.px_20);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mCountOfLine <= 0) {
            return;
        }
        int column = position % mCountOfLine;
        // For example with 3 columns: left gaps s, 2s/3, s/3 and right gaps s/3, 2s/3, s.
        outRect.left = space - column * space / mCountOfLine;
        outRect.right = (column + 1) * space / mCountOfLine;
        outRect.bottom = space;
    }
}
