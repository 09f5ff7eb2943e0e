// Stand-in for trinea's RecyclingPagerAdapter (cn.trinea.android.view.autoscrollviewpager), written from the project's calls only.
package cn.trinea.android.view.autoscrollviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * A pager adapter in the style of a list adapter: each page comes from getView, which is handed a
 * page view that left the screen earlier, to be filled again. getRealCount is the number of
 * distinct items, which an endless pager repeats.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ArrayDeque<View> scrap = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public abstract int getRealCount();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrap.poll(), container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrap.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt after notifyDataSetChanged, so changed data shows at once. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
