/*
 * Holds only the vending machine id String; RequestRefill serializes it under "refill" beside its
 * detail list.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class Refil {

    @SerializedName("vending_machine_id")
    private String vending_machine_id;

    public String getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(String vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }
}
