/*
 * Wraps a post-shift reply as a status, a message and a nested data object that Gson builds as a
 * PostShiftDataModel. The @Expose marks only matter when Gson is built to exclude unmarked fields;
 * otherwise the annotation names alone drive the mapping.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostShiftResponseModel {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;


    @SerializedName("data")
    @Expose
    private PostShiftDataModel postShiftDataModel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PostShiftDataModel getPostShiftDataModel() {
        return postShiftDataModel;
    }

    public void setPostShiftDataModel(PostShiftDataModel postShiftDataModel) {
        this.postShiftDataModel = postShiftDataModel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
