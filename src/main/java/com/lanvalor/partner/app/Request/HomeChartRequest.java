/*
 * Wraps a HomeChartDataRequest under the key "request"; since that type has no fields, the body is
 * {"request":{}} once the request is set.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.SerializedName;

public class HomeChartRequest {

    @SerializedName("request")
    private HomeChartDataRequest request;

    public HomeChartDataRequest getRequest() {
        return request;
    }

    public void setRequest(HomeChartDataRequest request) {
        this.request = request;
    }
}
