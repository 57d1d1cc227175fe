/*
 * Holds one editable stock-in product line, filled through the constructor and changeable through
 * setters.
 */
package com.lanvalor.partner.app.Model;

/**
 * One product line of a stock-in: product code, quantity, product name and manufacturer name.
 */
public class StockInModel {
    /**
     * Held as an int, while StockInDetails takes the product code as a String; a code typed as
     * "0123" can only be stored here as 123.
     */
    private int productCode;
    private int quantity;
    private String productName;
    private String mfgName;

    /**
     * Sets all four fields at once; the setters then allow editing a line in place, for example
     * changing its quantity.
     */
    public StockInModel(int productCode, int quantity, String productName, String mfgName) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.productName = productName;
        this.mfgName = mfgName;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMfgName() {
        return mfgName;
    }

    public void setMfgName(String mfgName) {
        this.mfgName = mfgName;
    }
}
