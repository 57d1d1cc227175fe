/*
 * Shows one screen for both creating and editing a vendor. The "operation" extra picks the mode,
 * and in edit mode the fields are prefilled from the "vendor" parcelable. A button tap checks
 * name, phone and email in that order and stops at the first failure. Only after all three pass
 * are the values and the active flag handed to the presenter, which reports back through
 * startLoader, hideLoader, errorMsg and onSuccess. The isActive string is shared by the switch
 * listener, the prefill step and both validation paths.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.CreateUpdateVendorContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVendorDataLoader;
import com.lanvalor.partner.app.Presenter.CreateUpdateVendorPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.CommonUtils;

/**
 * Acts as its own click listener for both buttons and as the contract view the presenter calls
 * back into.
 */
public class CreateUpdateVendorActivity extends BaseActivity implements View.OnClickListener, CreateUpdateVendorContract.View {
    Toolbar toolbar;
    TextView heading, id;
    EditText name, email, phone;
    Button editButton, createButton;
    LinearLayout idLayout;
    String operation;
    Switch status;
    VendorObject vendorObject = null;
    /**
     * Holds "1" or "0" once known; null means the switch has never fired, which blocks a create
     * request.
     */
    String isActive = null;
    CreateUpdateVendorDataLoader createUpdateVendorDataLoader;
    CreateUpdateVendorPresenter createUpdateVendorPresenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_vendor);
        // Must run first, because every later step reads the views, the loader and the presenter
        // it assigns.
        initializeAllVariable();
        if (getIntent().getExtras().getString("operation") != null) {
            operation = getIntent().getExtras().getString("operation");
        }
        if (getIntent().getExtras().getParcelable("vendor") != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendor");
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // Only the exact string "create" gives create mode; any other value prefills from
        // vendorObject, so update callers must also pass the "vendor" extra.
        if (operation.equals("create")) {
            actionBar.setTitle("Create Vendor");
            initViewCreate();
        } else {
            actionBar.setTitle("Update Vendor");
            initViewUpdate();
        }
        // Attached after initViewUpdate, so setChecked during prefill does not fire it; the
        // prefill sets isActive itself instead.
        status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on also recolors the create button, while switching off leaves the
                // color as it was.
                if (isChecked) {
                    isActive = "1";
                    createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                } else {
                    isActive = "0";
                }
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only in create mode does the create button color follow whether the name is
                // empty: one color for any text, another for an empty field.
                if (operation.equals("create")) {
                    if (!editable.toString().isEmpty()) {

                        name.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                    } else {
                        name.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#C4C4C4"));
                    }
                    name.requestFocus();
                }
            }

        });
    }


    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        id = (TextView) findViewById(R.id.vendor_id);
        idLayout = (LinearLayout) findViewById(R.id.id_layout);
        name = (EditText) findViewById(R.id.vendor_name);
        email = (EditText) findViewById(R.id.vendor_email);
        phone = (EditText) findViewById(R.id.vendor_phone);
        createButton = (Button) findViewById(R.id.create_button);
        createButton.setOnClickListener(this);
        editButton = (Button) findViewById(R.id.update_button);
        editButton.setOnClickListener(this);
        status = (Switch) findViewById(R.id.activeStatus);
        progressBar = findViewById(R.id.progressBar);
        createUpdateVendorDataLoader = new CreateUpdateVendorDataLoader(this);
        // The presenter is given this activity as its view, so its loader and result callbacks
        // land in the methods below.
        createUpdateVendorPresenter = new CreateUpdateVendorPresenter(this, createUpdateVendorDataLoader);
    }

    private void initViewCreate() {
        editButton.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
        idLayout.setVisibility(View.GONE);

    }

    private void initViewUpdate() {
        Log.e("TAG", "onClick: " + vendorObject.getPhoneNumber());
        editButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.GONE);
        name.setText(vendorObject.getName());
        phone.setText(vendorObject.getPhoneNumber());
        email.setText(vendorObject.getEmail());
        id.setText(vendorObject.getId());
        id.setVisibility(View.VISIBLE);
        // Any value other than "1", for example "0" or "", is shown as inactive.
        if (vendorObject.getIsActive().equals("1")) {
            status.setChecked(true);
            isActive = "1";
        } else {
            status.setChecked(false);
            isActive = "0";
        }
    }

    @Override
    public void onClick(View view) {
        // The update path does nothing unless a vendor came in through the intent.
        switch (view.getId()) {
            case R.id.update_button:
                if (vendorObject != null) {
                    checkValidationUpdate();
                }
                break;
            case R.id.create_button:
                checkValidationCreate();
                break;
        }
    }

    private void checkValidationUpdate() {

        // Each tap shows at most one error, because the else-if chain stops at the first bad
        // field. The phone must be exactly 10 characters, so "98765" fails. The email field gets
        // an error when CommonUtils.validEmail returns true or the field is empty.
        if (name.getText().toString().isEmpty() || CommonUtils.validWord(name.getText().toString())) {
            name.setError("Field is Empty/Symbols Not Allowed ");
        } else if (phone.getText().toString().isEmpty() || phone.getText().length() != 10) {
            phone.setError("Field is Empty/Symbols Not Allowed ");
        } else if (CommonUtils.validEmail(email.getText().toString()) || email.getText().toString().isEmpty()) {
            email.setError("Symbols Not Allowed ");
        } else {
            String name1 = name.getText().toString();
            String phone1 = phone.getText().toString();
            String email1 = email.getText().toString();
            // If the stored vendor has no id, the request is skipped without any message.
            if (vendorObject.getId() != null && phone1 != null && email1 != null && isActive != null) {
                createUpdateVendorPresenter.onContinueUpdateVendor(vendorObject.getId(), name1, phone1, email1, isActive);
            }

        }
    }

    private void checkValidationCreate() {

        if (name.getText().toString().isEmpty() || CommonUtils.validWord(name.getText().toString())) {
            name.setError("Field is Empty/Symbols Not Allowed ");
        } else if (phone.getText().toString().isEmpty() || phone.getText().length() != 10) {
            phone.setError("Field is Empty/Symbols Not Allowed ");
        } else if (CommonUtils.validEmail(email.getText().toString()) || email.getText().toString().isEmpty()) {
            email.setError("Symbols Not Allowed ");
        } else {
            // In create mode isActive stays null until the user moves the switch at least once.
            // Until then the tap shows the "Activate Vendor" toast instead of sending a request.
            if (isActive != null) {
                String name1 = name.getText().toString();
                String phone1 = phone.getText().toString();
                String email1 = email.getText().toString();
                if (name1 != null && phone1 != null && email1 != null) {
                    createUpdateVendorPresenter.onContinueCreateVendor(name1, phone1, email1, isActive);
                }
            } else {
                Toast.makeText(this, "Activate Vendor", Toast.LENGTH_LONG).show();
            }


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        // The spinner is tinted again each time it is shown, then made visible.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }


    @Override
    public void onCancelClick() {

    }
}
