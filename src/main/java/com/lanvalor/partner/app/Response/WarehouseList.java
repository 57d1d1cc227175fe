/*
 * Maps one warehouse entry from JSON through Gson. entityId and warehouseId hold nested objects,
 * id is a boxed Integer, and distance has no annotated JSON key.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class WarehouseList {
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    private Float distance;

    @SerializedName("entityId")
    private EntityId entityId;

    public EntityId getEntityId() {
        return entityId;
    }

    public void setEntityId(EntityId entityId) {
        this.entityId = entityId;
    }

    public WarehouseId getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(WarehouseId warehouseId) {
        this.warehouseId = warehouseId;
    }

    @SerializedName("warehouseId")
    private WarehouseId warehouseId;
    /**
     * The annotation still applies to id across the blank line. Because id is an Integer, a
     * missing id stays null instead of becoming 0.
     */
    @SerializedName("id")

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
