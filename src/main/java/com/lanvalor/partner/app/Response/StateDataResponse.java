/*
 * Wraps the JSON list key as a list of StateObject entries. The list stays null if the key is
 * absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateDataResponse {

    @SerializedName("list")
    private List<StateObject> list;

    public List<StateObject> getList() {
        return list;
    }

    public void setList(List<StateObject> list) {
        this.list = list;
    }
}
