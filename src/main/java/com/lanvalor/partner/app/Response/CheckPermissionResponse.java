package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Permission check reply: the flags under "data".
 */
public class CheckPermissionResponse {

    /**
     * Null if the reply has no "data" key, so check it before reading the flags.
     */
    @SerializedName("data")
    private CheckPermission data;

    public CheckPermission getData() {
        return data;
    }

}
