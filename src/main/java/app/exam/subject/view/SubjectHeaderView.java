package app.exam.subject.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

/**
 * View contract for the subject header; adds only getContentView to BaseView.
 */
public interface SubjectHeaderView extends BaseView {

    View getContentView();

}
