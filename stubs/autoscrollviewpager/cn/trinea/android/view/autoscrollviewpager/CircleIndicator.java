// Stand-in for the CircleIndicator of cn.trinea.android.view.autoscrollviewpager, written from the project's calls only.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per distinct page of the pager (getRealCount for a RecyclingPagerAdapter),
 * with the dot of the current page filled.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private int currentItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    /** The number of dots. */
    public int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return 0;
        return adapter instanceof RecyclingPagerAdapter ? ((RecyclingPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    /** The dot that is filled. */
    public int getSelectedIndex() {
        int count = getCount();
        return count == 0 ? 0 : currentItem % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) return;
        float total = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        int selected = getSelectedIndex();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
