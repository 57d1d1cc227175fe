/*
 * Gson wraps the status, the message and the "data" object of the kit machine details reply.
 * Callers reach the trays through getVendingMachineListNewResponseData().getListObject().
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the kit machine details call: the trays of one machine under "data".
 */
public class VendingMachineListNew {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private VendingMachineListNewResponseData vendingMachineListNewResponseData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VendingMachineListNewResponseData getVendingMachineListNewResponseData() {
        return vendingMachineListNewResponseData;
    }

    /**
     * VendingMachineListNewResponseData has no toString of its own, so the data part prints as a
     * class name and hash, not its contents.
     */
    @Override
    public String toString() {
        return "VendingMachineListNew{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + vendingMachineListNewResponseData +
                '}';
    }
}
