/*
 * Gson fills a warehouse's name and nested address from JSON. The coordinates are reached through
 * getWarehourse_address_id().
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A warehouse: its name and address (with coordinates).
 */
public class WarehouseId {

    @SerializedName("name")
    private String name;

    /**
     * Despite the key name, this key holds an address object with lat and lng, not an id.
     */
    @SerializedName("warehourse_address_id")
    private Address warehourse_address_id;

    public String getName() {
        return name;
    }

    public Address getWarehourse_address_id() {
        return warehourse_address_id;
    }

    /**
     * Same shape as VendingMachineId.Address but a separate type. Missing coordinates stay 0.0.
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
