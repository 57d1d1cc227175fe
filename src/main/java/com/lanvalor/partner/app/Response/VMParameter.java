package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A machine parameter, as held under "parameter" in VMParameterData.
 */
public class VMParameter {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parameter_name")
    @Expose
    private String parameter_name;

    public int getId() {
        return id;
    }

    public String getParameter_name() {
        return parameter_name;
    }
}
