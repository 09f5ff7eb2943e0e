/*
 * Shows a full-width dropdown list of AllSelection options for one filter group and reports the
 * picked option. A caller loads a group with setSelections and registers an OnSelectedListener;
 * tapping an item marks it as the single selected option, redraws the list, notifies the listener
 * with the stored group index and closes the popup. Tapping the popup's background area also
 * closes it.
 */
package com.caltenor.kaoji.module.exam.main.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AllSelection;
import com.caltenor.kaoji.module.exam.main.adapter.SelectionAdapter;

import java.util.List;

//备考筛选控件
public class PreSelectionPopup extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private Activity activity;
    private View contentView;
    private SelectionAdapter adapter;
    /**
     * Index of the group whose options are currently shown, echoed back unchanged to the listener.
     */
    private int groupIndex;
    private OnSelectedListener listener;
    public PreSelectionPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void clearSelections() {
        for (AllSelection selection : adapter.getDataList()) {
            selection.setSelected(false);
        }
    }

    private void initView() {
        // Inflated without a parent because the PopupWindow itself becomes the container through
        // setContentView.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_pre_selection, null);
        listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new SelectionAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Taps on the root that fall outside the list items reach this listener and dismiss the
        // popup.
        contentView.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive key events such as back, which dismisses it.
        setFocusable(true);
        // With clipping disabled the window may extend past the screen edges.
        setClippingEnabled(false);
        setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.loading_bg));

    }

    public void setSelections(int groupIndex, List<AllSelection> selectionBeans) {
        // A null list is ignored, leaving the previous items and group index in place.
        if (selectionBeans == null) return;
        this.groupIndex = groupIndex;
        adapter.setItems(selectionBeans);
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AllSelection allSelectionBean = (AllSelection) adapterView.getAdapter().getItem(i);

        // Clearing every item before marking the tapped one keeps exactly one selected; tapping
        // the already selected item leaves it selected.
        clearSelections();

        allSelectionBean.setSelected(true);

        // Redraws the rows so their checked state reflects the new selection.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onSelected(groupIndex, allSelectionBean);
        }


        dismiss();
    }

    public interface OnSelectedListener {
        void onSelected(int groupIndex, AllSelection allSelectionBean);
    }
}
