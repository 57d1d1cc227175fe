/*
 * Fills five text views from the extras itemName, productCode, sellingPrice and mfgName, adding a
 * prefix to each, such as "Code: " or "MRP: Rs ". The FSSAI number is looked up in a static map
 * with the manufacturer name as the key, so the name must match a key exactly.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;

/**
 * The product label: name, code, price and manufacturer from the extras, with the manufacturer's
 * FSSAI number from HomeActivity.hashMapMfgFSSAI (filled when Home loads). No printer is driven.
 */
public class PrintActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView itemNameValue, productCodeValue, sellingPriceValue, mfgNameValue, fssaiValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        toolbar = findViewById(R.id.toolbar);
        itemNameValue = findViewById(R.id.item_name_value);
        productCodeValue = findViewById(R.id.product_code_value);
        sellingPriceValue = findViewById(R.id.selling_price_value);
        mfgNameValue = findViewById(R.id.mfg_name_value);
        fssaiValue = findViewById(R.id.fssai_value);

        setSupportActionBar(toolbar);
        showBackAndTitle("Print Label");

        String mfgName = getIntent().getStringExtra("mfgName");
        // If the map is not filled yet, or has no entry for the name, fssai stays null and the
        // label shows "-". For example, a name that is absent from the map gives "FSSAI Lic. No:
        // -".
        String fssai = HomeActivity.hashMapMfgFSSAI != null ? HomeActivity.hashMapMfgFSSAI.get(mfgName) : null;

        itemNameValue.setText(getIntent().getStringExtra("itemName"));
        productCodeValue.setText("Code: " + getIntent().getStringExtra("productCode"));
        sellingPriceValue.setText("MRP: Rs " + getIntent().getStringExtra("sellingPrice"));
        mfgNameValue.setText("Mfd by: " + mfgName);
        fssaiValue.setText("FSSAI Lic. No: " + (fssai != null ? fssai : "-"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
