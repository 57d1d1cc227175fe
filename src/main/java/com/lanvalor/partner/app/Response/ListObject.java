/*
 * Holds up to nine trays of TrayObject entries, each in its own field and read through a getter
 * that substitutes a fresh list when the field is null. That fallback list is created on every
 * call and never stored, so adding to it leaves the model unchanged. A non-null field, by
 * contrast, is returned as the live list, so changes to it show up in the model. toString prints
 * the raw fields, so a missing tray appears there as null even though its getter returns an empty
 * list.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model with one list per tray key, "tray-1" through "tray-9", each key spelled out in its
 * own annotation. A tray the response leaves out reads as an empty list.
 */
public class ListObject {

    /**
     * A missing key or a JSON null leaves this field null, while an empty JSON array yields an
     * empty list.
     */
    @SerializedName("tray-1")
    private List<TrayObject> trayObject1;

    @SerializedName("tray-2")
    private List<TrayObject> trayObject2;

    @SerializedName("tray-3")
    private List<TrayObject> trayObject3;

    @SerializedName("tray-4")
    private List<TrayObject> trayObject4;

    @SerializedName("tray-5")
    private List<TrayObject> trayObject5;

    @SerializedName("tray-6")
    private List<TrayObject> trayObject6;

    @SerializedName("tray-7")
    private List<TrayObject> trayObject7;

    @SerializedName("tray-8")
    private List<TrayObject> trayObject8;

    @SerializedName("tray-9")
    private List<TrayObject> trayObject9;

    /**
     * Reads the fields directly rather than through the getters, which is why absent trays show as
     * null here.
     */
    @Override
    public String toString() {
        return "ListObject{" +
                "trayObject1=" + trayObject1 +
                ", trayObject2=" + trayObject2 +
                ", trayObject3=" + trayObject3 +
                ", trayObject4=" + trayObject4 +
                ", trayObject5=" + trayObject5 +
                ", trayObject6=" + trayObject6 +
                ", trayObject7=" + trayObject7 +
                ", trayObject8=" + trayObject8 +
                ", trayObject9=" + trayObject9 +
                '}';
    }

    public List<TrayObject> getTrayObject1() {
        // Example: with tray-1 absent, two calls return two distinct empty lists, so
        // getTrayObject1().add(x) is lost and the next call is still empty. Use setTrayObject1 to
        // attach a list that persists.
        return trayObject1 != null ? trayObject1 : new ArrayList<TrayObject>();
    }

    public void setTrayObject1(List<TrayObject> trayObject1) {
        // Passing null is accepted, and the getter then falls back to a fresh empty list again.
        this.trayObject1 = trayObject1;
    }

    public List<TrayObject> getTrayObject2() {
        return trayObject2 != null ? trayObject2 : new ArrayList<TrayObject>();
    }

    public void setTrayObject2(List<TrayObject> trayObject2) {
        this.trayObject2 = trayObject2;
    }

    public List<TrayObject> getTrayObject3() {
        return trayObject3 != null ? trayObject3 : new ArrayList<TrayObject>();
    }

    public void setTrayObject3(List<TrayObject> trayObject3) {
        this.trayObject3 = trayObject3;
    }

    public List<TrayObject> getTrayObject4() {
        return trayObject4 != null ? trayObject4 : new ArrayList<TrayObject>();
    }

    public void setTrayObject4(List<TrayObject> trayObject4) {
        this.trayObject4 = trayObject4;
    }

    public List<TrayObject> getTrayObject5() {
        return trayObject5 != null ? trayObject5 : new ArrayList<TrayObject>();
    }

    public void setTrayObject5(List<TrayObject> trayObject5) {
        this.trayObject5 = trayObject5;
    }

    public List<TrayObject> getTrayObject6() {
        return trayObject6 != null ? trayObject6 : new ArrayList<TrayObject>();
    }

    public void setTrayObject6(List<TrayObject> trayObject6) {
        this.trayObject6 = trayObject6;
    }

    public List<TrayObject> getTrayObject7() {
        return trayObject7 != null ? trayObject7 : new ArrayList<TrayObject>();
    }

    public void setTrayObject7(List<TrayObject> trayObject7) {
        this.trayObject7 = trayObject7;
    }

    public List<TrayObject> getTrayObject8() {
        return trayObject8 != null ? trayObject8 : new ArrayList<TrayObject>();
    }

    public void setTrayObject8(List<TrayObject> trayObject8) {
        this.trayObject8 = trayObject8;
    }

    public List<TrayObject> getTrayObject9() {
        // tray-9 is the last key mapped; Gson ignores any further tray key in the response because
        // no field declares it.
        return trayObject9 != null ? trayObject9 : new ArrayList<TrayObject>();
    }

    public void setTrayObject9(List<TrayObject> trayObject9) {
        this.trayObject9 = trayObject9;
    }
}
