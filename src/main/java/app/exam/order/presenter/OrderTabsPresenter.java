/*
 * Fetches the order tab set, then styles the tabs, sets the title bar, and gives the tab list to
 * the view before asking it to build its pager. The last reply is kept so getTabName can answer by
 * position; errors show as a toast.
 */
package app.exam.order.presenter;

import android.content.Context;

import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OrderApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.OrderTabsBean;
import com.caltenor.kaoji.bean.TabBean;
import com.caltenor.kaoji.module.exam.order.helper.OrderTabsStyler;
import com.caltenor.kaoji.module.exam.order.view.OrderView;

import java.util.List;

public class OrderTabsPresenter extends BasePresenter<OrderView> 
{
	private TitleBarHelper header;
	private OrderTabsStyler tabHelper;
	
	private ApiRequestHandler request;
	
	private OrderTabsBean tabsBean;
	
	public OrderTabsPresenter(Context context, OrderView view) 
	{
		super(context, view);
		
		header = new TitleBarHelper(context);
		tabHelper = new OrderTabsStyler(context, view.getRootView());
	}

	@Override
	public void onStart()
	{
		
	}

	@Override
	public void onResume()
	{
		
	}

	@Override
	public void onPause() 
	{
		
	}

	@Override
	public void onStop() 
	{
		
	}
	
	public void loadTabs()
	{
		// The request is built once and reused; later calls cancel any running call and send it
		// again.
		if(request == null)
		{
			request = OrderApiManager.getInstance().getTabs().setApiRequestCallback(new ApiCallback<OrderTabsBean>()
			{
				@Override
				public void onSuccess(OrderTabsBean data) 
				{
					// Stored before the null check, so a null reply clears earlier tabs and
					// getTabName then returns "".
					tabsBean = data;
					
					if(data == null) return;
					
					header.bindHeader(tabsBean.getPageTitle(), tabsBean.getServiceBtn());
					tabHelper.applyTabColors(tabsBean.getTabColor());
					List<TabBean> list = tabsBean.getTabs();
					getView().setTabs(list);
					getView().initViewPager();
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) 
				{
					showToast(errorMsg);
				}
			});
		}
		else
		{
			request.cancel();
		}
		request.go();
		
		addRequestHandler(request);
	}
	
	/**
	 * Returns an empty string before any reply or when the list is null or empty; otherwise index
	 * must lie in 0 to size-1, since List.get throws outside that range.
	 */
	public String getTabName(int index)
	{
		if(tabsBean == null)
		{
			return "";
		}
		
		List<TabBean> list = tabsBean.getTabs();
		if(list == null || list.size() == 0)
		{
			return "";
		}
		return list.get(index).getTabName();
	}
}
