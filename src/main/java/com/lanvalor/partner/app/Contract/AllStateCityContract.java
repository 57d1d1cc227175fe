package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Response.CityObject;
import com.lanvalor.partner.app.Response.StateObject;

import java.util.List;

/**
 * Groups the roles for loading states first and then the cities of a chosen state.
 */
public class AllStateCityContract {
    /**
     * This is the View which is implemented by the
     * screen for updating
     * responses or the validation errors on the View
     * and serves for the View tasks ONLY
     */
    public interface View {
        public void startLoader();

        public void hideLoader();

        /**
         * States and cities have separate success callbacks, so the View can tell which list
         * arrived.
         */
        public void onSuccessState(List<StateObject> msg);
        public void onSuccessCity(List<CityObject> msg);

        public void onCancelClick();

        public void errorMsg(String errorMsg);
    }

    /**
     * This is the Presenter interface which contains the Presenter abstraction
     * to handle the Button click event and then it communicates with the
     * interactor to send the request to the API
     */
    public interface Presenter {
        /**
         * States load without any input; cities need a state id taken from one of the loaded
         * states.
         */
        public void onContinueState();
        /**
         * stateId should come from a state returned by onSuccessState.
         */
        public void onContinueCity(String stateId);
        public void onCancel();

    }

    /**
     * This is the ResponseDataCallBack interface which contains the
     * events performed after the response is received from the API.
     */
    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccessState(List<StateObject> msg);

        /**
         * City results come back through their own callback, apart from states.
         */
        public void onSuccessCity(List<CityObject> msg);

        /**
         * One shared error callback serves both the state and the city request.
         */
        public void onError(String msg);

    }
}
