/*
 * Wraps a response's "list" key as a list of GetVmParameterListData entries. The field name
 * differs from the key, which gives the getter its doubled "getGet" prefix.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataGetVmParameter {
    @SerializedName("list")
    private List<GetVmParameterListData> getVmParameterListData;

    public DataGetVmParameter() {
    }

    public List<GetVmParameterListData> getGetVmParameterListData() {
        return getVmParameterListData;
    }

    public void setGetVmParameterListData(List<GetVmParameterListData> getVmParameterListData) {
        this.getVmParameterListData = getVmParameterListData;
    }

}
