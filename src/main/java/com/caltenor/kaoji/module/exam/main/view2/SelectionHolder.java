/*
 * Drives a header with a title, two drop-down selectors and a vertical course list, using a view
 * supplied by the caller rather than inflating one. bind shows the title and fills the course
 * list. It also tags each selector with its option list and labels it with the option marked as
 * selected. Tapping a selector opens the shared PreSelectionPopup below the title row with that
 * list and switches the selector's arrow to its expanded icon. Picking an option calls onSelected,
 * which reports the key and value to the ModuleSelectListener and relabels the selector.
 * Dismissing the popup resets both arrows.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.base.common.widget.DividerItemDecoration;
import com.caltenor.base.common.widget.LinearLayoutCatchManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AllSelection;
import com.caltenor.kaoji.bean.PreparationAll;
import com.caltenor.kaoji.module.exam.main.adapter.PreAllAdapter;
import com.caltenor.kaoji.module.exam.main.listener.ModuleSelectListener;
import com.caltenor.kaoji.module.exam.main.widget.PreSelectionPopup;

import java.lang.ref.WeakReference;
import java.util.List;

public class SelectionHolder implements View.OnClickListener, PreSelectionPopup.OnSelectedListener, PopupWindow.OnDismissListener {
    private View titleLayout;
    private TextView titleText;
    private TextView selection1Text;
    private TextView selection2Text;
    private RecyclerView courseList;

    private PreAllAdapter courseAdapter;

    private PreSelectionPopup popup;

    private WeakReference<Context> contextRef;

    private View view;

    private ModuleSelectListener listener;

    /**
     * The context must be an Activity, because initViews casts it when building the popup.
     */
    public SelectionHolder(Context context, View view, ModuleSelectListener listener) {
        contextRef = new WeakReference<>(context);
        this.view = view;
        this.listener = listener;
        initViews();
    }

    /**
     * Returns the first option whose isSelected is true. Returns null when the list is null or no
     * option is marked.
     */
    private AllSelection findSelected(List<AllSelection> selections) {
        if (selections == null) {
            return null;
        }
        for (AllSelection selection : selections) {
            if (selection.isSelected()) {
                return selection;
            }
        }
        return null;
    }

    private List<AllSelection> firstSelection(List<List<AllSelection>> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        return data.get(0);
    }

    /**
     * Needs at least two groups. With one group, for example [[A, B]], this returns null, so the
     * second selector's tag is null and taps on it are ignored.
     */
    private List<AllSelection> secondSelection(List<List<AllSelection>> data) {
        if (data == null || data.size() <= 1) {
            return null;
        }
        return data.get(1);
    }

    private void initCourseList() {
        courseAdapter = new PreAllAdapter(contextRef.get());
        courseList.setLayoutManager(new LinearLayoutCatchManager(contextRef.get(), LinearLayoutCatchManager.VERTICAL, false));
        // The orientation matches the vertical layout manager above. Transparent gaps of the px_30
        // dimension separate courses.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(contextRef.get().getResources(), R.color.transparent, R.dimen.px_30, RecyclerView.VERTICAL);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size. A
        // null item animator makes item updates apply without animation.
        courseList.setHasFixedSize(true);
        courseList.setItemAnimator(null);
        courseList.addItemDecoration(itemDecoration);
        courseList.setAdapter(courseAdapter);
    }

    private void initViews() {
        titleLayout = view.findViewById(R.id.ll_title);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        selection1Text = (TextView) view.findViewById(R.id.tv_selection1);
        selection2Text = (TextView) view.findViewById(R.id.tv_selection2);
        courseList = (RecyclerView) view.findViewById(R.id.recyclerView);

        selection1Text.setOnClickListener(this);
        selection2Text.setOnClickListener(this);

        initCourseList();

        popup = new PreSelectionPopup((Activity) contextRef.get());
        popup.setListener(this);
    }

    private void showPopup(int selectionIndex, List<AllSelection> selections) {
        if (selections == null) {
            return;
        }
        popup.setSelections(selectionIndex, selections);
        // The dismiss listener is set before the popup is shown, so closing it always reaches
        // onDismiss to restore the arrows.
        popup.setOnDismissListener(this);
        popup.showAsDropDown(titleLayout);
    }

    private void showSelection1Title(List<AllSelection> data) {
        AllSelection selection = findSelected(data);
        // If no option is marked, the label keeps its layout text or the previous title.
        if (selection == null) {
            return;
        }
        selection1Text.setText(selection.getTitle());
    }

    private void showSelection2Title(List<AllSelection> data) {
        AllSelection selection = findSelected(data);
        if (selection == null) {
            return;
        }
        selection2Text.setText(selection.getTitle());
    }


    @Override
    public void onSelected(int index, AllSelection selection) {
        // The listener is optional. The label updates even without it.
        if (this.listener != null) {
            listener.select(selection.getKey(), selection.getValue());
        }
        // Index 0 updates the first selector. Any other index updates the second.
        if (index == 0) {
            selection1Text.setText(selection.getTitle());
            selection1Text.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.avatarBorder));
        } else {
            selection2Text.setText(selection.getTitle());
            selection2Text.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.avatarBorder));
        }
    }

    public void bind(PreparationAll bean) {
        if (bean == null) {
            return;
        }
        titleText.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getTitleColor())) {
            titleText.setTextColor(Color.parseColor(bean.getTitleColor()));
        }
        List<List<AllSelection>> selection = bean.getSelections();
        List<AllSelection> selection1 = firstSelection(selection);
        showSelection1Title(selection1);
        // The list is stored as a tag so onClick can hand it to the popup. A null list leaves that
        // selector unresponsive.
        selection1Text.setTag(R.id.tag_key, selection1);
        List<AllSelection> selection2 = secondSelection(selection);
        showSelection2Title(selection2);
        selection2Text.setTag(R.id.tag_key, selection2);
        courseAdapter.setItems(bean.getCourses());
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag(R.id.tag_key);
        if (obj == null) {
            return;
        }
        // The tag holds the List<AllSelection> set in bind. The cast to that type is unchecked.
        switch (v.getId()) {
            case R.id.tv_selection1:
                showPopup(0, (List<AllSelection>) obj);
                selection1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tanc_expand_choose, 0);
                break;
            case R.id.tv_selection2:
                showPopup(1, (List<AllSelection>) obj);
                selection2Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tanc_expand_choose, 0);
                break;
        }
    }

    @Override
    public void onDismiss() {
        // onDismiss carries no selector index, so both arrows are set back to the collapsed icon.
        selection1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tanc_collapse_choose, 0);
        selection2Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tanc_collapse_choose, 0);
    }
}
