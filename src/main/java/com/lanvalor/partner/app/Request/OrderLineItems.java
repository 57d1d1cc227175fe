/*
 * Describes one order line as six String values, from ids to success and failure counts, each
 * bound by Gson to a camelCase JSON key. Getters and setters pass the values through with no
 * conversion or check.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class OrderLineItems {

    @SerializedName("id")
    private String id;

    @SerializedName("skuGroupId")
    private String skuGroupId;

    @SerializedName("manufacturerVariantId")
    private String manufacturerVariantId;

    @SerializedName("slotIdentifier")
    private String slotIdentifier;

    /**
     * The counts are Strings, not numbers, so they serialize as quoted JSON text such as "2", and
     * a caller that adds them up has to parse them first.
     */
    @SerializedName("successCount")
    private String successCount;

    @SerializedName("failureCount")
    private String failureCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuGroupId() {
        return skuGroupId;
    }

    public void setSkuGroupId(String skuGroupId) {
        this.skuGroupId = skuGroupId;
    }

    public String getManufacturerVariantId() {
        return manufacturerVariantId;
    }

    public void setManufacturerVariantId(String manufacturerVariantId) {
        this.manufacturerVariantId = manufacturerVariantId;
    }

    public String getSlotIdentifier() {
        return slotIdentifier;
    }

    public void setSlotIdentifier(String slotIdentifier) {
        this.slotIdentifier = slotIdentifier;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(String failureCount) {
        this.failureCount = failureCount;
    }

    /**
     * Wraps every value in single quotes, so an unset field prints as 'null'; a line with id "5"
     * and successCount "2" starts "OrderLineItems{id='5', ..." and later shows successCount='2'.
     */
    @Override
    public String toString() {
        return "OrderLineItems{" +
                "id='" + id + '\'' +
                ", skuGroupId='" + skuGroupId + '\'' +
                ", manufacturerVariantId='" + manufacturerVariantId + '\'' +
                ", slotIdentifier='" + slotIdentifier + '\'' +
                ", successCount='" + successCount + '\'' +
                ", failureCount='" + failureCount + '\'' +
                '}';
    }
}
