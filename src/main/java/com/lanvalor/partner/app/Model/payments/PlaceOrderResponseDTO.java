/*
 * Gson model of a placed order, with its line items, status, order ID, amount and payment ID.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceOrderResponseDTO {

    @Expose
    @SerializedName("order_line_items")
    public List<OrderLineItem> orderLineItems;

    @Expose
    @SerializedName("status")
    public String status;

    /**
     * JSON id maps to orderId here.
     */
    @Expose
    @SerializedName("id")
    public String orderId;

    /**
     * Read as a float, so an absent key leaves 0.
     */
    @Expose
    @SerializedName("amount")
    public float amount;

    @Expose
    @SerializedName("payment_id")
    public String paymentId;
}
