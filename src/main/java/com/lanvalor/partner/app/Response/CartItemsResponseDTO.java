/*
 * Maps a cart response: a cart id, a total offer price, a CashbackDTO, an amount, the cart's line
 * items as CartVariant entries and an order id. The fields are public, and the getters and setters
 * read and write the same fields.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvalor.partner.app.Model.payments.CashbackDTO;

import java.util.List;

public class CartItemsResponseDTO {
    @SerializedName("id")
    @Expose
    public int cartId;

    /**
     * Prices are floats, so sums of them can pick up rounding error. A missing key leaves 0.0
     * rather than null.
     */
    @SerializedName("total_offer_price")
    @Expose
    public float totalOfferPrice;

    @SerializedName("cashback")
    @Expose
    public CashbackDTO cashback;


    @SerializedName("amount")
    @Expose
    public float amount;

    /**
     * Null, not empty, when the response lacks "cart_line_items".
     */
    @SerializedName("cart_line_items")
    @Expose
    public List<CartVariant> cartItems;

    /**
     * Stays null unless the response carries "order_id".
     */
    @SerializedName("order_id")
    @Expose
    public String orderId;

    public List<CartVariant> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartVariant> cartItems) {
        this.cartItems = cartItems;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CashbackDTO getCashback() {
        return cashback;
    }

    public void setCashback(CashbackDTO cashback) {
        this.cashback = cashback;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getTotalOfferPrice() {
        return totalOfferPrice;
    }

    public void setTotalOfferPrice(float totalOfferPrice) {
        this.totalOfferPrice = totalOfferPrice;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

}
