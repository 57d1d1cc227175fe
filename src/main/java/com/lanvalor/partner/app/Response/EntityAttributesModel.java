/*
 * Gson model with three nested id objects, for a vending machine, a manufacturer and a warehouse,
 * each bound to the JSON key of the same name. A key missing from the response leaves its field
 * null, so each of the three getters can return null and each needs checking separately.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class EntityAttributesModel {

    @SerializedName("vendingMachineId")
    private VendingMachineId vendingMachineId;

    @SerializedName("manufacturerId")
    private ManufacturerId manufacturerId;

    @SerializedName("warehouseId")
    private WarehouseId warehouseId;

    public VendingMachineId getVendingMachineId() {
        return vendingMachineId;
    }

    public void setVendingMachineId(VendingMachineId vendingMachineId) {
        this.vendingMachineId = vendingMachineId;
    }

    public ManufacturerId getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(ManufacturerId manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public WarehouseId getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(WarehouseId warehouseId) {
        this.warehouseId = warehouseId;
    }
}
