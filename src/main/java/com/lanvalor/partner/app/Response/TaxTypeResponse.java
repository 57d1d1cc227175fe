/*
 * Wraps the JSON list key as a list of TaxTypeObject entries. The list stays null if the key is
 * absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxTypeResponse {

    @SerializedName("list")
    private List<TaxTypeObject> list;

    public List<TaxTypeObject> getList() {
        return list;
    }

    public void setList(List<TaxTypeObject> list) {
        this.list = list;
    }
}
