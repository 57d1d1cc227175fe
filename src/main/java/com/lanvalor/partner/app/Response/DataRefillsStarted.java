/*
 * Gson model wrapping one array of RefillsStartedKit entries, with a toString that prints that
 * list inside a labelled string.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataRefillsStarted {

    /**
     * The JSON key is "refillStartedKits", while the field and accessors say "refillsStarted", so
     * the annotation value must stay as it is when the field is renamed.
     */
    @SerializedName("refillStartedKits")
    private List<RefillsStartedKit> refillsStartedKitList;

    @Override
    public String toString() {
        return "DataRefillsStarted{" +
                "refillsStartedKitList=" + refillsStartedKitList +
                '}';
    }

    public List<RefillsStartedKit> getRefillsStartedKitList() {
        return refillsStartedKitList;
    }

    public void setRefillsStartedKitList(List<RefillsStartedKit> refillsStartedKitList) {
        this.refillsStartedKitList = refillsStartedKitList;
    }
}
