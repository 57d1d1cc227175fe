/*
 * Mutable Gson-mapped menu entry. Every field has both a getter and a setter, so code can fill in
 * or change a Meal after parsing as well as read it.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meal on the menu: the product (variant and mv ids), its image and the shift's hours.
 */
public class Meal {
    @SerializedName("variantName")
    @Expose
    private String variantName;
    /**
     * imageId is kept as a plain string, and nothing here builds a full path or link from it.
     */
    @SerializedName("imageId")
    @Expose
    private String imageId;
    /**
     * The start and end times stay as the raw strings sent. No parsing, ordering check or
     * time-zone handling happens in this class.
     */
    @SerializedName("shiftStartTime")
    @Expose
    private String shiftStartTime;
    @SerializedName("shiftEndTime")
    @Expose
    private String shiftEndTime;
    /**
     * The ids are boxed Integers, so a missing key leaves null. Unboxing one into an int without a
     * null check throws a NullPointerException.
     */
    @SerializedName("menuId")
    @Expose
    private Integer menuId;
    @SerializedName("variantId")
    @Expose
    private Integer variantId;
    @SerializedName("mvId")
    @Expose
    private Integer mvId;

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getShiftStartTime() {
        return shiftStartTime;
    }

    public void setShiftStartTime(String shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    public String getShiftEndTime() {
        return shiftEndTime;
    }

    public void setShiftEndTime(String shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public Integer getMvId() {
        return mvId;
    }

    /**
     * The setters store the given value as is, null included, with no check against the other ids.
     */
    public void setMvId(Integer mvId) {
        this.mvId = mvId;
    }
}
