/*
 * Shows one vending-machine slot: it reads slot, machine and kit values from the launching intent
 * into static fields and asks the presenter to load that slot's details. onSuccess merges the
 * machine-slot items and kit items of three sequences into one list. It then gives that list to
 * IndividualSlotAdapter, together with a suggested count equal to slot capacity minus all active,
 * hold and kit quantities. A popup menu opens ProductCodeActivity with request code 0.
 * onActivityResult builds a SlotDetails from the returned extras and appends it to, or uses it to
 * replace, the adapter's static modifiedDetailsList, then rebuilds the adapter. Views and ids live
 * in static fields, so they keep the last values set across instances.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.IndividualSlotAdapter;
import com.lanvalor.partner.app.Contract.IndividualSlotContract;
import com.lanvalor.partner.app.DataLoader.IndividualSlotDataLoader;
import com.lanvalor.partner.app.Presenter.IndividualSlotPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.IndividualSlotDetailsResponse;
import com.lanvalor.partner.app.Response.SlotDetails;
import com.lanvalor.partner.app.Response.SlotReportResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.CustomProgressBar;
import com.lanvalor.partner.app.Utils.ProgressItem;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the presenter's view callbacks, this class handles its own button clicks and popup-menu
 * clicks. Because many fields are static, a new instance whose intent lacks an extra keeps the
 * value an earlier instance stored.
 */
