/*
 * Shows one vending machine's products in a grid, tracks what the user picks per variant, and
 * opens checkout. onCreate clears the stored cart quantity, wires a GetVmItemsPresenter to a
 * GetVmItemDataLoader, and asks for products through getProducts. The presenter answers through
 * the View callbacks: startLoader and hideLoader swap the spinner and the grid, errorMsg shows a
 * toast, and onSuccess sorts the list by slot and passes it to the adapter. Adapter callbacks fill
 * the static map of selected variants and drive the bottom pay bar, whose count comes from
 * SaveDataManager.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ProductListingAdapter;
import com.lanvalor.partner.app.Contract.GetVmItemsContract;
import com.lanvalor.partner.app.DataLoader.GetVmItemDataLoader;
import com.lanvalor.partner.app.Presenter.GetVmItemsPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.RequestForVendingMachineDetails;
import com.lanvalor.partner.app.Request.Variants;
import com.lanvalor.partner.app.Request.VendingMachineDetailsRequest;
import com.lanvalor.partner.app.Response.VMItemsDetails;
import com.lanvalor.partner.app.Response.VMVarients;
import com.lanvalor.partner.app.Response.VendingMachineVariant;
import com.lanvalor.partner.app.Utils.ProductGridOffsetDecoration;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class VmItemsActivity extends AppCompatActivity implements GetVmItemsContract.View {

    /**
     * Set by every adapter callback that receives a variant, so it holds the one the user touched
     * last; being static, it is shared by all instances and outlives this activity.
     */
    public static VendingMachineVariant manufacturerVariant = null;
    /**
     * Selected variants keyed by String.valueOf(variant id); a new empty map replaces it each time
     * onCreate runs, so selections do not carry over into a freshly created screen.
     */
    public static HashMap<String, Variants> stringVariantsHashMap;
    private String TAG = VmItemsActivity.class.getSimpleName();
    private GetVmItemsPresenter getVmItemsPresenter;
    private Button btnAdd;
    private Button btnSubtract;
    private TextView txtCount;
    private int quantityOfItem;
    private TextView textView1;
    private int postionOfListItem;
    private String vendingMachineId;
    private List<VMVarients> vendingMachineVariantList;
    private ProductListingAdapter productListingAdapter;
    private RecyclerView productRecyclerView;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private LinearLayout proceedToPayBottomLayout;
    private TextView proceedToPayTextQuantity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_items);

        // vmId is only used for the toolbar title; the product request takes its machine id from
        // SaveDataManager.getKioskVm() instead.
        if (getIntent().getStringExtra("vmId") != null) {
            vendingMachineId = getIntent().getStringExtra("vmId");

        }

        productRecyclerView = findViewById(R.id.pl_recycler_view);
        progressBar = findViewById(R.id.progressBar);

        proceedToPayTextQuantity = findViewById(R.id.proceedtopay_bottombar_item_count_tv);
        proceedToPayBottomLayout = findViewById(R.id.proccedtopay_bottom_root_layout);

        vendingMachineVariantList = new ArrayList<>();
        stringVariantsHashMap = new HashMap<>();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle("Vending Machine Id : " + vendingMachineId);
        }

        GetVmItemDataLoader getVmItemDataLoader = new GetVmItemDataLoader( this);
        getVmItemsPresenter = new GetVmItemsPresenter(getVmItemDataLoader, this);
        // Clearing the stored cart quantity means the onResume that follows reads null, treats it
        // as 0 and hides the pay bar.
        SaveDataManager temp = SaveDataManager.getInstance(VmItemsActivity.this);
        temp.setCartQuantity(null);
        // true forces a request even though the list is still empty, which would trigger one
        // anyway.
        getProducts(true);

        // The span count is a resource, so resource qualifiers can give the grid a different
        // column count per configuration.
        final int spanCount = getResources().getInteger(R.integer.product_grid_span_count);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);



        // Both orientations get the same layout manager and decoration, so the grid looks the same
        // either way.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            productRecyclerView.setLayoutManager(layoutManager);
            productRecyclerView.addItemDecoration(new ProductGridOffsetDecoration(this, spanCount));
        } else {
            //Landscape mode
            productRecyclerView.setLayoutManager(layoutManager);
            productRecyclerView.addItemDecoration(new ProductGridOffsetDecoration(this, spanCount));
        }
        productRecyclerView.setNestedScrollingEnabled(false);


        // Logs every selected variant, then opens checkout with the pay bar's current text as
        // "totalQuantity", passed as a String rather than an int.
        proceedToPayBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("inside click #############", "inside click #############");
                System.out.println("inside click #############");
                for (String manufacturerVariantIds : stringVariantsHashMap.keySet()) {
                    Variants temp = stringVariantsHashMap.get(manufacturerVariantIds);
                    System.out.println(manufacturerVariantIds + "#############" + temp.getManufracturerVariantId() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getProductId() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getQuantity() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getSkuGroupId() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getSlotIdentifer() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getProductName() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getSellingPrice() + " ");
                    System.out.println(manufacturerVariantIds + "#############" + temp.getImage() + " ");
                }
                Intent intent = new Intent(VmItemsActivity.this, CheckOutActivity.class);
                intent.putExtra("totalQuantity", proceedToPayTextQuantity.getText().toString());
                startActivity(intent);
            }
        });

        // The adapter starts with no products; onSuccess and onResume fill it later through
        // updateProducts.
        productListingAdapter = new ProductListingAdapter(this, null, new ProductListingAdapter.OnItemSelectedListener() {

            @Override
            public void setVarient(VendingMachineVariant varient) {
                manufacturerVariant = varient;
            }

            @Override
            public void setCount(Button button, Button button1, TextView textView, String quantity, VendingMachineVariant varient, String slotIdentifier) {
                SaveDataManager temp = SaveDataManager.getInstance(VmItemsActivity.this);
                btnAdd = button;
                btnSubtract = button1;
                txtCount = textView;
                quantityOfItem = Integer.valueOf(quantity);
                manufacturerVariant = varient;

                Variants stringVariants=null;
                // Keyed by variant id, so tapping the same product again updates one entry instead
                // of adding a duplicate.
                if (stringVariantsHashMap != null && stringVariantsHashMap.containsKey(String.valueOf(varient.getId()))){
                    stringVariants = stringVariantsHashMap.get(String.valueOf(varient.getId()));
                    stringVariants.setQuantity(quantity);
                    stringVariants.setImage(varient.getImages().get(0).images);
                }else{
                    stringVariants = new Variants();
                    stringVariants.setManufracturerVariantId(String.valueOf(manufacturerVariant.getId()));
                    stringVariants.setProductId(String.valueOf(manufacturerVariant.getProductId()));
                    stringVariants.setQuantity(quantity);
                    // The SKU group id is filled with the variant id, the same value as the
                    // manufacturer variant id.
                    stringVariants.setSkuGroupId(String.valueOf(manufacturerVariant.getId()));
                    stringVariants.setSlotIdentifer(slotIdentifier);
                    stringVariants.setProductName(varient.getProductName());
                    stringVariants.setSellingPrice(String.valueOf(varient.getOfferPrice()));
                    stringVariants.setImage(varient.getImages().get(0).images);
                    stringVariantsHashMap.put(String.valueOf(manufacturerVariant.getId()), stringVariants);
                }

                // The pay bar shows the cart total stored in SaveDataManager, not the quantity
                // passed to this callback.
                Log.d(TAG, "CartCount@@@@@@@@@@@@@@@@@@" + temp.getCART_Quantity());
                proccedToPay(Integer.valueOf(temp.getCART_Quantity()));

            }



            @Override
            public void setPositionOfListItem(int i) {
                postionOfListItem = i;
            }

            @Override
            public void setTextView(TextView textView) {
                textView1 = textView;
            }

            // Opens checkout for this single item, passing its id, list position, temporary active
            // quantity, slot and remaining count as String extras.
            @Override
            public void onItemSelected(VendingMachineVariant item, String slotIdentifier, int pos, String itemLeft) {
                manufacturerVariant = item;
                Intent intent = new Intent(VmItemsActivity.this, CheckOutActivity.class);

                intent.putExtra("KEY_PRODUCT_VARIANT_ID", String.valueOf(item.getId()));
                intent.putExtra("position", String.valueOf(pos));
                intent.putExtra("variantTempQuantity", String.valueOf(item.getTempActiveQuantity()));
                intent.putExtra("slotIdentifier", slotIdentifier);
                intent.putExtra("itemLeft",itemLeft);
                startActivity(intent);
            }

            @Override
            public void onItemBuyNowClick(VendingMachineVariant varient) {
                manufacturerVariant = varient;
            }

            // Looks the bar views up again and applies the same show or hide rule as proccedToPay.
            @Override
            public void onProceedToPay(int quantity) {
                Log.d(TAG, "quantity_________________" + quantity);
                proceedToPayBottomLayout = findViewById(R.id.proccedtopay_bottom_root_layout);
                proceedToPayTextQuantity = findViewById(R.id.proceedtopay_bottombar_item_count_tv);

                if (quantity > 0) {
                    proceedToPayBottomLayout.setVisibility(View.VISIBLE);
                    proceedToPayTextQuantity.setText(String.valueOf(quantity));
                } else {
                    proceedToPayBottomLayout.setVisibility(View.GONE);
                }
            }


        });
        productRecyclerView.setAdapter(productListingAdapter);


    }

    /**
     * A positive quantity shows the bar with that number, for example 3 shows "3"; zero or a
     * negative value hides it and leaves the old text in place.
     */
    public void proccedToPay(int quantity) {

        if (quantity > 0) {
            proceedToPayBottomLayout.setVisibility(View.VISIBLE);
            proceedToPayTextQuantity.setText(String.valueOf(quantity));
        } else {
            proceedToPayBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startLoader() {
        productRecyclerView.setVisibility(View.GONE);
        // Tints the spinner's drawable each time the loader starts; the MULTIPLY mode blends the
        // green into the drawable's existing colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
        productRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorMsg(String data) {

        Toast.makeText(getApplicationContext(), data, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccess(VMItemsDetails details) {
        vendingMachineVariantList = new ArrayList<>();
        // The response's own list is kept; sorting then reorders it in place, and the adapter gets
        // that same reference.
        vendingMachineVariantList = details.getResponse().getVMVarients();

        Log.d(TAG, String.valueOf(vendingMachineVariantList.size()));
        sortProductsBySlot(vendingMachineVariantList);
        productListingAdapter.updateProducts(vendingMachineVariantList);

    }

    /**
     * Sorts ascending by the natural order of each item's slot identifier, so the grid follows the
     * machine's slot order.
     */
    private void sortProductsBySlot(List<VMVarients> varientsList) {
        Collections.sort(varientsList, new Comparator<VMVarients>() {
            @Override
            public int compare(VMVarients varient1, VMVarients varient2) {
                return varient1.getSlotIdentifier().compareTo(varient2.getSlotIdentifier());
            }
        });
    }


    /**
     * Each time the screen returns to the front, the pay bar is rebuilt from the stored total and
     * the adapter is given the current list again. getProducts(false) only sends a request if no
     * products have arrived yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResumeCalled@@@@@@@@@@@@@@@");
        SaveDataManager temp = SaveDataManager.getInstance(VmItemsActivity.this);
        // A null or "0" quantity hides the pay bar. Any other value must parse as an integer.
        String cartQuantity = temp.getCART_Quantity();
        proccedToPay(cartQuantity == null ? 0 : Integer.valueOf(cartQuantity));
        productListingAdapter.updateProducts(vendingMachineVariantList);

        getProducts(false);

    }

    /**
     * With prevState true a request is always sent; with false it is sent only while the list is
     * null or empty. The kiosk id stored in SaveDataManager must parse as an integer.
     */
    public void getProducts(boolean prevState) {

        if (vendingMachineVariantList == null || vendingMachineVariantList.size() < 1 || prevState) {
            SaveDataManager temp = SaveDataManager.getInstance(VmItemsActivity.this);
            VendingMachineDetailsRequest vendingMachineDetailsRequest = new VendingMachineDetailsRequest();
            RequestForVendingMachineDetails requestForVendingMachineDetails = new RequestForVendingMachineDetails();

            requestForVendingMachineDetails.setVendingMachineId(Integer.valueOf(temp.getKioskVm()));
            // Each request names its API and version; the machine-specific part travels in the
            // nested RequestForVendingMachineDetails.
            vendingMachineDetailsRequest.setApi("vendingmachine");
            vendingMachineDetailsRequest.setApiVersion("1.0");
            vendingMachineDetailsRequest.setRequestForVendingMachineDetails(requestForVendingMachineDetails);
            // The reply comes back asynchronously through onSuccess or errorMsg, with startLoader
            // and hideLoader around it.
            getVmItemsPresenter.onContinue(vendingMachineDetailsRequest);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it acts as back; every item, including that
        // one, still goes on to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


}
