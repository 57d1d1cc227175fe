/*
 * Gson target for a vendor's name and its list of address entries. Only latitude and longitude are
 * mapped from each address.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A vendor (manufacturer): its name and addresses (with coordinates).
 */
public class ManufacturerId {

    @SerializedName("name")
    private String name;

    @SerializedName("manufacturersAddress")
    private List<Address> manufacturersAddress;

    public String getName() {
        return name;
    }

    public List<Address> getManufacturersAddress() {
        return manufacturersAddress;
    }

    public static class Address {
        /**
         * The coordinates are primitive doubles, so an address without lat or lng reads as 0.0
         * rather than null.
         */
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
