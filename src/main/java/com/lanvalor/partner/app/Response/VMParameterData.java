/*
 * Pairs a parameter definition with its value, each parsed from its own nested object. The Expose
 * marks matter only when Gson is built with excludeFieldsWithoutExposeAnnotation, and then these
 * two are the only fields of this class read or written.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VMParameterData {

    @Expose
    @SerializedName("parameter")
    private VMParameter parameter;

    @Expose
    @SerializedName("parameterValue")
    private ParameterValue parameterValue;

    public VMParameter getParameter() {
        return parameter;
    }

    public void setParameter(VMParameter parameter) {
        this.parameter = parameter;
    }

    public ParameterValue getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(ParameterValue parameterValue) {
        this.parameterValue = parameterValue;
    }
}
