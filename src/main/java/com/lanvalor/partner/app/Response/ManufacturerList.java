/*
 * Gson model for a manufacturer entry, with nested EntityId and ManufacturerId objects and a boxed
 * integer id that stays null when absent.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class ManufacturerList {
    @SerializedName("entityId")
    private EntityId entityId;

    @SerializedName("manufacturerId")
    private ManufacturerId manufacturerId;

    @SerializedName("id")
    private Integer id;

    private Float distance;

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public EntityId getEntityId() {
        return entityId;
    }

    public void setEntityId(EntityId entityId) {
        this.entityId = entityId;
    }

    public ManufacturerId getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(ManufacturerId manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
