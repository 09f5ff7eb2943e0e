/*
 * Inflates a demo card holding a title and an example image and fills them from an
 * IdCardAvatarImgDemoInfoBean. One instance can be bound repeatedly, and fields with empty strings
 * keep whatever the layout or an earlier bind set. Both certificate screens in this package create
 * it once and add getView() to their own containers.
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
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;

import java.lang.ref.WeakReference;

public class DemoAvatarHolder {
    private WeakReference<Context> contextRef;
    private View rootView;
    private TextView titleText;
    private ImageView demoImage;

    public DemoAvatarHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the view has no parent until a caller adds it to a
        // container.
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.auth_avatar_demo_item, null);
        titleText = rootView.findViewById(R.id.tv_demo_title);
        demoImage = rootView.findViewById(R.id.iv_demo);
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null bean is ignored. The colour string is trimmed and parsed with Color.parseColor, which
     * throws on a malformed value.
     */
    public void bind(IdCardAvatarImgDemoInfoBean info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            titleText.setText(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getTitleColor())) {
            titleText.setTextColor(Color.parseColor(info.getTitleColor().trim()));
        }
        if (!TextUtils.isEmpty(info.getDemoImg())) {
            ImageLoader.loadDefault(demoImage, info.getDemoImg());
        }
    }
}
