/*
 * Wraps a list of TestAction entries; the list stays null until set and is stored and returned by
 * reference.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class TestActionContainer {

    /**
     * items : [{"title":"aaaa","action":{"action":"RoleInfo"}},{"title":"bbbb","action":{"action":"RoleInfo"}},{"title":"cccc","action":{"action":"RoleInfo"}}]
     */

    private List<TestAction> items;

    public List<TestAction> getItems() {
        return items;
    }

    public void setItems(List<TestAction> items) {
        this.items = items;
    }
}