public class IndividualSlotActivity extends BaseActivity implements IndividualSlotContract.View, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Set only when the "kitId" extra is non-zero. It stays null until some launch supplies one,
     * and otherwise keeps the previous value.
     */
    public static Integer kitId;
    /**
     * Reassigned on every launch; when the extra is missing, both branches of callPresenter store
     * 0.
     */
    public static Integer IndividualkitItemCount;
    /**
     * Passed to the adapter by onSuccess, while onActivityResult passes a literal false instead.
     */
    public static Boolean FLAG = false;

    private Toolbar toolbar;
    /**
     * Static so the static yourDesiredMethod and later instances can reach the views; the fields
     * are valid only after initializeAllVariable has run.
     */
    public static RecyclerView slotRecyclerView;
    public static TextView slotNumberTV, slotValueTV, tv_active_count, tv_hold_count, tv_kit_count;
    public SampleActivity sampleActivity;
    public IndividualSlotPresenter individualSlotPresenter;
    public static ProgressBar progressBar;
    ProgressItem mProgressItem;
    /**
     * Segmented bar drawn from the ProgressItem list built in calculatePercentage; its thumb is
     * hidden in onCreate.
     */
    public static CustomProgressBar seekbar;
    ArrayList<ProgressItem> progressItemList;
    public TextView cancelKitButton;
    public static Button saveKitButton;
    public static RelativeLayout rootKitSaveLayout;
    /**
     * Like kitId, copied only from a non-zero extra.
     */
    public static Integer vmId;
    /**
     * Kept as a string; callPresenter parses it with Integer.valueOf, so it must hold digits when
     * the presenter is called.
     */
    public static String slotNumber;
    private String comingFrom;
    /**
     * slotCapacity is parsed with Integer.valueOf in onActivityResult, so it must hold digits
     * there; VMName becomes the action bar title.
     */
    public static String slotValue, slotCapacity, VMName;

    /**
     * The capacity argument is not used; the method only reveals the save bottom bar and needs
     * onCreate to have set rootKitSaveLayout.
     */
    public static void yourDesiredMethod(Integer capacity) {
        rootKitSaveLayout.setVisibility(View.VISIBLE);
    }

    private Integer slotCapacityIntegerNew = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_individual_slot);
        seekbar = findViewById(R.id.seekBar0);
        // mutate() gives the thumb its own drawable state, so setting alpha 0 hides only this
        // bar's thumb without altering other drawables that share the resource.
        seekbar.getThumb().mutate().setAlpha(0);
        initializeAllVariable();
        setSupportActionBar(toolbar);
        callPresenter();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(VMName);
        }
    }


    /**
     * Dividing by 10 and multiplying by 100 scales each value by ten. For example, 3.0 active, 5.0
     * suggested and 1.0 hold become segments of 30, 50 and 10. Segments are added in the order
     * active, hold, kit and then a fixed 100 for full capacity. The context argument is not read.
     */
    private void calculatePercentage(Context context, double activePercentage, double suggestedPercentage, double holdPercentage, Integer slotCapacity) {
        double dActiveValue = (activePercentage / 10) * 100.0;
        double dSuggestedValue = (suggestedPercentage / 10) * 100.0;
        double dHoldValue = (holdPercentage / 10) * 100.0;
        // The parameter slotCapacity shadows the static string, so the qualified name is needed to
        // read the static one. callPresenter later overwrites this text with slotValue.
        slotValueTV.setText(slotCapacity + "/" + IndividualSlotActivity.slotCapacity);
        Log.e("percentage_active", "" + dActiveValue);
        Log.e("percentage_suggest", "" + dSuggestedValue);
        Log.e("percentage_hold", "" + dHoldValue);
        Log.e("percentage_slotCapacity", "" + 100.0);

        progressItemList = new ArrayList<>();
        // Active segment
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) dActiveValue;
        Log.i("Mainactivity", "" + mProgressItem.progressItemPercentage);
        mProgressItem.color = R.color.active_color;
        progressItemList.add(mProgressItem);

        // Hold segment
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) dHoldValue;
        mProgressItem.color = R.color.hold_color;
        progressItemList.add(mProgressItem);

        // Kit segment
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) dSuggestedValue;
        mProgressItem.color = R.color.kit_color;
        progressItemList.add(mProgressItem);

        // Full slot capacity segment
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) 100;
        mProgressItem.color = R.color.slot_capacity_color;
        progressItemList.add(mProgressItem);

        // invalidate forces a redraw so the new segment list is painted.
        seekbar.initData(progressItemList);
        seekbar.invalidate();
    }
    /**
     * Each string extra is copied only when present, and the ids only when non-zero, so anything
     * missing keeps the value a previous instance stored. The slot number is read from the key
     * "slotNamber" as spelled.
     */
    private void callPresenter() {
        if (getIntent().getStringExtra("slotValue") != null) {
            slotValue = getIntent().getExtras().getString("slotValue", "NA");
        }
        if (getIntent().getStringExtra("slotNamber") != null) {
            slotNumber = getIntent().getExtras().getString("slotNamber", "NA");
        }
        if (getIntent().getStringExtra("slotCapacity") != null) {
            slotCapacity = getIntent().getExtras().getString("slotCapacity", "NA");
        }

        if (getIntent().getIntExtra("vmId", 0) != 0) {
            vmId = getIntent().getIntExtra("vmId", 0);
        }
        if (getIntent().getIntExtra("kitId", 0) != 0) {
            kitId = getIntent().getIntExtra("kitId", 0);
        }
        // Both branches perform the same read, so the field ends up as the extra's value or 0.
        if (getIntent().getIntExtra("IndividualkitItemCount",0) != 0){
            IndividualkitItemCount = getIntent().getIntExtra("IndividualkitItemCount",0);
        }else{
            IndividualkitItemCount = getIntent().getIntExtra("IndividualkitItemCount", 0);
        }
        if (getIntent().getStringExtra("vmName") != null){
            VMName = getIntent().getExtras().getString("vmName","NA");
        }
        Log.e("TAG", "onCreate: "+IndividualkitItemCount );
        slotValueTV.setText(slotValue);
        slotNumberTV.setText("SLOT-" + slotNumber);
        // Integer.valueOf throws NumberFormatException if slotNumber is not numeric. vmId and
        // kitId are passed as boxed values and can still be null on a first launch without them.
        individualSlotPresenter.onContinue(vmId, Integer.valueOf(slotNumber), kitId);
    }

    /**
     * Binds every view, wires the save and cancel buttons to onClick, and creates the data loader
     * and presenter with this activity as the view. It also paints placeholder bar segments before
     * any data arrives.
     */
    private void initializeAllVariable() {
        toolbar = findViewById(R.id.toolbar);
        slotRecyclerView = findViewById(R.id.slot_rv);
        slotNumberTV = findViewById(R.id.slot_no_tv);
        slotValueTV = findViewById(R.id.slot_value_tv);
        progressBar = findViewById(R.id.progressBar);
        tv_active_count = findViewById(R.id.tv_active_count);
        tv_hold_count = findViewById(R.id.tv_hold_count);
        tv_kit_count = findViewById(R.id.tv_kit_count);
        rootKitSaveLayout = findViewById(R.id.save_bottombar);
        saveKitButton = findViewById(R.id.save_kit_tv);
        saveKitButton.setOnClickListener(this);

        cancelKitButton = findViewById(R.id.cancel_kit_tv);
        cancelKitButton.setOnClickListener(this);
        IndividualSlotDataLoader individualSlotDataLoader = new IndividualSlotDataLoader(this);
        // The presenter is built here, so callPresenter must run after this method.
        individualSlotPresenter = new IndividualSlotPresenter(this, individualSlotDataLoader);
        // Placeholder text; calculatePercentage replaces it immediately on the next line.
        slotValueTV.setText("0" + "/" + "0");
        // Fixed sample values: the bar shows segments of 30 active, 10 hold and 50 kit, followed
        // by 100, and the text reads 9 over the current static slotCapacity.
        calculatePercentage(this, 3.0, 5.0, 1.0, 9);
        sampleActivity = new SampleActivity();
        // Vertical, non-reversed list; the adapter is attached later by onSuccess or
        // onActivityResult.
        slotRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        slotRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void startLoader() {
        // MULTIPLY tints the spinner drawable with the given color before it is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Delegates to BaseActivity's showAlert.
     */
    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
    }

    /** True when one of the others holds the item's product: equal manufacturer_variant_id and sku_group_id. */
    static boolean matchesAny(SlotDetails item, List<? extends SlotDetails> others) {
        // Reads the two ids once and scans linearly. An empty list returns false, so every item
        // counts as unmatched against it.
        int mfId = item.getManufacturer_variant_id();
        int sgId = item.getSku_group_id();
        for (SlotDetails other : others) {
            if (other.getManufacturer_variant_id() == mfId && other.getSku_group_id() == sgId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a loaded slot. Each of three sequences is merged in turn into slotDetailsArrayList,
     * and the list goes to a new adapter in the finally block. All three sequences share one try
     * block, so an exception while reading sequence 1, such as a null sequence, skips sequences 2
     * and 3. Whatever was collected before the exception is still shown.
     */
    @Override
    public void onSuccess(IndividualSlotDetailsResponse slotDetailsResponse) {
        progressBar.setVisibility(View.GONE);
        Log.e("IndividualSlot", "onSuccess : " + slotDetailsResponse.getIndividualSlotDetailsResponseData().toString());
        // Each SlotDetails placed here is the response's own object, modified in place by
        // setDataType and setKitItemQuantity.
        List<SlotDetails> slotDetailsArrayList = new ArrayList<>();
        try {
            // Every sequence pairs items the same way. An entry is a machine-slot item and a kit
            // item with equal manufacturer_variant_id and sku_group_id. A matched slot item takes
            // the kit quantity and dataType 2. A kit item that matches no slot item is added once
            // as dataType 2.
            if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() != null && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() != null && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size() > 0 && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size() > 0) {
                // Worked example: slot items A and B, kit items A' (matching A) and C. For i=0,
                // j=0: A matches, so A is added as KIT with A''s quantity. For i=0, j=1: C matches
                // no slot item, so C is added. When i=1, B matches nothing and i is not 0, so B is
                // dropped. The result is [A, C].
                Log.e("TAG", "both not null: ");
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size(); i++) {
                    int vmMFId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i).getManufacturer_variant_id();
                    int vmSGId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i).getSku_group_id();
                    for (int j = 0; j < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size(); j++) {
                        // If one slot item matches several kit items, that same object is added
                        // once per match, and it keeps the last matched quantity.
                        if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j).getManufacturer_variant_id() == vmMFId && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j).getSku_group_id() == vmSGId) {
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j).getKitItemQuantity());
                            slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i));
                        } else if (i == 0 && !matchesAny(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j), slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList())) {
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j).setDataType(ConstantsUrl.KitDataType.KIT);
                            slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(j));
                        }
                    }
                }
            } else if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() != null && (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().isEmpty())) {
                Log.e("TAG", "vm not null: kit null ");
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(i));
                }
            } else if ((slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().isEmpty()) && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() != null) {
                Log.e("TAG", "kit not null: vm null ");
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(i).getKitItemQuantity());
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(i));
                }
            }
            // Same pairing as sequence 1, applied to sequence 2; items are appended after those
            // from sequence 1.
            if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() != null && (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() != null && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size() > 0 && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size() > 0)) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size(); i++) {
                    int vmMFId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i).getManufacturer_variant_id();
                    int vmSGId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i).getSku_group_id();
                    for (int j = 0; j < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size(); j++) {
                        if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j).getManufacturer_variant_id() == vmMFId && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j).getSku_group_id() == vmSGId) {
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j).getKitItemQuantity());
                            slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i));
                        } else if (i == 0 && !matchesAny(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j), slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList())) {
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j).setDataType(ConstantsUrl.KitDataType.KIT);
                            slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(j));
                        }
                    }
                }
            } else if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() != null && (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().isEmpty())) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(i));
                }
            } else if ((slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().isEmpty()) && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() != null) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(i).getKitItemQuantity());
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(i));
                }
            }
            // Sequence 3 uses the same condition as the earlier ones, but its inner loop also
            // keeps unmatched slot items.
            if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() != null && (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() != null && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size() > 0 && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size() > 0)) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size(); i++) {
                    int vmMFId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).getManufacturer_variant_id();
                    int vmSGId = slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).getSku_group_id();
                    // Unlike sequences 1 and 2, a slot item that matches no kit item is also
                    // added here, once, as dataType 1.
                    for (int j = 0; j < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size(); j++) {
                        if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j).getManufacturer_variant_id() == vmMFId && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j).getSku_group_id() == vmSGId) {
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                            slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j).getKitItemQuantity());
                            slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i));
                        } else {
                            // The j == 0 guard adds an unmatched slot item on its first inner pass
                            // only. Worked example with slot items A and B and kit items A' and C:
                            // the result is [A, C, B], with B added as VM when i=1 and j=0.
                            if (j == 0 && !matchesAny(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i), slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList())) {
                                slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.VM);
                                slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i));
                            }

                            // Same once-only rule for kit items as in sequences 1 and 2.
                            if (i == 0 && !matchesAny(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j), slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList())) {
                                slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j).setDataType(ConstantsUrl.KitDataType.KIT);
                                slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(j));
                            }
                        }
                    }
                }
            } else if (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() != null && (slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().isEmpty())) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i).setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(i));
                }
            } else if ((slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() == null || slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().isEmpty()) && slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() != null) {
                for (int i = 0; i < slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size(); i++) {
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(i).setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(i).setKitItemQuantity(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(i).getKitItemQuantity());
                    slotDetailsArrayList.add(slotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(i));
                }
            }
        } catch (Exception e) {
                // Failures are only printed; the finally block still shows whatever was gathered.
                e.printStackTrace();
        } finally {
            // With an empty list no adapter is set, so any earlier adapter stays on screen and a
            // first load shows nothing.
            if (slotDetailsArrayList.size() > 0) {
                Log.d("slotDetailsMira", "=" + slotDetailsArrayList.toString());
                // Sum of active, hold and kit quantities over all listed items. For example, items
                // with (3, 1, 2) and (0, 0, 2) give 8.
                int totalVMCapacity = 0;
                for (int i = 0; i < slotDetailsArrayList.size(); i++) {
                    totalVMCapacity = totalVMCapacity + slotDetailsArrayList.get(i).getActive_count() + slotDetailsArrayList.get(i).getHold_count() + (slotDetailsArrayList.get(i).getKitItemQuantity());
                }

                // This local int, taken from the response, shadows the static string field.
                int slotCapacity = slotDetailsResponse.getIndividualSlotDetailsResponseData().getSlotCapacity();
                // For example, capacity 10 minus a total of 8 gives 2. The result goes negative
                // when the totals exceed capacity.
                int suggestedCOunt = slotCapacity - totalVMCapacity;
                Log.e("TAG", "suggestedCOunt: " + suggestedCOunt);
                Log.e("TAG", "IndividualkitItemCount: " +IndividualkitItemCount );
                Log.e("TAG", "kitId: " + kitId);
                Log.e("TAG", "slotCapacity: " + slotCapacity);
                Log.e("TAG", "slotDetailsArrayList: " + slotDetailsArrayList.size());
                Log.e("TAG", "slotDetailsArrayList: " + slotDetailsArrayList.size());
                Log.e("TAG", "FLAG: " +FLAG );
                // The same list is passed as both list arguments.
                IndividualSlotAdapter individualSlotAdapter = new IndividualSlotAdapter(this, slotDetailsArrayList, slotDetailsArrayList, FLAG, slotCapacity, suggestedCOunt, kitId,IndividualkitItemCount);
                slotRecyclerView.setAdapter(individualSlotAdapter);
            } else {
                Log.d("slotDetailsArrMira", "ELSE =" + slotDetailsArrayList.toString());
            }
        }

    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Log.e("TAG", "onOptionsItemSelected: Back Clicked" );
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the screen directly with finish() instead of calling super.
     */
    @Override
    public void onBackPressed() {
        Log.e("TAG", "onOptionsItemSelected: Back Clicked111111" );
        finish();
    }

    /**
     * Contract callbacks this screen does not act on.
     */
    @Override
    public void onCancelClick() {}

    @Override
    public void onCheckSlotReportSuccess(SlotReportResponse slotReportResponse) {}

    @Override
    public void onSlotUnblockSuccess(SlotUnblockResModel slotUnblockResModel) {}

    // Restarts this screen without animation, discarding unsaved kit changes
    public void cancelKit() {
        // Reusing the launching intent means the new instance re-reads the same extras and reloads
        // from the presenter. The instance is finished before the new one starts.
        final Intent intent = getIntent();
        finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Only cancel_kit_tv has a case; clicks on other registered views do nothing here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_kit_tv:
                cancelKit();
                break;
        }
    }

    /**
     * Inflates R.menu.kit and routes item clicks to onMenuItemClick through this activity.
     */
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.kit);
        popup.show();
    }

    /**
     * Opens ProductCodeActivity with the machine id, slot and name as strings. REORDER_TO_FRONT
     * brings an existing instance of it forward instead of stacking a new one. Request code 0 is
     * the only code onActivityResult handles.
     */
    public void addProduct() {
        SaveDataManager saveDataManager = new SaveDataManager(this);
        Intent intent = new Intent(this, ProductCodeActivity.class);
        intent.putExtra("vmId", String.valueOf(vmId));
        intent.putExtra("slot", String.valueOf(IndividualSlotActivity.slotNumber));
        intent.putExtra("vmName",VMName);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Records the mode in SaveDataManager; onActivityResult, however, branches on the
        // "comingFrom" extra in the returned intent.
        saveDataManager.setComingFrom("addProduct");
        startActivityForResult(intent, 0);
    }

    /**
     * Same launch as addProduct, but it records "changeProduct", so the result replaces the list
     * instead of appending to it.
     */
    public void changeProduct() {
        SaveDataManager saveDataManager = new SaveDataManager(this);
        Intent intent = new Intent(this, ProductCodeActivity.class);
        intent.putExtra("vmId", String.valueOf(vmId));
        intent.putExtra("slot", String.valueOf(IndividualSlotActivity.slotNumber));
        intent.putExtra("vmName",VMName);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        saveDataManager.setComingFrom("changeProduct");
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: " + IndividualSlotAdapter.modifiedDetailsList);
        if (requestCode == 0) {
            try {
                // A null data intent, a missing extra or a bad number throws here; the catch only
                // logs it. The list is left unchanged because adding to it is the last step.
                if (data.getStringExtra("comingFrom") != null) {
                    comingFrom = data.getStringExtra("comingFrom");
                    if (comingFrom.equals("addProduct")) {
                        SlotDetails slotDetails = new SlotDetails();
                        slotDetails.setVending_machine_id(Integer.parseInt(data.getStringExtra("vmId")));
                        slotDetails.setSlot_identifier(data.getStringExtra("slotId"));
                        Log.e("TAG", "onActivityResult: " + data.getStringExtra("itemName"));
                        slotDetails.setVariant_name(data.getStringExtra("itemName"));
                        // The price is parsed as a float and truncated, so "12.75" becomes 12.
                        slotDetails.setOffer_price((int) Float.valueOf(data.getStringExtra("sellingPrice")).floatValue());
                        slotDetails.setManufacturer_name(data.getStringExtra("manufacturerName"));
                        slotDetails.setImage_id(data.getStringExtra("imageName"));
                        slotDetails.setMeal_type(data.getStringExtra("mealType"));
                        slotDetails.setManufacturer_variant_id(Integer.parseInt(data.getStringExtra("mfId")));
                        // This sets the variant name from the "itemName" extra again.
                        slotDetails.setVariant_name(data.getStringExtra("itemName"));
                        // An added product gets sequence 2 and type VM.
                        slotDetails.setSequence(2);
                        slotDetails.setSku_group_id(Integer.parseInt(data.getStringExtra("sku_group_id")));
                        slotDetails.setDataType(ConstantsUrl.KitDataType.VM);
                        // Map ids are copied from the list's first element, so the list must
                        // already hold an item; otherwise the exception is caught and nothing is
                        // added.
                        slotDetails.setVmMvMapId(IndividualSlotAdapter.modifiedDetailsList.get(0).getVmMvMapId());
                        slotDetails.setVmSkuMapId(IndividualSlotAdapter.modifiedDetailsList.get(0).getVmSkuMapId());
                        IndividualSlotAdapter.modifiedDetailsList.add(slotDetails);
                        Log.e("TAG", "onActivityResult: " + IndividualSlotAdapter.modifiedDetailsList);
                    }
                    if (comingFrom.equals("changeProduct")) {
                        SlotDetails slotDetails = new SlotDetails();
                        slotDetails.setVending_machine_id(Integer.parseInt(data.getStringExtra("vmId")));
                        slotDetails.setSlot_identifier(data.getStringExtra("slotId"));
                        Log.e("TAG", "onActivityResult: " + data.getStringExtra("itemName"));
                        slotDetails.setVariant_name(data.getStringExtra("itemName"));
                        slotDetails.setOffer_price((int) Float.valueOf(data.getStringExtra("sellingPrice")).floatValue());
                        slotDetails.setManufacturer_name(data.getStringExtra("manufacturerName"));
                        slotDetails.setImage_id(data.getStringExtra("imageName"));
                        slotDetails.setMeal_type(data.getStringExtra("mealType"));
                        slotDetails.setManufacturer_variant_id(Integer.parseInt(data.getStringExtra("mfId")));
                        slotDetails.setVariant_name(data.getStringExtra("itemName"));
                        // A changed product gets sequence 1.
                        slotDetails.setSequence(1);
                        slotDetails.setSku_group_id(Integer.parseInt(data.getStringExtra("sku_group_id")));
                        slotDetails.setDataType(ConstantsUrl.KitDataType.VM);
                        // Map ids are read from the first element before clear() runs; after
                        // clear() they would no longer be available.
                        slotDetails.setVmMvMapId(IndividualSlotAdapter.modifiedDetailsList.get(0).getVmMvMapId());
                        slotDetails.setVmSkuMapId(IndividualSlotAdapter.modifiedDetailsList.get(0).getVmSkuMapId());
                        // Clearing and then adding leaves only the new product in the list.
                        IndividualSlotAdapter.modifiedDetailsList.clear();
                        IndividualSlotAdapter.modifiedDetailsList.add(slotDetails);
                        Log.e("TAG", "onActivityResult: " + IndividualSlotAdapter.modifiedDetailsList);
                    }
                } else {
                    Log.e("TAG", "onActivityResult:333 ");
                }
            } catch (Exception exception) {
                Log.d("TAG", "onActivityResult: " + exception.getMessage());
            }
            if (IndividualSlotAdapter.modifiedDetailsList != null && IndividualSlotAdapter.modifiedDetailsList.size() > 0) {
                // A zero kitId skips the rebuild, and the old adapter stays on screen.
                if (kitId != 0) {
                    Log.d("slotDetailsMira", "=" + IndividualSlotAdapter.modifiedDetailsList.toString());
                    int totalVMCapacity = 0;
                    for (int i = 0; i < IndividualSlotAdapter.modifiedDetailsList.size(); i++) {
                        // Same total as in onSuccess, taken over the modified list.
                        totalVMCapacity = totalVMCapacity + IndividualSlotAdapter.modifiedDetailsList.get(i).getActive_count() + IndividualSlotAdapter.modifiedDetailsList.get(i).getHold_count() + (IndividualSlotAdapter.modifiedDetailsList.get(i).getKitItemQuantity());
                    }
                    // Capacity comes from the static string extra here, not from the response as
                    // in onSuccess.
                    int slotCapacity = Integer.valueOf(IndividualSlotActivity.slotCapacity);
                    int suggestedCOunt = slotCapacity - totalVMCapacity;
                    Log.e("TAG", "suggestedCOunt: " + suggestedCOunt);
                    // A fresh adapter wraps the shared static list, with FLAG forced to false.
                    IndividualSlotAdapter individualSlotAdapter = new IndividualSlotAdapter(IndividualSlotActivity.this, IndividualSlotAdapter.modifiedDetailsList, IndividualSlotAdapter.modifiedDetailsList, false, slotCapacity, suggestedCOunt, Integer.valueOf(kitId),IndividualkitItemCount);
                    individualSlotAdapter.notifyDataSetChanged();
                    slotRecyclerView.setAdapter(individualSlotAdapter);
                }
            } else {
                Log.d("slotDetailsArrMira", "ELSE =" + IndividualSlotAdapter.modifiedDetailsList.toString());
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_product:
                addProduct();
                Log.e("TAG", "onMenuItemClick:Add Product ");
                return true;
            case R.id.change_product:
                changeProduct();
                Log.e("TAG", "onMenuItemClick:Change Product ");
                return true;
            default:
                return false;
        }
    }
}
