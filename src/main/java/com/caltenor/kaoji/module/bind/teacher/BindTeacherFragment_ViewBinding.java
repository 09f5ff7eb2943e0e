/*
 * Looks up the fragment's four stubs in the inflated layout by id and assigns them to its fields,
 * and unbind clears them again.
 */
package com.caltenor.kaoji.module.bind.teacher;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class BindTeacherFragment_ViewBinding<T extends BindTeacherFragment> implements Unbinder {
  protected T target;

  public BindTeacherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the layout lacks the id or the view is
    // not a ViewStub.
    target.mTeacherIdStub = Utils.findRequiredViewAsType(source, R.id.teacherIdStub, "field 'mTeacherIdStub'", ViewStub.class);
    target.mTeacherInfoStub = Utils.findRequiredViewAsType(source, R.id.teacherInfoStub, "field 'mTeacherInfoStub'", ViewStub.class);
    target.mStudentNameStub = Utils.findRequiredViewAsType(source, R.id.studentNameStub, "field 'mStudentNameStub'", ViewStub.class);
    target.mStudentGenderStub = Utils.findRequiredViewAsType(source, R.id.studentGenderStub, "field 'mStudentGenderStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherIdStub = null;
    target.mTeacherInfoStub = null;
    target.mStudentNameStub = null;
    target.mStudentGenderStub = null;

    this.target = null;
  }
}
