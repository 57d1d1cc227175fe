/*
 * Wraps the kits array of a pending-kits reply; Gson fills the list from the key kits, or leaves
 * it null when that key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingData {
    @SerializedName("kits")
    private List<PendingKit> kits;

    public List<PendingKit> getKits() {
        return kits;
    }

    public void setKits(List<PendingKit> kits) {
        this.kits = kits;
    }
}
