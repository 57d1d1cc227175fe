/*
 * Describes a machine parameter for a request: the parameter id and the value id each appear both
 * as a single Integer and as a list of Integers, next to a name and a string value. Callers set
 * whichever of these they need.
 */
package com.lanvalor.partner.app.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VMParameterRequest {
    /**
     * Every field is boxed or a reference, so any field left unset stays null and is dropped from
     * Gson's default output.
     */
    @SerializedName("paramId")
    @Expose
    private Integer paramId;
    @SerializedName("paramName")
    @Expose
    private String paramName;
    /**
     * Both lists start null, and the setters store the given list itself, so later changes a
     * caller makes to that list show up here too.
     */
    @SerializedName("paramIdColl")
    @Expose
    private List<Integer> paramIdColl = null;
    @SerializedName("paramValue")
    @Expose
    private String paramValue;
    @SerializedName("paramValueId")
    @Expose
    private Integer paramValueId;
    @SerializedName("paramValueIdColl")
    @Expose
    private List<Integer> paramValueIdColl = null;

    public VMParameterRequest() {
    }

    public Integer getParamId() {
        return paramId;
    }

    public void setParamId(Integer paramId) {
        this.paramId = paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public List<Integer> getParamIdColl() {
        return paramIdColl;
    }

    public void setParamIdColl(List<Integer> paramIdColl) {
        this.paramIdColl = paramIdColl;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public Integer getParamValueId() {
        return paramValueId;
    }

    public void setParamValueId(Integer paramValueId) {
        this.paramValueId = paramValueId;
    }

    public List<Integer> getParamValueIdColl() {
        return paramValueIdColl;
    }

    public void setParamValueIdColl(List<Integer> paramValueIdColl) {
        this.paramValueIdColl = paramValueIdColl;
    }

}
