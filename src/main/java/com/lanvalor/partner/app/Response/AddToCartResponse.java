package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The kiosk cart after an item was added.
 */
public class AddToCartResponse {
    @SerializedName("id")
    @Expose
    public int cartId;

    @SerializedName("cart_line_items")
    @Expose
    public List<CartVariant> cartItems;
}
