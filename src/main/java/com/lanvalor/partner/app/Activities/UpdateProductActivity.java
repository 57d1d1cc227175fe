/*
 * Screen for editing one product's MRP, vendor price, offer price and active flag, and sending the
 * changes through a presenter. onCreate finds the views and builds the presenter in
 * initializeAllVariable, reads the "productObject" parcelable extra, fills the fields in initView,
 * then attaches the switch and button listeners. The switch keeps isActive at "1" or "0".
 * checkValidation copies that value, the three typed prices and the product's ids into a JSON
 * body. The presenter reports back through startLoader/hideLoader, errorMsg or onSuccess, and
 * onSuccess closes the screen.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanvalor.partner.app.Response.ProductObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProductActivity extends BaseActivity implements CreateUpdateProductContract.View {
    Toolbar toolbar;
    SaveDataManager saveDataManager;
    private ProgressBar progressBar;
    TextView productName;
    EditText productMrp;
    EditText productPrice;
    EditText productOfferPrice;
    Button updateButton;
    ProductObject productObject;
    CreateUpdateProductPresenter productPresenter;
    CreateUpdateProductDataLoader productDataLoader;
    ImageView productImage;
    TextView productId;
    Switch status;
    /**
     * Holds "1" or "0" once initView has run; while it is null, checkValidation quietly sends
     * nothing.
     */
    String isActive = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_product);
        // Must come before setSupportActionBar, because toolbar stays null until findViewById runs
        // here.
        initializeAllVariable();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Update Product");
        }
        // productObject is only set when the extra is present, but initView dereferences it
        // straight away, so the screen depends on the caller supplying it.
        if (getIntent().getExtras().getParcelable("productObject") != null) {
            productObject = getIntent().getExtras().getParcelable("productObject");
        }
        initView();
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
        // Attached after initView has already called setChecked, so the initial state does not
        // fire this listener; initView sets isActive itself for that reason.
        status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isActive = "1";
                } else {
                    isActive = "0";
                }
            }
        });
    }

    private void initView() {
        productName.setText(productObject.getVariantName());
        productMrp.setText(productObject.getMrp());
        productOfferPrice.setText(productObject.getOffer_price());
        productPrice.setText(productObject.getVendor_price());
        productId.setText("Product ID " + productObject.getId());
        Picasso.with(UpdateProductActivity.this).load("https://images.partner-app.example/products/" + productObject.getVariantImage()).into(productImage);
        // Only the exact string "1" counts as active. Any other value, such as "0" or "true",
        // shows the switch off and sends "0" unless the user toggles it.
        if (productObject.getIs_active().equals("1")) {
            status.setChecked(true);
            isActive = "1";
        } else {
            status.setChecked(false);
            isActive = "0";
        }

    }

    /**
     * Checks MRP, then vendor price, then offer price, and marks only the first empty field. For
     * example, MRP "120", vendor "100" and offer "" puts the error on the offer field and sends
     * nothing. Values are sent as typed strings without being parsed, so a single space passes the
     * check.
     */
    private void checkValidation() {
        if (!productMrp.getText().toString().isEmpty()) {
            if (!productPrice.getText().toString().isEmpty()) {
                if (!productOfferPrice.getText().toString().isEmpty()) {
                    String mrp = productMrp.getText().toString();
                    String price = productPrice.getText().toString();
                    String offeredPrice = productOfferPrice.getText().toString();
                    if (isActive != null) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("mvId", productObject.getId());
                            // manufacturerId is sent as a number, so "42" becomes 42, while the
                            // three prices stay strings.
                            jsonObject.put("manufacturerId", Integer.parseInt(productObject.getManufacturer_id()));
                            jsonObject.put("variantId", productObject.getVariant_id());
                            jsonObject.put("offerPrice", offeredPrice);
                            jsonObject.put("mrp", mrp);
                            jsonObject.put("vendorPrice", price);
                            jsonObject.put("isActive", isActive);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even if a put threw; the object then holds only the keys added
                        // before the failure.
                        productPresenter.onContinueUpdateProduct(jsonObject);
                    }

                } else {
                    productOfferPrice.setError("Field is Empty ");
                }
            } else {
                productPrice.setError("Field is Empty ");
            }
        } else {
            productMrp.setError("Field is Empty/Symbols Not Allowed ");
        }
    }

    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        saveDataManager = SaveDataManager.getInstance(this);
        progressBar = findViewById(R.id.progressBar);
        productName = findViewById(R.id.product_name);
        productMrp = findViewById(R.id.mrp_value);
        productPrice = findViewById(R.id.price_value);
        productOfferPrice = findViewById(R.id.offer_price_value);
        productImage = findViewById(R.id.product_image);
        updateButton = findViewById(R.id.update_button);
        productId = findViewById(R.id.product_id);
        productDataLoader = new CreateUpdateProductDataLoader(this);
        // The activity passes itself as the contract View, so the presenter's callbacks land in
        // the overrides below.
        productPresenter = new CreateUpdateProductPresenter(this, productDataLoader);
        status = findViewById(R.id.activeStatus);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, then still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        // Tints the indeterminate spinner green each time it is shown; hideLoader only hides it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void errorMsg(String message) {
        showAlert(message);
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(UpdateProductActivity.this, message, Toast.LENGTH_LONG).show();
        // Closing the screen returns to whatever started it; no result is passed back.
        finish();
    }

    @Override
    public void onCancelClick() {

    }
}
