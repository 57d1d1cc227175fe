/*
 * Adds an address to one vendor. The vendor arrives as a parcelable extra, the states load on
 * start, and choosing a state loads its cities. checkValidation tests the fields in a fixed order
 * and stops at the first failure, marking only that field. When every check passes, it packs the
 * values into a JSON object for AddAddressVendorPresenter. The chosen state and city are objects
 * kept in fields and set only by dropdown clicks, so text that was typed but never picked from a
 * list does not count.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.AddAddressVendorContract;
import com.lanvalor.partner.app.Contract.AllStateCityContract;
import com.lanvalor.partner.app.DataLoader.AddAddressVendorDataLoader;
import com.lanvalor.partner.app.DataLoader.AllStateCityDataLoader;
import com.lanvalor.partner.app.Presenter.AddAddressVendorPresenter;
import com.lanvalor.partner.app.Presenter.AllStateCityPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.CityObject;
import com.lanvalor.partner.app.Response.StateObject;
import com.lanvalor.partner.app.Response.VendorObject;
import com.lanvalor.partner.app.Utils.CommonUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Adds an address to the vendor passed under the "vendor" extra; state and city are picked from
 * the lists AllStateCityPresenter loads, and the address goes out through AddAddressVendorPresenter.
 */
public class AddVendorAddressActivity extends BaseActivity implements AddAddressVendorContract.View, AllStateCityContract.View {
    Toolbar toolbar;
    TextView id, name;
    EditText address, street, GSTIN;
    AutoCompleteTextView state, city;
    Button addButton;
    ProgressBar progressBar;
    VendorObject vendorObject = null;
    /**
     * Set only by the dropdown listeners. Picking a new state resets selectedCity to null, so a
     * city from the previous state cannot be sent.
     */
    StateObject selectedState;
    CityObject selectedCity;
    AddAddressVendorPresenter addAddressVendorPresenter;
    AllStateCityPresenter allStateCityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vendor_address);
        if (getIntent().getExtras().getParcelable("vendor") != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendor");
        }
        toolbar = findViewById(R.id.toolbar);
        id = findViewById(R.id.id);
        name = findViewById(R.id.name);
        address = findViewById(R.id.address_value);
        street = findViewById(R.id.street_value);
        GSTIN = findViewById(R.id.gstin_value);
        state = findViewById(R.id.state_value);
        city = findViewById(R.id.city_value);
        addButton = findViewById(R.id.create_button);
        progressBar = findViewById(R.id.progressBar);
        addAddressVendorPresenter = new AddAddressVendorPresenter(this, new AddAddressVendorDataLoader(this));
        allStateCityPresenter = new AllStateCityPresenter(this, new AllStateCityDataLoader(this));

        setSupportActionBar(toolbar);
        showBackAndTitle("Add Address");
        id.setText(vendorObject.getId());
        name.setText(vendorObject.getName());

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
        // Only the state list loads at start. Cities are requested from the listener set in
        // onSuccessState, once a state is picked.
        allStateCityPresenter.onContinueState();
    }

    private void checkValidation() {
        // A true result from CommonUtils.validWord marks a field as invalid. GSTIN may be left
        // empty; street and address must also be non-empty.
        if (CommonUtils.validWord(GSTIN.getText().toString())) {
            GSTIN.setError("Symbols Not Allowed ");
        } else if (street.getText().toString().isEmpty() || CommonUtils.validWord(street.getText().toString())) {
            street.setError("Field is Empty/Symbols Not Allowed ");
        } else if (address.getText().toString().isEmpty() || CommonUtils.validWord(address.getText().toString())) {
            address.setError("Field is Empty/Symbols Not Allowed ");
        } else if (state.getText().toString().isEmpty() || selectedState == null) {
            state.setError("Select from dropdown");
        } else if (city.getText().toString().isEmpty() || selectedCity == null) {
            city.setError("Select from dropdown");
        } else {
            try {
                // The address is always sent as the default billing address, not a shipping one.
                // isActive goes as the string "1", while the other flags go as numbers.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vendorId", vendorObject.getId());
                jsonObject.put("addressLine1", address.getText().toString());
                jsonObject.put("street", street.getText().toString());
                jsonObject.put("stateId", selectedState.getId());
                jsonObject.put("cityId", selectedCity.getId());
                jsonObject.put("gstin", GSTIN.getText().toString());
                jsonObject.put("isDefault", 1);
                jsonObject.put("isShipping", 0);
                jsonObject.put("isBilling", 1);
                jsonObject.put("isActive", "1");
                addAddressVendorPresenter.onContinue(jsonObject);
            } catch (Exception e) {
                // JSONObject.put declares JSONException. Any failure is only printed, so the user
                // sees nothing and can tap the button again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home runs onBackPressed and then still hands the item to the superclass, because
            // this branch does not return true.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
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
    public void onSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // Closes the form on success, returning to the screen that opened it.
        finish();
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void errorMsg(String errorMsg) {
        showAlert(errorMsg);
    }

    @Override
    public void onSuccessState(List<StateObject> list) {
        // ArrayAdapter shows and filters each entry by its toString() value.
        state.setAdapter(new ArrayAdapter<StateObject>(this, android.R.layout.simple_list_item_1, list));
        state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Read through parent rather than the loaded list, because the dropdown may show a
                // filtered subset and position counts within that subset.
                selectedState = (StateObject) parent.getItemAtPosition(position);
                selectedCity = null;
                allStateCityPresenter.onContinueCity(selectedState.getId());
            }
        });
    }

    @Override
    public void onSuccessCity(List<CityObject> list) {
        // Each state pick replaces the city adapter and its listener with the new state's list.
        city.setAdapter(new ArrayAdapter<CityObject>(this, android.R.layout.simple_list_item_1, list));
        city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                selectedCity = (CityObject) parent.getItemAtPosition(position);
            }
        });
    }
}
