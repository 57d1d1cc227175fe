/*
 * Holds one cart line as a Gson bean with getters and setters, reused as the line type of both
 * RequestGenerateOrder and VendingMachineList.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * One cart line kept on the device, keyed by its manufacturer variant id; every value is text.
 */
public class Variants {

    @SerializedName("manufacturerVariantId")
    private String manufracturerVariantId;

    @SerializedName("productId")
    private String productId;

    /**
     * Because quantity and sellingPrice are Strings, any total must parse them first: quantity "2"
     * and price "30" give 60 once parsed, but "2" + "30" concatenates to "230".
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("skuGroupId")
    private String skuGroupId;

    /**
     * The JSON key "slotIdentifier" is set by the annotation, independent of the field's spelling.
     */
    @SerializedName("slotIdentifier")
    private String slotIdentifer;

    @SerializedName("productName")
    private String productName;

    @SerializedName("sellingPrice")
    private String sellingPrice;

    /**
     * The class has no equals or hashCode, so List.contains or remove matches by object identity;
     * finding a line by its id means comparing getManufracturerVariantId values.
     */
    @SerializedName("image")
    private String image;

    public String getManufracturerVariantId() {
        return manufracturerVariantId;
    }

    public void setManufracturerVariantId(String manufracturerVariantId) {
        this.manufracturerVariantId = manufracturerVariantId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuGroupId() {
        return skuGroupId;
    }

    public void setSkuGroupId(String skuGroupId) {
        this.skuGroupId = skuGroupId;
    }

    public String getSlotIdentifer() {
        return slotIdentifer;
    }

    public void setSlotIdentifer(String slotIdentifer) {
        this.slotIdentifer = slotIdentifer;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
