/*
 * Wraps one RequestQrCode so that Gson nests its fields under the JSON key request.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateQrCodeRequestDTO {

    /**
     * Leaves requestQrCode null until it is assigned.
     */
    public GenerateQrCodeRequestDTO() {}

    public GenerateQrCodeRequestDTO(RequestQrCode requestQrCode) {
        this.requestQrCode = requestQrCode;
    }

    @Expose
    @SerializedName("request")
    public RequestQrCode requestQrCode;

}
