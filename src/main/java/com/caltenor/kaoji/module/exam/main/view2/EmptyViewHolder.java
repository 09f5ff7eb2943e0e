/*
 * Builds a placeholder panel with a title bar, a descriptive image and one styled button, and
 * fills it from an ExamsEmptyBean. The constructor inflates the layout and attaches TitleBarHolder
 * and ButtonBinder to its children. bind passes the title data and the button bean to those
 * helpers, then sets the image.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamsEmptyBean;

import java.lang.ref.WeakReference;

public class EmptyViewHolder {
    private ImageView icon;
    private TitleBarHolder titleBar;
    private ButtonBinder button;
    private WeakReference<Context> contextRef;

    private View view;

    public EmptyViewHolder(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.kaoji_exam_empty_view, null);
        titleBar = new TitleBarHolder(contextRef.get(), view);
        button = new ButtonBinder(contextRef.get(), (TextView) view.findViewById(R.id.tv_btn));
        icon = (ImageView) view.findViewById(R.id.iv_desc);
    }

    public View getView() {
        return view;
    }

    public void bind(ExamsEmptyBean bean) {
        if (bean == null) {
            return;
        }
        titleBar.bind(bean.getLeft(), bean.getRight());
        // The drawable is looked up by name in the app's own package, so descLoadingRes must be
        // the name of a drawable resource.
        if (!TextUtils.isEmpty(bean.getDescLoadingRes())) {
            Context context = contextRef.get();
            if (context != null) {
                int resId = context.getResources().getIdentifier(bean.getDescLoadingRes(), "drawable", context.getPackageName());
                icon.setImageResource(resId);
            }
        }
        // This runs after the named drawable is set, so when both are given the loaded image
        // replaces it. Width and height are in dp and are converted to pixels.
        if (!TextUtils.isEmpty(bean.getDescImg())) {
            ImageLoader.loadWithSize(icon, bean.getDescImg(), AppStatusUtils.dpToPx(contextRef.get(), bean.getWidth()), AppStatusUtils.dpToPx(contextRef.get(), bean.getHeight()));
        }
        // A null button bean makes ButtonBinder hide the button.
        button.bind(bean.getBtn());
    }
}
