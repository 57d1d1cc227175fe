/*
 * Holds one slot's product assignment for a machine as a Gson-mapped body: two ids, an image id
 * and a product name, then slot, SKU group, capacity, quantity and sequence numbers. Callers fill
 * each value through its setter before the object is serialized.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class SecondaryActiveRequest {
    /**
     * Every int field here is primitive, so Gson writes 0 for any value never set rather than
     * leaving it out. A key missing on the way in leaves that field at 0.
     */
    @SerializedName("vmId")
    private int vmId;
    @SerializedName("mvId")
    private int mvId;
    @SerializedName("imageId")
    private String imageId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("slotIdentifier")
    private int slotIdentifier;
    /**
     * The JSON key is "skuGroupId" while the field and its accessors say skuGroup, so renaming the
     * field does not change the wire key. SlotRequest sends this same value under "skuGroup".
     */
    @SerializedName("skuGroupId")
    private int skuGroup;
    @SerializedName("slotCapacity")
    private int slotCapacity;
    @SerializedName("productQuantity")
    private int productQuantity;
    @SerializedName("sequence")
    private int sequence;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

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

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) { this.sequence = sequence; }

}
