/*
 * Parses a reply with status and message text and a data key that holds a single boolean. The
 * annotations map the capitalized fields to lowercase keys.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class UserCheckInStatus {
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @SerializedName("status")
    private String Status;
    @SerializedName("message")
    private String Message;
    /**
     * A data key that is missing or null leaves this false, the same as an explicit false.
     */
    @SerializedName("data")
    private boolean data;
}
