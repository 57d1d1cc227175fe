/*
 * Holds an operation string and a list of kit entries that Gson serializes under the keys
 * "operation" and "collection". The constructor sets both values at once, and the setters can
 * replace either one later.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddItemToKitRequest {

    @SerializedName("operation")
    private String operation;

    @SerializedName("collection")
    private ArrayList<AddKitObject> kitObjectArrayList;

    public AddItemToKitRequest(String operation, ArrayList<AddKitObject> kitObjectArrayList) {
        this.operation = operation;
        this.kitObjectArrayList = kitObjectArrayList;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ArrayList<AddKitObject> getKitObjectArrayList() {
        return kitObjectArrayList;
    }

    public void setKitObjectArrayList(ArrayList<AddKitObject> kitObjectArrayList) {
        this.kitObjectArrayList = kitObjectArrayList;
    }

    /**
     * Builds a debug string by concatenation, so the list part comes from ArrayList.toString,
     * which prints each AddKitObject through its own toString inside square brackets.
     */
    @Override
    public String toString() {
        return "{operation:"+operation +"', collection:"+kitObjectArrayList +"}";
    }


}
