/*
 * Plain request and response holders for fetching the service phone list and a configured
 * background, with no behavior of their own.
 */
package com.caltenor.proto;

import java.io.Serializable;

public interface Other {

    /**
     * 获取背景类型
     */
    static final int BACKGROUND_TYPE_DEFAULT = 1;

    public final static class FetchServicePhoneReq implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized forms of this field-less request readable
         * across rebuilds.
         */
        private static final long serialVersionUID = -4582742698930620084L;


    }

    /**
     * A caller splits orgList on ';' to get each number, so "a;b" yields two entries.
     */
    public final static class FetchServicePhoneResp {
        /**
         * 客服电话(多个号码以分号分隔)
         */
        public String orgList;

    }

    /**
     * 摘要:获取配置背景
     * 
     */
    public final static class FetchBackgroundReq implements Serializable {
        private static final long serialVersionUID = -482827240391407236L;
        /**
         * 类型
         */
        public int type;

    }

    /**
     * 获取背景返回
     * 
     */
    public final static class FetchBackgroundResp {
        /**
         * 当前类型背景地址
         */
        public String background;
    }

}
