/*
 * Inflates the status header and fills it from the certificate config bean. It sets the background
 * colour of the image area, loads an icon, and sets a title with an optional colour. Each field is
 * applied only when its string is non-empty, so a reused instance keeps earlier values for fields
 * a new bean leaves empty. CertificateInfoHolder creates it once and rebinds it on each bind.
 */
package app.cert.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CertificateInfoBean;

import java.lang.ref.WeakReference;

public class StatusTopHolder {
    private WeakReference<Context> contextRef;
    private View rootView;
    private View topLayout;
    private TextView statusText;
    private ImageView iconImage;

    public StatusTopHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.common_status_top_view, null);
        topLayout = rootView.findViewById(R.id.ll_img);
        iconImage = rootView.findViewById(R.id.iv_icon);
        statusText = rootView.findViewById(R.id.tv_status);
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null bean is ignored. Colour strings are trimmed before Color.parseColor, which throws
     * IllegalArgumentException on an unparseable value that nothing here catches.
     */
    public void bind(CertificateInfoBean.ConfigBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getImgBgColor())) {
            topLayout.setBackgroundColor(Color.parseColor(bean.getImgBgColor().trim()));
        }
        if (!TextUtils.isEmpty(bean.getImg())) {
            ImageLoader.loadDefault(iconImage, bean.getImg());
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            statusText.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleColor())) {
            statusText.setTextColor(Color.parseColor(bean.getTitleColor().trim()));
        }
    }
}
