/*
 * Carries one spare-part row with an item, a date, and recommended, in-stock and suggested
 * quantities. Gson maps it from keys whose capitals and underscores must match exactly.
 * Implementing Serializable lets instances be written with Java serialization.
 */
package com.lanvalor.partner.app.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpareRecord implements Serializable {
    /**
     * Every numeric field is a boxed Integer, so a key that is missing or sent as null stays null.
     * Unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("Item")
    private String Item;
    @SerializedName("Item_Id")
    private Integer Item_Id;
    /**
     * Kept as the raw string the server sent; nothing here parses it or checks its format.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("Recommended")
    private Integer Recommended;
    @SerializedName("In_stock")
    private Integer In_stock;
    @SerializedName("Suggested")
    private Integer Suggested;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    public Integer getRecommended() {
        return Recommended;
    }

    public void setRecommended(Integer recommended) {
        Recommended = recommended;
    }

    public Integer getIn_stock() {
        return In_stock;
    }

    public void setIn_stock(Integer in_stock) {
        In_stock = in_stock;
    }

    public Integer getSuggested() {
        return Suggested;
    }

    public void setSuggested(Integer suggested) {
        Suggested = suggested;
    }

    public Integer getItem_Id() {
        return Item_Id;
    }

    public void setItem_Id(Integer item_Id) {
        Item_Id = item_Id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
