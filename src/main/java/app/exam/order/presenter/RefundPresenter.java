/*
 * Checks whether a refund applies on start, then shows the reply, sets the title bar and styles an
 * action button from the reply's button config. Clicking that button dispatches the config's
 * action; the loading indicator runs from the request until either callback ends it.
 */
package app.exam.order.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.OrderApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.RefundResp;
import com.caltenor.kaoji.module.exam.order.view.OrderRefundView;

public class RefundPresenter extends BasePresenter<OrderRefundView> 
{
	private ApiRequestHandler request;
	
	private TitleBarHelper header;
	private Btn refundBtn;
	
	public RefundPresenter(Context context, OrderRefundView view) 
	{
		super(context, view);
		
		header = new TitleBarHelper(context);
	}
	
	@Override
	public void onStart()
	{
		loadRefund();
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
	
	/**
	 * Colors are applied only when given and are trimmed before parsing; an empty button name
	 * hides the button, and any other name shows it with that text, so a name of "" gives GONE.
	 */
	private void applyRefundButton()
	{
		if(refundBtn == null) return;
		
		TextView button = getView().getActionButton();
		
		if(!TextUtils.isEmpty(refundBtn.getBgColor()))
		{
			button.setBackgroundColor(Color.parseColor(refundBtn.getBgColor().trim()));
		}
		if(!TextUtils.isEmpty(refundBtn.getTextColor()))
		{
			button.setTextColor(Color.parseColor(refundBtn.getTextColor().trim()));
		}
		if(TextUtils.isEmpty(refundBtn.getBtnName()))
		{
			button.setVisibility(View.GONE);
		}
		else
		{
			button.setVisibility(View.VISIBLE);
			button.setText(refundBtn.getBtnName());
		}
	}
	
	public void onRefundButtonClick()
	{
		// Before the first successful load there is no config, so clicks do nothing; the
		// presenter's hash code is passed along with the action.
		if(refundBtn == null) return;
		ActionDispatcher.dispatchAction(refundBtn.getAction(), hashCode());
	}
	
	public void loadRefund()
	{
		showLoading();
		if(request == null)
		{
			
			request = OrderApiManager.getInstance().checkRefund().setApiRequestCallback(new ApiCallback<RefundResp>()
			{
				@Override
				public void onSuccess(RefundResp data) 
				{
					finishLoading();
					// Stored before applyRefundButton, which reads this field rather than a
					// parameter.
					refundBtn = data.getBtnConfig();
					applyRefundButton();
					header.bindHeader(data.getPageTitle(), data.getServiceBtn());
					getView().showRefund(data);
				}
				
				@Override
				public void onFailure(int statusCode, String errorMsg) 
				{
					finishLoading();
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
