/*
 * Maps the QR-generation reply through Gson: status and statusMessage at the top, then response,
 * which holds the ids and a nested qrCode object whose path carries the image.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Paytm QR request: the QR image (Base64 in path) and the ids used to poll the
 * payment status.
 */
public class GenerateQrCodeResponseDTO {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("statusMessage")
    public String statusMessage;

    /**
     * Left null when the reply has no "response" key, so
     * getResponse().getResponseQrCode().getPath() can throw NullPointerException at either step.
     */
    @Expose
    @SerializedName("response")
    public ResponseQrCodeDTO response;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ResponseQrCodeDTO getResponse() {
        return response;
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance.
     */
    public static class ResponseQrCodeDTO {
        @Expose
        @SerializedName("requestId")
        public String requestId;

        @Expose
        @SerializedName("orderId")
        public String orderId;

        /**
         * The JSON key is "qrCode"; Gson maps it by the annotation, not by the field name.
         */
        @Expose
        @SerializedName("qrCode")
        public QrCodeDTO responseQrCode;

        public String getRequestId() {
            return requestId;
        }

        public String getOrderId() {
            return orderId;
        }

        public QrCodeDTO getResponseQrCode() {
            return responseQrCode;
        }
    }

    public static class QrCodeDTO {
        @Expose
        @SerializedName("path")
        public String path;

        public String getPath() {
            return path;
        }
    }
}
