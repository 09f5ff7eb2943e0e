/*
 * Extends BaseData with a list of AuthTextInfo.IdInfoBean.ItemBean entries.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class UpdateItemsBean extends BaseData {

    /**
     * Has no access modifier, so other classes in this package can read and write the list
     * directly, bypassing the accessors.
     */
    List<AuthTextInfo.IdInfoBean.ItemBean> updateItems;

    public List<AuthTextInfo.IdInfoBean.ItemBean> getUpdateItems() {
        return updateItems;
    }

    public void setUpdateItems(List<AuthTextInfo.IdInfoBean.ItemBean> updateItems) {
        this.updateItems = updateItems;
    }
}
