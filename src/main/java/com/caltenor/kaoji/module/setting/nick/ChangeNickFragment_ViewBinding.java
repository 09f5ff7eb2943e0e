/*
 * Looks up three views in the source view and stores the nickname field and title text on the
 * fragment. It attaches debouncing listeners that forward taps to the fragment. Both clickable
 * views are also held in this binding, because the back button has no field on the fragment and
 * unbind must reach both views to detach their listeners. Clearing target as the last step of
 * unbind is what makes a second call throw.
 */
package com.caltenor.kaoji.module.setting.nick;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

/**
 * Binds the ChangeNickFragment views; a tap on the field goes to onClick(), the back button to
 * onClick(View). It must be unbound at most once.
 */
public class ChangeNickFragment_ViewBinding<T extends ChangeNickFragment> implements Unbinder {
    protected T target;

    private View nickEditView;
    private View titleBackView;

    public ChangeNickFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and kept in a local, so the same instance is cast into the
        // fragment's field, remembered here and given the listener.
        view = Utils.findRequiredView(source, R.id.nickEdit, "field 'mNickEdit' and method 'onClick'");
        target.mNickEdit = Utils.castView(view, R.id.nickEdit, "field 'mNickEdit'", ALEditText.class);
        nickEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNickEdit = null;
        target.mCenterTxt = null;
        // Each listener is removed before the view reference is dropped; otherwise a later tap
        // would still call into the fragment after its fields were nulled.
        nickEditView.setOnClickListener(null);
        nickEditView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        this.target = null;
    }
}
