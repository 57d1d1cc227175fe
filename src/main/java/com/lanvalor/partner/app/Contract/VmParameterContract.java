/*
 * Declares the contract for managing parameters: the Presenter lists them with no argument and
 * adds, updates or deletes one from a VMParameterRequest. The View and ResponseDataCallBack carry
 * matching success methods, the list arriving as a GetVmParameterResponse and each change as a
 * VMParameterResponse.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;

public interface VmParameterContract {

    interface Presenter
    {
        void getVMParameterList ();

        void onCancel();

        /**
         * Add, update and delete all take the same VMParameterRequest type, so the action is
         * chosen by which method is called, not by the request object.
         */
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
