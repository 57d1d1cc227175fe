/*
 * Shows a read-only summary of a vendor, a chosen variant and a price set, all passed in through
 * the launching Intent, and submits them as one JSON payload to the presenter when the bottom bar
 * is tapped. onCreate binds the views first, then reads the extras, then fills the vendor, variant
 * and price sections, which expect those extras to be present. The price section also sets
 * isActive, which checkValidation later sends. The presenter reports back through startLoader,
 * hideLoader, errorMsg and onSuccess, and success closes this screen and two earlier screens
 * through their static references.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.CreateUpdateProductContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateProductDataLoader;
import com.lanvalor.partner.app.Presenter.CreateUpdateProductPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VariantSelectorObject;
import com.lanvalor.partner.app.Response.VendorObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewProductActivity extends BaseActivity implements CreateUpdateProductContract.View {

    Toolbar toolbar;
    TextView vendorId, vendorName, variantId, variantName, baseProductName, brandName, category, packaging, productMrp, productPrice, productOfferPrice, textHeading;
    Switch status;
    public LinearLayout createProductLayout;
    ProgressBar progressBar;

    /**
     * These are filled only from Intent extras in onCreate and stay null when an extra is absent.
     */
    VendorObject vendorObject = null;
    VariantSelectorObject variantSelectorObject = null;
    /**
     * Holds "1" or "0" once initViewProductSection has run, and checkValidation submits only while
     * it is non-null.
     */
    String isActive = null;
    /**
     * Parsed from the "priceObject" string extra; malformed JSON leaves it null, so taps on the
     * bottom bar then do nothing.
     */
    JSONObject priceObject = null;

    CreateUpdateProductPresenter productPresenter;
    CreateUpdateProductDataLoader dataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_product);

        // Views must be bound here before the toolbar is installed and before the init methods
        // below write into the TextViews.
        initializeAllVariables();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Review Product");
        }

        // getExtras() is dereferenced directly, so the screen must be launched with extras.
        if (getIntent().getExtras().getParcelable("vendorObject") != null) {
            vendorObject = getIntent().getExtras().getParcelable("vendorObject");
        }
        if (getIntent().getExtras().getParcelable("variantSelectorObject") != null) {
            variantSelectorObject = getIntent().getExtras().getParcelable("variantSelectorObject");
        }
        if (getIntent().getStringExtra("priceObject") != null) {
            String priceJson = getIntent().getStringExtra("priceObject");
            try {
                priceObject = new JSONObject(priceJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // These read the three fields loaded above, so they must run after the extras are
        // unpacked.
        initViewVendorSection();
        initViewVariantSection();
        initViewProductSection();

        createProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission happens only when all three inputs arrived, otherwise the tap is
                // ignored.
                if (vendorObject != null && variantSelectorObject != null && priceObject != null) {
                    checkValidation();
                }

            }
        });

    }

    private void initializeAllVariables() {
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        vendorId = findViewById(R.id.vendor_id);
        vendorName = findViewById(R.id.vendor_name_value);
        variantId = findViewById(R.id.variant_id);
        variantName = findViewById(R.id.variant_name_value);
        baseProductName = findViewById(R.id.base_name);
        brandName = findViewById(R.id.brand_name);
        category = findViewById(R.id.category_value);
        packaging = findViewById(R.id.package_value);
        productMrp = findViewById(R.id.mrp);
        productPrice = findViewById(R.id.vendor_price);
        productOfferPrice = findViewById(R.id.offer_price);
        status = findViewById(R.id.activeStatus);
        textHeading = findViewById(R.id.text);
        createProductLayout = findViewById(R.id.save_bottombar);

        // The presenter receives this activity as its view, so its callbacks come back to the
        // overrides below.
        dataLoader = new CreateUpdateProductDataLoader(this);
        productPresenter = new CreateUpdateProductPresenter(this, dataLoader);
    }

    private void initViewVendorSection() {
        vendorId.setText(vendorObject.getId());
        vendorName.setText(vendorObject.getName());
        textHeading.setText("Create Product");
    }

    private void initViewVariantSection() {
        variantName.setText(variantSelectorObject.getVariantName());
        // The ID gets a text prefix, so an ID of 42 shows as "Variant ID 42".
        variantId.setText("Variant ID " + variantSelectorObject.getVariantId());
        baseProductName.setText(variantSelectorObject.getBaseProductName());
        brandName.setText(variantSelectorObject.getBrandName());
        category.setText(variantSelectorObject.getCategory());
        packaging.setText(variantSelectorObject.getPackagingType());
    }

    private void initViewProductSection() {

        // Each key is read in its own try block so a missing key blanks only that field with "-"
        // instead of aborting the others.
        try {
            productMrp.setText(priceObject.getString("mrp"));
        } catch (JSONException e) {
            e.printStackTrace();
            productMrp.setText("-");
        }

        try {
            productOfferPrice.setText(priceObject.getString("offerPrice"));
        } catch (JSONException e) {
            e.printStackTrace();
            productOfferPrice.setText("-");
        }

        try {
            productPrice.setText(priceObject.getString("vendorPrice"));
        } catch (JSONException e) {
            e.printStackTrace();
            productPrice.setText("-");
        }

        try {
            // A value of "1" checks the switch and stores "1"; any other value, such as "0",
            // unchecks it and stores "0".
            if (priceObject.getString("isActive").equals("1") ){
                status.setChecked(true);
                isActive = "1";
            }
            else{
                status.setChecked(false);
                isActive = "0";
            }

        } catch (JSONException e) {
            // A missing isActive key falls back to inactive, so isActive is non-null after this
            // method in every case.
            e.printStackTrace();
            status.setChecked(false);
            isActive = "0";
        }

    }

    private void checkValidation() {

        // Fields are checked in order MRP, vendor price, offer price, and only the first empty one
        // gets an error mark.
        if (!productMrp.getText().toString().isEmpty()) {
            if (!productPrice.getText().toString().isEmpty()) {
                if (!productOfferPrice.getText().toString().isEmpty()) {
                    String MRP = productMrp.getText().toString();
                    String VendorPrice = productPrice.getText().toString();
                    String OfferPrice = productOfferPrice.getText().toString();

                    // isActive is never null once initViewProductSection has run, so this check
                    // passes after normal startup.
                    if (isActive != null){
                        JSONObject json = new JSONObject();
                        try {
                            // The vendor ID string is sent as an integer, while the three prices
                            // go out as the strings shown on screen.
                            json.put("manufacturerId", Integer.parseInt(vendorObject.getId()));
                            json.put("variantId", variantSelectorObject.getVariantId());
                            json.put("offerPrice", OfferPrice);
                            json.put("mrp", MRP);
                            json.put("vendorPrice", VendorPrice);
                            json.put("isActive", isActive);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The presenter takes over from here and answers through startLoader,
                        // hideLoader, errorMsg or onSuccess.
                        productPresenter.onContinueCreateProduct(json);
                    }


                } else {
                    // setError marks the TextView itself with the message rather than showing a
                    // dialog.
                    productOfferPrice.setError("Field is Empty ");
                }
            } else {
                productPrice.setError("Field is Empty ");
            }
        } else {
            productMrp.setError("Field is Empty/Symbols Not Allowed ");
        }

    }

    @Override
    public void startLoader() {
        // Tints the indeterminate spinner green before showing it.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the system back action.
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
    public void onCancelClick() {

    }

    @Override
    public void errorMsg(String msg) {
        // Errors from the presenter are shown as an alert through BaseActivity and leave the
        // screen open.
        showAlert(msg);
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // The toast is created before the screens close, so it stays visible after they finish.
        finishActivity();
    }

    // Closes the earlier screens of the create-product flow as well as this one
    private void finishActivity() {
        // These static references must still point at live activities when a create succeeds,
        // since they are dereferenced without a check.
        SelectVariantsActivity.selectVariantsActivity.finish();
        SetPricingActivity.setPricingActivity.finish();
        finish();
    }


}
