package com.caltenor.kaoji.module.help.wechathelper.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows an html text in a TextView, with its inline images (img src) loaded through Glide. Each
 * image shows the placeholder until it arrives, or the error image if it can't be had.
 */
public class WeChatImageLoader {
    private static WeChatImageLoader instance = new WeChatImageLoader();

    private int placeholderResId;
    private int errorResId;

    private WeChatImageLoader() {
    }

    public static WeChatImageLoader getInstance() {
        return instance;
    }

    public void setPlaceholder(int resId) {
        this.placeholderResId = resId;
    }

    public void setErrorImage(int resId) {
        this.errorResId = resId;
    }

    /**
     * A null or empty html empties the view.
     */
    public void load(String html, final TextView textView) {
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        final int placeholder = placeholderResId;
        final int error = errorResId;
        textView.setText(Html.fromHtml(html, source -> {
            final LevelListDrawable drawable = new LevelListDrawable();
            setImage(textView, drawable, placeholder == 0 ? null : textView.getResources().getDrawable(placeholder));
            Glide.with(textView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setImage(textView, drawable, new BitmapDrawable(textView.getResources(), resource));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    setImage(textView, drawable, error == 0 ? null : textView.getResources().getDrawable(error));
                }
            });
            return drawable;
        }, null));
    }

    /**
     * Puts image into the span's drawable at its own size and redraws the text around it.
     */
    private static void setImage(TextView textView, LevelListDrawable drawable, Drawable image) {
        if (image == null) {
            return;
        }
        int width = Math.max(image.getIntrinsicWidth(), 0);
        int height = Math.max(image.getIntrinsicHeight(), 0);
        image.setBounds(0, 0, width, height);
        drawable.addLevel(drawable.getLevel() + 1, drawable.getLevel() + 1, image);
        drawable.setLevel(drawable.getLevel() + 1);
        drawable.setBounds(0, 0, width, height);
        textView.setText(textView.getText());
    }
}
