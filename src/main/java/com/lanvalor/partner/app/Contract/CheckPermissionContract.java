/*
 * Contract for a permission check with no payload either way: onContinue takes nothing, and View
 * and ResponseDataCallBack answer through the argument-less onResonse, with no error method at
 * all.
 */
package com.lanvalor.partner.app.Contract;

public class CheckPermissionContract {

    public interface Presenter {

        public void onContinue();


    }

    public interface View {

        public void hideLoader();

        public void onResonse();

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onResonse();
    }
}
