/*
 * Gson model of a payment status reply with status, payment_id and message as strings. Any key
 * missing from the JSON leaves its field null.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPaymentStatusResponseDTO {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("payment_id")
    public String paymentId;

    @Expose
    @SerializedName("message")
    public String message;
}
