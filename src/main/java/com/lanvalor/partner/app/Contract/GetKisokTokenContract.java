/*
 * Contract for obtaining a kiosk token: Presenter passes a GetKioskRequest, and View and
 * ResponseDataCallBack receive a GetKioskTokenResponse on success or an error string. As members
 * of an interface, the nested interfaces are implicitly public and static.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.GetKioskRequest;
import com.lanvalor.partner.app.Response.GetKioskTokenResponse;

public interface GetKisokTokenContract {
    public interface Presenter {
        public void onCancel();

        public void onContinue(GetKioskRequest cashBackRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(GetKioskTokenResponse cashBackResponse);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(GetKioskTokenResponse cashBackResponse);

        public void onError(String error);
    }
}
