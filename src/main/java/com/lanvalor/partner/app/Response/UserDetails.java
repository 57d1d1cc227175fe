/*
 * Groups a user's role, profile details and permissions, each parsed from its own nested object.
 * The details field is read from the key userDetails, so the Java name and the JSON key differ.
 * Any of the three stays null when its key is missing.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @SerializedName("userRole")
    private UserRole userRole;

    @SerializedName("userDetails")
    private UserInsideDetails details;

    @SerializedName("userPermissions")
    private UserPermissions userPermissions;

    public UserInsideDetails getDetails() {
        return details;
    }

    public void setDetails(UserInsideDetails details) {
        this.details = details;
    }

    public UserRole getUserRole() {
        return userRole;
    }

    public void setUserRole(UserRole userRole) {
        this.userRole = userRole;
    }

    public UserPermissions getUserPermissions() {
        return userPermissions;
    }

    public void setUserPermissions(UserPermissions userPermissions) {
        this.userPermissions = userPermissions;
    }
}
