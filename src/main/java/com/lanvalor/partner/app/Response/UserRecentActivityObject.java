/*
 * Holds one recent-activity entry with a location type, an entity name and a creation time, and
 * prints them in toString. The fields have no serialization annotations and are package-private,
 * so other classes in this package can read or write them directly without the setters.
 */
package com.lanvalor.partner.app.Response;

public class UserRecentActivityObject {
    Integer LocationType;
    String entityName;
    String createdTime;

    public Integer getLocationType() {
        return LocationType;
    }

    public void setLocationType(Integer locationType) {
        LocationType = locationType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public String toString() {
        return "UserRecentActivityObject{" +
                "LocationType=" + LocationType +
                ", entityName='" + entityName + '\'' +
                ", createdTime='" + createdTime + '\'' +
                '}';
    }
}
