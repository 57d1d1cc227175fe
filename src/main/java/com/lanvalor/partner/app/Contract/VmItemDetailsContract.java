/*
 * Declares the contract for loading item details for one slot id string, with the View and
 * ResponseDataCallBack each receiving a VmItemsDetailResponse on success, an error message, or
 * loader start and stop.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.VmItemsDetailResponse;

public interface VmItemDetailsContract {

    interface Presenter
    {
        void onContinue (String vmSlotId);
        void onCancel();
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onSuccess(VmItemsDetailResponse vmResponse);

        void errorMsg(String msg);

        void onCancelClick();
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onSuccess(VmItemsDetailResponse response);
        void onError(String msg);

    }
}
