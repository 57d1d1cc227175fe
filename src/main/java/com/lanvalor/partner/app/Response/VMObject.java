package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status fields shared by the kiosk replies; VMItemsDetails adds the machine itself.
 */
public class VMObject implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status;

    @SerializedName("statusMessage")
    private String statusMessage;
}
