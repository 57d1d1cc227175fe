package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Model.StockInModel;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.InVoiceDetails;
import com.lanvalor.partner.app.Request.RequestStocKIn;
import com.lanvalor.partner.app.Request.StockInRequest;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * First step of a stock-in: the invoice and the warehouse. The products picked afterwards
 * (ProductDetailActivity) and the review (ReviewStockActivity) share the statics below.
 */
public class StockInActivity extends BaseActivity {

    /**
     * These statics live as long as the process and are shared by the whole stock-in flow. Nothing
     * here clears them, so an earlier stock-in's invoice is restored below.
     */
    public static List<StockInModel> stockInModelsList = new ArrayList<>();
    public static HashMap<String, StockInModel> stockinHashMap = new HashMap<>();
    public static StockInRequest stockInRequest = new StockInRequest();
    public static RequestStocKIn requestStocKIn = new RequestStocKIn();

    // Warehouse ids in spinner order; the review's share text names id 1 "Noida", any other
    // "Gurugram".
    private static final String[] WAREHOUSES = {"Noida", "Gurugram"};
    /**
     * Same length and order as WAREHOUSES. The spinner position indexes straight into it.
     */
    private static final int[] WAREHOUSE_IDS = {1, 2};

    private Toolbar toolbar;
    private EditText invoiceNo, invoiceDate, receivedDate, comments;
    private Spinner warehouse;
    private Button addProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_in);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        showBackAndTitle("Stock In");
        invoiceNo = findViewById(R.id.invoice_no);
        invoiceDate = findViewById(R.id.invoice_date);
        receivedDate = findViewById(R.id.received_date);
        comments = findViewById(R.id.comments);
        warehouse = findViewById(R.id.warehouse);
        addProducts = findViewById(R.id.add_products);
        warehouse.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, WAREHOUSES));

        // Coming back from the review keeps the invoice being filled.
        InVoiceDetails details = requestStocKIn.getInvoice_details();
        if (details != null) {
            invoiceNo.setText(details.getInvoice_no());
            invoiceDate.setText(details.getInvoice_date());
            receivedDate.setText(details.getRecieved_date());
            comments.setText(details.getComments());
            // Id 1 selects position 0. Any other id, 2 or not, selects position 1.
            warehouse.setSelection(details.getWarehouse_id() == WAREHOUSE_IDS[0] ? 0 : 1);
        }

        addProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
    }

    private void checkValidation() {
        // Only the invoice number and the two dates are required. Dates are free text and are not
        // parsed. Comments may stay empty.
        if (invoiceNo.getText().toString().trim().isEmpty()) {
            invoiceNo.setError("Field is Empty");
        } else if (invoiceDate.getText().toString().trim().isEmpty()) {
            invoiceDate.setError("Field is Empty");
        } else if (receivedDate.getText().toString().trim().isEmpty()) {
            receivedDate.setError("Field is Empty");
        } else {
            // A new details object replaces the earlier one on every submit.
            InVoiceDetails details = new InVoiceDetails();
            details.setInvoice_no(invoiceNo.getText().toString().trim());
            details.setInvoice_date(invoiceDate.getText().toString().trim());
            details.setRecieved_date(receivedDate.getText().toString().trim());
            details.setComments(comments.getText().toString().trim());
            details.setWarehouse_id(WAREHOUSE_IDS[warehouse.getSelectedItemPosition()]);
            requestStocKIn.setInvoice_details(details);
            // The review fills requestStocKIn and sends stockInRequest.
            stockInRequest.setRequest(requestStocKIn);
            // "stockin" shows the quantity entry of ProductDetailActivity; set every time, as the
            // review's product picker leaves "stockIn" behind.
            SaveDataManager.getInstance(this).setComingFrom("stockin");
            Intent intent = new Intent(this, ProductCodeActivity.class);
            // An existing ProductCodeActivity is brought forward with its state instead of a new
            // one being started.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back handling applies first, and the call still goes on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
