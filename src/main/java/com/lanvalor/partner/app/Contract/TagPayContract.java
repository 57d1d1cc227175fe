/*
 * Declares the contract for tag operations: the Presenter can continue with a return code, search
 * by card id or change status with a TagPayRequest, and the View and ResponseDataCallBack receive
 * a TagPayResponse through onSuccess or a separate onSearchSuccess.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.TagPayRequest;
import com.lanvalor.partner.app.Response.TagPayResponse;

public interface TagPayContract {

    interface Presenter
    {
        void onContinue(String returnCode);

        void onCancel();

        void onContinueSearchTag(String cardId);

        void onContinueChangeStatus(TagPayRequest request);
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(TagPayResponse tagPayResponse);

        void errorMsg(String msg);

        void onCancelClick();

        void onSearchSuccess(TagPayResponse response);
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(TagPayResponse response);
        void onError(String msg);
        void onSearchSuccess(TagPayResponse response);

    }
}
