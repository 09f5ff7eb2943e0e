/*
 * ViewPager adapter that builds one page per LatestContentItemBean, with a background image,
 * title, description and a button bound through ButtonBinder. setContents swaps the list and
 * notifies the pager. Because getItemPosition always returns POSITION_NONE, the pager then
 * destroys and rebuilds every page, so visible pages pick up the new data. Each page view doubles
 * as its own key object.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.LatestContentItemBean;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;

import java.lang.ref.WeakReference;
import java.util.List;

public class KaojiLatestContentAdapter extends PagerAdapter {

    /**
     * Held weakly. contextRef.get() returns null once the context is collected, and that value is
     * what ButtonBinder receives.
     */
    private WeakReference<Context> contextRef;
    LayoutInflater inflater;
    private List<LatestContentItemBean> latestContents;

    public KaojiLatestContentAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        inflater = LayoutInflater.from(contextRef.get());
    }

    /**
     * The list reference is stored as given, so later changes to it are seen the next time a page
     * is built.
     */
    public void setContents(List<LatestContentItemBean> contents) {
        latestContents = contents;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return latestContents == null ? 0 : latestContents.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, which forces a full rebuild after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null parent ignores the layout_ attributes on the layout's root. The
        // view is added to the container at the end of this method.
        View rootView = inflater.inflate(R.layout.kaoji_latest_content_item_view, null);
        ImageView ivBg = rootView.findViewById(R.id.iv_bg);
        TextView title = rootView.findViewById(R.id.tv_title);
        TextView desc = rootView.findViewById(R.id.tv_desc);
        TextView btn = rootView.findViewById(R.id.tv_btn);
        ButtonBinder buttonBinder = new ButtonBinder(contextRef.get(), btn);
        LatestContentItemBean bean = latestContents.get(position);
        // A null bean still gets a page, left with the layout's default content.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getBgSrc())) {
                // The background loads only when bgSrc is set. bgColor, when set, is passed to
                // ImageLoader as a parsed int color; otherwise transparent is passed.
                int bgColor = TextUtils.isEmpty(bean.getBgColor())
                        ? Color.TRANSPARENT : Color.parseColor(bean.getBgColor());
                ImageLoader.loadWithSquareSize(ivBg, bean.getBgSrc(), bgColor);
            }
            title.setText(bean.getTitle());
            if (!TextUtils.isEmpty(bean.getTitleColor())) {
                title.setTextColor(Color.parseColor(bean.getTitleColor()));
            }
            desc.setText(bean.getDesc());
            if (!TextUtils.isEmpty(bean.getDescColor())) {
                desc.setTextColor(Color.parseColor(bean.getDescColor()));
            }
            buttonBinder.bind(bean.getBtn());
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check matches a view
        // to its key.
        return view == object;
    }
}
