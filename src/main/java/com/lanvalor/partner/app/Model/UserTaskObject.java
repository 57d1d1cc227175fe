/*
 * Data holder for one task entry: entity name, source type, creation time as text, location type,
 * dashboard user id, attribute id, condition value and the entity's coordinates. Build one either
 * with all nine values in the full constructor or with the empty constructor followed by the
 * setters. Every field is an object type, so unset values are null rather than zero.
 */
package com.lanvalor.partner.app.Model;

public class UserTaskObject {
    /**
     * The fields have package access, so classes in this package can read and write them directly
     * without the accessors.
     */
    String entityName;
    String sourceType;
    String createdTime;
    Integer locationType;
    Integer dashboard_user_id;
    Integer entities_attributes_id;
    Integer condition_value;
    Double entity_lat;
    Double entity_lng;

    /**
     * The argument order differs from the field order: sourceType comes first and entityName
     * second. Swapping these two String arguments still compiles and stores each value in the
     * other's field.
     */
    public UserTaskObject(String sourceType, String entityName, String createdTime, Integer locationType, Integer dashboard_user_id, Integer entities_attributes_id, Integer condition_value, Double lat, Double lng) {
        this.sourceType = sourceType;
        this.entityName = entityName;
        this.createdTime = createdTime;
        this.locationType = locationType;
        this.dashboard_user_id = dashboard_user_id;
        this.entities_attributes_id = entities_attributes_id;
        this.condition_value = condition_value;
        // The lat and lng parameters fill entity_lat and entity_lng.
        this.entity_lat = lat;
        this.entity_lng = lng;

    }

    /**
     * Leaves every field null until the setters are called.
     */
    public UserTaskObject() {

    }

    public Integer getDashboard_user_id() {
        return dashboard_user_id;
    }

    public void setDashboard_user_id(Integer dashboard_user_id) {
        this.dashboard_user_id = dashboard_user_id;
    }

    public Integer getEntities_attributes_id() {
        return entities_attributes_id;
    }

    public void setEntities_attributes_id(Integer entities_attributes_id) {
        this.entities_attributes_id = entities_attributes_id;
    }

    public Integer getCondition_value() {
        return condition_value;
    }

    public void setCondition_value(Integer condition_value) {
        this.condition_value = condition_value;
    }

    public Double getEntity_lat() {
        return entity_lat;
    }

    public void setEntity_lat(Double entity_lat) {
        this.entity_lat = entity_lat;
    }

    public Double getEntity_lng() {
        return entity_lng;
    }

    public void setEntity_lng(Double entity_lng) {
        this.entity_lng = entity_lng;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Integer getLocationType() {
        return locationType;
    }

    public void setLocationType(Integer locationType) {
        this.locationType = locationType;
    }


    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
