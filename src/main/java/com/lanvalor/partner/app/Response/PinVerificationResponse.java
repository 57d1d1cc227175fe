/*
 * Maps a PIN-verification reply that ties a vending machine to its remote board, Bluetooth, COM
 * and device identifiers. Gson fills each field from the JSON key in its annotation, and nothing
 * here validates or converts the values. id and vending_machine_id are primitive int, so an absent
 * key reads as 0 rather than null, and callers cannot tell a missing id from a zero one.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

public class PinVerificationResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("vending_machine_id")
    private int vending_machine_id;

    /**
     * The remote identifiers are strings even when they look numeric, so leading zeros or
     * separators in them survive exactly as sent.
     */
    @SerializedName("remote_board_id")
    private String remote_board_id;

    @SerializedName("remote_bluetooth_id")
    private String remote_bluetooth_id;

    @SerializedName("remote_com_id")
    private String remote_com_id;

    @SerializedName("remote_device_id")
    private String remote_device_id;

    /**
     * Both timestamps are kept as unparsed server strings, and each is null when its key is
     * absent.
     */
    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVending_machine_id() {
        return vending_machine_id;
    }

    public void setVending_machine_id(int vending_machine_id) {
        this.vending_machine_id = vending_machine_id;
    }

    public String getRemote_board_id() {
        return remote_board_id;
    }

    public void setRemote_board_id(String remote_board_id) {
        this.remote_board_id = remote_board_id;
    }

    public String getRemote_bluetooth_id() {
        return remote_bluetooth_id;
    }

    public void setRemote_bluetooth_id(String remote_bluetooth_id) {
        this.remote_bluetooth_id = remote_bluetooth_id;
    }

    public String getRemote_com_id() {
        return remote_com_id;
    }

    public void setRemote_com_id(String remote_com_id) {
        this.remote_com_id = remote_com_id;
    }

    public String getRemote_device_id() {
        return remote_device_id;
    }

    public void setRemote_device_id(String remote_device_id) {
        this.remote_device_id = remote_device_id;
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
