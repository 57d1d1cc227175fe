package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the variant list and variant search of the create-product flow.
 */
public class VariantSelectorResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * A bare list under "data"; null if the reply has no such key, so check before iterating.
     */
    @SerializedName("data")
    private List<VariantSelectorObject> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VariantSelectorObject> getData() {
        return data;
    }
}
