/*
 * Sends a list of integer product codes under "product_codes", keeping the order and any
 * duplicates as given.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProduct {

    @SerializedName("product_codes")
    private List<Integer> product_codes;

    public List<Integer> getProduct_codes() {
        return product_codes;
    }

    public void setProduct_codes(List<Integer> product_codes) {
        this.product_codes = product_codes;
    }
}
