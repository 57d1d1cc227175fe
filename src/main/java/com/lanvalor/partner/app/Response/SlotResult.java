package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A slot's items grouped by sequence number, under the keys "1", "2" and "3".
 */
public class SlotResult {

    /**
     * Only keys "1" to "3" are mapped. A "4" would be dropped, and a missing key leaves its field
     * null.
     */
    @SerializedName("1")
    private Sequence sequence1;

    @SerializedName("2")
    private Sequence sequence2;

    @SerializedName("3")
    private Sequence sequence3;

    public Sequence getSequence1() {
        return sequence1;
    }

    public Sequence getSequence2() {
        return sequence2;
    }

    public Sequence getSequence3() {
        return sequence3;
    }

}
