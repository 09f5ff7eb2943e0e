/*
 * Shows one title/value row described by a JSON object and lets the value text launch an action.
 * setData copies each optional field (title, title color, value, value color, action) only when
 * its key is present. The action is parsed with Gson into an ActionBean and stored as the value
 * view's tag. Taps on the value, wired by the binding class, reach clickValue, which dispatches
 * that tag with the current Activity's hash code.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.config.Constants.CommonKey;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CommonContentValueView extends BaseSignView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public CommonContentValueView(View view) {
        super(view);
    }

    @OnClick(R.id.tv_value)
    void clickValue(View view) {
        // No tag means the row has no action, so the tap is ignored; the same happens when there
        // is no current Activity.
        ActionBean actionBean = (ActionBean) view.getTag();
        if (null == actionBean) {
            return;
        }
        Activity currentActivity = CurrentActivity.getInstance().getActivity();
        if (null == currentActivity) {
            return;
        }
        ActionDispatcher.dispatchAction(actionBean, currentActivity.hashCode());
    }

    public void setData(JsonElement json) {
        // The element must be a JSON object; otherwise getAsJsonObject throws.
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has(CommonKey.TITLE.getKey())) {
            // getAsString needs a primitive value; a nested object or array under this key makes
            // Gson throw.
            String title = jsonObject.get(CommonKey.TITLE.getKey()).getAsString();
            tvTitle.setText(title);
        }

        if (jsonObject.has(CommonKey.TITLE_COLOR.getKey())) {
            String titleColor = jsonObject.get(CommonKey.TITLE_COLOR.getKey()).getAsString();
            if (!TextUtils.isEmpty(titleColor)) {
                tvTitle.setTextColor(Color.parseColor(titleColor.trim()));
            }
        }

        if (jsonObject.has(CommonKey.VALUE.getKey())) {
            String value = jsonObject.get(CommonKey.VALUE.getKey()).getAsString();
            tvValue.setText(value);
        }

        if (jsonObject.has(CommonKey.VALUE_COLOR.getKey())) {
            String valueColor = jsonObject.get(CommonKey.VALUE_COLOR.getKey()).getAsString();
            if (!TextUtils.isEmpty(valueColor)) {
                tvValue.setTextColor(Color.parseColor(valueColor.trim()));
            }
        }

        if (jsonObject.has(CommonKey.ACTION.getKey())) {
            JsonElement actionJson = jsonObject.get(CommonKey.ACTION.getKey());
            // A new Gson instance parses the action each time. A JSON null yields a null bean, in
            // which case no tag is set and any earlier tag stays.
            ActionBean bean = new Gson().fromJson(actionJson, ActionBean.class);
            if (null != bean) {
                tvValue.setTag(bean);
            }
        }
    }
}
