/*
 * Holds the data object of a post-shift reply; Gson fills mvId from the key mvId and leaves it
 * null when that key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostShiftDataModel {
    @SerializedName("mvId")
    @Expose
    private Integer mvId;

    public Integer getMvId() {
        return mvId;
    }

    public void setMvId(Integer mvId) {
        this.mvId = mvId;
    }
}
