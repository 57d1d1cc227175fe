/*
 * Gson fills one machine from JSON without setters. Coordinates, image and remote ids all stay as
 * Strings, and only id is a boxed Integer.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

/**
 * One vending machine: id, name, address, coordinates (as text), image and its remote ids.
 */
public class VmList {

    /**
     * A boxed Integer, so it is null when the JSON has no "id". Unboxing it then throws.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * lat and lng arrive as text. Double.parseDouble throws on null or a non-numeric value, so
     * check them before parsing.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("imageId")
    private String imageId;

    /**
     * Field and getter names keep the JSON key's underscores, so use getRemote_device_id and
     * getRemote_board_id as they are written.
     */
    @SerializedName("remote_device_id")
    private String remote_device_id;

    @SerializedName("remote_board_id")
    private String remote_board_id;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getImageId() {
        return imageId;
    }

    public String getRemote_device_id() {
        return remote_device_id;
    }

    public String getRemote_board_id() {
        return remote_board_id;
    }
}
