/*
 * Builds a QMUI dialog body from an optional message and a list of input rows. Callers set the
 * message and rows through the chained setters, and the QMUI builder then calls onCreateContent.
 * That method adds a scrolling message view and a ListView backed by MultipleInputAdapter, then
 * fixes the list height so that at most two rows show. getAdapter returns that adapter, or null
 * before onCreateContent runs or when there are no rows.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import action.parse.MultipleInputAdapter;

import app.support.misc.StyleableIds;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionMultipleInputDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import java.util.List;

/**
 * Optional message above a list of input rows built from inputBeans. onCreateContent reads
 * message and inputBeans once, so values set after it runs are not shown.
 */
public class MultipleInputDialog extends QMUIDialogBuilder<MultipleInputDialog> {

    private ListView listView;
    private MultipleInputAdapter adapter;
    private List<ActionMultipleInputDialog.InputBean> inputBeans;
    private QMUISpanTouchFixTextView messageView;
    private QMUIWrapContentScrollView scrollView;
    protected CharSequence message;

    public MultipleInputDialog(Context context) {
        super(context);
    }

    /**
     * After assignTextViewWithAttr, and only when resetDefault is false, reads MESSAGE_TEXT_ATTRS from the style.
     * Index 0 replaces the top padding only. The current top padding is the fallback when the
     * attribute is unset.
     */
    public static void applyTextStyle(TextView textView, boolean resetDefault, int attrResId) {
        QMUIResHelper.assignTextViewWithAttr(textView, attrResId);
        if (!resetDefault) {
            TypedArray a = textView.getContext().obtainStyledAttributes(null, StyleableIds.MESSAGE_TEXT_ATTRS, attrResId, 0);
            int indexCount = a.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = a.getIndex(i);
                if (index == 0) {
                    textView.setPadding(textView.getPaddingLeft(), a.getDimensionPixelSize(index, textView.getPaddingTop()), textView.getPaddingRight(), textView.getPaddingBottom());
                }
            }
            // Returns the TypedArray for reuse; it must not be read after this call.
            a.recycle();
        }
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, ViewGroup contentArea, Context context) {
        listView = new ListView(context);
        listView.setDivider(null);
        if (!(message == null || message.length() == 0)) {
            messageView = new QMUISpanTouchFixTextView(context);
            // Passes hasTitle() as resetDefault, so when the dialog has a title the top padding
            // from the attribute is skipped and only the attribute style is applied.
            applyTextStyle(messageView, hasTitle(), R.attr.qmui_dialog_message_content_style);
            messageView.setText(message);
            messageView.setMovementMethodDefault();
            scrollView = new QMUIWrapContentScrollView(context);
            // Caps the message at the dialog's content maximum height, so longer text scrolls
            // inside this view.
            scrollView.setMaxHeight(getContentAreaMaxHeight());
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.addView(messageView);
            contentArea.addView(scrollView);
        }
        // With no rows, the ListView is created but never added, and the adapter stays null.
        if (inputBeans != null && inputBeans.size() != 0) {
            // Starts at 100dp tall with 20dp side margins; adjustListHeight then replaces the
            // height.
            LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(100));
            listLayoutParams.leftMargin = QMUIDisplayHelper.dpToPx(20);
            listLayoutParams.rightMargin = QMUIDisplayHelper.dpToPx(20);
            adapter = new MultipleInputAdapter(context);
            listView.setAdapter(adapter);
            adapter.setItems(this.inputBeans);
            contentArea.addView(listView, listLayoutParams);
            // Runs after addView so that listView.getLayoutParams() returns the params just
            // attached.
            adjustListHeight(listView);
        }
    }

    public MultipleInputAdapter getAdapter() {
        return adapter;
    }

    public MultipleInputDialog setInputBeans(List<ActionMultipleInputDialog.InputBean> inputBeans) {
        this.inputBeans = inputBeans;
        return this;
    }

    /**
     * Measures only the first row and uses its height for every row. With more than two rows, the
     * list shows two and scrolls: for rows 60px tall with no divider, three rows give 120. One row
     * gives 60, and an empty adapter gives a height of one divider. The divider height is 0 here
     * because onCreateContent calls setDivider(null).
     */
    public void adjustListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int itemHeight = 0;
        if (listAdapter.getCount() > 0) {
            View listItem = listAdapter.getView(0, null, listView);
            // Passing 0 for both specs means unspecified in both directions, so the row reports
            // its natural height.
            listItem.measure(0, 0);
            itemHeight = listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (listAdapter.getCount() > 2) {
            params.height = itemHeight * 2 + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        } else {
            params.height = itemHeight * listAdapter.getCount() + listView.getDividerHeight();
        }
        listView.setLayoutParams(params);
    }

    /**
     * A null or empty message means no message view is added.
     */
    public MultipleInputDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }
}
