/*
 * Gson model of a reply that carries only a status string.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FulfillOrderResponseDTO {

    @Expose
    @SerializedName("status")
    public String status;
}
