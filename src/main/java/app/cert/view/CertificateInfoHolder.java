/*
 * Rebuilds a certificate status layout in a container on every bind. It adds a status header, an
 * optional remark, one form row per form entry and an optional demo card, in that order. The
 * header, remark and demo holders are created once and reused across binds, while form rows are
 * new FormItemHolders each time. Clearing the container first is what lets the reused views be
 * added again.
 */
package app.cert.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CertificateInfoBean;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.bean.RemarkBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class CertificateInfoHolder {
    private WeakReference<Context> contextRef;
    private View root;

    private LinearLayout container;
    private StatusTopHolder topHolder;
    private RemarkView remarkHolder;
    private DemoAvatarHolder demoHolder;

    public CertificateInfoHolder(Context context, View root) {
        this.contextRef = new WeakReference<>(context);
        this.root = root;
        initView();
    }

    private void initView() {
        container = root.findViewById(R.id.container);
    }

    /**
     * A null bean or a null config returns before the container is cleared, so the previous
     * contents stay on screen.
     */
    public void bind(CertificateInfoBean bean) {
        if (bean == null) {
            return;
        }
        CertificateInfoBean.ConfigBean configBean = bean.getConfig();
        if (configBean == null) {
            return;
        }
        // The reused header, remark and demo views are still children of the container from the
        // last bind. Adding a view that already has a parent throws IllegalStateException, so they
        // must be removed first.
        container.removeAllViews();
        if (topHolder == null) {
            topHolder = new StatusTopHolder(contextRef.get());
        }
        container.addView(topHolder.getView());
        topHolder.bind(configBean);
        RemarkBean remark = configBean.getRemark();
        if (remark != null) {
            if (remarkHolder == null) {
                remarkHolder = new RemarkView(contextRef.get());
            }
            container.addView(remarkHolder.getRootView());
            remarkHolder.bind(remark);
        }
        List<FromBean> fromBeans = configBean.getForm();
        // A null form list adds no rows, the same as an empty one.
        if (fromBeans != null) {
            for (FromBean fromBean : fromBeans) {
                FormItemHolder formItemHolder = new FormItemHolder(contextRef.get());
                // Padding for each row comes from four dimension resources and is applied before
                // the row is added. This replaces any padding the row layout itself declares.
                formItemHolder.setPadding(contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_61), contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_49), contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_58), contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_49));
                container.addView(formItemHolder.getView());
                formItemHolder.bind(fromBean);
            }
        }
        IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo = configBean.getIdCardAvatarImgDemoInfo();
        if (idCardAvatarImgDemoInfo != null) {
            if (demoHolder == null) {
                demoHolder = new DemoAvatarHolder(contextRef.get());
            }
            container.addView(demoHolder.getView());
            demoHolder.bind(idCardAvatarImgDemoInfo);
        }
    }
}
