package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A machine as the kiosk inventory call returns it: one entry per stocked slot.
 */
public class VendingMachine {

    /**
     * Mapped from "variants"; null if the reply has no such key.
     */
    @SerializedName("variants")
    private List<VMVarients> vmVarients;

    public List<VMVarients> getVMVarients() {
        return vmVarients;
    }
}
