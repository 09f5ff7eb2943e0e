/*
 * Contract for a subject page: root view, hosting fragment, whether loading can be cancelled, and
 * an image-pick request.
 */
package app.exam.subject.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.fragment.TBaseFragment;

public interface SubjectPageView extends BaseView {

    View getContentView();

    TBaseFragment getFragment();

    void setLoadingCancelable(boolean cancelable);

    void pickImage();
}
