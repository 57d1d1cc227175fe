package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a brand's base products: status, message and the list wrapper under "data".
 */
public class AllBaseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * data is an object wrapping "list", not the array itself, unlike AllBrandResponse. It is null
     * when the reply lacks the key.
     */
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The "data" object, holding the base products under "list".
     */
    public static class Data {

        @SerializedName("list")
        private List<BaseObject> list;

        public List<BaseObject> getList() {
            return list;
        }
    }
}
