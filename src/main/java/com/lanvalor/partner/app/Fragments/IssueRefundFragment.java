/*
 * Collects an order id and an amount, builds a RefundMoneyRequest and hands it to
 * RefundMoneyPresenter, which reports back through the RefundMoneyContract.View methods here. The
 * refund button is disabled while a request is pending and re-enabled by onSuccess or errorMsg.
 * The loader calls drive a progress bar owned by the host HomeActivity, so the fragment must be
 * hosted there.
 */
package com.lanvalor.partner.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.Contract.RefundMoneyContract;
import com.lanvalor.partner.app.DataLoader.RefundMoneyDataLoader;
import com.lanvalor.partner.app.Presenter.RefundMoneyPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.PhoneNumberRefundRequest;
import com.lanvalor.partner.app.Request.RefundMoneyRequest;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

public class IssueRefundFragment extends Fragment implements View.OnClickListener, RefundMoneyContract.View {
    View view;
    EditText orderIdET, amountET;
    Button refundButton;
    RefundMoneyPresenter presenter;
    RefundMoneyDataLoader dataLoader;

    public void initializeAllVariable() {
        orderIdET = view.findViewById(R.id.number_edit_text);
        amountET = view.findViewById(R.id.amount_edit_text);
        refundButton = view.findViewById(R.id.refund_button);
        refundButton.setOnClickListener(this);

        // The presenter gets this fragment as its view and the loader as its data source; both are
        // rebuilt each time the view is created.
        dataLoader = new RefundMoneyDataLoader(getActivity());
        presenter = new RefundMoneyPresenter(this,dataLoader);

    }

    public IssueRefundFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and no arguments are set, so this matches calling the
     * constructor.
     */
    public static IssueRefundFragment newInstance(String param1, String param2) {
        IssueRefundFragment fragment = new IssueRefundFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_issue_refund, container, false);
        initializeAllVariable();
        return view;
    }

    /**
     * Proceeds only when the order id is non-empty and CommonUtils.validOrderId returns false for
     * it, then requires a non-empty amount. The order id error is shown for both an empty and a
     * rejected id.
     */
    private void checkValidation(){
        if (!orderIdET.getText().toString().isEmpty() && !CommonUtils.validOrderId(orderIdET.getText().toString())) {
            if (!amountET.getText().toString().isEmpty()) {
                // Disabled to block duplicate refunds until onSuccess or errorMsg re-enables it.
                refundButton.setEnabled(false);
                PhoneNumberRefundRequest phoneNumberRequest= new PhoneNumberRefundRequest();
                phoneNumberRequest.setAmount(amountET.getText().toString());
                phoneNumberRequest.setOrderId(orderIdET.getText().toString());


                // The order id and amount travel inside a PhoneNumberRefundRequest, wrapped
                // together with the payment gateway id.
                RefundMoneyRequest addMoneyRequest= new RefundMoneyRequest();
                addMoneyRequest.setPaymentGatewayId(ConstantsUrl.PAMENT_GATEWAY_ID);
                addMoneyRequest.setPhoneNumberRequest(phoneNumberRequest);
                presenter.onContinue(addMoneyRequest);
            } else {
                amountET.setError("amount is required");
            }
        } else {
            orderIdET.setError("Invalid orderId / orderId is required ");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_button:
                checkValidation();
                break;

        }
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Reads the host's checkinProgressBar field directly, so getActivity must return a
     * HomeActivity when the presenter calls this.
     */
    @Override
    public void startLoader() {
        ((HomeActivity) getActivity()).checkinProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        ((HomeActivity) getActivity()).checkinProgressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the error through the host activity's alert and re-enables the button so the user can
     * retry.
     */
    @Override
    public void errorMsg(String message) {
        ((HomeActivity) getActivity()).showAlert(message);
        refundButton.setEnabled(true);
    }

    @Override
    public void onSuccess(String message) {
        refundButton.setEnabled(true);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }
}
