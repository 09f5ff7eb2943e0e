/*
 * Fills the recyclerView field of a CertificateConfirmFragment from its root view, failing at once
 * if R.id.recyclerView is missing or not a RecyclerView. unbind nulls the field and target, and
 * throws if called a second time.
 */
package com.caltenor.kaoji.module.exam.certificate.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CertificateConfirmFragment_ViewBinding<T extends CertificateConfirmFragment> implements Unbinder {
    protected T target;

    public CertificateConfirmFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
