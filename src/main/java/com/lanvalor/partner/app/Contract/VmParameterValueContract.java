/*
 * Declares a contract with the same method set as VmParameterContract: list parameters with no
 * argument, add, update or delete one from a VMParameterRequest, and report the list or each
 * change through matching success methods on the View and the ResponseDataCallBack.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;

public interface VmParameterValueContract {

    interface Presenter
    {
        /**
         * The list comes back as a GetVmParameterResponse, while add, update and delete each
         * answer with a VMParameterResponse through their own success method.
         */
        void getVMParameterList ();

        void onCancel();

        void addVMParameter(VMParameterRequest vmParameterRequest);

        void updateVMParameter(VMParameterRequest vmParameterRequest);

        void deleteVMParameter(VMParameterRequest vmParameterRequest);
    }

    interface View
    {

        void startLoader();

        void hideLoader();

        void onGetVMParamListSuccess(GetVmParameterResponse vmParameterResponse);

        void errorMsg(String msg);

        void onCancelClick();

        void onAddVMParameterSuccess(VMParameterResponse vmParameterResponse);

        void onUpdateVMParameterSuccess(VMParameterResponse vmParameterResponse);

        void onDeleteVMParameterSuccess(VMParameterResponse vmParameterResponse);
    }
    interface ResponseDataCallBack {

        void onStartLoader();
        void onStopLoader();
        void onGetVMParamListSuccess(GetVmParameterResponse response);
        void onError(String msg);
        void onAddVMParameterSuccess(VMParameterResponse response);
        void onUpdateVMParameterSuccess(VMParameterResponse response);
        void onDeleteVMParameterSuccess(VMParameterResponse response);

    }
}
