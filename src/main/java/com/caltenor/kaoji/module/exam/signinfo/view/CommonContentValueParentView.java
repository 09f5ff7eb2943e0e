/*
 * Renders one group of label/value rows from a JSON object into a rounded LinearLayout. setCells
 * reads an optional background color and padding flag. It then builds one CommonContentValueView
 * per element of the cells array, each inflated from its own layout, and adds them in array order.
 * The container is emptied at the start of each call, so calling again replaces the rows instead
 * of appending.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.config.Constants.CommonKey;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CommonContentValueParentView extends BaseSignView {
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * The container field must already be bound when the super constructor returns, because it is
     * used right after; it gets a top margin of the px_30 dimension.
     */
    public CommonContentValueParentView(View view) {
        super(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_30);
        container.setLayoutParams(params);
    }

    public void setCells(JsonElement cells) {
        if (null == cells) {
            return;
        }
        container.removeAllViews();
        // The element must be a JSON object; Gson throws IllegalStateException for an array or
        // primitive.
        JsonObject jsonObject = cells.getAsJsonObject();
        if (jsonObject.has(CommonKey.BG_COLOR.getKey())) {
            // Background and padding are applied only when their keys are present. On a repeated
            // call, a missing key leaves the previous background or padding in place.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(jsonObject.get(CommonKey.BG_COLOR.getKey()).getAsString()));
            // The radius is in pixels, not dp.
            gradientDrawable.setCornerRadius(20);
            container.setBackground(gradientDrawable);
        }
        if (jsonObject.has(CommonKey.PADDING.getKey())) {
            // A false flag skips padding but does not reset it to zero.
            if (jsonObject.get(CommonKey.PADDING.getKey()).getAsBoolean()) {
                container.setPadding(
                        getContext().getResources().getDimensionPixelOffset(R.dimen.px_34),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.px_18),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.px_40),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.px_18)
                );
            }
        }
        if (jsonObject.has(CommonKey.CELLS.getKey())) {
            JsonArray cellJsonArray = jsonObject.get(CommonKey.CELLS.getKey()).getAsJsonArray();
            for (JsonElement cell : cellJsonArray) {
                // Each row gets a fresh view with no parent; View.inflate with a null root does
                // not attach it, so addView is what places it.
                CommonContentValueView valueView = new CommonContentValueView(View.inflate(getContext(), R.layout.common_content_value_item, null));
                valueView.setData(cell);
                container.addView(valueView.getView());
            }
        }
    }
}
