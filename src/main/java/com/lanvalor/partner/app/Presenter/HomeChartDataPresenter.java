/*
 * Requests home chart data. onContinue hands a HomeChartRequest to the loader's GetChartData,
 * whose parameter order is request first and callback second. The HomeChartResponse or error
 * message comes back to the view. No loader start/stop methods are declared here.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetTodayChartDataContract;
import com.lanvalor.partner.app.DataLoader.HomeChartDataLoader;
import com.lanvalor.partner.app.Request.HomeChartRequest;
import com.lanvalor.partner.app.Response.HomeChartResponse;

public class HomeChartDataPresenter implements GetTodayChartDataContract.Presenter, GetTodayChartDataContract.ResponseDataCallBack {

    private GetTodayChartDataContract.View homeChartView;
    private HomeChartDataLoader homeChartDataLoader;

    public HomeChartDataPresenter(HomeChartDataLoader homeChartDataLoader, GetTodayChartDataContract.View homeChartView) {
        this.homeChartView = homeChartView;
        this.homeChartDataLoader = homeChartDataLoader;
    }

    @Override
    public void onContinue(HomeChartRequest homeChartRequest) {
        // A null request is dropped silently: no loader call is made and no error reaches the
        // view, so the view gets no callback at all.
        if (homeChartRequest != null) {
            homeChartDataLoader.GetChartData(homeChartRequest, this);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        homeChartView.errorMsg(msg);

    }

    @Override
    public void onSuccess(HomeChartResponse homeChartResponse) {
        homeChartView.onSuccess(homeChartResponse);

    }
}
