/*
 * Contract for loading recent orders from an int index into a RecentOrdersResponse.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.RecentOrdersResponse;

public interface GetOrdersContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(int index);

    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(RecentOrdersResponse dataList);

        public void startLoader();
    }

    /**
     * Unlike View, this callback has no loader methods, so only success and error come back
     * through it, and loader state has to be driven some other way.
     */
    public interface ResponseDataCallBack {

        public void onSuccess(RecentOrdersResponse dataList);

        public void onError(String error);
    }
}
