package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One vending machine entry of the check-in list. The distance is filled in on the device.
 */
public class VendingMachineListData {

    @SerializedName("id")
    private Integer id;

    @SerializedName("vendingMachineId")
    private VendingMachineId vendingMachineId;

    /**
     * No annotation and not transient, so Gson still maps it by the field name "distance".
     * Otherwise it stays null until setDistance is called.
     */
    private Float distance;

    public Integer getId() {
        return id;
    }

    public VendingMachineId getVendingMachineId() {
        return vendingMachineId;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }
}
