/*
 * Lets the presenter reach the root view to find its row container.
 */
package app.exam.customer.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

public interface CustomerTicketView extends BaseView
{
	public View getRootView();
}
