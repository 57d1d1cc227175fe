/*
 * Holds one slot's quantity, slot identifier and nested variant. Gson parses it, and as a
 * Parcelable it can pass between Android components. Quantity reads go through a separate working
 * copy: getActiveQuantity and setActiveQuantity use tempActiveQuantity, while
 * getActiveOrignalQuantity returns the value from JSON.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VMVarients implements Parcelable {

    @SerializedName("activeQuantity")
    private int activeQuantity;

    /**
     * Neither parsing nor parceling fills this field, so it reads 0 until setActiveQuantity is
     * called, even when activeQuantity is, say, 5.
     */
    private int tempActiveQuantity;

    @SerializedName("slotIdentifier")
    private String slotIdentifier;


    @SerializedName("variant")
    private VendingMachineVariant vendingMachineVariant = null;

    public int getActiveQuantity() {
        return tempActiveQuantity;
    }

    public int getActiveOrignalQuantity() {
        return activeQuantity;
    }

    public String getSlotIdentifier() {
        return slotIdentifier;
    }


    public VendingMachineVariant getVendingMachineVariant() {
        return vendingMachineVariant;
    }



    public void setActiveQuantity(int activeQuantity) {
        this.tempActiveQuantity = activeQuantity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them, and changing one
        // side without the other shifts every value read back.
        dest.writeInt(this.activeQuantity);
        dest.writeString(this.slotIdentifier);
        dest.writeParcelable(this.vendingMachineVariant, flags);
    }

    public VMVarients() {
    }

    protected VMVarients(Parcel in) {
        this.activeQuantity = in.readInt();
        this.slotIdentifier = in.readString();
        this.vendingMachineVariant = in.readParcelable(VendingMachineVariant.class.getClassLoader());
    }

    public static final Parcelable.Creator<VMVarients> CREATOR = new Parcelable.Creator<VMVarients>() {
        @Override
        public VMVarients createFromParcel(Parcel source) {
            return new VMVarients(source);
        }

        @Override
        public VMVarients[] newArray(int size) {
            return new VMVarients[size];
        }
    };
}
