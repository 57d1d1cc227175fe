/*
 * Declares the contract for loading vendor warehouses by a warehouse id string, with success
 * delivering a List of WareHouseObject on both the View and the ResponseDataCallBack, plus loader
 * and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

public class VendorWarehouseContract {

    public interface Presenter
    {
        void onContinue(String wharhouseId);
        void onCancel();
    }

    public interface View
    {
        void startLoader();
        void hideLoader();
        void onSuccess(List<WareHouseObject> wareHouseResponse);
        void errorMsg(String msg);
        void onCancelClick();
    }

    public interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(List<WareHouseObject> response);
        void onError(String msg);

    }


}
