package com.caltenor.kaoji.module.exam.sign.base2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;

import java.lang.ref.WeakReference;

public class BaseSignView {
    protected View view;
    /**
     * A weak reference keeps this holder from keeping the context alive, so getContext can return
     * null once it is collected.
     */
    private WeakReference<Context> contextRef;

    public BaseSignView(View view) {
        // Binds the subclass's annotated fields from the given view, so they are ready before any
        // presenter's initView uses them.
        ButterKnife.bind(this, view);
        this.view = view;
        this.contextRef = new WeakReference<>(view.getContext());
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void release() {
    }

    /**
     * Called by the item presenter once its data is bound, so the holder's view is redrawn.
     */
    public void refresh() {
        view.invalidate();
    }

    /**
     * 是否是本地文件
     *
     * @param path 文件路径或者网络路径
     * @return true->本地文件 false->http路径
     */
    public boolean isLocalPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // Anything starting with "http", including "https", is remote; everything else is a file
        // path.
        return !path.startsWith("http");
    }

    public void loadImage(String path, ImageView imageView) {
        // Empty or null paths go to loadDefault, not the file loader with its default avatar.
        if (isLocalPath(path)) {
            ImageLoader.loadWithPlaceholder(imageView, path, R.drawable.default_avatar);
        } else {
            ImageLoader.loadDefault(imageView, path);
        }
    }

    public Context getContext() {
        return contextRef.get();
    }

    public View getView() {
        return view;
    }
}
