package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet recharge: phone number and amount, both as typed.
 */
public class PhoneNumberRequest {

    /**
     * Both values are sent as typed text. No format, length or range check happens here.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
