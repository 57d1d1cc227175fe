/*
 * Contract for an inventory check: Presenter sends a CheckInventoryRequest, while View and
 * ResponseDataCallBack receive loader changes, a CheckInventoryResponse on success or an error
 * string.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.CheckInventoryRequest;
import com.lanvalor.partner.app.Response.CheckInventoryResponse;

public interface CheckInventoryContract {
    public interface Presenter {
        public void onCancel();

        /**
         * Parameter names are not part of a Java interface's contract, so implementations may name
         * this argument freely; only the CheckInventoryRequest type is fixed.
         */
        public void onContinue(CheckInventoryRequest cashBackRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(CheckInventoryResponse cashBackResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(CheckInventoryResponse cashBackResponse);

        public void onError(String error);
    }
}
