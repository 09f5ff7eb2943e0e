/*
 * Binds the five form-step ViewStub fields of a SignForExamView by id from its inflated root view,
 * and clears them again on unbind. The constructor keeps the target so unbind can null each field.
 * A second unbind call throws IllegalStateException, because target is null by then.
 */
package com.caltenor.kaoji.module.exam.sign;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SignFragment$SignForExamView_ViewBinding<T extends SignFragment.SignForExamView>
    implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view is not a ViewStub, so the root
   * view passed in must contain all five stubs.
   */
  public SignFragment$SignForExamView_ViewBinding(T target, View source) {
    this.target = target;

    target.mInstitutionStub =
        Utils.findRequiredViewAsType(source, R.id.institutionStub, "field 'mInstitutionStub'",
            ViewStub.class);
    target.mNameInfoStub =
        Utils.findRequiredViewAsType(source, R.id.nameInfoStub, "field 'mNameInfoStub'",
            ViewStub.class);
    target.mIDNumberStub =
        Utils.findRequiredViewAsType(source, R.id.idNumberStub, "field 'mIDNumberStub'",
            ViewStub.class);
    target.mWarrentStub =
        Utils.findRequiredViewAsType(source, R.id.warrentStub, "field 'mWarrentStub'",
            ViewStub.class);
    target.mAvatarStub =
        Utils.findRequiredViewAsType(source, R.id.avatarStub, "field 'mAvatarStub'", ViewStub.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInstitutionStub = null;
    target.mNameInfoStub = null;
    target.mIDNumberStub = null;
    target.mWarrentStub = null;
    target.mAvatarStub = null;

    this.target = null;
  }
}
