/*
 * Contract for creating or updating a brand from plain name and description strings, where update
 * adds the brand id first. View and ResponseDataCallBack report loader changes, a String on
 * success or an error.
 */
package com.lanvalor.partner.app.Contract;

public class CreateUpdateBrandContract {

    public interface Presenter {
        void onContinueCreateBrand(String brandName, String brandDescription);
        void onContinueUpdateBrand(String brandId, String brandName, String brandDescription);
        void onCancel();
    }

    public interface View {
        void startLoader();
        void hideLoader();
        void onSuccess(String response);
        void errorMsg(String error);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(String response);
        void onError(String error);
    }
}
