/*
 * Base class for sign-up exam processors that bind a view of type V and a data object of type D to
 * the shared SignPresenter. The constructor stores the context, presenter and view, then calls
 * init so a subclass can wire up that view. setData only stores the object; subclasses override it
 * to refresh their view. The image helpers choose local or network loading from the URL prefix.
 */
package com.caltenor.kaoji.module.exam.sign.process;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.module.exam.sign.SignPresenter;
import com.caltenor.kaoji.module.exam.sign.view.SignForExamBaseView;

import java.io.File;

public abstract class BaseProcesser<V extends SignForExamBaseView, D> {
    protected Context mContext;
    protected V mView;
    //note:数据对象
    protected D mData;
    //note:测验详情页面布局业务
    protected SignPresenter mSignPresenter;

    public BaseProcesser(Context mContext, SignPresenter presenter, V view) {
        this.mContext = mContext;
        mSignPresenter = presenter;
        mView = view;
        // init runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so overrides must not depend on those fields.
        init(mView);
    }

    protected abstract void init(V signView);

    //note:查看当前环境是否可以操作view
    public abstract boolean mayI();

    public Context getContext() {
        return this.mContext;
    }

    public D getData() {
        return this.mData;
    }

    public void setData(D data) {
        this.mData = data;
    }

    public V getView() {
        return this.mView;
    }

    //note:是不是一个本地地址URL
    public boolean isLocal(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            return true;
        }
        return false;
    }

    //note:显示图片
    public void displayImag(String url, ImageView targetImageview) {
        //note:处理url
        if (TextUtils.isEmpty(url)) return;
        if (isLocal(url)) {
            //note:本地文件
            MImageDisplayer.getInstance().displayLocal(targetImageview, 0, url);
        } else {
            //note:网络文件
            MImageDisplayer.getInstance().displayCover(url, targetImageview);
        }
    }

    //note:显示本地视频缩略图
    public void displayLocalVideoThumbnail(String path, ImageView targetImageview) {
        MImageDisplayer.getInstance().displayLocalUri(Uri.fromFile((new File(path))), targetImageview);
    }
}
