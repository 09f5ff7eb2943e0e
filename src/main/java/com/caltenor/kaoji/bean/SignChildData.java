/*
 * Keeps its list as a raw Gson JsonElement, which may be an array, object, primitive or JSON null.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonElement;

/**
 * Describe: 面试预约下的子数据类
 */

public class SignChildData extends BaseData {
    private JsonElement list;

    public JsonElement getList() {
        return list;
    }

    public void setList(JsonElement list) {
        this.list = list;
    }
}
