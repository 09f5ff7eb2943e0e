/*
 * Binds the four views of a download row holder from an inflated item view, and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the expected
 * type. If a view is missing or of another type, it fails with the quoted field name. unbind nulls
 * the same four fields and then the target.
 */
package com.caltenor.kaoji.module.mylession.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ColumnDownloadItemAdapter$ViewHolder_ViewBinding<T extends ColumnDownloadItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ColumnDownloadItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
        target.mDownloadSuccessInfo = Utils.findRequiredViewAsType(source, R.id.downloadSuccessInfo, "field 'mDownloadSuccessInfo'", TextView.class);
        target.mDownloadFailureInfo = Utils.findRequiredViewAsType(source, R.id.downloadFailureInfo, "field 'mDownloadFailureInfo'", TextView.class);
        target.mClassIcon = Utils.findRequiredViewAsType(source, R.id.classIcon, "field 'mClassIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is nulled at the end, a second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mClassName = null;
        target.mDownloadSuccessInfo = null;
        target.mDownloadFailureInfo = null;
        target.mClassIcon = null;

        this.target = null;
    }
}
