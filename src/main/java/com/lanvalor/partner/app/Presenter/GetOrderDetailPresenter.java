/*
 * Loads order detail data. onContinue passes a type string to the loader's getOrdersApi with this
 * presenter as the callback. The OrderDetailResponse, errors and loader start/stop events flow
 * back to the view. Unlike most presenters here, onCancel has a body: it forwards to the view's
 * onCancelClick.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.GetOrderDetailContract;
import com.lanvalor.partner.app.DataLoader.GetOrderDetailDataLoader;
import com.lanvalor.partner.app.Response.OrderDetailResponse;

public class GetOrderDetailPresenter implements GetOrderDetailContract.Presenter, GetOrderDetailContract.ResponseDataCallBack {

    private GetOrderDetailContract.View view;
    private GetOrderDetailDataLoader dataLoader;

    public GetOrderDetailPresenter(GetOrderDetailContract.View view, GetOrderDetailDataLoader dataLoader) {
        this.view = view;
        this.dataLoader = dataLoader;
    }

    @Override
    public void onCancel() {
        view.onCancelClick();
    }

    @Override
    public void onContinue(String type) {
        // The type string is the only input the loader receives besides the callback.
        dataLoader.getOrdersApi(this, type);
    }

    @Override
    public void onError(String msg) {
        view.errorMsg(msg);
    }

    @Override
    public void onSuccess(OrderDetailResponse msg) {
        view.onSuccess(msg);
    }

    @Override
    public void onStartLoader() {
        view.startLoader();
    }

    @Override
    public void onStopLoader() {
        view.hideLoader();
    }
}
