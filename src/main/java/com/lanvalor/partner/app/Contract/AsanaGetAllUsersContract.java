/*
 * Groups the three interfaces of one fetch flow whose result is an AsanaGetAllResponse. Presenter
 * starts or cancels the flow, and View shows loader state, the result or error text.
 * ResponseDataCallBack repeats View's loader, success and error methods with the same types.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;

public class AsanaGetAllUsersContract {

    public interface Presenter {
        public void onCancel();

        /**
         * Takes no argument, so nothing from the caller shapes the request through this method.
         */
        public void onContinue();


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse asanaGetAllResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse asanaGetAllResponse);

        public void onError(String error);
    }
}
