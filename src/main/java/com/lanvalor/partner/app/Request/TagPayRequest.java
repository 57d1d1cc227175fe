package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Changes a tag's status; tag_id also names the tag in the PATCH url.
 */
public class TagPayRequest {

    /**
     * tag_id goes both in the body and in the PATCH url, so the two must match.
     */
    @SerializedName("tag_id")
    private String tag_id;

    @SerializedName("status")
    private String status;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
