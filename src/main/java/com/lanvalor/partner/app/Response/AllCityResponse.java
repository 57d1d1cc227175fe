package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the city list call: status, message and the list wrapper under "data".
 */
public class AllCityResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * "data" is the CityDataResponse wrapper, not the array. It is null when the reply lacks the
     * key.
     */
    @SerializedName("data")
    private CityDataResponse data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CityDataResponse getData() {
        return data;
    }
}
