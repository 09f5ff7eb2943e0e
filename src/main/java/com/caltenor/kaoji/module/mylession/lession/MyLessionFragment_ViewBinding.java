/*
 * Puts MyLessionFragment's XRecyclerView list, empty-state layout and empty-state text into target
 * fields, with no click handlers. unbind() nulls all three and the target, and it can run only
 * once.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyLessionFragment_ViewBinding<T extends MyLessionFragment> implements Unbinder {
  protected T target;

  public MyLessionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // mEmptyLayout is bound as a plain View, so any view type under empty_layout is accepted; the
    // other two lookups also check their type.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmptyContent = null;

    this.target = null;
  }
}
