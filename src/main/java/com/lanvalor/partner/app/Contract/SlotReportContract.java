/*
 * Declares the contract for a slot status report and for unblocking every slot at once: each
 * Presenter request has its own success method on the View and the ResponseDataCallBack, which
 * also share the loader and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.SlotReportStatusResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;

public interface SlotReportContract {
    interface Presenter {
        void onGetSlotReport(String s);
        void onUnblockAllSlot();
        void onCancel();
    }

    interface View {
        void startLoader();
        void hideLoader();
        void onSuccess(SlotReportStatusResponse response);
        void errorMsg(String msg);
        void onCancelClick();
        void onAllSlotUnblockSuccess(SlotUnblockResModel response);
    }

    interface ResponseDataCallBack {
        void onStartLoader();
        void onStopLoader();
        void onSuccess(SlotReportStatusResponse response);
        void onError(String msg);
        void onAllSlotUnblockSuccess(SlotUnblockResModel response);
    }
}
