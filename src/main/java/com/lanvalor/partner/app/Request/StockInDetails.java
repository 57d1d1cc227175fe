package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * One product line of a stock-in: product code and quantity.
 */
public class StockInDetails {

    /**
     * product_code is text here, though StockInModel holds it as int. The setter name drops the
     * underscore.
     */
    @SerializedName("product_code")
    private String product_code;

    @SerializedName("quantity")
    private int quantity;

    public void setProductCode(String productCode) {
        this.product_code = productCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
