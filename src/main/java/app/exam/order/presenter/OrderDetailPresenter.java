/*
 * Fetches one order's details and hands them to a helper built over the view's root, which must be
 * a ViewGroup, while the title bar gets the page title and service button. Errors show as a toast;
 * the lifecycle callbacks do nothing.
 */
package app.exam.order.presenter;

import android.content.Context;
import android.view.ViewGroup;

import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OrderApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.OrderDetailBean;
import com.caltenor.kaoji.module.exam.order.helper.OrderDetailContainer;
import com.caltenor.kaoji.module.exam.order.view.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> 
{
	private TitleBarHelper header;
	private OrderDetailContainer detailHelper;
	
	private ApiRequestHandler request;
	
	public OrderDetailPresenter(Context context, OrderDetailView view) 
	{
		super(context, view);
		
		header = new TitleBarHelper(context);
		detailHelper = new OrderDetailContainer(context, (ViewGroup) view.getRootView());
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
	
	public void loadOrderDetail()
	{
		// Built on the first call only; a later call cancels the pending call and sends the same
		// request, so the callback and its helpers are shared across reloads.
		if(request == null)
		{
			request = OrderApiManager.getInstance().getOrderDetail().setApiRequestCallback(new ApiCallback<OrderDetailBean>()
			{
				@Override
				public void onSuccess(OrderDetailBean data) 
				{
					// A null reply leaves the header and details as they were.
					if(data == null) return;
					header.bindHeader(data.getPageTitle(), data.getServiceBtn());
					detailHelper.bind(data);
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
}
