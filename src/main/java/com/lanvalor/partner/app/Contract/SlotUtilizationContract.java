/*
 * Declares the contract for slot utilization: the Presenter loads utilization for a string value
 * or loads a cohort list, and each result has its own success method on the View and the
 * ResponseDataCallBack.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.GetCohortSlotResponse;
import com.lanvalor.partner.app.Response.SlotUtilizationResponse;

public interface SlotUtilizationContract {
    interface Presenter {
        void onContinue(String value);
        void onCancel();
        void onGetCohortList();
    }

    interface View {
        void startLoader();
        void hideLoader();
        void onSuccess(SlotUtilizationResponse response);
        void onCohortListSuccess(GetCohortSlotResponse response);
        void errorMsg(String msg);
        void onCancelClick();
    }

    interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(SlotUtilizationResponse response);
        void onCohortListSuccess(GetCohortSlotResponse response);
        void onError(String msg);
    }

    /**
     * Listener that receives the cohort id of a clicked item as a string.
     */
    interface ClickListener {
        void onClick(String cohortId);
    }
}
