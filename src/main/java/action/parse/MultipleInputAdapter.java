/*
 * Backs a list of text fields for a multiple-input dialog: each InputBean becomes one row whose
 * EditText shows the bean's hint and value. A TextWatcher attached once per inflated row reads the
 * row's current position from the EditText tag. It writes each edit back into that bean and into a
 * map keyed by the bean's key. getView sets the tag to -1 while it fills the field, so text set
 * during binding or recycling is not recorded as user input.
 */
package action.parse;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionMultipleInputDialog;
import com.qmuiteam.qmui.util.QMUILangHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleInputAdapter extends BaseAdapter {
    private Context context;
    private List<ActionMultipleInputDialog.InputBean> items;
    /**
     * Holds only fields the user has edited, keyed by InputBean key; setItems does not clear it,
     * and two beans with the same key share one entry, the later edit winning.
     */
    private Map<String, String> textValues;

    public MultipleInputAdapter(Context context) {
        this.context = context;
        this.textValues = new HashMap<>();
    }

    /**
     * Returns the live map, so it also reflects edits made after this call.
     */
    public Map<String, String> getTextValues() {
        return textValues;
    }

    public void setItems(List<ActionMultipleInputDialog.InputBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_multiple_input_item, null);
            holder = new ViewHolder(convertView);
            // The watcher is added only when a row is inflated; recycled rows keep the same
            // watcher, which finds its current row through the EditText tag instead of a fixed
            // position.
            convertView.setTag(holder);
            //set watcher
            holder.editText.addTextChangedListener(new InputTextWatcher(holder));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionMultipleInputDialog.InputBean inputBean = items.get(position);
        // Setting -1 before setText makes the watcher ignore the change this binding triggers, so
        // a recycled view's old text is not written into the new item; if inputBean is null the
        // tag stays -1 and edits in that row are dropped.
        holder.editText.setTag(Integer.valueOf(-1));
        if (inputBean != null) {

            if (inputBean.getHint() != null) {
                holder.editText.setHint(inputBean.getHint());
            }
            if (!QMUILangHelper.isNullOrEmpty(inputBean.getValue())) {
                holder.editText.setText(inputBean.getValue());
            } else {
                holder.editText.setText("");
            }

            //tag data
            holder.editText.setTag(Integer.valueOf(position));
        }

        return convertView;
    }

    class InputTextWatcher implements TextWatcher {

        private ViewHolder holder;

        public InputTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // -1 marks a binding in progress or a null bean; the size check skips positions left
            // over from a list that setItems has since shortened.
            int position = (int) holder.editText.getTag();
            if (position == -1) {
                return;
            }
            if (position < items.size()) {
                ActionMultipleInputDialog.InputBean itemData = items.get(position);
                itemData.setValue(s.toString());
                textValues.put(itemData.getKey(), s.toString());
            }
        }
    }

    class ViewHolder {
        EditText editText;
        ImageView iv_right;

        ViewHolder(View convertView) {
            editText = convertView.findViewById(R.id.edit_text);
            iv_right = convertView.findViewById(R.id.iv_right);
        }

    }

}
