/*
 * Combines one Refil, which names the machine, with a list of RefillDetailList lines under the
 * keys "refill" and "refill_detail_list"; RefillRequest nests the pair under "request".
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRefill {

    @SerializedName("refill")
    private Refil refill;

    @SerializedName("refill_detail_list")
    private List<RefillDetailList> refill_detail_list;


    public Refil getRefill() {
        return refill;
    }

    public void setRefill(Refil refill) {
        this.refill = refill;
    }

    public List<RefillDetailList> getRefill_detail_list() {
        return refill_detail_list;
    }

    public void setRefill_detail_list(List<RefillDetailList> refill_detail_list) {
        this.refill_detail_list = refill_detail_list;
    }
}
