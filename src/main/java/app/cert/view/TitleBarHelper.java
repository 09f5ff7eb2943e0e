/*
 * Pushes a page title and right-hand service buttons into the hosting activity's title bar. Every
 * public call does nothing once the weakly held context is gone, or when it is not a
 * TBaseTitleBarActivity; bindHeader sets the title, then the buttons.
 */
package app.cert.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.kaoji.bean.RightBtn;
import com.caltenor.kaoji.bean.ServiceBtn;

import java.lang.ref.WeakReference;
import java.util.List;

public class TitleBarHelper {
    private WeakReference<Context> contextRef;

    public TitleBarHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * An empty or null title leaves the current title as it is; a non-empty one is passed on
     * through setTitleHtml.
     */
    private void showTitle(String title) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) context;
            if (!TextUtils.isEmpty(title)) {
                activity.setTitleHtml(title);
            }
        }
    }

    public void hideTitleBarButton() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) context;
            activity.getBackButton().setVisibility(View.GONE);
        }
    }

    public void bindHeader(String pageTitle, ServiceBtn serviceBtn) {
        showTitle(pageTitle);
        showServiceButtons(serviceBtn);
    }

    /**
     * Buttons are set only when serviceBtn is present, its isHandleIt flag is true and its list is
     * non-null; an empty list is still passed to setRightButtons.
     */
    public void showServiceButtons(ServiceBtn serviceBtn) {
        if (serviceBtn == null) {
            return;
        }
        if (!serviceBtn.isHandleIt()) {
            return;
        }
        List<RightBtn> btns = serviceBtn.getBtns();
        if (btns == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) context;
            if (activity != null) {
                activity.setRightButtons(btns);
            }
        }
    }
}
