/*
 * Builds a verification form inside the root view's container from an SmsConfig. The form holds an
 * optional VerifyHeaderView, a 20 dp spacer and one MobileInputView per config item. The input
 * views are kept in order and answer three queries: whether the whole form is valid, a single
 * validated value by config key, and a JSON object of the valid entries. Each input view is given
 * this container. Countdowns on the inputs are cancelled before every rebind and are started
 * together by refreshItems.
 */
package com.caltenor.kaoji.module.account.verifymobile.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.SmsConfig;
import com.caltenor.kaoji.bean.SmsConfigHeader;
import com.caltenor.kaoji.bean.SmsConfigItemBean;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VerifyFormContainer {

    /**
     * Defaults to this object's identity hash until setId replaces it.
     */
    private int containerId = hashCode();
    private List<MobileInputView> items = new ArrayList<>();
    private ViewGroup rootView;
    private WeakReference<Context> contextRef;
    private LinearLayout container;
    private VerifyHeaderView headerView;

    public VerifyFormContainer(Context context, ViewGroup root) {
        this.contextRef = new WeakReference<>(context);
        this.rootView = root;
        findViews();
    }

    /**
     * The root must contain a view with the id container; otherwise container is null and bind
     * fails on its first use.
     */
    private void findViews() {
        container = rootView.findViewById(R.id.container);
    }

    /**
     * Checks the items in order and stops at the first invalid one, so an empty form counts as
     * valid.
     */
    public boolean isAllValid() {
        for (MobileInputView view : items) {
            if (!view.validate())
                return false;
        }
        return true;
    }

    /**
     * Returns the text of the first item whose key matches and which validates. A matching item
     * that fails validation is skipped, no match gives null, and configKey must not be null.
     */
    public String getValue(String configKey) {
        for (MobileInputView view : items) {
            if (configKey.equals(view.getConfigKey()) && view.validate()) {
                return view.getInputText();
            }
        }
        return null;
    }

    /**
     * An item is included when isConfigValid holds, which is a different check from validate. If a
     * key repeats, the later item's text wins, because addProperty overwrites an existing member.
     */
    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        for (MobileInputView input : items) {
            if (input.isConfigValid())
                jsonObject.addProperty(input.getConfigKey(), input.getInputText());
        }
        return jsonObject;
    }

    public int getId() {
        return containerId;
    }

    public void resetItems() {
        for (MobileInputView input : items) {
            input.cancelCountdown();
        }
    }

    public void setId(int containerId) {
        this.containerId = containerId;
    }

    public void bind(SmsConfig bean) {
        // A null config leaves the current form untouched.
        if (null == bean) return;
        // Countdowns are cancelled before items is cleared, since the old inputs can no longer be
        // reached once the list is emptied.
        resetItems();
        container.removeAllViews();
        items.clear();
        //add header
        SmsConfigHeader header = bean.getHeader();
        if (null != header) {
            headerView = new VerifyHeaderView(contextRef.get());
            headerView.bind(header);
            container.addView(headerView.getRoot());
        }
        //add items
        List<SmsConfigItemBean> itemBeanList = bean.getItems();
        if (null != itemBeanList) {
            // The spacer has width 0 and height 20 dp, so it only adds vertical space above the
            // inputs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, AppStatusUtils.dpToPx(contextRef.get(), 20));
            View spacer = new View(contextRef.get());
            spacer.setLayoutParams(params);
            container.addView(spacer);
            for (SmsConfigItemBean itemBean : itemBeanList) {
                MobileInputView inputView = new MobileInputView(contextRef.get(), this);
                inputView.bindConfig(itemBean);
                // Sets px_30 of horizontal padding on both sides of each input and none
                // vertically.
                inputView.getRootView().setPadding(contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_30), 0, contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_30), 0);
                container.addView(inputView.getRootView());
                items.add(inputView);
            }
        }
    }

    /**
     * Starts the countdown on every input at the same time.
     */
    public void refreshItems() {
        for (MobileInputView view : items) {
            view.startCountdown();
        }
    }
}
