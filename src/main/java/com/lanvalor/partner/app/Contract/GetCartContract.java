/*
 * Contract for reading a cart: Presenter takes a GetCartRequest, and the result arrives as a
 * CartItemsResponseDTO at View or ResponseDataCallBack. Both also have loader and error methods
 * with matching names.
 */
package com.lanvalor.partner.app.Contract;

import com.lanvalor.partner.app.Request.GetCartRequest;
import com.lanvalor.partner.app.Response.CartItemsResponseDTO;

public interface GetCartContract {

    public interface Presenter {
        public void onCancel();

        public void onContinue(GetCartRequest cashBackRequest);


    }

    public interface View {

        public void errorMsg(String error);

        public void hideLoader();

        public void onCancelClick();

        public void onSuccess(CartItemsResponseDTO cartItems);

        public void startLoader();
    }

    public interface ResponseDataCallBack {
        public void onStartLoader();

        public void onStopLoader();

        public void onSuccess(CartItemsResponseDTO cartItems);

        public void onError(String error);
    }
}
