/*
 * Drives one tap-to-pick row in a form. bindData copies a config bean field by field into the
 * row's own data. A tap opens a wheel picker listing the names from the bean's datas array, and
 * the picked JSON object becomes the row's value. After a pick, the parent presenter clears and
 * reloads the row's child rows from the row's url. The value's fields are then merged into the
 * parent's shared request params (only when the row is valid), and the parent refreshes its button
 * state. The parent feeds options in through onExtraData and resets the row through
 * onParamChanged.
 */
package com.caltenor.kaoji.module.exam.simulate.fragment.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigsItemsBean;
import com.caltenor.kaoji.module.exam.auth.view.CommonSelectorView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.simulate.fragment.presenter.SimulateSelectionPresenter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommonSelectorPresenter extends BaseSignPresenter<CommonSelectorView, ConfigsItemsBean, SimulateSelectionPresenter> implements View.OnClickListener {
    /**
     * Built lazily on the first tap that has options, then reused; later taps only swap in the
     * current option names.
     */
    private OptionsPickerView picker;

    public CommonSelectorPresenter(Context context, SimulateSelectionPresenter presenter, CommonSelectorView view) {
        super(context, presenter, view);
    }

    /**
     * Display names for the picker, rebuilt from the non-null entries of datas each time the
     * picker opens.
     */
    private List<String> options = new ArrayList<>();

    /**
     * Copies every property of a JSON-object value into the parent's request params, replacing
     * keys that are already there; a null or non-object value adds nothing. Example: value
     * {"id":3,"name":"A"} over params {"id":1} leaves params {"id":3,"name":"A"}.
     */
    private void mergeValue() {
        JsonElement element = data.getValue();
        if (element != null && element.isJsonObject()) {
            Iterator<Map.Entry<String, JsonElement>> iterator = element.getAsJsonObject().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> item = iterator.next();
                // An existing entry with the same key is removed first, so each key holds only the
                // newly picked value.
                if (presenter.getRequestParams().has(item.getKey()))
                    presenter.getRequestParams().remove(item.getKey());
                presenter.getRequestParams().add(item.getKey(), item.getValue());
            }
        }
    }

    //向上通知按钮改变
    private void commitValue() {
        // An invalid row adds nothing to the params, but the parent is still asked to refresh its
        // button so it can re-check the form.
        if (isValid()) {
            mergeValue();
        }
        presenter.refreshButtonState();
    }

    private void loadRemoteData() {
        // A row with no url has no dependent rows, so children are neither cleared nor reloaded.
        if (TextUtils.isEmpty(data.getUrl())) return;
        // Child values are cleared before the new request, so they cannot outlive the parent
        // choice. The value object is passed as the request's parameters, or null when the value
        // is null or JSON null.
        presenter.onChildValueCleared(data.getChild());
        presenter.loadChildData(data.getUrl(), data.getValue() == null || data.getValue().isJsonNull() ? null : data.getValue().getAsJsonObject(), data.getChild());
    }

    private void showOptionDialog() {
        // The picker opens only when datas is a non-empty array. Otherwise the row's errMsg is
        // toasted, if one is set, and nothing opens.
        if (data.getDatas() != null && !data.getDatas().isJsonNull() && data.getDatas().getAsJsonArray().size() != 0) {
            options.clear();
            Iterator<JsonElement> iterator = data.getDatas().getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement element = iterator.next();
                if (!element.isJsonNull())
                    options.add(getNameFromJson(element.getAsJsonObject()));
            }

            if (picker == null) {
                // The listener reads data when a pick happens, so it sees options and child
                // settings replaced after the picker was built.
                OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index picked on the first wheel; it selects the full
                        // JSON object from datas, not just its name.
                        JsonElement element = data.getDatas().getAsJsonArray().get(options1);
                        data.setValue(element);
                        view.tv_content.setText(getNameFromJson(element));
                        // Children are cleared and reloaded before commitValue, so the button
                        // refresh comes after the dependent rows were reset.
                        loadRemoteData();
                        //向上通知按钮改变
                        commitValue();
                    }
                });
                builder.setOutSideCancelable(true);
                // Turns off wrap-around scrolling on all three wheels.
                builder.setCyclic(false, false, false);
                picker = builder.build();
            }
            // Options are reset on every open because onExtraData or bindData may have replaced
            // datas since the last tap.
            picker.setPicker(options);
            picker.show();
        } else {
            if (!TextUtils.isEmpty(data.getErrMsg())) {
                ToastManager.getInstance().showMessage(data.getErrMsg());
            }
        }
    }

    @Override
    public void onParamChanged(String key) {
        if (TextUtils.isEmpty(key)) return;
        // Reacts only to this row's own key. It drops the value, the options and the shown text,
        // then clears the child rows. commitValue is not run here, so the request params keep
        // whatever was merged before.
        if (key.equals(data.getKey())) {
            data.setValue(null);
            data.setDatas(null);
            view.tv_content.setText("");
            presenter.onChildValueCleared(data.getChild());
        }
    }

    @Override
    public boolean isValid() {
        // notNull 0 marks the row as optional, so it is always valid. Otherwise the value must be
        // an object whose name field is a non-empty string: {"name":"A"} is valid, {"name":""} is
        // not.
        if (data.getNotNull() == 0) return true;
        return data.getValue() != null && !data.getValue().isJsonNull() && !TextUtils.isEmpty(data.getValue().getAsJsonObject().get(Constants.CommonKey.NAME.getKey()).getAsString());
    }

    @Override
    public void onExtraData(String key, JsonElement value) {
        if (key == null) return;
        // Delivers this row's option list, re-applies the stored hint, then re-runs validation and
        // the button refresh.
        if (key.equals(data.getKey())) {
            data.setDatas(value);
            if (!TextUtils.isEmpty(data.getHint()))
                view.tv_content.setHint(data.getHint());
            //向上通知按钮改变
            commitValue();
        }
    }

    @Override
    public void onClick(View v) {
        showOptionDialog();
    }

    @Override
    protected void initView(CommonSelectorView view) {
        // Starts the row with an empty bean, which bindData then fills field by field.
        data = new ConfigsItemsBean();
        this.view.ll_layout.setOnClickListener(this);
        this.view.ll_layout.setBackgroundResource(R.drawable.common_radius_white_bg);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives each row a bottom gap of the px_30 dimension, converted to pixels.
        params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_30);
        this.view.ll_layout.setLayoutParams(params);
    }

    @Override
    public void bindData(ConfigsItemsBean bean) {
        super.bindData(bean);
        // A null bean leaves the row unchanged, apart from what super.bindData does.
        if (bean == null) return;
        // A disabled view does not deliver clicks, so a disabled bean stops taps from opening the
        // picker.
        view.ll_layout.setEnabled(!bean.isDisable());

        data.setUrl(bean.getUrl());
        data.setTitle(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            view.tv_title.setText(bean.getTitle());
        }

        data.setTitleColor(bean.getTitleColor());
        if (!TextUtils.isEmpty(bean.getTitleColor())) {
            // Colour strings are trimmed before parsing, so surrounding spaces, as in " #333333 ",
            // are accepted.
            view.tv_title.setTextColor(Color.parseColor(bean.getTitleColor().trim()));
        }

        data.setHint(bean.getHint());
        if (!TextUtils.isEmpty(bean.getHint())) {
            view.tv_content.setHint(bean.getHint());
        }

        data.setHintColor(bean.getHintColor());
        if (!TextUtils.isEmpty(bean.getHintColor())) {
            view.tv_content.setHintTextColor(Color.parseColor(bean.getHintColor().trim()));
        }

        data.setTxtColor(bean.getTxtColor());
        if (!TextUtils.isEmpty(bean.getTxtColor())) {
            view.tv_content.setTextColor(Color.parseColor(bean.getTxtColor().trim()));
        }

        data.setValue(bean.getValue());
        JsonElement element = bean.getValue();
        // A null value clears the shown text. A JSON null value leaves the text as it was and
        // skips validation. Any other value shows its name and is committed at once.
        if (element == null)
            view.tv_content.setText("");
        else if (!element.isJsonNull()) {
            view.tv_content.setText(getNameFromJson(element));
            //向上通知按钮改变
            commitValue();
        }

        data.setChild(bean.getChild());
        data.setDatas(bean.getDatas());
        data.setKey(bean.getKey());
        data.setNotNull(bean.getNotNull());
        data.setType(bean.getType());
        data.setErrMsg(bean.getErrMsg());

        // Redraws the row once all fields have been copied.
        view.refresh();

    }
}
