package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Vending machines near the user, for check-in and check-out.
 */
public class VendingMachineResponse {

    /**
     * Only "data" is mapped; the reply's status and message are not read.
     */
    @SerializedName("data")
    private List<VendingMachineListData> data;

    public List<VendingMachineListData> getData() {
        return data;
    }
}
