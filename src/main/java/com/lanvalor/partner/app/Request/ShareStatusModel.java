/*
 * Carries one slot's share status for a machine: machine name and id, variant id, product name,
 * slot, a type, total quantity and slot capacity, all as strings, plus item-added and item-removed
 * counts as ints. Nothing derives one value from another, so callers fill and read each field
 * directly.
 */
package com.lanvalor.partner.app.Request;

public class ShareStatusModel {
    private String vmName;
    private String vmId;
    private String manufacturerVariantId;
    private String productName;
    private String slotIdentifier;
    private String type;
    /**
     * Quantities and capacity are strings, so any arithmetic needs parsing first, and an unset
     * value is null rather than 0. With no annotation, the key Gson uses is the field name
     * exactly, casing included.
     */
    private String toTalQuantity;
    private String slotCapacity;
    /**
     * Unlike the string fields, these two counts start at 0, not null.
     */
    private int itemAdded;
    private int itemRemoved;
    public String getManufacturerVariantId() {
        return manufacturerVariantId;
    }

    public void setManufacturerVariantId(String manufacturerVariantId) {
        this.manufacturerVariantId = manufacturerVariantId;
    }

    public String getVmId() {
        return vmId;
    }

    public void setVmId(String vmId) {
        this.vmId = vmId;
    }

    public String getToTalQuantity() {
        return toTalQuantity;
    }

    public void setToTalQuantity(String toTalQuantity) {
        this.toTalQuantity = toTalQuantity;
    }

    public String getSlotCapacity() {
        return slotCapacity;
    }

    public void setSlotCapacity(String slotCapacity) {
        this.slotCapacity = slotCapacity;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSlotIdentifier() {
        return slotIdentifier;
    }

    public void setSlotIdentifier(String slotIdentifier) {
        this.slotIdentifier = slotIdentifier;
    }

    public int getItemAdded() {
        return itemAdded;
    }

    public void setItemAdded(int itemAdded) {
        this.itemAdded = itemAdded;
    }

    public int getItemRemoved() {
        return itemRemoved;
    }

    public void setItemRemoved(int itemRemoved) {
        this.itemRemoved = itemRemoved;
    }
}
