/*
 * Shows the addresses of one vendor, passed in as a parcelable "vendorObject" extra, under a
 * header with the vendor's id and name. Each onResume asks the presenter for that vendor's
 * addresses, and onSuccess either fills the list or shows an empty message. A create button, shown
 * only when the stored create-vendor flag is 1, opens the address form through
 * goToCreateUpdateScreen, which passes the vendor along when it is set.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.VendorAddressAdapter;
import com.lanvalor.partner.app.Contract.VendorAddressContract;
import com.lanvalor.partner.app.DataLoader.VendorAddressDataLoader;
import com.lanvalor.partner.app.Presenter.VendorAddressPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorAddress;
import com.lanvalor.partner.app.Response.VendorAllAddressResponse;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

public class AllVendorAddressesActivity extends BaseActivity implements VendorAddressContract.View {

    Toolbar toolbar;
    SaveDataManager saveDataManager;
    TextView id, name, idHeading, nameHeading, heading, createVendorAddress;

    /*********************
     * All variable
     ************/
    VendorAddressDataLoader vendorAddressDataLoader;
    VendorAddressPresenter vendorAddressPresenter;
    VendorObject vendorObject;
    VendorAddress selectedVendor = null;


    /*****************
     * All view
     ***************/
    RecyclerView addressRecyclerview;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vendor_addresses);

        // Read before initializeAllVariable and initView because initView puts the vendor's id and
        // name into the header.
        if (getIntent().getExtras().getParcelable("vendorObject") != null) {
            vendorObject = (VendorObject) getIntent().getExtras().getParcelable("vendorObject");
        }

        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Vendor Addresses");
        }

        initView();
        createVendorAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateUpdateScreen("create", null);
            }
        });
    }

    private void initView() {
        idHeading.setText("VENDOR ID");
        nameHeading.setText("VENDOR NAME");
        id.setText(vendorObject.getId());
        name.setText(vendorObject.getName());

        // Same rule as the vendor list: the flag must parse as an integer, and only 1 shows the
        // create button.
        if (Integer.parseInt(saveDataManager.getCreateVendor()) == 1) {
            createVendorAddress.setVisibility(View.VISIBLE);
        }else {
            createVendorAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the intent for the address form. "vendorAddress" is added only for a non-null
     * address, so "create" carries none. "vendorObject" is added only when a vendor was received.
     */
    public void goToCreateUpdateScreen(String operation, VendorAddress vendorAddress) {
        Intent intent = new Intent(this, CreateUpdateVendorAddressActivity.class);
        intent.putExtra("operation", operation);
        if (vendorAddress != null) {
            intent.putExtra("vendorAddress", vendorAddress);
        }

        if (vendorObject != null) {
            intent.putExtra("vendorObject", vendorObject);
        }
        startActivity(intent);
    }

    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        heading = findViewById(R.id.heading);
        saveDataManager = SaveDataManager.getInstance(AllVendorAddressesActivity.this);
        idHeading = findViewById(R.id.id_heading);
        nameHeading = findViewById(R.id.name_heading);
        createVendorAddress = findViewById(R.id.create_vendor_address);

        vendorAddressDataLoader = new VendorAddressDataLoader(this);
        vendorAddressPresenter = new VendorAddressPresenter(this, vendorAddressDataLoader);

        addressRecyclerview = findViewById(R.id.list_rv);
        // Vertical and not reversed, so addresses appear top to bottom in the order returned.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        addressRecyclerview.setLayoutManager(mLayoutManager);
        addressRecyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here, and it follows the same path as the back button.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows an address added in the form as soon as the user comes
        // back.
        if (vendorObject != null) {
            vendorAddressPresenter.onContinue(vendorObject.getId());
        }
    }

    @Override
    public void startLoader() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String errorMsg) {
        showAlert(errorMsg);
    }


    @Override
    public void onSuccess(VendorAllAddressResponse response) {
        // Only an exact "success" status fills the list. Any other status shows the server's
        // message and keeps what is already on screen.
        if (response.getStatus().equals("success")) {
            if (response.getData().size() > 0) {
                // The adapter is not kept in a field because nothing on this screen filters or
                // reuses it.
                addressRecyclerview.setAdapter(new VendorAddressAdapter(this, response.getData()));
                addressRecyclerview.setVisibility(View.VISIBLE);
                heading.setVisibility(View.GONE);
            } else {
                addressRecyclerview.setVisibility(View.GONE);
                heading.setVisibility(View.VISIBLE);
                heading.setText("There are no Addresses");
            }
        } else {
            showAlert(response.getMessage());
        }
    }
}
