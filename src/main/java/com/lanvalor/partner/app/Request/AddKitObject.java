/*
 * Describes one entry of a kit request as eight nullable Integer ids and counts, each mapped by
 * Gson to the JSON key named in its annotation; AddItemToKitRequest carries a list of these. Plain
 * getters and setters read and replace each value without any checks.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class AddKitObject {

    /**
     * Boxed Integer rather than int, so an unset value stays null instead of 0; a Gson instance
     * without serializeNulls leaves such keys out of the JSON.
     */
    @SerializedName("vmId")
    private Integer vmId;

    @SerializedName("slotId")
    private Integer slotId;

    @SerializedName("vmSkuMapId")
    private Integer vmSkuMapId;

    @SerializedName("vmMvMapId")
    private Integer vmMvMapId;

    @SerializedName("mvId")
    private Integer mvId;

    @SerializedName("skuGroupId")
    private Integer skuGroupId;

    @SerializedName("itemQuantity")
    private Integer itemQuantity;

    @SerializedName("sequence")
    private Integer sequence;

    public Integer getVmId() {
        return vmId;
    }

    public void setVmId(Integer vmId) {
        this.vmId = vmId;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public Integer getVmSkuMapId() {
        return vmSkuMapId;
    }

    public void setVmSkuMapId(Integer vmSkuMapId) {
        this.vmSkuMapId = vmSkuMapId;
    }

    public Integer getVmMvMapId() {
        return vmMvMapId;
    }

    public void setVmMvMapId(Integer vmMvMapId) {
        this.vmMvMapId = vmMvMapId;
    }

    public Integer getMvId() {
        return mvId;
    }

    public void setMvId(Integer mvId) {
        this.mvId = mvId;
    }

    public Integer getSkuGroupId() {
        return skuGroupId;
    }

    public void setSkuGroupId(Integer skuGroupId) {
        this.skuGroupId = skuGroupId;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Prints all eight fields in declaration order with no quoting; an entry with only vmId 3 and
     * slotId 12 set gives "{vmId=3, slotId=12, vmSkuMapId=null, ...}" with null for the rest.
     */
    @Override
    public String toString() {
        return "{"+"vmId="+vmId +", slotId="+slotId +", vmSkuMapId="+vmSkuMapId +", vmMvMapId="+vmMvMapId +", mvId="+mvId +", skuGroupId="+skuGroupId +", itemQuantity="+itemQuantity +", sequence="+sequence +"}";
    }
}
