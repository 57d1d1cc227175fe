/*
 * Wraps the JSON "list" array as VmItemDetailList entries for Gson. getList returns null rather
 * than an empty list when the key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VmItemsDetailData {
    @SerializedName("list")
    private List<VmItemDetailList> list;

    public List<VmItemDetailList> getList() {
        return list;
    }

    public void setList(List<VmItemDetailList> list) {
        this.list = list;
    }
}
