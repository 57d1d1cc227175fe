/*
 * Shows the chosen variant from the parcelled extras and collects the MRP, offer price and vendor
 * price, plus an active switch. checkValidation marks the first empty price field with an error
 * and stops there. When all three fields are filled, it packs them into a JSON object and starts
 * ReviewProductActivity, passing the vendor and variant objects on. The static setPricingActivity
 * holds the current instance so that the review screen can finish it.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VariantSelectorObject;
import com.lanvalor.partner.app.Response.VendorObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of creating a vendor's product: the prices and status of the picked variant, passed
 * on to ReviewProductActivity as the JSON string "priceObject".
 */
public class SetPricingActivity extends BaseActivity {

    /**
     * ReviewProductActivity closes this screen through it once the product is created.
     */
    public static SetPricingActivity setPricingActivity;

    Toolbar toolbar;
    TextView variantName, variantId;
    EditText mrp, offerPrice, vendorPrice;
    Switch status;
    Button reviewButton;
    /**
     * Both objects stay null when the intent has no extras, and they are forwarded as they are to
     * the review screen in either case.
     */
    VendorObject vendorObject = null;
    VariantSelectorObject variantSelectorObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pricing);
        setPricingActivity = this;
        toolbar = findViewById(R.id.toolbar);
        variantName = findViewById(R.id.variant_name_value);
        variantId = findViewById(R.id.variant_id);
        mrp = findViewById(R.id.mrp_value);
        offerPrice = findViewById(R.id.offer_price_value);
        vendorPrice = findViewById(R.id.price_value);
        status = findViewById(R.id.activeStatus);
        reviewButton = findViewById(R.id.review_button);
        setSupportActionBar(toolbar);
        showBackAndTitle("Set Pricing");
        if (getIntent().getExtras() != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendorObject");
            variantSelectorObject = getIntent().getExtras().getParcelable("variantSelectorObject");
        }
        // This is checked separately because the extras bundle can exist without a variant in it.
        if (variantSelectorObject != null) {
            variantName.setText(variantSelectorObject.getVariantName());
            variantId.setText("Variant ID " + variantSelectorObject.getVariantId());
        }
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
    }

    private void checkValidation() {
        // The fields are checked in the order MRP, vendor price, offer price, and each tap marks
        // only the first empty one.
        if (mrp.getText().toString().trim().isEmpty()) {
            mrp.setError("Field is Empty");
        } else if (vendorPrice.getText().toString().trim().isEmpty()) {
            vendorPrice.setError("Field is Empty");
        } else if (offerPrice.getText().toString().trim().isEmpty()) {
            offerPrice.setError("Field is Empty");
        } else {
            // Prices are stored as trimmed strings, so " 120 " becomes "120"; the input is not
            // parsed as a number here.
            JSONObject priceObject = new JSONObject();
            try {
                priceObject.put("mrp", mrp.getText().toString().trim());
                priceObject.put("offerPrice", offerPrice.getText().toString().trim());
                priceObject.put("vendorPrice", vendorPrice.getText().toString().trim());
                // The switch is sent as "1" when on and "0" when off.
                priceObject.put("isActive", status.isChecked() ? "1" : "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This screen is not finished here, so back from review returns to it with its fields
            // still filled.
            Intent intent = new Intent(this, ReviewProductActivity.class);
            intent.putExtra("vendorObject", vendorObject);
            intent.putExtra("variantSelectorObject", variantSelectorObject);
            intent.putExtra("priceObject", priceObject.toString());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // There is no early return, so the home item still reaches the superclass after
            // finish.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
