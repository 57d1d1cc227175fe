/*
 * Shows the line items of one vending order and lets the operator confirm or cancel its
 * fulfilment. onCreate reads the orderId, orderStatus and dcCode extras, and the orderId starts
 * GetOrderDetailPresenter, whose onSuccess(OrderDetailResponse) fills ordersLists and sets a
 * FulfillOrderAdapter. Confirm, or cancel after a yes in a popup, builds a VendFullfillRequest
 * from ordersLists and dcCode and hands it to VendFulfillPresenter. Its onSuccess(String) returns
 * to HomeActivity. Both presenters report back through the shared startLoader, hideLoader and
 * errorMsg methods.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.FulfillOrderAdapter;
import com.lanvalor.partner.app.Contract.GetOrderDetailContract;
import com.lanvalor.partner.app.Contract.VendFulfillContract;
import com.lanvalor.partner.app.DataLoader.GetOrderDetailDataLoader;
import com.lanvalor.partner.app.DataLoader.VendFulfillDataLoader;
import com.lanvalor.partner.app.Presenter.GetOrderDetailPresenter;
import com.lanvalor.partner.app.Presenter.VendFulfillPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.OrderLineItems;
import com.lanvalor.partner.app.Request.VendFullfillRequest;
import com.lanvalor.partner.app.Response.OrderDetailList;
import com.lanvalor.partner.app.Response.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class FulfillOrderActivity extends BaseActivity implements GetOrderDetailContract.View, View.OnClickListener,VendFulfillContract.View {

    GetOrderDetailDataLoader detailDataLoader;
    GetOrderDetailPresenter detailPresenter;
    public RecyclerView orderDetailRv;
    private ProgressBar progressBar;
    /**
     * Starts empty and is replaced as a whole by the detail response. Both request builders read
     * it and index element 0, so it must not be empty when they run.
     */
    public List<OrderDetailList> ordersLists;
    String orderId;
    Button confirmButton, cancelButton;
    public TextView orderIdTv;
    public TextView totalTv;
    public TextView messageTv;

    VendFulfillDataLoader vendFulfillDataLoader;
    VendFulfillPresenter vendFulfillPresenter;

    Toolbar toolbar;
    String orderStatus;
    /**
     * Sent as the pin of every fulfilment request. Confirm and cancel refuse to proceed while it
     * is null.
     */
    String dcCode;
    int responseCount=0;

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * The presenters are also created here, so any call to them before this method would hit null
     * fields.
     */
    public void initializeAllVariables() {
        detailDataLoader = new GetOrderDetailDataLoader(this);
        detailPresenter = new GetOrderDetailPresenter(this, detailDataLoader);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        confirmButton = findViewById(R.id.confirm_button);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        orderIdTv = findViewById(R.id.order_id);
        totalTv = findViewById(R.id.total_value);
        messageTv = findViewById(R.id.message_tv);

        orderDetailRv = findViewById(R.id.order_line_item_rv);
        orderDetailRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        orderDetailRv.setItemAnimator(new DefaultItemAnimator());
        ordersLists = new ArrayList<>();

        vendFulfillDataLoader = new VendFulfillDataLoader(this);
        vendFulfillPresenter = new VendFulfillPresenter(this, vendFulfillDataLoader);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulfill_order);
        initializeAllVariables();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Order Detail");
        }

        // The order detail is fetched only when an orderId extra is present. Without it the list
        // stays empty, and confirm or cancel then only show a toast.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            detailPresenter.onContinue(orderId);
            orderIdTv.setText("ORDER ID: " + orderId);
        }

        // Without an orderStatus extra, initView is skipped and the buttons and message keep
        // whatever visibility the layout gives them.
        if (getIntent().getStringExtra("orderStatus") != null) {
            orderStatus = getIntent().getStringExtra("orderStatus");
            initView();
        }

        if (getIntent().getStringExtra("dcCode") != null) {
            dcCode = getIntent().getStringExtra("dcCode");
        }
    }

    private void initView() {
        // Only the exact lowercase "new" shows the buttons. Any other status hides them and shows
        // the status text instead, so such orders cannot be confirmed or cancelled from this
        // screen.
        if (orderStatus.equals("new")) {
            messageTv.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);

        }else{
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(orderStatus);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                backClicked();
                return true;
        }
        return false;
    }

    private void backClicked() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it are
        // removed and it comes to the front instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. backClicked then still starts HomeActivity and calls
        // finish again.
        super.onBackPressed();
        backClicked();
    }

    @Override
    public void startLoader() {
        // The indeterminate drawable is tinted green on each call before the bar is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String error) {
        showAlert(error);
    }

    /**
     * Called when the fulfilment request succeeds. It hides the bar and goes back to HomeActivity,
     * which ends this screen.
     */
    @Override
    public void onSuccess(String response) {
        hideLoader();
        Log.e("TAG", "onSuccess:Last Response : " + response);
        backClicked();
    }

    @Override
    public void onSuccess(OrderDetailResponse response) {
        Log.e("TAG", "onSuccess: " + response.getData());
        // An empty data list keeps the previous, initially empty ordersLists, so confirm and
        // cancel stay blocked by the toast in onClick.
        if (response.getData().size() > 0) {
            ordersLists = response.getData();
            // A new adapter is built from the activity and the status on each non-empty reply.
            orderDetailRv.setAdapter(new FulfillOrderAdapter(this,orderStatus));
        }
    }

    /**
     * The order id and machine id in the request header come only from the first line item. Each
     * line then reports how many items were vended and how many were not.
     */
    public void callVendFulfillApiConfirm(){
        List<OrderLineItems> orderLineItemsList = new ArrayList<>();

        VendFullfillRequest vendFullfillRequest = new VendFullfillRequest();
        vendFullfillRequest.setOrderId(ordersLists.get(0).getOrder_id());
        vendFullfillRequest.setPin(dcCode);
        vendFullfillRequest.setVendingMachineId(ordersLists.get(0).getVending_machine_id().toString());
        for(int i = 0 ; i < ordersLists.size() ; i++){
            OrderLineItems orderLineItems = new OrderLineItems();
            orderLineItems.setId(ordersLists.get(i).getId());
            orderLineItems.setSkuGroupId(ordersLists.get(i).getSku_group_id());
            orderLineItems.setManufacturerVariantId(ordersLists.get(i).getManufacturer_variant_id());
            orderLineItems.setSlotIdentifier(ordersLists.get(i).getSlot_identifier());
            orderLineItems.setSuccessCount(String.valueOf(ordersLists.get(i).getItem_Count()));
            // Failure is quantity minus vended count. For example, a line with quantity 5 and
            // item_Count 3 sends success "3" and failure "2". Both counts are sent as strings.
            orderLineItems.setFailureCount(String.valueOf(ordersLists.get(i).getItem_quantity() - ordersLists.get(i).getItem_Count()));
            orderLineItemsList.add(orderLineItems);
        }
        vendFullfillRequest.setOrderLineItems(orderLineItemsList);
        Log.e("TAG", "callVendFulfillApiConfirm: "+vendFullfillRequest.toString() );
        vendFulfillPresenter.onContinue(vendFullfillRequest);
    }

    /**
     * Same request shape as confirm, but every line reports zero successes.
     */
    public void callVendFulfillApiCancel(){
        List<OrderLineItems> orderLineItemsList = new ArrayList<>();

        VendFullfillRequest vendFullfillRequest = new VendFullfillRequest();
        vendFullfillRequest.setOrderId(ordersLists.get(0).getOrder_id());
        vendFullfillRequest.setPin(dcCode);
        vendFullfillRequest.setVendingMachineId(ordersLists.get(0).getVending_machine_id().toString());
        for(int i = 0 ; i < ordersLists.size() ; i++){
            OrderLineItems orderLineItems = new OrderLineItems();
            orderLineItems.setId(ordersLists.get(i).getId());
            orderLineItems.setSkuGroupId(ordersLists.get(i).getSku_group_id());
            orderLineItems.setManufacturerVariantId(ordersLists.get(i).getManufacturer_variant_id());
            orderLineItems.setSlotIdentifier(ordersLists.get(i).getSlot_identifier());
            orderLineItems.setSuccessCount(String.valueOf(0));
            // The whole quantity counts as failed. For example, quantity 5 sends success "0" and
            // failure "5".
            orderLineItems.setFailureCount(String.valueOf(ordersLists.get(i).getItem_quantity()));
            orderLineItemsList.add(orderLineItems);
        }
        vendFullfillRequest.setOrderLineItems(orderLineItemsList);
        Log.e("TAG", "callVendFulfillApiConfirm: "+vendFullfillRequest.toString() );
        vendFulfillPresenter.onContinue(vendFullfillRequest);
    }

    private void cancelConfirmPopUp() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable, so only tapping yes or no closes the popup.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cancel_order_confirm_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent before the dialog is dismissed. The cancel button is
                // then disabled so the request cannot be sent a second time, and nothing in this
                // class enables it again.
                callVendFulfillApiCancel();
                dialog.dismiss();
                cancelButton.setEnabled(false);
            }
        });

        dialog.show();
        Log.e("showPopup", "After dialog.show: " + "Call ");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                // Both builders read dcCode and ordersLists.get(0), so this guard keeps them from
                // running before the detail has loaded or without a pin.
                if (dcCode != null && !ordersLists.isEmpty()) {
                    callVendFulfillApiConfirm();
                    // Disabled right after the request goes out so a double tap cannot send two
                    // confirmations. Nothing in this class enables it again.
                    confirmButton.setEnabled(false);
                } else
                    Toast.makeText(this, "Something Went Wrong Try Again", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cancel_button:
                if (dcCode != null && !ordersLists.isEmpty()) {
                    cancelConfirmPopUp();
                } else
                    Toast.makeText(this, "Something Went Wrong Try Again", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Required by the implemented interfaces. This screen takes no action on it.
     */
    @Override
    public void onCancelClick() {

    }
}
