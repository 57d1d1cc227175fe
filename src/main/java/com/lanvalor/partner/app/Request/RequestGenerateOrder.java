/*
 * Holds a write-only Gson body: setters fill it and no getters read it back.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order placed from the checkout: machine, customer mobile, chosen payment and the cart lines.
 */
public class RequestGenerateOrder {

    /**
     * Any field left null is omitted from the JSON under Gson's default settings rather than sent
     * as null.
     */
    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("paymentName")
    private String paymentName;

    /**
     * Each Variants line is serialized whole, including productName, sellingPrice and image, not
     * just its ids.
     */
    @SerializedName("variants")
    private List<Variants> variants;

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setVariants(List<Variants> variants) {
        this.variants = variants;
    }
}
