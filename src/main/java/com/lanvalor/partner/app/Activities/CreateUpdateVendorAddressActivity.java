/*
 * Edits a vendor's billing address, creating a new one or updating an existing one, and shows the
 * owning vendor's id and name as a header. States are requested at startup. Picking a state from
 * the dropdown stores selectedState, clears selectedCity and requests that state's cities, and
 * picking a city stores selectedCity. Both paths build a JSONObject that always carries isDefault
 * 1, isShipping 0 and isBilling 1, and pass it to CreateUpdateVendorAddressPresenter. Create needs
 * a state and a city picked from the dropdowns. Update sends stateId and cityId only when a state
 * was picked again on this screen.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import com.lanvalor.partner.app.Contract.AllStateCityContract;
import com.lanvalor.partner.app.Contract.CreateUpdateVendorAddressContract;
import com.lanvalor.partner.app.DataLoader.AllStateCityDataLoader;
import com.lanvalor.partner.app.DataLoader.CreateUpdateVendorAddressDataLoader;
import com.lanvalor.partner.app.Presenter.AllStateCityPresenter;
import com.lanvalor.partner.app.Presenter.CreateUpdateVendorAddressPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.CityObject;
import com.lanvalor.partner.app.Response.StateObject;
import com.lanvalor.partner.app.Response.VendorAddress;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUpdateVendorAddressActivity extends BaseActivity implements View.OnClickListener, AllStateCityContract.View, CreateUpdateVendorAddressContract.View {
    Toolbar toolbar;
    TextView id, idHeading, nameHeading, name, addressId;
    EditText street, GSTIN, address;
    LinearLayout idLayout;
    Button updateButton, createButton;
    /**
     * isActive holds "1" or "0"; null means the switch has not fired yet, which blocks a create
     * request.
     */
    String operation, isActive = null;
    Switch status;
    ProgressBar progressBar;
    CreateUpdateVendorAddressDataLoader createUpdateVendorAddressDataLoader;
    CreateUpdateVendorAddressPresenter createUpdateVendorAddressPresenter;
    AutoCompleteTextView state, city;
    List<StateObject> stateList;
    AllStateCityDataLoader allStateCityDataLoader;
    AllStateCityPresenter allStateCityPresenter;
    /**
     * Null until the user taps a city in the dropdown; cleared again whenever a new state is
     * picked.
     */
    CityObject selectedCity;
    /**
     * Null until the user taps a state in the dropdown; text prefilled in update mode does not set
     * it.
     */
    StateObject selectedState;
    VendorAddress vendorAddress = null;
    VendorObject vendorObject = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_update_vendor_address);
        initializeAllVariable();
        // The state list comes back through onSuccessState, which attaches the adapter and the
        // state click listener.
        allStateCityPresenter.onContinueState();
        if (getIntent().getExtras().getString("operation") != null) {
            operation = getIntent().getExtras().getString("operation");
        }
        if (getIntent().getExtras().getParcelable("vendorObject") != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendorObject");
        }
        if (getIntent().getExtras().getParcelable("vendorAddress") != null) {
            vendorAddress = getIntent().getExtras().getParcelable("vendorAddress");
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // initView reads vendorObject, so every mode needs the "vendorObject" extra; update mode
        // also needs "vendorAddress".
        initView();
        if (operation.equals("create")) {
            actionBar.setTitle("Create Address");
            initViewCreate();
        } else {
            actionBar.setTitle("Update Address");
            initViewUpdate();
        }

        // Attached after initViewUpdate, so the prefill's setChecked does not fire it; the prefill
        // sets isActive itself.
        status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isActive = "1";
                    createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                } else {
                    isActive = "0";
                }
            }
        });
        // In create mode the create button color follows whether the address line is empty.
        address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (operation.equals("create")) {
                    if (!editable.toString().isEmpty()) {

                        address.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                    } else {
                        address.clearFocus();
                        createButton.setBackgroundColor(Color.parseColor("#C4C4C4"));
                    }
                    address.requestFocus();
                }
            }

        });

    }

    private void initializeAllVariable() {
        id = (TextView) findViewById(R.id.id);
        name = (TextView) findViewById(R.id.name);
        idHeading = (TextView) findViewById(R.id.id_heading);
        nameHeading = (TextView) findViewById(R.id.name_heading);
        idLayout = (LinearLayout) findViewById(R.id.id_layout);
        addressId = (TextView) findViewById(R.id.address_id);
        GSTIN = (EditText) findViewById(R.id.gstin_value);
        address = (EditText) findViewById(R.id.address_value);
        city = (AutoCompleteTextView) findViewById(R.id.city_value);
        state = (AutoCompleteTextView) findViewById(R.id.state_value);

        toolbar = findViewById(R.id.toolbar);
        createButton = (Button) findViewById(R.id.create_button);
        createButton.setOnClickListener(this);
        updateButton = (Button) findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
        street = (EditText) findViewById(R.id.street_value);
        status = (Switch) findViewById(R.id.activeStatus);
        progressBar = findViewById(R.id.progressBar);
        allStateCityDataLoader = new AllStateCityDataLoader(this);
        allStateCityPresenter = new AllStateCityPresenter(this, allStateCityDataLoader);
        createUpdateVendorAddressDataLoader = new CreateUpdateVendorAddressDataLoader(this);
        createUpdateVendorAddressPresenter = new CreateUpdateVendorAddressPresenter(this, createUpdateVendorAddressDataLoader);
    }

    private void initViewCreate() {
        updateButton.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
        idLayout.setVisibility(View.GONE);

    }

    private void initViewUpdate() {
        updateButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.GONE);
        addressId.setVisibility(View.VISIBLE);

        // State and city are filled in as plain text only, so selectedState and selectedCity stay
        // null until the user picks again.
        addressId.setText(vendorAddress.getId());
        state.setText(vendorAddress.getStateName());
        city.setText(vendorAddress.getCityName());
        // When a stored value is empty, or reading it throws, the field shows "-".
        try {
            if (!vendorAddress.getStreet().isEmpty()) {
                street.setText(vendorAddress.getStreet());
            } else {
                street.setText("-");
            }
        } catch (Exception e) {
            street.setText("-");
        }
        try {
            if (!vendorAddress.getAddressLine1().isEmpty()) {
                address.setText(vendorAddress.getAddressLine1());
            } else {
                address.setText("-");
            }
        } catch (Exception e) {
            address.setText("-");

        }
        try {
            if (!vendorAddress.getGstin().isEmpty()) {
                GSTIN.setText(vendorAddress.getGstin());
            } else {
                GSTIN.setText("-");
            }
        } catch (Exception e) {
            GSTIN.setText("-");

        }
        // Any value other than "1" is shown as inactive.
        if (vendorAddress.getIsActive().equals("1")) {
            status.setChecked(true);
            isActive = "1";
        } else {
            status.setChecked(false);
            isActive = "0";
        }
    }

    /**
     * Fills the read-only header with the vendor's id and name and sets its labels for a vendor.
     */
    private void initView() {
        idHeading.setText("VENDOR ID");
        nameHeading.setText("VENDOR NAME");
        id.setText(vendorObject.getId());
        name.setText(vendorObject.getName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_button:
                // The update path runs only when both the vendor and the address being edited were
                // passed in.
                if (vendorObject != null && vendorAddress != null) {
                    checkValidationUpdate();
                }
                break;
            case R.id.create_button:
                checkValidationCreate();
                break;
        }
    }

    private void checkValidationUpdate() {
        Log.e("TAG", "checkValidationUpdate: " + state.getText().toString());
        Log.e("TAG", "checkValidationUpdate: " + city.getText().toString());

        // Keys are added step by step as checks pass, but the object is sent only at the end,
        // after every check has succeeded.
        JSONObject jsonObject = new JSONObject();
        // GSTIN may be empty; it is only checked with CommonUtils.validWord and is added only when
        // it has text.
        if (CommonUtils.validWord(GSTIN.getText().toString())) {
            GSTIN.setError("Symbols Not Allowed ");
        } else {
            String gstin = GSTIN.getText().toString();
            try {
                if (!GSTIN.getText().toString().isEmpty()) {
                    jsonObject.put("gstin", gstin);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (street.getText().toString().isEmpty() || CommonUtils.validWord(street.getText().toString())) {
                street.setError("Field is Empty/Symbols Not Allowed ");
            } else if (address.getText().toString().isEmpty() || CommonUtils.validWord(address.getText().toString())) {
                address.setError("Field is Empty/Symbols Not Allowed ");
            } else if (state.getText().toString().isEmpty()) {
                state.setError("Select from dropdown");
            } else {
                // stateId is sent only if a state was picked on this screen; otherwise the server
                // gets no stateId for the address.
                try {
                    if (selectedState != null) {
                        jsonObject.put("stateId", selectedState.getId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (city.getText().toString().isEmpty()) {
                    city.setError("Symbols Not Allowed ");
                } else {
                    try {
                        // A newly picked state requires a city from the new list
                        if (selectedState != null) {
                            if (selectedCity != null) {
                                jsonObject.put("cityId", selectedCity.getId());

                            } else {
                                city.setError("Update City ");
                                return;
                            }
                        }
                        String add = address.getText().toString();
                        String street1 = street.getText().toString();
                        jsonObject.put("vendorId", vendorObject.getId());
                        jsonObject.put("addressLine1", add);
                        jsonObject.put("street", street1);


                        // The same fixed flags are sent on create, so every address saved here is
                        // marked default and billing, not shipping.
                        jsonObject.put("isDefault", 1);
                        jsonObject.put("isShipping", 0);
                        jsonObject.put("isBilling", 1);
                        // vendorDetailId carries the id of the address being edited, which is what
                        // the update targets.
                        jsonObject.put("vendorDetailId", vendorAddress.getId());

                        // initViewUpdate always sets isActive in update mode, so this check passes
                        // there.
                        if (isActive != null) {
                            jsonObject.put("isActive", isActive);
                            Log.e("TAG", "checkValidation: " + jsonObject.toString());
                            createUpdateVendorAddressPresenter.onContinueUpdateVendorAddress(jsonObject);
                        } else {
                            Toast.makeText(this, "Activate Vendor", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        Log.e("TAG", "checkValidation: " + ex.toString());
                    }


                }
            }
        }
    }

    private void checkValidationCreate() {
        // GSTIN may be empty here; it fails only when CommonUtils.validWord reports true, and it
        // is always put into the request, even as an empty string.
        if (CommonUtils.validWord(GSTIN.getText().toString())) {
            GSTIN.setError("Field is Empty/Symbols Not Allowed ");
        } else if (street.getText().toString().isEmpty() || CommonUtils.validWord(street.getText().toString())) {
            street.setError("Field is Empty/Symbols Not Allowed ");
        } else if (address.getText().toString().isEmpty() || CommonUtils.validWord(address.getText().toString())) {
            address.setError("Field is Empty/Symbols Not Allowed ");
        } else if (state.getText().toString().isEmpty() || selectedState == null) {
            state.setError("Select from dropdown");
        } else if (city.getText().toString().isEmpty() || selectedCity==null) {
            city.setError("Select from dropdown");
        }else {
                String gstin = GSTIN.getText().toString();
                String add = address.getText().toString();
                String street1 = street.getText().toString();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("vendorId", vendorObject.getId());
                    jsonObject.put("addressLine1", add);
                    jsonObject.put("cityId", selectedCity.getId());
                    jsonObject.put("street", street1);
                    jsonObject.put("stateId", selectedState.getId());

                    jsonObject.put("isDefault", 1);
                    jsonObject.put("isShipping", 0);
                    jsonObject.put("isBilling", 1);
                    jsonObject.put("gstin", gstin);

                    // isActive stays null until the switch fires once, so a user who never touches
                    // it gets the "Activate Vendor" toast.
                    if (isActive != null) {
                        jsonObject.put("isActive", isActive);
                        Log.e("TAG", "checkValidation: " + jsonObject.toString());
                        createUpdateVendorAddressPresenter.onContinueCreateVendorAddress(jsonObject);
                    } else {
                        Toast.makeText(this, "Activate Vendor", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    Log.e("TAG", "checkValidation: " + ex.toString());
                }


            }
        }

    @Override
    public void startLoader() {
        // The spinner is tinted again each time it is shown, then made visible.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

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
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    @Override
    public void onSuccess(String msg) {
        // A successful save shows the server message and closes the screen.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Handles a tap on a state in the dropdown.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Toast.makeText(CreateUpdateVendorAddressActivity.this, "" + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
            selectedState = (StateObject) parent.getItemAtPosition(position);
            // The old city belongs to the previous state, so it is dropped before the new state's
            // cities are requested.
            selectedCity = null;
            Log.e("TAG", "onItemClick: " + parent.getItemAtPosition(position));
            Log.e("TAG", "onItemClick: " + selectedState);
            // The city list for this state arrives through onSuccessCity.
            allStateCityPresenter.onContinueCity(selectedState.getId());
        }
    };

    @Override
    public void onSuccessState(List<StateObject> list) {
        // The adapter shows each StateObject through its toString, and a tap hands that same
        // object back to onItemClickListener.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        state.setAdapter(adapter);
        state.setOnItemClickListener(onItemClickListener);
        // The city field is enabled only once the states have arrived.
        city.setEnabled(true);

    }

    private AdapterView.OnItemClickListener onItemClickListenerCity = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Toast.makeText(CreateUpdateVendorAddressActivity.this, "" + parent.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
            // Stores the tapped CityObject, which checkValidationCreate and checkValidationUpdate
            // read for cityId.
            selectedCity = (CityObject) parent.getItemAtPosition(position);
        }
    };

    @Override
    public void onSuccessCity(List<CityObject> list) {
        // Each state pick replaces the city adapter, so only the latest state's cities are
        // offered.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        city.setAdapter(adapter);
        city.setOnItemClickListener(onItemClickListenerCity);
    }
}
