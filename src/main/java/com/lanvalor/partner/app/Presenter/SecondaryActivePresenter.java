/*
 * Forwards a secondary activation request to the loader together with the TextView that was passed
 * in. On success, it passes the response and the TextView it receives back to the view, so the
 * result can be tied to a button. Errors go to errorMsg. A loader hide is reported through
 * hideLoader, which calls the view's hideLoader.
 */
package com.lanvalor.partner.app.Presenter;

import android.widget.TextView;

import com.lanvalor.partner.app.Contract.SecondaryActiveContract;
import com.lanvalor.partner.app.DataLoader.SecondaryActiveDataLoader;
import com.lanvalor.partner.app.Request.SecondaryActiveRequest;
import com.lanvalor.partner.app.Response.SecondaryActiveResponse;

public class SecondaryActivePresenter implements SecondaryActiveContract.Presenter , SecondaryActiveContract.ResponseDataCallBack {
    private SecondaryActiveContract.View slotView;
    private SecondaryActiveDataLoader secondaryActiveDataLoader;
    public SecondaryActivePresenter(SecondaryActiveDataLoader secondaryActiveDataLoader
            , SecondaryActiveContract.View slotView) {
        this.slotView=slotView;
        this.secondaryActiveDataLoader=secondaryActiveDataLoader;
    }

    @Override
    public void onContinue(SecondaryActiveRequest slotRequest, TextView selectedBtn) {
        // A null request is dropped here. The loader is not called, and the view gets neither an
        // error nor a loader signal.
        if (slotRequest!=null){
            secondaryActiveDataLoader.addSlot(slotRequest,this,selectedBtn);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStartLoader() {

    }

    @Override
    public void onStopLoader() {

    }

    @Override
    public void onError(String message) {
        slotView.errorMsg(message);
    }

    @Override
    public void onSuccess(SecondaryActiveResponse slotResponse, TextView selectedBtn) {
        slotView.onSuccess(slotResponse,selectedBtn);
    }

    @Override
    public void hideLoader() {
        slotView.hideLoader();
    }
}
