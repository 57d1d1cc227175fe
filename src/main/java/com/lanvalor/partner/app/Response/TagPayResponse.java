package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tag calls (look up, search by QR, change status): the tag and its status.
 */
public class TagPayResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TagData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TagData getData() {
        return data;
    }

    /**
     * Shared by the look-up, QR search and status change replies. The tag's own status is separate
     * from the reply's.
     */
    public static class TagData {

        @SerializedName("id")
        private String id;

        @SerializedName("status")
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
