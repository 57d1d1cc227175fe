/*
 * Declares the three-way contract for submitting a product placement: a Presenter takes the
 * request or a cancel, a View shows loading, success or error, and a ResponseDataCallBack mirrors
 * the View's result methods with shorter names.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.ProductRequest;
import com.lanvalor.partner.app.Response.ProductPlacementResponse;

public interface ProductPlacementContract {

    interface Presenter
    {
        void onContinue(ProductRequest productRequest);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(ProductPlacementResponse productPlacementResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(ProductPlacementResponse response);
        void onError(String msg);

    }
}
