/*
 * Gson maps the machine list reply as status, message and a nested "data" object. The machines are
 * reached through getData().getList().
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The vending machines the user may access, under "data"."list".
 */
public class VmResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private VmData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VmData getData() {
        return data;
    }

    /**
     * Wrapper for the "data" object. Its "list" becomes an ArrayList of VmList, and getList()
     * returns null when the key is missing.
     */
    public static class VmData {
        @SerializedName("list")
        private ArrayList<VmList> list;

        public ArrayList<VmList> getList() {
            return list;
        }
    }
}
