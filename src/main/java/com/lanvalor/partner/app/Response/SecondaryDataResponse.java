/*
 * Wraps a JSON reply whose payload sits under the key "result"; Gson fills this one field and
 * leaves it null if the key is absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class SecondaryDataResponse {

    @SerializedName("result")
    private ResultObject result;

    public ResultObject getResult() {
        return result;
    }

    public void setResult(ResultObject result) {
        this.result = result;
    }
}
