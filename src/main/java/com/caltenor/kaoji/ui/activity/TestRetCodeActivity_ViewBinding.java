/*
 * Binds and unbinds TestRetCodeActivity's listview field: the constructor looks up R.id.listview
 * in the source view and assigns it, and unbind nulls the field and the held target, throwing
 * IllegalStateException if called twice.
 */
package com.caltenor.kaoji.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class TestRetCodeActivity_ViewBinding<T extends TestRetCodeActivity> implements Unbinder {
  protected T target;

  public TestRetCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
