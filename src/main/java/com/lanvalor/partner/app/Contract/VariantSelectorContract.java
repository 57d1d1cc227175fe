/*
 * Declares the contract for variant selection: the Presenter loads by a value or searches by one,
 * and either result reaches the View and the ResponseDataCallBack through their single onSuccess
 * taking a VariantSelectorResponse.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VariantSelectorResponse;

public class VariantSelectorContract {

    public interface Presenter {
        void onContinue(String value);

        void onCancel();

        void onsearch(String value);
    }

    public interface View {

        void startLoader();

        void hideLoader();

        void onSuccess(VariantSelectorResponse variantSelecteResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();

        void onStopLoader();

        void onSuccess(VariantSelectorResponse response);

        void onError(String msg);

    }
}
