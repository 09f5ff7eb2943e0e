/*
 * Eagerly created singleton that wraps the system NotificationManager. init stores the context,
 * fetches the service and picks a large icon. After that, buildCommonNotification supplies a
 * preset builder and showNotice posts the built notification. Each posted notification takes the
 * next id from a counter starting at 1, so notices stack rather than replace one another. init
 * must run first, because every other method dereferences the stored context or service.
 */
package com.caltenor.kaoji.module.notice;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.kaoji.R;

public class NotifycationManager implements ResetAbleInterface//notify控制器
{
    private static NotifycationManager ourInstance = new NotifycationManager();
    //controler
    private NotificationManager mNotificationManager;
    //bitmap
    private Bitmap mLargeIconBm;
    //context
    private Context mContext;
    //notify
    private int mCurrentNotifycationId = 1;

    public static NotifycationManager getInstance()
    {
        return ourInstance;
    }

    private NotifycationManager()
    {
    }

    /**
     * get notification manager
     *
     * @param context
     */
    public void init(Context context, Bitmap bm)
    {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        // The caller's bitmap is kept as given, whereas the other init overload decodes the
        // launcher icon instead.
        mLargeIconBm = bm;
    }

    public void init(Context context)
    {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        mLargeIconBm = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
    }

    /**
     * show notify
     *
     * @param notification
     */
    public void showNotice(Notification notification)
    {
        mNotificationManager.notify(mCurrentNotifycationId, notification);
        // The counter is incremented after posting, so the first notice uses id 1 and the next
        // uses 2; neither clear nor reset moves the counter back.
        mCurrentNotifycationId++;
    }

    /**
     * build common  notification
     *
     * @return
     */
    public NotificationCompat.Builder buildCommonNotification()
    {
        // Auto-cancel makes a tapped notice dismiss itself, and the timestamp is taken when the
        // builder is made, not when the notice is shown.
        return new NotificationCompat.Builder(mContext).setLargeIcon(mLargeIconBm).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.notify_small_icon).setAutoCancel(true);
    }


    /**
     * 清除全部
     */
    public void clear()
    {
        mNotificationManager.cancelAll();
    }

    /**
     * 按照id清除
     *
     * @param id
     */
    public void clear(int id)
    {
        mNotificationManager.cancel(id);
    }

    @Override
    public void reset()
    {
        // Reset cancels every notice this app has shown.
        clear();
    }

}
