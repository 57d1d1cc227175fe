package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP send and OTP verify calls: status, message and the reset token under
 * "data".
 */
public class SendOTPResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Gson matches the key "data", not the field name.
     */
    @SerializedName("data")
    private DataSendOTP dataSendOTP;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataSendOTP getDataSendOTP() {
        return dataSendOTP;
    }

    /**
     * Static so Gson can build it without an enclosing instance.
     */
    public static class DataSendOTP {
        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
