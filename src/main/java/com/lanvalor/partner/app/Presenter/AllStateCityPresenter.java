/*
 * Links a state and city picker view to one data loader. onContinueState asks for every state, and
 * onContinueCity asks for cities by a string argument. Both send this presenter as the callback.
 * The two results come back through separate success methods, onSuccessState and onSuccessCity.
 * The start, stop and error calls are shared by both requests, so the view cannot tell from them
 * which request they belong to.
 */
package com.lanvalor.partner.app.Presenter;

import com.lanvalor.partner.app.Contract.AllStateCityContract;
import com.lanvalor.partner.app.DataLoader.AllStateCityDataLoader;
import com.lanvalor.partner.app.Response.CityObject;
import com.lanvalor.partner.app.Response.StateObject;

import java.util.List;

public class AllStateCityPresenter implements AllStateCityContract.Presenter, AllStateCityContract.ResponseDataCallBack {

    private AllStateCityContract.View allTaskView;
    private AllStateCityDataLoader allStateCityDataLoader;

    public AllStateCityPresenter(AllStateCityContract.View allTaskView, AllStateCityDataLoader allStateCityDataLoader) {
        this.allTaskView = allTaskView;
        this.allStateCityDataLoader = allStateCityDataLoader;
    }

    @Override
    public void onContinueState() {
        // Takes no argument, so each call asks the loader for the same list of states.
        allStateCityDataLoader.getStates( this);
    }

    @Override
    public void onContinueCity(String map) {
        // The string goes to getCities unchanged. The loader decides how it selects cities.
        allStateCityDataLoader.getCities(this, map);
    }

    @Override
    public void onError(String mess) {
        allTaskView.errorMsg(mess);
    }

    @Override
    public void onSuccessState(List<StateObject> success) {
        allTaskView.onSuccessState(success);
    }

    @Override
    public void onSuccessCity(List<CityObject> success) {
        allTaskView.onSuccessCity(success);
    }

    @Override
    public void onStartLoader() {
        allTaskView.startLoader();
    }

    @Override
    public void onStopLoader() {
        allTaskView.hideLoader();
    }

    /**
     * Makes no view call on cancel.
     */
    @Override
    public void onCancel() {

    }


}
