/*
 * Binds the four widgets of SignForExamIDNumberView from the source view in the constructor, then
 * nulls them in unbind and releases the target last.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class SignForExamIDNumberView_ViewBinding<T extends SignForExamIDNumberView> implements Unbinder {
  protected T target;

  public SignForExamIDNumberView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIDTypeLinear = Utils.findRequiredViewAsType(source, R.id.idTypeLayout, "field 'mIDTypeLinear'", LinearLayout.class);
    target.mIDTypeTxt = Utils.findRequiredViewAsType(source, R.id.idTypeTxt, "field 'mIDTypeTxt'", TextView.class);
    // The number field is looked up as ALEditText, so the layout must use that class at
    // idNumberEdit or the lookup throws.
    target.mIDNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'mIDNumberEdit'", ALEditText.class);
    target.mIDNumberErrorTxt = Utils.findRequiredViewAsType(source, R.id.idNumberError, "field 'mIDNumberErrorTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. After it runs target is null, so a repeat call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIDTypeLinear = null;
    target.mIDTypeTxt = null;
    target.mIDNumberEdit = null;
    target.mIDNumberErrorTxt = null;

    // Dropping the reference here is what arms the double-unbind check above.
    this.target = null;
  }
}
