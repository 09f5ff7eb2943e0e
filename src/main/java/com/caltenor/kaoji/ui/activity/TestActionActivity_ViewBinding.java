/*
 * Butter Knife binding for TestActionActivity. The constructor fills listview from the source
 * view, and unbind clears it and drops the target.
 */
package com.caltenor.kaoji.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class TestActionActivity_ViewBinding<T extends TestActionActivity> implements Unbinder {
  protected T target;

  public TestActionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when R.id.listview is absent or is not a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
