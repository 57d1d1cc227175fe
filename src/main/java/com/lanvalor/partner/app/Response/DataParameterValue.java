/*
 * Gson model that binds the JSON key "list" to a list of ParameterValuesList entries. The field
 * has no initializer, so it stays null when the key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataParameterValue {

    @SerializedName("list")
    private List<ParameterValuesList> parameterValuesList;

    public List<ParameterValuesList> getParameterValuesList() {
        return parameterValuesList;
    }

    public void setParameterValuesList(List<ParameterValuesList> parameterValuesList) {
        this.parameterValuesList = parameterValuesList;
    }
}
