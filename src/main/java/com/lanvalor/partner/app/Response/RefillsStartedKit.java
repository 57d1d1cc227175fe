/*
 * Describes one kit whose refill has started, as Gson reads it from JSON: ids, machine name and
 * image, status, fields B and C, start and end times, and timestamps. It implements Serializable
 * so it can travel in a Bundle or Intent extra, and toString lists every field for logging. The
 * three ids are primitive int, so a missing key reads as 0, while the string fields read as null.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefillsStartedKit implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("dashboard_user_id")
    private int dashboard_user_id;

    @SerializedName("vending_machine_id")
    private int vending_machine_id;

    @SerializedName("vending_machine_name")
    private String vending_machine_name;

    @SerializedName("vending_machine_image")
    private String vending_machine_image;

    /**
     * Links this refill to a kit by id; like the other int fields, it reads as 0, not null, when
     * absent.
     */
    @SerializedName("dashboard_user_kit_id")
    private int dashboard_user_kit_id;

    @SerializedName("status")
    private String status;

    /**
     * B and C bind exactly to the JSON keys B and C; Gson matches case, so a lowercase key from
     * the server would leave them null.
     */
    @SerializedName("B")
    private String B;

    @SerializedName("C")
    private String C;

    /**
     * start_time and end_time are kept as the raw strings sent, null when absent; any parsing or
     * ordering of them is left to callers.
     */
    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    /**
     * Builds a one-line dump of all thirteen fields, quoting strings so that null shows as 'null'
     * and an empty value as ''. A field added later must be appended here by hand to appear in
     * logs.
     */
    @Override
    public String toString() {
        return "RefillsStartedKit{" +
                "id=" + id +
                ", dashboard_user_id=" + dashboard_user_id +
                ", vending_machine_id=" + vending_machine_id +
                ", vending_machine_name='" + vending_machine_name + '\'' +
                ", vending_machine_image='" + vending_machine_image + '\'' +
                ", dashboard_user_kit_id=" + dashboard_user_kit_id +
                ", status='" + status + '\'' +
                ", B='" + B + '\'' +
                ", C='" + C + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDashboard_user_id() {
        return dashboard_user_id;
    }

    public void setDashboard_user_id(int dashboard_user_id) {
        this.dashboard_user_id = dashboard_user_id;
    }

    public int getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(int vending_machine_id) {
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

    public int getDashboard_user_kit_id() {
        return dashboard_user_kit_id;
    }

    public void setDashboard_user_kit_id(int dashboard_user_kit_id) {
        this.dashboard_user_kit_id = dashboard_user_kit_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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
