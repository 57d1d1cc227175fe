/*
 * Collects a slot number, capacity and product quantity for one machine and sends them through
 * SlotPresenter to save or delete the slot. Picking a product leaves this screen: the typed slot
 * and capacity travel out as extras and the activity finishes, so the form survives only through
 * the extras it is reopened with. The machine id and name from the launching intent are kept in
 * fields and passed to every screen this one opens. On each save or delete, buildRequest turns the
 * form into a SlotRequest. Presenter callbacks drive the progress bar, the alerts and the return
 * to VmDetailsActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.SlotContract;
import com.lanvalor.partner.app.DataLoader.SlotDataLoader;
import com.lanvalor.partner.app.Presenter.SlotPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.SlotRequest;
import com.lanvalor.partner.app.Response.LoginResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

/**
 * Adds, updates or deletes one slot of a machine. Opened from VmDetailsActivity
 * (comingFrom "normal") with an empty form, or from ProductCodeAdapter (comingFrom "addSlot") with
 * the chosen product and the slot typed before.
 */
public class AddSlotActivity extends BaseActivity implements SlotContract.View, View.OnClickListener {

    private ProgressBar progressBar;
    private EditText slotEt, slotCapacityEt, productQuantityEt;
    private TextView productNameTv, productCodeTv, selectProductTv, saveSlotTv, deleteSlotTv;
    private SlotPresenter slotPresenter;
    /**
     * vmId must hold a whole number because buildRequest parses it. mfId stays null until the
     * screen is reopened with comingFrom "addSlot", and save refuses to run while it is null.
     */
    private String vmId, vmName, comingFrom, mfId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_slot);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.progressBar);
        slotEt = findViewById(R.id.slot_et);
        slotCapacityEt = findViewById(R.id.slot_capacity_et);
        productQuantityEt = findViewById(R.id.product_quantity_et);
        productNameTv = findViewById(R.id.product_name_tv);
        productCodeTv = findViewById(R.id.product_code_tv);
        selectProductTv = findViewById(R.id.select_product_tv);
        saveSlotTv = findViewById(R.id.save_slot_tv);
        deleteSlotTv = findViewById(R.id.delete_slot_tv);
        selectProductTv.setOnClickListener(this);
        saveSlotTv.setOnClickListener(this);
        deleteSlotTv.setOnClickListener(this);

        vmId = getIntent().getStringExtra("vmId");
        vmName = getIntent().getStringExtra("vmName");
        comingFrom = getIntent().getStringExtra("comingFrom");

        // Back from ProductCodeActivity with a product: the slot and capacity typed before come
        // back as slotId and slotCapacity.
        if ("addSlot".equals(comingFrom)) {
            mfId = getIntent().getStringExtra("mfId");
            slotEt.setText(getIntent().getStringExtra("slotId"));
            slotCapacityEt.setText(getIntent().getStringExtra("slotCapacity"));
            productNameTv.setText(getIntent().getStringExtra("itemName"));
            productCodeTv.setText("Code : " + getIntent().getStringExtra("productCode"));
        }

        showBackAndTitle("Add / Update Slot : " + vmName);

        slotPresenter = new SlotPresenter(new SlotDataLoader(this), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_product_tv:
                // Records "addSlot" as the origin in shared storage before leaving, because the
                // outgoing intent itself carries no comingFrom extra.
                SaveDataManager.getInstance(this).setComingFrom("addSlot");
                Intent intent = new Intent(this, ProductCodeActivity.class);
                intent.putExtra("vmId", vmId);
                intent.putExtra("vmName", vmName);
                intent.putExtra("slot", slotEt.getText().toString());
                intent.putExtra("slotCapacity", slotCapacityEt.getText().toString());
                intent.putExtra("position", "0");
                startActivity(intent);
                // This screen finishes, so the slot and capacity come back only if the product
                // screen passes them on when it reopens this activity.
                finish();
                break;
            case R.id.save_slot_tv:
                // Only save needs a product. Delete skips this check and builds its request with
                // mvId and skuGroup left unset.
                if (mfId == null) {
                    errorMsg("Please select a product");
                } else {
                    // A null request (bad numbers) is ignored by the presenter.
                    slotPresenter.onContinue(buildRequest(), saveSlotTv);
                }
                break;
            case R.id.delete_slot_tv:
                slotPresenter.onDeleteSlot(buildRequest(), deleteSlotTv);
                break;
        }
    }

    /**
     * The slot number and capacity must be whole numbers (an empty quantity counts as 0); otherwise
     * a message is shown and null is returned. Without a chosen product the ids are sent as 0.
     */
    private SlotRequest buildRequest() {
        // Example: slot " 7 ", capacity "10" and an empty quantity are trimmed and parsed to 7, 10
        // and 0. Capacity "ten" throws and lands in the catch. A missing vmId extra also ends
        // there, because Integer.parseInt(null) throws NumberFormatException.
        try {
            SlotRequest slotRequest = new SlotRequest();
            slotRequest.setVmId(Integer.parseInt(vmId));
            slotRequest.setSlotIdentifier(Integer.parseInt(slotEt.getText().toString().trim()));
            slotRequest.setSlotCapacity(Integer.parseInt(slotCapacityEt.getText().toString().trim()));
            String quantity = productQuantityEt.getText().toString().trim();
            slotRequest.setProductQuantity(quantity.isEmpty() ? 0 : Integer.parseInt(quantity));
            if (mfId != null) {
                // As in VmIndividualItemActvity, the sku group defaults to the manufacturer
                // variant id.
                slotRequest.setMvId(Integer.parseInt(mfId));
                slotRequest.setSkuGroup(Integer.parseInt(mfId));
            }
            return slotRequest;
        } catch (NumberFormatException e) {
            errorMsg("Please enter a valid slot, slot capacity and quantity");
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar home button through onOptionsItemSelected, do not pop to the
        // previous screen on the stack. Both start VmDetailsActivity with the machine extras.
        backToVmDetails();
    }

    private void backToVmDetails() {
        Intent intent = new Intent(this, VmDetailsActivity.class);
        intent.putExtra("vmId", vmId);
        intent.putExtra("vmName", vmName);
        // CLEAR_TOP recreates the machine screen, so it reloads the slots just saved.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void startLoader() {
        // Tints the spinner green before showing it. The tint is set again on every call.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(LoginResponse loginResponse, TextView txtSlot) {
        // Shows the server's message, then leaves for the machine screen the same way Back does.
        Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
        backToVmDetails();
    }

    @Override
    public void errorMsg(String msg) {
        // Used by the presenter and by the local checks in onClick and buildRequest, so every
        // error appears as the same alert.
        showAlert(msg);
    }

    @Override
    public void onCancelClick() {
    }
}
