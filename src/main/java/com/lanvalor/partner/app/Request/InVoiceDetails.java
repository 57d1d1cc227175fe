/*
 * Holds invoice header data for a stock-in request: an invoice number, two dates and comments as
 * free-form Strings, plus an int warehouse id, each mapped to a snake_case JSON key.
 * RequestStocKIn sends one of these next to its list of StockInDetails.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class InVoiceDetails {

    /**
     * No format is checked on the dates; whatever text the setters receive is what gets
     * serialized.
     */
    @SerializedName("invoice_no")
    private String invoice_no;

    @SerializedName("recieved_date")
    private String recieved_date;

    @SerializedName("invoice_date")
    private String invoice_date;

    @SerializedName("comments")
    private String comments;

    @SerializedName("warehouse_id")
    private int warehouse_id;


    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getRecieved_date() {
        return recieved_date;
    }

    public void setRecieved_date(String recieved_date) {
        this.recieved_date = recieved_date;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }
}
