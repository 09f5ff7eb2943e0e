package app.exam.subject.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

/**
 * View contract for the subject header; adds only onResume2 to BaseView.
 */
public interface SubjectHeaderView extends BaseView {

    View onResume2();

}
