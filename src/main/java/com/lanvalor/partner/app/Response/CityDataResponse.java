/*
 * Wraps the "list" key of a response as a list of CityObject entries, or null when that key is
 * absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityDataResponse {
    @SerializedName("list")
    private List<CityObject> list;

    public List<CityObject> getList() {
        return list;
    }

    public void setList(List<CityObject> list) {
        this.list = list;
    }


}
