/*
 * Adds to VMObject a nested VendingMachine read from the response key. It stays null when the key
 * is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class VMItemsDetails extends VMObject {
        private static final long serialVersionUID = 1L;

        @SerializedName("response")
        private VendingMachine response;

    public VendingMachine getResponse() {
        return response;
    }

    public void setResponse(VendingMachine response) {
        this.response = response;
    }
}
