/*
 * Gson model for a driver notification, carrying an order id, pin, mobile number and vending
 * machine id as strings, plus the order's line items. It implements Serializable, so the whole
 * object, list included, can go through Java serialization. That succeeds only if the
 * OrderLineItemsResponse elements are serializable too.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverNotificationResponse implements Serializable {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("pin")
    private String pin;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("vendingMachineId")
    private String vendingMachineId;
    /**
     * Declared as ArrayList, which is itself serializable. The getter widens it to List, but the
     * setter still requires an ArrayList.
     */
    @SerializedName("orderLineItems")
    private ArrayList<OrderLineItemsResponse> orderLineItems;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getVendingMachineId() {
        return vendingMachineId;
    }

    public void setVendingMachineId(String vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public List<OrderLineItemsResponse> getOrderLineItems() {
        return orderLineItems;
    }

    public void setOrderLineItems(ArrayList<OrderLineItemsResponse> orderLineItems) {
        this.orderLineItems = orderLineItems;
    }

    /**
     * Each string field is wrapped in single quotes, so a null field prints as 'null' inside the
     * quotes, and the list prints through its own toString.
     */
    @Override
    public String toString() {
        return "DriverNotificationResponse{" +
                "orderId='" + orderId + '\'' +
                ", pin='" + pin + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", vendingMachineId='" + vendingMachineId + '\'' +
                ", orderLineItems=" + orderLineItems +
                '}';
    }
}
