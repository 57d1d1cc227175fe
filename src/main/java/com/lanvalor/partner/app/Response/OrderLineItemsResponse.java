package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a driver notification's order: the slot, the variant and how many units were
 * dispensed or not.
 */
public class OrderLineItemsResponse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("skuGroupId")
    private String skuGroupId;

    @SerializedName("manufacturerVariantId")
    private String manufacturerVariantId;

    @SerializedName("slotIdentifier")
    private String slotIdentifier;

    /**
     * The counts arrive as strings, so parse them before adding. The class stays Serializable only
     * while every field type is Serializable, as String is.
     */
    @SerializedName("successCount")
    private String successCount;

    @SerializedName("failureCount")
    private String failureCount;

}
