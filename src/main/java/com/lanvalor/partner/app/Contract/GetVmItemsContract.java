/*
 * Contract for loading item details: Presenter sends a VendingMachineDetailsRequest, and success
 * delivers a VMItemsDetails to View or ResponseDataCallBack. Both interfaces also share start and
 * stop loader signals and a String error method.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.VendingMachineDetailsRequest;
import com.lanvalor.partner.app.Response.VMItemsDetails;

public interface GetVmItemsContract {
    public interface Presenter {
        public void onCancel();

        public void onContinue(VendingMachineDetailsRequest vendingMachineDetailsRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(VMItemsDetails vmItemsDetails);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(VMItemsDetails vmItemsDetails);

        public void onError(String error);
    }
}
