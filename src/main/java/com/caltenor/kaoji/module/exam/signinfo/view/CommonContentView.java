/*
 * Assembles one list section of the exam detail into a LinearLayout. It adds, in this order, an
 * optional title row from the header, one grouped block per element of the items list, and an
 * optional image block. Each child is inflated from its own layout and filled through the matching
 * view class, and only its root view is added.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.HeaderBean;
import com.caltenor.kaoji.bean.RegisterExamDetailResp;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.google.gson.JsonElement;

public class CommonContentView extends BaseSignView {
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * The container must be bound once super returns; it gets a top margin of px_20.
     */
    public CommonContentView(View view) {
        super(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        container.setLayoutParams(params);
    }

    /**
     * listBean and its items list must be non-null. Clearing the container first means a second
     * call rebuilds the section instead of adding to it.
     */
    public void setList(RegisterExamDetailResp.DetailBean.ListBean listBean) {
        container.removeAllViews();

        HeaderBean headerBean = listBean.getHeader();
        if (null != headerBean) {
            CommonContentValueTitleView view = new CommonContentValueTitleView(View.inflate(getContext(), R.layout.common_content_value_title_item, null));
            view.setHeader(headerBean);
            container.addView(view.getView());
        }

        for (JsonElement item : listBean.getItems()) {
            CommonContentValueParentView parentView = new CommonContentValueParentView(View.inflate(getContext(), R.layout.common_content_value_parent_view, null));
            parentView.setCells(item);
            container.addView(parentView.getView());
        }

        RegisterExamDetailResp.DetailBean.ListBean.ImgsBean imgsBean = listBean.getImgs();
        if (null != imgsBean) {
            CommonContentImageView imageView = new CommonContentImageView(View.inflate(getContext(), R.layout.common_content_image_view, null));
            imageView.setImages(imgsBean);
            container.addView(imageView.getView());
        }
    }
}
