package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the machine's trays under the key "list".
 */
public class VendingMachineListNewResponseData {

    /**
     * Null when the reply has no "list" key.
     */
    @SerializedName("list")
    private ListObject listObject;

    public ListObject getListObject() {
        return listObject;
    }

}
