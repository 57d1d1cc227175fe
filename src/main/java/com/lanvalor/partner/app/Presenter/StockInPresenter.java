/*
 * Submits a stock-in request from the view to its loader and relays the outcome. Error text goes
 * to errorMsg, the StockInResponse goes to onSuccess, and the loader's start and stop signals
 * drive the view's loading indicator.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.StockInContract;
import com.lanvalor.partner.app.DataLoader.StockInDataLoader;
import com.lanvalor.partner.app.Request.StockInRequest;
import com.lanvalor.partner.app.Response.StockInResponse;

public class StockInPresenter implements StockInContract.Presenter , StockInContract.ResponseDataCallBack {
    private StockInContract.View vmItemView;
    private StockInDataLoader stockInDataLoader;
    public StockInPresenter(StockInDataLoader stockInDataLoader, StockInContract.View vmItemView) {
        this.vmItemView = vmItemView;
        this.stockInDataLoader=stockInDataLoader;
    }

    @Override
    public void onContinue(StockInRequest stockInRequest) {
        // This loader method takes the request first and the callback second, the reverse of the
        // getProducts calls in the other presenters.
        stockInDataLoader.stockIn(stockInRequest,this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {
        vmItemView.errorMsg(message);
    }

    @Override
    public void onSuccess(StockInResponse stockInResponse) {
        vmItemView.onSuccess(stockInResponse);
    }

    @Override
    public void onStartLoader() {
        vmItemView.startLoader();
    }

    @Override
    public void onStopLoader() {
        vmItemView.hideLoader();
    }
}
