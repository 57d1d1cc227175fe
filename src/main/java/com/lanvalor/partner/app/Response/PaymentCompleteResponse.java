/*
 * Holds the status envelope of a payment-completion reply, which Gson fills from the JSON keys
 * named in each annotation, and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel work as a pair: writeToParcel writes status, statusCode and
 * statusMessage as three strings, and the constructor reads them back in that same order. Adding
 * or moving a field therefore means changing both together. CREATOR is the hook Android uses to
 * rebuild single instances and arrays from a Parcel.
 */
package com.lanvalor.partner.app.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCompleteResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("statusCode")
    @Expose
    public String statusCode;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;
    /**
     * The nested payload is read from the JSON key response, and its own field mapping is defined
     * by ResponsePaymentComplete.
     */
    @SerializedName("response")
    @Expose
    public ResponsePaymentComplete responsePaymentComplete;

    public static final Creator<PaymentCompleteResponse> CREATOR = new Creator<PaymentCompleteResponse>() {
        @Override
        public PaymentCompleteResponse createFromParcel(Parcel in) {
            return new PaymentCompleteResponse(in);
        }

        @Override
        public PaymentCompleteResponse[] newArray(int size) {
            return new PaymentCompleteResponse[size];
        }
    };

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a Parcel keeps no field
     * names, so any mismatch would shift every later value into the wrong field.
     */
    protected PaymentCompleteResponse(Parcel in) {
        status = in.readString();
        statusCode = in.readString();
        statusMessage = in.readString();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public ResponsePaymentComplete getResponsePaymentComplete() {
        return responsePaymentComplete;
    }

    public void setResponsePaymentComplete(ResponsePaymentComplete responsePaymentComplete) {
        this.responsePaymentComplete = responsePaymentComplete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(statusCode);
        parcel.writeString(statusMessage);
    }

    @Override
    public String toString() {
        return "PaymentCompleteResponse{" +
                "status='" + status + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", responsePaymentComplete=" + responsePaymentComplete +
                '}';
    }
}
