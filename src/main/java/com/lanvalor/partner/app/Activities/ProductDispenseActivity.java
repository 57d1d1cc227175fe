/*
 * Completes a vending order after payment by sending a fulfil request and showing whether it
 * succeeded. onCreate takes the stored payment response from PaymentsActivity and the cart
 * variants from VmItemsActivity's static map. It sends the request only when a payment response
 * exists. The OK button and the back button both clear the saved cart quantity and restart
 * VmItemsActivity as a fresh task.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.partner.app.Contract.VendFulfillContract;
import com.lanvalor.partner.app.DataLoader.VendFulfillDataLoader;
import com.lanvalor.partner.app.Presenter.VendFulfillPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.OrderLineItems;
import com.lanvalor.partner.app.Request.Variants;
import com.lanvalor.partner.app.Request.VendFullfillRequest;
import com.lanvalor.partner.app.Response.ResponsePaymentComplete;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProductDispenseActivity extends BaseActivity implements VendFulfillContract.View {
    private TextView textStatus;
    private int items;
    VendFulfillDataLoader vendFulfillDataLoader;
    private Button btnOk;
    List<Variants> variantsList;
    VendFulfillPresenter vendFulfillPresenter;
    ResponsePaymentComplete paymentCompleteResponse;
    private Gson gson;
    SaveDataManager saveDataManager;

    /**
     * onCreate must collect variantsList before callVendFulfillApiConfirm runs, since the request
     * is built from that list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_dispense);

        textStatus = findViewById(R.id.status);

        btnOk = findViewById(R.id.btn_ok);

        items = 0;

        final GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();


        saveDataManager = SaveDataManager.getInstance(this);

        vendFulfillDataLoader = new VendFulfillDataLoader(this);
        vendFulfillPresenter = new VendFulfillPresenter(this, vendFulfillDataLoader);
        variantsList = new ArrayList<>();
        // When no payment response is stored, the field stays null and no fulfil request is
        // sent.
        if (PaymentsActivity.paymentCompleteResponse != null)
            paymentCompleteResponse = PaymentsActivity.paymentCompleteResponse.responsePaymentComplete;

        // Only variants whose quantity string parses to more than zero are kept. Integer.valueOf
        // throws if a quantity is not numeric.
        for (String keysm : VmItemsActivity.stringVariantsHashMap.keySet()) {
            Variants variants = VmItemsActivity.stringVariantsHashMap.get(keysm);
            if (Integer.valueOf(variants.getQuantity()) > 0)
                variantsList.add(variants);
        }
        if (paymentCompleteResponse != null) {
            Log.e("TAG", "onCreate: " + paymentCompleteResponse.toString());
            Log.e("TAG", "onCreate: " + paymentCompleteResponse.getOrderItems().size());
            Log.e("TAG", "onCreate: " + paymentCompleteResponse.getOrderItems().toString());
            callVendFulfillApiConfirm();
        }



        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the saved cart quantity before returning empties the cart for the next
                // order.
                SaveDataManager.getInstance(ProductDispenseActivity.this).setCartQuantity(null);
                Intent i = new Intent(ProductDispenseActivity.this, VmItemsActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and every earlier screen in the
                // task, so back cannot return to the paid order.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });


    }

    /**
     * Reads paymentCompleteResponse, so it may be called only when that field is non-null. The
     * order id, the dcCode as PIN and the kiosk machine id from SaveDataManager identify the order
     * to fulfil.
     */
    public void callVendFulfillApiConfirm(){
       VendFullfillRequest vendFullfillRequest = new VendFullfillRequest();
       vendFullfillRequest.setOrderId(paymentCompleteResponse.getOrderId());
       vendFullfillRequest.setPin(paymentCompleteResponse.getDcCode());
       vendFullfillRequest.setVendingMachineId(saveDataManager.getKioskVm());

       List<OrderLineItems> orderLineItemsList = new ArrayList<>();
       // Order items and variants are paired by index, so the payment response must list at least
       // as many order items, in the same order as variantsList. Each line reports the full
       // quantity as successes and "0" failures.
       for(int i=0; i< variantsList.size(); i++){
           OrderLineItems orderLineItems = new OrderLineItems();
           Log.e("TAG", "callVendFulfillApiConfirm: "+ i);
           Log.e("TAG", "callVendFulfillApiConfirm: "+paymentCompleteResponse.getOrderItems().get(i).getOrderLineItemId().toString());
           orderLineItems.setId(paymentCompleteResponse.getOrderItems().get(i).getOrderLineItemId());
           orderLineItems.setSkuGroupId(variantsList.get(i).getSkuGroupId());
           orderLineItems.setManufacturerVariantId(variantsList.get(i).getManufracturerVariantId());
           orderLineItems.setSlotIdentifier(variantsList.get(i).getSlotIdentifer());
           orderLineItems.setSuccessCount(variantsList.get(i).getQuantity());
           orderLineItems.setFailureCount(String.valueOf(0));

           orderLineItemsList.add(orderLineItems);
       }

       vendFullfillRequest.setOrderLineItems(orderLineItemsList);
       Log.e("TAG", "callVendFulfillApiConfirm: "+vendFullfillRequest.toString());
       // The presenter's result comes back through onSuccess or errorMsg, which set the status
       // text.
       vendFulfillPresenter.onContinue(vendFullfillRequest);
   }



    /**
     * This screen has no progress indicator, so the loader callbacks do nothing.
     */
    @Override
    public void hideLoader() {
    }

    @Override
    public void onCancelClick() {


    }

    @Override
    public void onBackPressed() {

        SaveDataManager.getInstance(ProductDispenseActivity.this).setCartQuantity(null);
        Intent i = new Intent(this, VmItemsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void errorMsg(String msg) {
        Log.e("TAG", "errorMsg: "+msg );
        // The failure text is set before the alert so the status stays visible after the alert is
        // dismissed.
        textStatus.setText("Not Success");
        showAlert(msg);
    }

    @Override
    public void onSuccess(String msg) {
        Log.e("TAG", "errorMsg: "+msg );
        textStatus.setText("Success");
    }
}
