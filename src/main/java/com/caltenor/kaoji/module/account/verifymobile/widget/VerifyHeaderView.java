/*
 * Inflates the verification header layout and fills its title, description and central badge from
 * an SmsConfigHeader. Each text part is hidden when its text is empty or absent and shown
 * otherwise. Colours are applied only when a colour string is given, except the badge's fill and
 * border colours, which are always parsed. VerifyFormContainer creates one of these for each bind
 * and adds getRoot to its container.
 */
package com.caltenor.kaoji.module.account.verifymobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CentralInfoBean;
import com.caltenor.kaoji.bean.SmsConfigHeader;

import java.lang.ref.WeakReference;

public class VerifyHeaderView {

    private TextView titleView;
    private TextView descView;
    private TextView centerView;
    private View rootView;
    private WeakReference<Context> contextRef;

    public VerifyHeaderView(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the caller has to add getRoot to a layout before the
        // header appears.
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.verify_mobile_header_view, null);
        titleView = rootView.findViewById(R.id.tv_title);
        centerView = rootView.findViewById(R.id.tv_center);
        descView = rootView.findViewById(R.id.tv_desc);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Margins and colours set by an earlier call are never reset, so calling this again on the
     * same instance can carry over styling from the previous header.
     */
    public void bind(SmsConfigHeader header) {
        if (null == header) return;
        if (!TextUtils.isEmpty(header.getBgColor())) {
            rootView.setBackgroundColor(Color.parseColor(header.getBgColor()));
        }
        if (TextUtils.isEmpty(header.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(header.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            // Only the title colour is trimmed before parsing; the other colour strings are parsed
            // exactly as given.
            titleView.setTextColor(Color.parseColor(header.getTitleColor().trim()));
        }
        if (TextUtils.isEmpty(header.getDesc())) {
            descView.setVisibility(View.GONE);
        } else {
            // With no title and no central badge above it, the description gets its own 30 dp top
            // margin and 26 dp bottom margin. The cast requires the layout to place descView
            // inside a LinearLayout.
            if (TextUtils.isEmpty(header.getTitle()) && null == header.getCentralInfo()) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descView.getLayoutParams();
                params.topMargin = (AppStatusUtils.dpToPx(contextRef.get(), 30));
                params.bottomMargin = (AppStatusUtils.dpToPx(contextRef.get(), 26));
                descView.setLayoutParams(params);
            }
            descView.setText(header.getDesc());
            descView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(header.getDescColor())) {
            descView.setTextColor(Color.parseColor(header.getDescColor()));
        }
        CentralInfoBean bean = header.getCentralInfo();
        if (null == bean) {
            centerView.setVisibility(View.GONE);
        } else {
            centerView.setVisibility(View.VISIBLE);
            centerView.setText(bean.getTitle());
            if (!TextUtils.isEmpty(bean.getTitleColor())) {
                centerView.setTextColor(Color.parseColor(bean.getTitleColor()));
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(bean.getBgColor()));
            // The stroke width and corner radius come from the bean in dp and are converted to
            // pixels here.
            drawable.setStroke(AppStatusUtils.dpToPx(contextRef.get(), bean.getBorderSize()), Color.parseColor(bean.getBorderColor()));
            drawable.setCornerRadius(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnRadius()));
            centerView.setBackground(drawable);
        }
    }
}
