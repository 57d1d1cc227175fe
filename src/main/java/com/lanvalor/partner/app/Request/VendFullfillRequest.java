/*
 * Holds a Gson body, set only through setters, that reports dispensing per order line.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reports how many units of each order line were dispensed (successCount) or not (failureCount).
 */
public class VendFullfillRequest {

    @SerializedName("orderId")
    private String orderId;

    /**
     * pin is text, so leading zeros survive: "0421" stays four characters.
     */
    @SerializedName("pin")
    private String pin;

    @SerializedName("vendingMachineId")
    private String vendingMachineId;

    /**
     * The line items are serialized by their own Gson mapping; a null list is omitted under Gson's
     * default settings.
     */
    @SerializedName("orderLineItems")
    private List<OrderLineItems> orderLineItems;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public void setOrderLineItems(List<OrderLineItems> orderLineItems) {
        this.orderLineItems = orderLineItems;
    }

    /**
     * Prints each field by concatenation, so null fields show as "null" and the list uses its own
     * toString.
     */
    @Override
    public String toString() {
        return "VendFullfillRequest{orderId='" + orderId + "', pin='" + pin + "', vendingMachineId='"
                + vendingMachineId + "', orderLineItems=" + orderLineItems + "}";
    }
}
