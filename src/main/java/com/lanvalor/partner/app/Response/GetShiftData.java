/*
 * Gson model for a "list" of SelectShiftModel entries. The field defaults to null, and @Expose
 * only takes effect under Gson's exclude-without-expose setting.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetShiftData {
    @SerializedName("list")
    @Expose
    private List<SelectShiftModel> list = null;

    public List<SelectShiftModel> getList() {
        return list;
    }

    public void setList(List<SelectShiftModel> list) {
        this.list = list;
    }
}
