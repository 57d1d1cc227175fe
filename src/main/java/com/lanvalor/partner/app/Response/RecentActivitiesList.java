/*
 * Maps one recent-activity entry from JSON: the user, two pairs of coordinates, a linked entity
 * attributes id, a condition value, a flag, a location type, timestamps and a nested
 * EntityAttributesModel. Most keys are snake_case but several are camelCase, and it is the
 * annotation that must match the server, not the Java name. All numbers are boxed, so missing keys
 * give null and must be checked before unboxing.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class RecentActivitiesList {
    @SerializedName("id")
    private Integer id;

    @SerializedName("dashboard_user_id")
    private Integer dashboard_user_id;

    /**
     * Coordinates are Float, which keeps about seven significant digits, so a value with more
     * digits, such as 12.9715987, keeps only about six decimals.
     */
    @SerializedName("df_lat")
    private Float df_lat;

    @SerializedName("df_lng")
    private Float df_lng;

    @SerializedName("entities_attributes_id")
    private Integer entities_attributes_id;

    @SerializedName("entity_lat")
    private Float entity_lat;

    @SerializedName("entity_lng")
    private Float entity_lng;

    /**
     * The field name is snake_case, but the key it reads is locationCaptureActivityId; renaming
     * the field alone changes nothing in parsing.
     */
    @SerializedName("locationCaptureActivityId")
    private Integer location_capture_activity_id;

    @SerializedName("condition_value")
    private Integer condition_value;

    /**
     * flag and condition_value are kept as the integers sent, and no meaning is assigned to them
     * here.
     */
    @SerializedName("flag")
    private Integer flag;

    @SerializedName("location_type")
    private String location_type;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Gson builds the nested EntityAttributesModel from the object under this key; if the key is
     * missing, the field stays null.
     */
    @SerializedName("entityAttributesModel")
    private EntityAttributesModel entityAttributesModel;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDashboard_user_id() {
        return dashboard_user_id;
    }

    public void setDashboard_user_id(Integer dashboard_user_id) {
        this.dashboard_user_id = dashboard_user_id;
    }

    public Float getDf_lat() {
        return df_lat;
    }

    public void setDf_lat(Float df_lat) {
        this.df_lat = df_lat;
    }

    public Float getDf_lng() {
        return df_lng;
    }

    public void setDf_lng(Float df_lng) {
        this.df_lng = df_lng;
    }

    public Integer getEntities_attributes_id() {
        return entities_attributes_id;
    }

    public void setEntities_attributes_id(Integer entities_attributes_id) {
        this.entities_attributes_id = entities_attributes_id;
    }

    public Float getEntity_lat() {
        return entity_lat;
    }

    public void setEntity_lat(Float entity_lat) {
        this.entity_lat = entity_lat;
    }

    public Float getEntity_lng() {
        return entity_lng;
    }

    public void setEntity_lng(Float entity_lng) {
        this.entity_lng = entity_lng;
    }

    public Integer getLocation_capture_activity_id() {
        return location_capture_activity_id;
    }

    public void setLocation_capture_activity_id(Integer location_capture_activity_id) {
        this.location_capture_activity_id = location_capture_activity_id;
    }

    public Integer getCondition_value() {
        return condition_value;
    }

    public void setCondition_value(Integer condition_value) {
        this.condition_value = condition_value;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public EntityAttributesModel getEntityAttributesModel() {
        return entityAttributesModel;
    }

    public void setEntityAttributesModel(EntityAttributesModel entityAttributesModel) {
        this.entityAttributesModel = entityAttributesModel;
    }
}
