/*
 * Gson builds a machine's name and nested address object from JSON, and callers read the
 * coordinates through getVendingMachineAddress().
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A vending machine: its name and address (with coordinates).
 */
public class VendingMachineId {

    @SerializedName("name")
    private String name;

    @SerializedName("vendingMachineAddress")
    private Address vendingMachineAddress;

    public String getName() {
        return name;
    }

    public Address getVendingMachineAddress() {
        return vendingMachineAddress;
    }

    /**
     * lat and lng are primitive doubles, so when the JSON leaves them out they keep 0.0 rather
     * than null.
     */
    public static class Address {
        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
