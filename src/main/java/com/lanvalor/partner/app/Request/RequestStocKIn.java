/*
 * Combines one InVoiceDetails header with a list of StockInDetails lines under "invoice_details"
 * and "stock_in_details". Both fields stay null until their setters run, and the setters store the
 * given objects without checks.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestStocKIn {

    @SerializedName("invoice_details")
    private InVoiceDetails invoice_details;

    @SerializedName("stock_in_details")
    private List<StockInDetails> stock_in_details;

    public InVoiceDetails getInvoice_details() {
        return invoice_details;
    }

    public void setInvoice_details(InVoiceDetails invoice_details) {
        this.invoice_details = invoice_details;
    }

    public List<StockInDetails> getStock_in_details() {
        return stock_in_details;
    }

    public void setStock_in_details(List<StockInDetails> stock_in_details) {
        this.stock_in_details = stock_in_details;
    }
}
