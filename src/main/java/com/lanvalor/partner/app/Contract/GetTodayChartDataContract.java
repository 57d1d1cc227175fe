/*
 * Contract for fetching chart data from a HomeChartRequest into a HomeChartResponse, reported to
 * View with loader, success and error methods.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.HomeChartRequest;
import com.lanvalor.partner.app.Response.HomeChartResponse;

public interface GetTodayChartDataContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(HomeChartRequest homeChartRequest);

    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(HomeChartResponse dataList);

        public void startLoader();
    }

    /**
     * Carries only success and error, with no loader methods, so View's startLoader and hideLoader
     * cannot be triggered through this interface.
     */
    public interface ResponseDataCallBack {

        public void onSuccess(HomeChartResponse dataList);

        public void onError(String error);
    }
}
