/*
 * Sends a single device id String under the JSON key "remote_device_id", while the Java field uses
 * camelCase.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class PinVerifiactionRequest {

    //unique id
    @SerializedName("remote_device_id")
    private String remoteDeviceId;

    public String getRemoteDeviceId() {
        return remoteDeviceId;
    }

    public void setRemoteDeviceId(String remoteDeviceId) {
        this.remoteDeviceId = remoteDeviceId;
    }
}
