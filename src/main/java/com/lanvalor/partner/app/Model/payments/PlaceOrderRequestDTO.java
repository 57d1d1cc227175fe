/*
 * Request body that Gson writes to place an order, with vending machine, payment and order IDs and
 * an optional mobile number under key mobile.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderRequestDTO {

    /**
     * This three-argument form leaves mobileNumber null. Use it when no number is to be set.
     */
    public PlaceOrderRequestDTO(String vendingMachineId, String paymentId, String orderId) {
        this.vendingMachineId = vendingMachineId;
        this.paymentId = paymentId;
        this.orderId = orderId;
    }

    /**
     * Same as the three-argument form, but it also fills mobileNumber, which goes out under the
     * JSON key mobile.
     */
    public PlaceOrderRequestDTO(String vendingMachineId, String paymentId, String orderId, String mobileNumber) {
        this.vendingMachineId = vendingMachineId;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.mobileNumber = mobileNumber;
    }

    /**
     * Leaves all four fields null for later assignment.
     */
    public PlaceOrderRequestDTO() {}

    @Expose
    @SerializedName("vending_machine_id")
    public String vendingMachineId;

    @Expose
    @SerializedName("payment_id")
    public String paymentId;

    @Expose
    @SerializedName("order_id")
    public String orderId;

    @Expose
    @SerializedName("mobile")
    public String mobileNumber;

}
