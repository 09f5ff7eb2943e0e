/*
 * Wraps an inflated view for the pre-exam sign-in screens. The constructor binds annotated
 * subclass fields to the view, then keeps the view and its context for showing, hiding and image
 * display. Image display picks local or remote loading by checking the path with isLocal.
 */
package com.caltenor.kaoji.module.exam.sign.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.caltenor.base.utils.MImageDisplayer;

/**
 * 赛前签到界面基类
 */
public class SignForExamBaseView {

    protected View mView;
    private Context mContext;

    public SignForExamBaseView(View view) {
        ButterKnife.bind(this, view);
        mView = view;
        mContext = mView.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void showView() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        mView.setVisibility(View.GONE);
    }

    public void onDestroy() {
    }

    public View getView() {
        return mView;
    }

    /**
     * 判断是网络URL还是文件名
     */
    public boolean isLocal(String localPath) {
        // A null or empty path counts as remote, so displayImag hands it to displayCover. For
        // example, "avatar.png" is local, while any value starting with "http" (including "https")
        // is remote.
        return !TextUtils.isEmpty(localPath) && !localPath.startsWith("http");
    }

    /**
     * 显示图片
     */
    public void displayImag(String icon, ImageView imageView) {
        if (isLocal(icon)) {
            MImageDisplayer.getInstance().displayLocalAvatar(icon, imageView);
        } else {
            MImageDisplayer.getInstance().displayCover(icon, imageView);
        }
    }
}
