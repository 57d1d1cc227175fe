/*
 * Gson model for an order line item at payment completion. Every value, amounts and tax rates
 * included, is held as a string. It is Parcelable so it can travel between Android components. The
 * Parcel constructor reads the seven strings in exactly the order writeToParcel writes them, and
 * CREATOR hands each parcel to that constructor.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderItemsPaymentComplete implements Parcelable {
    /**
     * Every field is a String, so amount, quantity and the cgst and sgst rates need parsing before
     * any arithmetic, and a malformed value fails only at that point.
     */
    @SerializedName("orderLineItemId")
    private String orderLineItemId;

    @SerializedName("amount")
    private String amount;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("isHeatingNeeded")
    private String isHeatingNeeded;

    @SerializedName("cgstRate")
    private String cgstRate;

    @SerializedName("sgstRate")
    private String sgstRate;

    @SerializedName("variantname")
    private String variantname;

    /**
     * Reads the fields by position. Changing this order without the same change in writeToParcel
     * would shift values into the wrong fields, for example putting amount into orderLineItemId.
     */
    protected OrderItemsPaymentComplete(Parcel in) {
        orderLineItemId = in.readString();
        amount = in.readString();
        quantity = in.readString();
        isHeatingNeeded = in.readString();
        cgstRate = in.readString();
        sgstRate = in.readString();
        variantname = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel,
     * and newArray lets it allocate typed arrays of a given size.
     */
    public static final Creator<OrderItemsPaymentComplete> CREATOR = new Creator<OrderItemsPaymentComplete>() {
        @Override
        public OrderItemsPaymentComplete createFromParcel(Parcel in) {
            return new OrderItemsPaymentComplete(in);
        }

        @Override
        public OrderItemsPaymentComplete[] newArray(int size) {
            return new OrderItemsPaymentComplete[size];
        }
    };

    public String getOrderLineItemId() {
        return orderLineItemId;
    }

    public void setOrderLineItemId(String orderLineItemId) {
        this.orderLineItemId = orderLineItemId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getIsHeatingNeeded() {
        return isHeatingNeeded;
    }

    public void setIsHeatingNeeded(String isHeatingNeeded) {
        this.isHeatingNeeded = isHeatingNeeded;
    }

    public String getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(String cgstRate) {
        this.cgstRate = cgstRate;
    }

    public String getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(String sgstRate) {
        this.sgstRate = sgstRate;
    }

    public String getVariantname() {
        return variantname;
    }

    public void setVariantname(String variantname) {
        this.variantname = variantname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the Parcel constructor. writeString accepts
        // null and readString returns it, so fields missing from the JSON survive the round trip
        // as null.
        dest.writeString(orderLineItemId);
        dest.writeString(amount);
        dest.writeString(quantity);
        dest.writeString(isHeatingNeeded);
        dest.writeString(cgstRate);
        dest.writeString(sgstRate);
        dest.writeString(variantname);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents include no special objects such as file
        // descriptors.
        return 0;
    }
}
