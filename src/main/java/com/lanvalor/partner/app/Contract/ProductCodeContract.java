/*
 * Contract for product code lookups: onContinue takes a product code and a vendor id, and onsearch
 * takes a query string. View and ResponseDataCallBack offer only one onSuccess, taking a
 * ProductCodeResponse, so both requests must answer through it.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.ProductCodeResponse;

public interface ProductCodeContract {
    public interface Presenter {

        public void onContinue(String productCode,String vendorId);

        public void onsearch(String query);

        public void onCancel();
    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(ProductCodeResponse productCodeResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(ProductCodeResponse productCodeResponse);

        public void onError(String error);
    }
}
