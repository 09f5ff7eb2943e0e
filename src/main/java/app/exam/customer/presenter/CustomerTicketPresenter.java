/*
 * Loads the ticket list for one exam and fills a LinearLayout in the view with one inflated
 * QR-code row per item, updating the title bar from the reply. The caller sets the exam id, then
 * calls loadTickets; the lifecycle callbacks do nothing.
 */
package app.exam.customer.presenter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.cert.view.TitleBarHelper;
import app.exam.customer.view.CustomerTicketView;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ExamApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CustomerResp;
import com.caltenor.kaoji.bean.ItemsBean;
import com.caltenor.kaoji.module.customer.view.CustomerQRcodeView;

public class CustomerTicketPresenter extends BasePresenter<CustomerTicketView> 
{
	private TitleBarHelper header;
	
	private ApiRequestHandler request;
	
	private LinearLayout container;
	
	/**
	 * Read only when loadTickets first builds the request, so setExamId should come before that
	 * first call.
	 */
	private int examId;
	
	public CustomerTicketPresenter(Context context, CustomerTicketView view) 
	{
		super(context, view);
		
		header = new TitleBarHelper(context);
		
		container = (LinearLayout) view.getRootView().findViewById(R.id.container);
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
	
	public void loadTickets()
	{
		// The request and its callback are built once; later calls cancel any call still running
		// and send the same request again.
		if(request == null)
		{
			
			request = ExamApiManager.getInstance().examTicket(examId).setApiRequestCallback(new ApiCallback<CustomerResp>()
			{
				@Override
				public void onSuccess(CustomerResp data) 
				{
					if(data == null) return;
					header.bindHeader(data.getPageTitle(), null);
					
					// Cleared first so a repeated load replaces the rows rather than appending to
					// them.
					container.removeAllViews();
					
					for(ItemsBean item: data.getItems())
					{
						// Inflated with no parent; the row is attached by addView below.
						CustomerQRcodeView view = new CustomerQRcodeView(View.inflate(getContext(), R.layout.customer_qrcode_item, null));
						view.bind(item);
						container.addView(view.getView());
					}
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
	
	public void setExamId(int examId)
	{
		this.examId = examId;
	}
}
