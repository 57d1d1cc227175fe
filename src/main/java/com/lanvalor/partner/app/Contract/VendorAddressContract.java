/*
 * Declares the contract for vendor addresses: the Presenter continues with a long address string
 * or cancels, and the View, which has no onCancelClick, and the ResponseDataCallBack both receive
 * a VendorAllAddressResponse or an error.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VendorAllAddressResponse;

public class VendorAddressContract {

    public interface Presenter
    {
        void onCancel();

        void onContinue(String long_address);
    }

    public interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(VendorAllAddressResponse vendorAllAddressResponse);

        void errorMsg(String msg);

    }
    public interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(VendorAllAddressResponse response);
        void onError(String msg);

    }
}
