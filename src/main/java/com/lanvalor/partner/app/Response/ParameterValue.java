package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A value of a machine parameter, as held under "parameterValue" in VMParameterData.
 */
public class ParameterValue {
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
