/*
 * Posts order-list requests whose URL and parameters come from action beans, and passes each
 * parsed OrderListBean to the view. setAction gives the first page's action, which is run on each
 * resume; each reply stores its next action, which runNextAction later uses to fetch the following
 * page.
 */
package app.exam.order.presenter;

import android.content.Context;

import action.parse.ActionParser;

import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.OrderListBean;
import com.caltenor.kaoji.module.exam.order.view.OrderListView;
import com.google.gson.JsonObject;

import java.util.Map;

public class OrderListPresenter extends BaseViewPresenter<OrderListView>
{
	private ActionBean action;
	private ActionBean nextAction;
	public OrderListPresenter(Context context, OrderListView view)
	{
		super(context, view);
	}

	@Override
	public void onStart()
	{
		
	}
	@Override
	public void onResume()
	{
		runAction(0);
	}
	@Override
	public void onPause()
	{
		
	}
	@Override
	public void onStop()
	{
		
	}
	public void runAction(int nodePos)
	{
		// Does nothing until setAction has given an action; the action target becomes the URL and
		// the parsed options become the parameters.
		if(action == null) return;
		
		ActionUrl url = ActionParser.getInstance().parseActionUrl(action.getParams());
		requestOrderList(action.getAction_target(), url.getOptions());
	}
	public void runNextAction(int nodePos)
	{
		// Null once a reply carries no next action, so after the last page this returns without a
		// request.
		if(nextAction == null) return;
		
		ActionUrl url = ActionParser.getInstance().parseActionUrl(nextAction.getParams());
		requestOrderList(nextAction.getAction_target(), url.getOptions());
	}
	private void requestOrderList(String url, Map<String, String> params)
	{
		RequestParams requestParams = new RequestParams();
		requestParams.setUrl(url);
		// A null option map sends the request with only the URL.
		if(params != null)
		{
			for(String key: params.keySet())
			{
				requestParams.addParam(key, params.get(key));
			}
		}

		RequestManager requestManager = RequestManager.getInstance();
		JsonResponseHandler<OrderListBean> handler = new JsonResponseHandler<OrderListBean>()
		{
			@Override
			public void onResponse(JsonObject jsonTree, int errorCode, String errorMessage) throws Exception 
			{
				// Both callbacks end the loading state, so the indicator is cleared whichever one
				// the handler calls.
				finishLoading();
			}
			@Override
			public void onData(JsonObject jsonTree,OrderListBean data)throws Exception
			{
				finishLoading();
				if(data==null) return;
				nextAction = data.getNextAction();
				getTypedView().showOrders(data);
			}
		};
		handler.setDataClass(OrderListBean.class);
		requestManager.post(requestParams, handler);
	}
	public void setAction(ActionBean action)
	{
		this.action = action;
	}
}
