/*
 * The outer status and message sit beside a nested "data" object whose one read field is
 * statusMessage, which gives two separate levels of message text.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the slot unblock / report calls; data.statusMessage says what was done.
 */
public class SlotUnblockResModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Outside this class the type is SlotUnblockResModel.Data; getData() returns null when the
     * reply has no "data" object, so reading statusMessage needs a null check first.
     */
    public static class Data {

        @SerializedName("statusMessage")
        @Expose
        private String statusMessage;

        public String getStatusMessage() {
            return statusMessage;
        }
    }
}
