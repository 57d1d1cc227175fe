/*
 * Payload for a QR code request, which GenerateQrCodeRequestDTO nests under request. Its eight
 * values are all strings under camelCase keys, unlike the snake_case DTOs beside it.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestQrCode {
    @Expose
    @SerializedName("orderId")
    public String orderId;

    /**
     * Amount travels as text, and nothing here formats or checks it as a number.
     */
    @Expose
    @SerializedName("amount")
    public String amount;

    @Expose
    @SerializedName("vendingMachineId")
    public String vendingMachineId;

    @Expose
    @SerializedName("corporateId")
    public String corporateId;

    @Expose
    @SerializedName("paymentGatewayId")
    public String paymentGatewayId;

    @Expose
    @SerializedName("orderDetails")
    public String orderDetails;

    @Expose
    @SerializedName("paymentGatewayName")
    public String paymentGatewayName;

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    /**
     * All eight parameters are strings, so the compiler cannot catch two swapped arguments. Keep
     * the order: orderId, amount, vendingMachineId, corporateId, paymentGatewayId, orderDetails,
     * paymentGatewayName, mobileNo.
     */
    public RequestQrCode(String orderId, String amount, String vendingMachineId, String corporateId, String paymentGatewayId, String orderDetails, String paymentGatewayName, String mobileNo) {
        this.orderId = orderId;
        this.amount = amount;
        this.vendingMachineId = vendingMachineId;
        this.corporateId = corporateId;
        this.paymentGatewayId = paymentGatewayId;
        this.orderDetails = orderDetails;
        this.paymentGatewayName = paymentGatewayName;
        this.mobileNo = mobileNo;
    }

    public RequestQrCode() {}
}
