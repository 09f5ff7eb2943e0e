/*
 * Holds one process-wide helper that gets the system notification service from a Context and, when
 * reset through Resettable, clears every notification the app has posted.
 */
package app.core.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.caltenor.base.util.Resettable;
import com.caltenor.kaoji.R;

public class NotificationHelper implements Resettable{
	/**
	 * Created eagerly at class load; init must run before cancelAll or reset, since
	 * notificationManager stays null until then.
	 */
	private static NotificationHelper instance = new NotificationHelper();
	private Context context;
	private NotificationManager notificationManager;

	private NotificationHelper(){

	}
	public static NotificationHelper getInstance(){
		return instance;
	}
	public void cancelAll(){
		notificationManager.cancelAll();
	}
	public void init(Context context){
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
	}
	@Override
	public void reset()
	{
		cancelAll();
	}
}
