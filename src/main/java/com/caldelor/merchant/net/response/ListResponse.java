/*
 * Adds a typed item list to the fields of ResponseBase; the setter stores the list reference it is
 * given, and the list is null until set.
 */
package com.caldelor.merchant.net.response;

import java.util.List;

public class ListResponse<T> extends ResponseBase {
    private static final long serialVersionUID = -2828490347750896792L;
    private List<T> items;
    
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

}
