/*
 * Inflates one full-width form row with a title and an icon and fills it from a FromBean.
 * CertificateInfoHolder creates one per form entry, pads it, adds it to its container and then
 * binds it. The icon is loaded from the bean's value string through loadWithFallback, paired with
 * a white drawable sized like the target.
 */
package app.cert.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FromBean;

import java.lang.ref.WeakReference;

public class FormItemHolder {
    private WeakReference<Context> contextRef;
    private View rootView;
    private TextView titleText;
    private ImageView iconImage;

    public FormItemHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.common_form_view, null);
        titleText = rootView.findViewById(R.id.tv_title);
        iconImage = rootView.findViewById(R.id.iv_img);
        // The layout params are set in code because inflating with a null parent drops the XML
        // root's params. They are the LinearLayout kind, matching the LinearLayout container the
        // rows are added to. The row fills the parent's width, wraps its height and gets a top
        // margin from the px_20 dimension.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = contextRef.get().getResources().getDimensionPixelOffset(R.dimen.px_20);
        rootView.setLayoutParams(params);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Sets padding directly on the row's root view, replacing what the layout declared.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        rootView.setPadding(left, top, right, bottom);
    }

    public void bind(FromBean info) {
        if (info == null) {
            return;
        }
        // The value string is the image source. When it is empty, the icon keeps the layout's
        // image.
        if (!TextUtils.isEmpty(info.getValue())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#ffffff"));
            // The drawable is sized to the same halved dimensions as the load target. For example,
            // a bean width of 120 gives 60 dp converted to pixels for both.
            drawable.setSize(AppStatusUtils.dpToPx(contextRef.get(), info.getWidth() / 2), AppStatusUtils.dpToPx(contextRef.get(), info.getHeight() / 2));
            ImageLoader.loadWithFallback(iconImage, info.getValue(), AppStatusUtils.dpToPx(contextRef.get(), info.getWidth() / 2), AppStatusUtils.dpToPx(contextRef.get(), info.getHeight() / 2),
                    drawable, ImageLoader.getDefaultCornerRadius());
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            titleText.setText(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            titleText.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
    }
}
