/*
 * Request body that Gson writes to ask for a payment's status, with an order ID and a vending
 * machine ID.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPaymentStatusRequestDTO {

    public GetPaymentStatusRequestDTO() {}

    /**
     * Both parameters are strings, so passing them in reverse order would send each ID under the
     * other's key.
     */
    public GetPaymentStatusRequestDTO(String orderId, String vendingMachineId) {
        this.orderId = orderId;
        this.vendingMachineId = vendingMachineId;
    }


    @Expose
    @SerializedName("order_id")
    public String orderId;

    @Expose
    @SerializedName("vending_machine_id")
    public String vendingMachineId;
}
