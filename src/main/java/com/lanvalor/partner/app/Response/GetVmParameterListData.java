/*
 * One Gson class serves two row shapes, so in each instance only some of the fields are filled.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the vm-params list (id, parameter_name) or of the vm-params-values list
 * (id, parameter_id, parameter_value).
 */
public class GetVmParameterListData {
    /**
     * Numeric fields default to 0 when their key is absent, while string fields stay null. So on a
     * vm-params row, parameter_id reads 0 and cannot be told apart from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("parameter_name")
    @Expose
    private String parameter_name;
    @SerializedName("parameter_id")
    @Expose
    private int parameter_id;
    @SerializedName("parameter_value")
    @Expose
    private String parameter_value;

    public int getId() {
        return id;
    }

    public String getParameter_name() {
        return parameter_name;
    }

    public int getParameter_id() {
        return parameter_id;
    }

    public String getParameter_value() {
        return parameter_value;
    }
}
