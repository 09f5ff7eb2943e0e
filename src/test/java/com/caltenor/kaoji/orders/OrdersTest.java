package com.caltenor.kaoji.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.order.ui.OrderActivity;
import com.caltenor.kaoji.module.exam.order.ui.OrderDetailActivity;
import com.caltenor.kaoji.module.exam.order.ui.OrderRefundActivity;
import com.caltenor.kaoji.module.exam.order.ui.fragment.OrderListFragment;
import com.caltenor.kaoji.module.exam.payresult.PayResultActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.Data;

/** Orders by tab and page, order detail, cancelling an unpaid order, payment result. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrdersTestBase {

    private static ListView list(OrderActivity orders, int tab) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return ((OrderListFragment) page).getListView();
    }

    /** The rows of a list, without its header and footers. */
    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Scrolls the list to its end, as a finger does. */
    private static void scrollToEnd(ListView lv) throws Exception {
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) f.get(lv);
        int total = lv.getAdapter().getCount();
        listener.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScroll(lv, 1, total - 1, total);
        idle();
    }

    /** The orders of the user's registrations, newest first, a page at a time; a tap opens the detail. */
    @Test
    public void ordersByTabLoadMoreAndDetail() throws Exception {
        newUser();
        List<Long> exams = new ArrayList<>();
        for (String student : new String[]{"张一", "张二", "张三"}) {
            exams.add(register(student));
        }
        JsonObject data = Data.object("orders-list.json");
        data.addProperty("_pageSize", 1);
        Data.put("orders-list.json", data);
        OrderActivity orders = route("/pages/path/order/list");
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("待支付", pager.getAdapter().getPageTitle(1).toString());
        ListView all = list(orders, 0);
        waitFor(() -> rows(all) == 1 && texts(orders).contains("订单编号 " + (900000 + exams.get(2))));

        // each page ends its loading, so the end of the list loads the next one again
        scrollToEnd(all);
        waitFor(() -> rows(all) == 2);
        scrollToEnd(all);
        waitFor(() -> rows(all) == 3 && texts(orders).contains("订单编号 " + (900000 + exams.get(0))));

        tapText(orders, "订单编号 " + (900000 + exams.get(0)));
        OrderDetailActivity detail = startNext();
        waitFor(() -> texts(detail).contains(String.valueOf(900000 + exams.get(0))));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("张一") && shown.contains("¥180") && shown.contains("待支付"));
        // the page scrolls to its last row, which then shows whole
        NestedScrollView page = first(detail.getWindow().getDecorView(), NestedScrollView.class);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        View last = viewWithText(detail, "状态");
        Rect shownPart = new Rect();
        assertTrue(last.getGlobalVisibleRect(shownPart) && shownPart.height() == last.getHeight());
    }

    /** An unpaid order needs no refund and is cancelled instead; the cancelled tab lists it. */
    @Test
    public void cancelAnUnpaidOrderFromItsRefundPage() throws Exception {
        newUser();
        long exam = register("李四");
        OrderDetailActivity detail = route("/pages/path/order/detail?json=" + (900000 + exam));
        waitFor(() -> texts(detail).contains("待支付"));
        // the title bar's service button opens the refund page
        tap(((ViewGroup) detail.findViewById(R.id.right_layout)).getChildAt(0));
        OrderRefundActivity refund = startNext();
        waitFor(() -> text(refund, R.id.tv_status).equals("订单未支付"));
        assertEquals("取消订单", text(refund, R.id.actionBtn));
        assertTrue(loadingEnded());

        tap(refund, R.id.actionBtn);
        waitFor(() -> peekStarted() != null);
        assertTrue(refund.isFinishing());
        OrderRefundActivity again = startNext();
        waitFor(() -> text(again, R.id.tv_status).equals("订单已取消"));
        tap(again, R.id.actionBtn);
        assertTrue(again.isFinishing());

        OrderActivity orders = route("/pages/path/order/list");
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        idle();
        ListView cancelled = list(orders, 2);
        waitFor(() -> rows(cancelled) == 1);
        assertTrue(texts(orders).contains("¥180 · 已取消"));
    }

    /** Pulled again after its only order was cancelled, the unpaid tab shows no orders. */
    @Test
    public void refreshedTabWithoutOrdersShowsNone() throws Exception {
        newUser();
        long exam = register("周七");
        OrderActivity orders = route("/pages/path/order/list");
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(1);
        idle();
        ListView unpaid = list(orders, 1);
        waitFor(() -> rows(unpaid) == 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 900000 + exam);
        post("index/economy/order/cancel", order);
        ((PullToRefreshListView) unpaid.getParent()).setRefreshing();
        waitFor(() -> rows(unpaid) == 0);
    }

    /** The detail's pay button opens the payment result, which is asked again and ends unpaid. */
    @Test
    public void paymentResultIsPolledAndEndsUnpaid() throws Exception {
        newUser();
        long exam = register("王五");
        OrderDetailActivity detail = route("/pages/path/order/detail?json=" + (900000 + exam));
        waitFor(() -> texts(detail).contains("待支付"));
        tap(laidOut(detail.findViewById(R.id.iv_btn)));
        PayResultActivity pay = startNext();
        waitFor(() -> text(pay, R.id.tv_status).equals("正在确认支付结果"));
        // the next round is asked a second later, off the main thread, and shown on it
        waitFor(() -> text(pay, R.id.tv_status).equals("未支付"));
        assertEquals("没有收到这笔订单的付款", text(pay, R.id.tv_desc));
        assertTrue(loadingEnded());
        assertEquals("返回订单", text(pay, R.id.actionBtn));
        pay.onBackPressed();
        idle();
        assertTrue(pay.isFinishing());
    }

    /** Another user's trade is refused by the server; back then simply closes the page. */
    @Test
    public void paymentResultOfAnUnknownTradeShowsTheServersMessage() {
        newUser();
        PayResultActivity pay = route("/pages/path/pay/result?tradeId=123");
        waitFor(() -> lastToast().equals("支付订单不存在"));
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
    }
}
