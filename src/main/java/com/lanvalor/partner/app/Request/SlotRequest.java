/*
 * Gson-mapped body naming one slot of a machine by ids and slot number, with SKU group, slot
 * capacity and product quantity. It carries the same numbers as SecondaryActiveRequest but has no
 * image id, product name or sequence.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class SlotRequest {
    /**
     * All six fields are primitive ints, so an unset one is written as 0.
     */
    @SerializedName("vmId")
    private int vmId;
    @SerializedName("mvId")
    private int mvId;
    @SerializedName("slotIdentifier")
    private int slotIdentifier;
    /**
     * Sent as "skuGroup", whereas SecondaryActiveRequest writes the same field under "skuGroupId".
     */
    @SerializedName("skuGroup")
    private int skuGroup;
    @SerializedName("slotCapacity")
    private int slotCapacity;
    @SerializedName("productQuantity")
    private int productQuantity;

    public int getVmId() {
        return vmId;
    }

    public void setVmId(int vmId) {
        this.vmId = vmId;
    }

    public int getMvId() {
        return mvId;
    }

    public void setMvId(int mvId) {
        this.mvId = mvId;
    }

    public int getSlotIdentifier() {
        return slotIdentifier;
    }

    public void setSlotIdentifier(int slotIdentifier) {
        this.slotIdentifier = slotIdentifier;
    }

    public int getSkuGroup() {
        return skuGroup;
    }

    public void setSkuGroup(int skuGroup) {
        this.skuGroup = skuGroup;
    }

    public int getSlotCapacity() {
        return slotCapacity;
    }

    public void setSlotCapacity(int slotCapacity) {
        this.slotCapacity = slotCapacity;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }
}
