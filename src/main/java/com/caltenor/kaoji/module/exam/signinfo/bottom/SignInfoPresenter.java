/*
 * Drives a bottom bar of up to two buttons, left and right, found inside the parent view passed
 * in. The constructor looks up the container and both TextViews once and registers this object as
 * their click listener. bindBtns then copies each Btn bean into a field and styles its TextView
 * through setupButton. onClick maps the clicked view id back to the stored bean and sends its
 * action to ActionDispatcher. Because clicks read the fields, they always use the beans from the
 * latest bindBtns call.
 */
package com.caltenor.kaoji.module.exam.signinfo.bottom;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.BottomBtnsBean;
import com.caltenor.kaoji.bean.Btn;

import java.lang.ref.WeakReference;

public class SignInfoPresenter implements View.OnClickListener {

    private View view;

    /**
     * Held weakly so the presenter does not keep the Context alive; setupButton reads it only for
     * a disabled button's background color.
     */
    private WeakReference<Context> contextRef;
    private BasePresenter presenter;

    public SignInfoPresenter(Context context, View parent, BasePresenter basePresenter) {
        contextRef = new WeakReference<>(context);
        this.view = parent;
        this.presenter = basePresenter;
        initViews();
    }


    /**
     * Shows the view and applies one bean to it. Text color and background color change only when
     * the bean supplies one, so otherwise the view keeps its earlier color.
     */
    private void setupButton(Btn btnBean, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setTag(R.id.tag_key, btnBean.getAction());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inverts the bean weight against 10: a bean weight of 3 gives a layout weight of 7, and a
        // bean weight of 10 gives 0.
        llp.weight = 10 - btnBean.getWeight();
        textView.setLayoutParams(llp);
        textView.setText(TextUtils.isEmpty(btnBean.getBtnName()) ? "" : btnBean.getBtnName());
        if (!TextUtils.isEmpty(btnBean.getTextColor())) {
            textView.setTextColor(Color.parseColor(btnBean.getTextColor()));
        }

        // A disabled view gets the fixed btn_disable color and ignores the bean's bgColor. Since
        // it is not enabled, Android does not deliver its taps to onClick.
        if (btnBean.isDisable()) {
            textView.setEnabled(false);
            textView.setBackgroundColor(contextRef.get().getResources().getColor(R.color.btn_disable));
        } else {
            textView.setEnabled(true);
            if (!TextUtils.isEmpty(btnBean.getBgColor())) {
                textView.setBackgroundColor(Color.parseColor(btnBean.getBgColor().trim()));
            }
        }
    }

    private LinearLayout container;

    private TextView leftView;
    private Btn leftBtn;

    private TextView rightView;
    private Btn rightBtn;

    private void initViews() {
        container = (LinearLayout) view.findViewById(R.id.ll_btn_container);
        leftView = (TextView) view.findViewById(R.id.tv_left);
        rightView = (TextView) view.findViewById(R.id.tv_right);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * A null bean returns before anything changes. A side whose bean is null keeps its text, color
     * and visibility, but its field becomes null, so onClick ignores taps on it.
     */
    public void bindBtns(BottomBtnsBean opsBean) {
        if (null == opsBean) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        leftBtn = opsBean.getLeft();
        rightBtn = opsBean.getRight();
        if (null != leftBtn) {
            setupButton(leftBtn, leftView);
        }
        if (null != rightBtn) {
            setupButton(rightBtn, rightView);
        }
    }

    @Override
    public void onClick(View v) {
        // Right and left are resolved by view id. A tap on a side with no bean, or on any other
        // view, returns without dispatching.
        Btn btnBean = null;
        switch (v.getId()) {
            case R.id.tv_right:
                if (null == rightBtn) {
                    return;
                }
                btnBean = rightBtn;
                break;
            case R.id.tv_left:
                if (null == leftBtn) {
                    return;
                }
                btnBean = leftBtn;
                break;
            default:
                return;
        }
        // The id passed along is the hash code of the BasePresenter handed to the constructor, not
        // of this object.
        ActionDispatcher.dispatchAction(btnBean.getAction(), presenter.hashCode());
    }
}
