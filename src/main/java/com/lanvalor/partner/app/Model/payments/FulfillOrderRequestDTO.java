/*
 * Request body that Gson writes with snake_case keys, naming the vending machine, slot, order,
 * manufacturer variant and SKU group for one fulfilment.
 */
package com.lanvalor.partner.app.Model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FulfillOrderRequestDTO {

    @Expose
    @SerializedName("vending_machine_id")
    public String vendingMachineId;

    @Expose
    @SerializedName("slot_identifier")
    public String slotIdentifier;

    @Expose
    @SerializedName("order_id")
    public String orderId;

    /**
     * Only the annotated key manufacturer_variant_id reaches the JSON, whatever the field is
     * called.
     */
    @Expose
    @SerializedName("manufacturer_variant_id")
    public int manufcturerVariantId;

    @Expose
    @SerializedName("sku_group_id")
    public int skuGroupId;

}
