/*
 * Carries the payee phone number, a merchant order id and the amount, all as Strings under
 * camelCase keys; CashBackRequest nests it under "request".
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class RequestCashBack {

    @SerializedName("payeePhoneNumber")
    private String payeePhoneNumber;

     @SerializedName("merchantOrderId")
    private String merchantOrderId;

    /**
     * The amount is text, so a value such as "10.50" is sent exactly as written, with no parsing
     * or rounding here.
     */
    @SerializedName("amount")
    private String amount;

    public String getPayeePhoneNumber() {
        return payeePhoneNumber;
    }

    public void setPayeePhoneNumber(String payeePhoneNumber) {
        this.payeePhoneNumber = payeePhoneNumber;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
