/*
 * Connects a JobPracticeSectionProgressView to its inflated child views and resources. The
 * constructor looks up the five child views in source by id and type, loads the section drawable
 * and the px_8 size, and writes them straight into the target's package-visible fields. unbind
 * later clears the view fields and drops the target.
 */
package com.caltenor.kaoji.ui.views.section;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.kaoji.R;

public class JobPracticeSectionProgressView_ViewBinding<T extends JobPracticeSectionProgressView> implements Unbinder {
    protected T target;

    public JobPracticeSectionProgressView_ViewBinding(T target, View source) {
        this.target = target;

        Context context = source.getContext();
        Resources res = context.getResources();
        // findRequiredViewAsType fails with a message naming the field if the id is missing or the
        // view has another type, so the layout and the fields must stay in step.
        target.mPracticedDurationTv = Utils.findRequiredViewAsType(source, R.id.practicedDurationTv, "field 'mPracticedDurationTv'", TextView.class);
        target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.taskProgressBar, "field 'mTaskProgressBar'", RoundCornerProgressBar.class);
        target.mFirSection = Utils.findRequiredViewAsType(source, R.id.firSection, "field 'mFirSection'", ImageView.class);
        target.mSecSection = Utils.findRequiredViewAsType(source, R.id.secSection, "field 'mSecSection'", ImageView.class);
        target.mThirSection = Utils.findRequiredViewAsType(source, R.id.thirSection, "field 'mThirSection'", ImageView.class);
        target.mSectionDrawable = ContextCompat.getDrawable(context, R.drawable.job_practice_section_indicator);
        target.px8 = res.getDimensionPixelSize(R.dimen.px_8);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPracticedDurationTv = null;
        target.mTaskProgressBar = null;
        target.mFirSection = null;
        target.mSecSection = null;
        target.mThirSection = null;

        this.target = null;
    }
}
