package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Sales report of one machine for a date range: the stats under "data"."stats".
 */
public class VmSalesReposnse {

    /**
     * Only "data"."stats" is read. Any status or message in the reply is dropped.
     */
    @SerializedName("data")
    private VmSalesData vmSalesData;

    public VmSalesData getVmSalesData() {
        return vmSalesData;
    }

    public static class VmSalesData {
        @SerializedName("stats")
        private Stats stats;

        public Stats getStats() {
            return stats;
        }
    }
}
