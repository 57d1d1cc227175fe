/*
 * Carries the JSON reply for a completed payment, filled by Gson, and lets it be passed between
 * Android components as a Parcelable. Gson fills the fields by the keys in SerializedName. The
 * Parcel constructor and writeToParcel copy nine String fields in one fixed order, and CREATOR
 * calls that constructor when the system rebuilds the object. orderItems is read from JSON but is
 * never written to or read from the parcel, so an instance rebuilt through CREATOR has it null.
 * Money and tax values are all held as Strings.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePaymentComplete implements Parcelable {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentGatewayTxnId")
    private String paymentGatewayTxnId;

    @SerializedName("userBalance")
    private String userBalance;

    @SerializedName("dcCode")
    private String dcCode;

    @SerializedName("pickUpTime")
    private String pickUpTime;

    @SerializedName("amount")
    private String amount;

    @SerializedName("paymentGateway")
    private String paymentGateway;

    /**
     * This list is only filled from JSON. It is not part of the parcel, so it is null on any
     * instance made by createFromParcel.
     */
    @SerializedName("orderItems")
    private List<OrderItemsPaymentComplete> orderItems;

    @SerializedName("cgstRate")
    private String cgstRate;

    @SerializedName("sgstRate")
    private String sgstRate;

    /**
     * Reads the parcel in exactly the order that writeToParcel writes it. A Parcel carries no
     * field names, so adding, removing or reordering a field on one side but not the other shifts
     * every later value into the wrong field.
     */
    protected ResponsePaymentComplete(Parcel in) {
        orderId = in.readString();
        paymentGatewayTxnId = in.readString();
        userBalance = in.readString();
        dcCode = in.readString();
        pickUpTime = in.readString();
        amount = in.readString();
        paymentGateway = in.readString();
        cgstRate = in.readString();
        sgstRate = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static and final.
     */
    public static final Creator<ResponsePaymentComplete> CREATOR = new Creator<ResponsePaymentComplete>() {
        @Override
        public ResponsePaymentComplete createFromParcel(Parcel in) {
            return new ResponsePaymentComplete(in);
        }

        // Called when the platform needs a typed array of this class; every entry of the new array
        // starts null.
        @Override
        public ResponsePaymentComplete[] newArray(int size) {
            return new ResponsePaymentComplete[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentGatewayTxnId() {
        return paymentGatewayTxnId;
    }

    public void setPaymentGatewayTxnId(String paymentGatewayTxnId) {
        this.paymentGatewayTxnId = paymentGatewayTxnId;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getDcCode() {
        return dcCode;
    }

    public void setDcCode(String dcCode) {
        this.dcCode = dcCode;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public List<OrderItemsPaymentComplete> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsPaymentComplete> orderItems) {
        this.orderItems = orderItems;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same nine strings in the same order the constructor reads them. writeString
     * accepts null, and the constructor reads such a value back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(paymentGatewayTxnId);
        dest.writeString(userBalance);
        dest.writeString(dcCode);
        dest.writeString(pickUpTime);
        dest.writeString(amount);
        dest.writeString(paymentGateway);
        dest.writeString(cgstRate);
        dest.writeString(sgstRate);
    }

    /**
     * Prints orderItems through List.toString, which calls each element's own toString; a null
     * list prints as "null".
     */
    @Override
    public String toString() {
        return "ResponsePaymentComplete{" +
                "orderId='" + orderId + '\'' +
                ", paymentGatewayTxnId='" + paymentGatewayTxnId + '\'' +
                ", userBalance='" + userBalance + '\'' +
                ", dcCode='" + dcCode + '\'' +
                ", pickUpTime='" + pickUpTime + '\'' +
                ", amount='" + amount + '\'' +
                ", paymentGateway='" + paymentGateway + '\'' +
                ", orderItems=" + orderItems +
                ", cgstRate='" + cgstRate + '\'' +
                ", sgstRate='" + sgstRate + '\'' +
                '}';
    }
}
