/*
 * Holds a title and a list of accounts; each AccountBean carries a title, a button label, a mobile
 * number as a string and an action. The list comes back as the same object that was set and is
 * null when never set, so check it before iterating.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class FindAccountBean extends BaseData {
    private String findUserTitle;
    private List<AccountBean> list;

    public String getFindUserTitle() {
        return findUserTitle;
    }

    public void setFindUserTitle(String findUserTitle) {
        this.findUserTitle = findUserTitle;
    }

    public List<AccountBean> getList() {
        return list;
    }

    public void setList(List<AccountBean> list) {
        this.list = list;
    }

    public static class AccountBean {
        private String itemTitle;
        private String itemBtnName;
        /**
         * Kept as a String, so any formatting or masking in it is passed through unchanged.
         */
        private String itemMobile;
        private ActionBean itemAction;

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemBtnName() {
            return itemBtnName;
        }

        public void setItemBtnName(String itemBtnName) {
            this.itemBtnName = itemBtnName;
        }

        public String getItemMobile() {
            return itemMobile;
        }

        public void setItemMobile(String itemMobile) {
            this.itemMobile = itemMobile;
        }

        public ActionBean getItemAction() {
            return itemAction;
        }

        public void setItemAction(ActionBean itemAction) {
            this.itemAction = itemAction;
        }
    }
}
