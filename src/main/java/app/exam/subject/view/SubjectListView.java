/*
 * Contract for a subject list screen, exposing its root view and the adapter holding its FromBean
 * rows.
 */
package app.exam.subject.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.kaoji.bean.FromBean;

public interface SubjectListView extends BaseView {

    View getContentView();

    BaseRecyclerAdapter<FromBean> getDataSource();
}
