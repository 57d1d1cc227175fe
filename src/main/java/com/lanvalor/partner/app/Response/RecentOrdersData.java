/*
 * Wraps the list array of a recent-orders reply; Gson fills it with RecentOrdersList items, or
 * leaves it null when the key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentOrdersData {
    @SerializedName("list")
    private List<RecentOrdersList> list;

    public List<RecentOrdersList> getList() {
        return list;
    }

    public void setList(List<RecentOrdersList> list) {
        this.list = list;
    }
}
