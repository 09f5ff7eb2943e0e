/*
 * One page of an order list: the page number, the orders on it, whether more pages exist and the
 * action for the next page. Values are stored and returned as set, with no checks.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean extends BaseData {
    /**
     * Plain int that stays 0 if never set.
     */
    private int curPage;    // 当前分页
    /**
     * False unless set, so isHasMore reports no further pages for data that omits it.
     */
    private boolean hasMore;    // 是否有更多
    private List<OrderBean> list;   // 订单列表
    private ActionBean nextAction;  // 下页Action

    public int getCurPage() {
        return curPage;
    }

    public List<OrderBean> getList() {
        return list;
    }

    public ActionBean getNextAction() {
        return nextAction;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public void setNextAction(ActionBean nextAction) {
        this.nextAction = nextAction;
    }
}
