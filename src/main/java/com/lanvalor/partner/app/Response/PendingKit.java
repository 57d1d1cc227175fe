/*
 * Describes one pending kit as Gson reads it from an element of the kits array, with each field
 * bound to the JSON key in its annotation. The numeric ids are boxed Integer, so a key that is
 * missing or null leaves the field null rather than zero, and callers must check before unboxing.
 * Implementing Serializable lets whole kits be stored in a Bundle or Intent extra.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingKit implements Serializable {
    @SerializedName("id")
    private Integer id;

    /**
     * The current and initial owner ids arrive under differently shaped keys, one ending in _id
     * and the other not, so both annotations must match the server exactly as written.
     */
    @SerializedName("dashboard_user_current_owner_id")
    private Integer dashboard_user_current_owner_id;

    @SerializedName("kit_code")
    private String kit_code;

    @SerializedName("vending_machine_id")
    private Integer vending_machine_id;

    @SerializedName("vending_machine_name")
    private String vending_machine_name;

    @SerializedName("vending_machine_image")
    private String vending_machine_image;

    @SerializedName("status")
    private String status;

    @SerializedName("dashboard_user_initial_owner")
    private Integer dashboard_user_initial_owner;

    /**
     * Both the Java field and the JSON key are F; the annotation, not the field name, decides the
     * binding, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("F")
    private String F;

    /**
     * Timestamps are kept as the raw strings the server sends; nothing here parses them, so any
     * date handling falls to the caller.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDashboard_user_current_owner_id() {
        return dashboard_user_current_owner_id;
    }

    public void setDashboard_user_current_owner_id(Integer dashboard_user_current_owner_id) {
        this.dashboard_user_current_owner_id = dashboard_user_current_owner_id;
    }

    public String getKit_code() {
        return kit_code;
    }

    public void setKit_code(String kit_code) {
        this.kit_code = kit_code;
    }

    public Integer getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(Integer vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }

    public String getVending_machine_name() {
        return vending_machine_name;
    }

    public void setVending_machine_name(String vending_machine_name) {
        this.vending_machine_name = vending_machine_name;
    }

    public String getVending_machine_image() {
        return vending_machine_image;
    }

    public void setVending_machine_image(String vending_machine_image) {
        this.vending_machine_image = vending_machine_image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDashboard_user_initial_owner() {
        return dashboard_user_initial_owner;
    }

    public void setDashboard_user_initial_owner(Integer dashboard_user_initial_owner) {
        this.dashboard_user_initial_owner = dashboard_user_initial_owner;
    }

    public String getF() {
        return F;
    }

    public void setF(String f) {
        F = f;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
