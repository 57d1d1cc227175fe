/*
 * Shows a swipeable pager of vending machine slot items. The "comingFrom" extra selects one of two
 * modes. In "slot" mode, the full item extras are read, copied into a Bundle, built into a
 * VmItemDetailList, and written into the static list VmDetailsActivity.vmItemDetailListsStatic at
 * the given position. In any other mode, only the machine id and name are used. init then builds a
 * VmItemDetailsAdapter over that shared static list and opens it at the given position. The
 * adapter's static isSomeChange flag decides whether swiping and Back are blocked with an alert;
 * otherwise Back returns to VmDetailsActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanvalor.partner.app.Adapter.VmItemDetailsAdapter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.SecondaryActiveRequest;
import com.lanvalor.partner.app.Response.VmItemDetailList;
import com.lanvalor.partner.app.Utils.CustomViewPager;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VmIndividualItemActvity extends AppCompatActivity {


    /**
     * Static, so it refers to the pager set up by the most recent init call.
     */
    private static CustomViewPager mPager;
    private static int currentPage = 0;
    private Toolbar toolbar;
    private String vmId, slotId, slotCapacity, mfId, originalPrice, orignalSlotCapacity,
            skuId;
    private String productName, productCode, sellingPrice, manufactureName, imagename,
            mealType, vmName, comingFrom;
    Bundle bundle;
    /**
     * Carries the SKU ids passed by the caller; only in "slot" mode, and it may be null.
     */
    private ArrayList<String> skuList;
    private SecondaryActiveRequest secondaryActiveRequestForLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vm_individual_item_actvity);
        SaveDataManager getData = SaveDataManager.getInstance(this);
        // load Toolbar
        toolbar = findViewById(R.id.toolbar);
        this.comingFrom = getIntent().getStringExtra("comingFrom");
        bundle = new Bundle();
        // "slot" means the caller passed the full item fields; any other value passes only vmId
        // and vmName.
        if (comingFrom.equals("slot")){
            this.vmId = getIntent().getStringExtra("vmId");
            this.slotId = getIntent().getStringExtra("slotId");
            this.productName = getIntent().getStringExtra("itemName");
            this.productCode = getIntent().getStringExtra("productCode");
            this.originalPrice = getIntent().getStringExtra("orignalPrice");
            this.sellingPrice = getIntent().getStringExtra("sellingPrice");
            this.manufactureName = getIntent().getStringExtra("manufacturerName");
            this.imagename = getIntent().getStringExtra("imageName");
            this.mealType = getIntent().getStringExtra("mealType");
            this.vmName = getIntent().getStringExtra("vmName");
            this.mfId = getIntent().getStringExtra("mfId");
            this.slotCapacity = getIntent().getStringExtra("slotCapacity");
            this.skuList = getIntent().getStringArrayListExtra("skuList");
            // skuId is replaced only when skuList holds exactly one entry: a list ["7"] gives "7",
            // while an empty, null or two-entry list keeps mfId.
            this.skuId = mfId; // sku id defaults to the manufacturer variant id

            if (skuList != null && (skuList.size() > 0)) {
                Log.d("value of skuList is ", skuList.get(0));
                if (skuList.size() == 1) {
                    skuId = skuList.get(0);
                }
            }
            bundle.putString("vmId", vmId);
            bundle.putString("slotId", slotId);
            bundle.putString("productName", productName);
            bundle.putString("productCode", productCode);
            bundle.putString("originalPrice", originalPrice);
            bundle.putString("sellingPrice", sellingPrice);
            bundle.putString("imagename", imagename);
            bundle.putString("mealType", mealType);
            bundle.putString("mfId", mfId);
            bundle.putString("slotCapacity", slotCapacity);
            bundle.putString("vmName", vmName);
            // The stored secondary-active request is a JSON string parsed with Gson; when none is
            // stored the field stays null and is passed to the adapter as null.
            if (getData.getSecondaryActive() != null) {
                Gson gson = new Gson();
                secondaryActiveRequestForLoad = gson.fromJson(getData.getSecondaryActive(), SecondaryActiveRequest.class);
            }
        }else {
            this.vmId = getIntent().getStringExtra("vmId");
            this.vmName = getIntent().getStringExtra("vmName");

            bundle.putString("vmId", vmId);
            bundle.putString("vmName", vmName);
        }


        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(vmName);
        }

        init();
    }

    private void init() {
        mPager = findViewById(R.id.pager);
        int getPositon = 0;

        try {

            // Integer.valueOf and Double.valueOf throw on null or non-numeric extras, and the
            // catch swallows it. If "position" fails, the pager opens at 0; if a later field
            // fails, the parsed position is kept but the list entry is not replaced.
            if (comingFrom.equals("slot")) {
                getPositon = Integer.valueOf(getIntent().getStringExtra("position"));
                VmItemDetailList vmItemDetailList = new VmItemDetailList();
                vmItemDetailList.setVending_machine_id(Integer.valueOf(vmId));
                vmItemDetailList.setSlot_identifier(slotId);
                vmItemDetailList.setProductName(productName);
                vmItemDetailList.setManufacturer_variant_id(Integer.valueOf(mfId));
                vmItemDetailList.setOffer_price(Double.valueOf(sellingPrice));
                vmItemDetailList.setMrp(Double.valueOf(originalPrice));
                vmItemDetailList.setMealType(mealType);
                vmItemDetailList.setSlot_capacity(Integer.valueOf(slotCapacity));
                vmItemDetailList.setSku_group_id(Integer.valueOf(skuId));
                // A rebuilt item starts with zero active and hold counts.
                vmItemDetailList.setActive_count(0);
                vmItemDetailList.setHold_count(0);
                vmItemDetailList.setImage_id(imagename);

                // This overwrites the shared static list in place, so VmDetailsActivity sees the
                // new item; a position outside the list throws and is caught above.
                VmDetailsActivity.vmItemDetailListsStatic.set(getPositon, vmItemDetailList);

            } else {
                getPositon = Integer.valueOf(getIntent().getStringExtra("position"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Checked on every scroll callback: swiping stays disabled while the adapter
                // reports unsaved changes, and it is re-enabled once the flag clears.
                if (VmItemDetailsAdapter.isSomeChange) {
                    mPager.disableScroll(true);
                } else {
                    mPager.disableScroll(false);
                    VmItemDetailsAdapter.isFirst = false;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Each scroll state change with unsaved changes shows the alert again; its OK
                // button only dismisses it.
                if (VmItemDetailsAdapter.isSomeChange) {


                    new AlertDialog.Builder(VmIndividualItemActvity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Alert")
                            .setMessage("Some Changes have not saved yet. Please save that first.")
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                        }

                                    }).show();


                } else {

                    VmItemDetailsAdapter.isFirst = false;
                    mPager.disableScroll(false);
                }


            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // The adapter works on the same static list that was updated above, together with the
        // start position, the extras bundle, the mode, the pager itself, the secondary request and
        // skuList.
        mPager.setAdapter(new VmItemDetailsAdapter(VmIndividualItemActvity.this, VmIndividualItemActvity.this, VmDetailsActivity.vmItemDetailListsStatic, getPositon, bundle, comingFrom, mPager, secondaryActiveRequestForLoad, skuList));
        // This is called after setAdapter so that the page at that position exists.
        mPager.setCurrentItem(getPositon);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While changes are unsaved, Back is blocked: swiping is locked and the alert is shown
        // instead of leaving.
        if (VmItemDetailsAdapter.isSomeChange) {


            mPager.disableScroll(true);
            new AlertDialog.Builder(VmIndividualItemActvity.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Alert")
                    .setMessage("Some Changes have not saved yet. Please save that first.")
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                }

                            }).show();


        } else {
            super.onBackPressed();
            mPager.disableScroll(false);
            // After the normal Back handling, VmDetailsActivity is started again with the machine
            // id and name, and this screen finishes.
            Intent vmDetaiils = new Intent(VmIndividualItemActvity.this, VmDetailsActivity.class);
            vmDetaiils.putExtra("vmId", vmId);
            vmDetaiils.putExtra("vmName", vmName);
            startActivity(vmDetaiils);
            finish();
        }

    }
}
