// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), written from the project's calls only.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/** A sheet of choices that rises from the bottom of the screen. */
public class QMUIBottomSheet extends Dialog {
    public QMUIBottomSheet(Context context) {
        super(context);
    }

    /** A sheet listing items; a tap reports the item's position and tag (its text). */
    public static class BottomListSheetBuilder {
        private final Context mContext;
        private String mTitle;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            mItems.add(textAndTag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            // The sheet is a plain Dialog pinned to the bottom of the window, with no item
            // dividers or styling. Unlike QMUI, whose sheet slides up when shown and down when
            // dismissed, this stub appears and disappears without an animation.
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = QMUIDisplayHelper.dp2px(mContext, 16);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setGravity(Gravity.CENTER);
                title.setPadding(padding, padding, padding, padding);
                root.addView(title);
            }
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String tag = mItems.get(i);
                TextView item = new TextView(mContext);
                item.setText(tag);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    if (mOnSheetItemClickListener != null) {
                        mOnSheetItemClickListener.onClick(sheet, v, position, tag);
                    }
                });
                root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
