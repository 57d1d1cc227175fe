package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the slot details call: status, message and the slot data under "data".
 */
public class IndividualSlotDetailsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private IndividualSlotDetailsResponseData individualSlotDetailsResponseData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public IndividualSlotDetailsResponseData getIndividualSlotDetailsResponseData() {
        return individualSlotDetailsResponseData;
    }
}
