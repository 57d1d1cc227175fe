/*
 * Shows one product's details from Intent extras, lets the user enter a stock-in quantity, and
 * lists the machines the product is placed in along with their counts. onCreate reads the extras,
 * fills the header views and wires the buttons. It then asks ProductPlacementPresenter for
 * placements of this single product code; the results come back through the
 * ProductPlacementContract.View callbacks below, which rebuild the list and the totals. Save and
 * Review both add a StockInModel to StockInActivity's static list and map before moving on, so the
 * stock-in batch is shared across screens.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ProductPlacementAdapter;
import com.lanvalor.partner.app.Contract.ProductPlacementContract;
import com.lanvalor.partner.app.DataLoader.ProductPlacementDataLoader;
import com.lanvalor.partner.app.Model.StockInModel;
import com.lanvalor.partner.app.Presenter.ProductPlacementPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.ProductRequest;
import com.lanvalor.partner.app.Request.RequestProduct;
import com.lanvalor.partner.app.Response.ProductPlacementDetails;
import com.lanvalor.partner.app.Response.ProductPlacementResponse;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements ProductPlacementContract.View {
    private String productName;
    private String productCode;
    private String originalPrice;
    private String sellingPrice;
    private String manufactureName;
    private String imagename;
    private String mealType;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Holds the placement rows shown in recyclerView; onSuccess replaces it with a fresh list on
     * each response.
     */
    private ArrayList<ProductPlacementDetails> productPlacementDetailsList;
    private ProductPlacementAdapter productPlacementAdapter;
    private TextView machineCountTextView;
    private ProductPlacementPresenter productPlacementPresenter;
    private ProductRequest productRequest;
    /**
     * Holds the product codes sent in the placement request; only this screen's own code is added.
     */
    private List<Integer> productCodeList;
    private TextView totalCountTextView;
    private LinearLayoutManager mLayoutManager;
    private SaveDataManager saveDataManager;

    private TextView txtItemName, txtTextCode, txtOrignalPrice,btnCancel,txtOfferPrice,txtManufacturerName, txtMealType;
    private EditText etQuantity;
    private Button btnSave, btnReview;
    private ImageView productImage;
    private RelativeLayout stockRelativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_item_product);
        machineCountTextView = (TextView) findViewById(R.id.machine_count);
        totalCountTextView = (TextView) findViewById(R.id.total_count);
        // The Intent keys must match what the launching screen puts in; a missing key leaves the
        // field null, and the views then show the text "null".
        productName = getIntent().getStringExtra("itemName");
        productCode = getIntent().getStringExtra("productCode");
        originalPrice = getIntent().getStringExtra("orignalPrice");
        sellingPrice = getIntent().getStringExtra("sellingPrice");
        manufactureName = getIntent().getStringExtra("manufacturerName");
        imagename = getIntent().getStringExtra("imageName");
        mealType = getIntent().getStringExtra("mealType");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(productName);
        }


        productCodeList = new ArrayList<>();
        productPlacementDetailsList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The data loader and presenter are created before the request at the end of onCreate;
        // onContinue needs the presenter to exist.
        ProductPlacementDataLoader productPlacementDataLoader = new ProductPlacementDataLoader(this);

        productPlacementPresenter = new ProductPlacementPresenter(productPlacementDataLoader, this);

        if (productPlacementDetailsList != null && productPlacementDetailsList.size() > 0) {
            String machineCount = String.valueOf(productPlacementDetailsList.size() + " Machines");
            machineCountTextView.setText(machineCount);
            int totalCount = 0;
            for (int i = 0; i < productPlacementDetailsList.size(); i++) {
                totalCount += productPlacementDetailsList.get(i).getCount();
            }
            String machineTotalCount = String.valueOf(totalCount);

            totalCountTextView.setText("Total - " + machineTotalCount);
        }


        // The adapter starts on the empty list so the RecyclerView has an adapter before any
        // response arrives.
        ProductPlacementAdapter productPlacementAdapter = new ProductPlacementAdapter(productPlacementDetailsList, this);
        recyclerView.setAdapter(productPlacementAdapter);


        saveDataManager = SaveDataManager.getInstance(this);

        txtItemName = findViewById(R.id.tv_item_name);
        txtTextCode = findViewById(R.id.product_code);
        btnSave = findViewById(R.id.save);
        btnCancel = findViewById(R.id.cancel);
        txtOrignalPrice = findViewById(R.id.mrp);
        etQuantity = findViewById(R.id.et_quantity);
        txtOfferPrice = findViewById(R.id.offer_price);
        txtManufacturerName = findViewById(R.id.order_summary_pickup_msg_tv);
        txtMealType = findViewById(R.id.varient_type);
        productImage = findViewById(R.id.product_image);
        btnReview = findViewById(R.id.review);
        stockRelativeLayout=findViewById(R.id.stock_layout);

        txtItemName.setText("Name : "+productName);
        txtTextCode.setText("Product Code : "+productCode);

        txtOrignalPrice.setText("₹"+originalPrice);
        txtOfferPrice.setText("₹"+sellingPrice);
        txtManufacturerName.setText(manufactureName);
        txtMealType.setText("Meal Type : "+mealType);
        // Integer.valueOf throws NumberFormatException if productCode is null or not a decimal
        // integer, so the "productCode" extra must be numeric.
        productCodeList.add(Integer.valueOf(productCode));

        // The image URL is the fixed asset path plus the "imageName" extra; Picasso's
        // centerCrop().fit() scales it to the ImageView's measured size.
        String url = "https://assets.example/images/" + imagename;
        // Setting UNDERLINE_TEXT_FLAG underlines the cancel text so it reads as a link; OR-ing
        // keeps the paint flags already set.
        btnCancel.setPaintFlags(btnCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Log.d("Image Url ++++","="+url);
        Picasso.with(this).load(url).centerCrop().fit().into(productImage);

        // The quantity entry layout is made visible only when SaveDataManager records "stockin" as
        // the origin. Any other value leaves it at the visibility set in the layout XML.
        if(saveDataManager.getComingFrom().equals("stockin")){
            stockRelativeLayout.setVisibility(View.VISIBLE);
        }


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked first so an empty field shows the toast instead of failing to
                // parse; text that is not an integer or too large for int counts as 0.
                if (etQuantity != null && etQuantity.getText().length() > 0) {
                    if (CommonUtils.parseQuantity(etQuantity.getText().toString()) > 0) {
                        // By this point parseQuantity has returned a positive value, so
                        // Integer.valueOf here parses the same digits without throwing.
                        StockInModel stockInModel = new StockInModel(Integer.valueOf(productCode), Integer.valueOf(etQuantity.getText().toString()), productName, manufactureName);
                        // Each save appends to the static list, so saving the same product twice
                        // adds two entries. The map is keyed by product code, so it keeps only the
                        // latest model for that code.
                        StockInActivity.stockInModelsList.add(stockInModel);
                        StockInActivity.stockinHashMap.put(productCode, stockInModel);
                        if (StockInActivity.stockInModelsList != null && StockInActivity.stockInModelsList.size() > 0) {
                            Log.d("stockInActivityListSize#####################", "=" + StockInActivity.stockInModelsList.size());
                            for (int i = 0; i < StockInActivity.stockInModelsList.size(); i++) {
                                Log.d("StockInActivityProduct Name#####################", "=" + StockInActivity.stockInModelsList.get(i).getProductName());
                            }
                        }
                        // Save goes back to ProductCodeActivity for another product, and finish()
                        // removes this screen from the back stack.
                        Intent intent = new Intent(ProductDetailActivity.this, ProductCodeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Make sure quantity is correct", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(getApplicationContext(), "Make sure quantity is correct", Toast.LENGTH_SHORT).show();
            }
        });


        // The request carries empty api and api_version strings and a one-element product_codes
        // list. For example, product code "1042" produces product_codes [1042].
        productRequest = new ProductRequest();
        productRequest.setApi("");
        productRequest.setApi_version("");
        RequestProduct requestProduct = new RequestProduct();
        requestProduct.setProduct_codes(productCodeList);
        productRequest.setRequest(requestProduct);
        // The response arrives through onSuccess or errorMsg, and startLoader and hideLoader
        // toggle the spinner and the list.
        productPlacementPresenter.onContinue(productRequest);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review applies the same quantity checks and adds to the same shared list and map
                // as Save, but it continues to ReviewStockActivity instead.
                if (etQuantity != null && etQuantity.getText().length() > 0) {
                    if (CommonUtils.parseQuantity(etQuantity.getText().toString()) > 0) {
                        StockInModel stockInModel = new StockInModel(Integer.valueOf(productCode), Integer.valueOf(etQuantity.getText().toString()),productName,manufactureName);
                        StockInActivity.stockInModelsList.add(stockInModel);
                        StockInActivity.stockinHashMap.put(productCode,stockInModel);
                        if (StockInActivity.stockInModelsList != null && StockInActivity.stockInModelsList.size() > 0) {
                            Log.d("stockInActivityListSize#####################", "=" + StockInActivity.stockInModelsList.size());
                            for (int i = 0; i < StockInActivity.stockInModelsList.size(); i++) {
                                Log.d("StockInActivityProduct Name#####################", "=" + StockInActivity.stockInModelsList.get(i).getProductName());
                            }
                        }
                        Intent intent = new Intent(ProductDetailActivity.this, ReviewStockActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Make sure quantity is correct", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(getApplicationContext(), "Make sure quantity is correct", Toast.LENGTH_SHORT).show();



}
        });
    }

    /**
     * Home falls through to the superclass after onBackPressed. Print returns true once
     * PrintActivity is started with the name, code, selling price and manufacturer ("mfgName").
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.print:
                Intent intent = new Intent(this,PrintActivity.class);
                intent.putExtra("itemName",productName);
                intent.putExtra("productCode",productCode);
                intent.putExtra("sellingPrice",sellingPrice);
                intent.putExtra("mfgName",manufactureName);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.print, which supplies the R.id.print item handled in
        // onOptionsItemSelected; returning true shows the menu.
        getMenuInflater().inflate(R.menu.print, menu);
        return true;
    }

    @Override
    public void startLoader() {
        // The MULTIPLY colour filter tints the indeterminate spinner green. The list is hidden
        // while loading so stale rows are not shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        // Reverses startLoader so the list replaces the spinner.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Error Msg
     */

    @Override
    public void errorMsg(String msg) {
        // Shows the message twice: in BaseActivity's alert and as a short toast.
        showAlert(msg);
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ProductPlacementResponse productPlacementResponse) {
        // Only the details of the first entry in the response's nested data list are read. This
        // screen requests a single product code, so that entry holds its placements.
        productPlacementDetailsList=new ArrayList<>();
        for(int i=0;i<productPlacementResponse.getData().getData().get(0).getDetails().size();i++){
            productPlacementDetailsList.add(productPlacementResponse.getData().getData().get(0).getDetails().get(i));
            Log.d("heyyyyyyyyyyyyyyyy&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&", ""+productPlacementDetailsList.get(i).getVmName());
        }
        Log.e("productPlacementDetailsListSize",""+productPlacementDetailsList.size());
        if (productPlacementDetailsList != null && productPlacementDetailsList.size() > 0) {
            // The size is concatenated with " Machines" before String.valueOf, so 3 rows give "3
            // Machines".
            String machineCount = String.valueOf(productPlacementDetailsList.size() + " Machines");
            machineCountTextView.setText(machineCount);
            // Sums each machine's count. For example, counts 2, 5 and 1 give "Total - 8". With no
            // rows, both text views keep their previous text.
            int totalCount = 0;
            for (int i = 0; i < productPlacementDetailsList.size(); i++) {
                totalCount += productPlacementDetailsList.get(i).getCount();
            }
            String machineTotalCount = String.valueOf(totalCount);
            totalCountTextView.setText("Total - " + machineTotalCount);
        }


        // A new adapter is set because the list object was replaced; the adapter from onCreate
        // still points at the old empty list.
        productPlacementAdapter = new ProductPlacementAdapter(productPlacementDetailsList, this);
        recyclerView.setAdapter(productPlacementAdapter);

    }

    /**
     * If user clicks on cancel Button
     */
    @Override
    public void onCancelClick() {

    }

}
