package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One allowed value of a parameter; its id becomes the radio button's id in PageFragment.
 */
public class ParameterValuesList {
    /**
     * A primitive, so a missing id reads as 0, and two such values would share an id.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parameter_value")
    @Expose
    private String parameter_value;

    public int getId() {
        return id;
    }

    public String getParameter_value() {
        return parameter_value;
    }
}
