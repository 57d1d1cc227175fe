/*
 * Screen for refilling one slot of a vending machine. Launch-Intent extras are copied into mostly
 * static fields. The presenter is then asked for the slot's contents and, for an inactive slot,
 * its report status, and onSuccess merges machine and kit items from three sequences into the list
 * behind the RecyclerView adapter. The Extra, Expired and Loss buttons open count dialogs whose
 * totals are posted as JSON through PostRequest, and a success relaunches the screen. Report and
 * Unblock actions raised by the adapter go through dialogs into presenter.onSlotUnblock. The flags
 * in ConstantsUrl are shared with other classes and are reset whenever the screen is cancelled or
 * left.
 */
package com.lanvalor.partner.app.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.IndividualSlotRefillingAdapter;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.IndividualSlotContract;
import com.lanvalor.partner.app.DataLoader.IndividualSlotDataLoader;
import com.lanvalor.partner.app.Presenter.IndividualSlotPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.SlotUnblockReqModel;
import com.lanvalor.partner.app.Response.IndividualSlotDetailsResponse;
import com.lanvalor.partner.app.Response.SlotDetails;
import com.lanvalor.partner.app.Response.SlotReportResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view (loader, errors, slot details, report and unblock results), as the
 * click listener for the footer and status buttons, as the popup-menu listener, and as the block
 * listener the adapter calls with "Report" or "Unblock". Most screen state sits in static fields,
 * so it is shared with anything holding the class and outlives one instance until the next
 * onCreate overwrites it.
 */
public class IndividualSlotRefillingActivity extends BaseActivity implements IndividualSlotContract.View,
        View.OnClickListener, PopupMenu.OnMenuItemClickListener, IndividualSlotContract.SlotBlockListener {

    /**
     * Static, and reassigned on every onCreate; onSuccess and onActivityResult swap the adapter on
     * this same view.
     */
    public static RecyclerView slotRecyclerView;
    /**
     * Backing list for the heading count and the three count dialogs, which always edit element 0.
     * onSuccess replaces it only when its merged result is non-empty.
     */
    public ArrayList<SlotDetails> slotDetailsList = new ArrayList<>();
    public IndividualSlotPresenter individualSlotPresenter;
    /**
     * Static adapter built in onSuccess. The OK button and onCheckSlotReportSuccess refresh it
     * only when it is non-null, because either can fire before the first slot details arrive.
     */
    public static IndividualSlotRefillingAdapter individualSlotRefillingAdapter;

    private ProgressBar progressBar;
    private Toolbar toolbar;

    /**
     * Filled from the launch Intent only when the matching extra is present, so a missing extra
     * leaves the value from an earlier launch. slotCapacity is parsed with Integer.parseInt by the
     * dialogs and onActivityResult, so it must be a numeric string.
     */
    public static String slotNumber, VMName, slotValue, slotCapacity;
    public static TextView slotNumberTV, slotValueTV;
    public static RelativeLayout rootKitSaveLayout;

    /**
     * vmId comes from the Intent, with 0 treated as absent. roleId is parsed from SaveDataManager
     * at the end of onCreate.
     */
    public static Integer vmId, roleId;
    public static Button saveRefillButton;
    public TextView cancelRefillButton;

    /**
     * Parsed from the "slotQuantity" string extra. checkEXPIREDStatus and checkLOSSStatus unbox
     * it, so it must have been set by this launch or an earlier one before onCreate reaches them.
     */
    public static Integer slotQuantity;
    public static View status_layout;
    /**
     * is_slot_active uses 2 as the "extra missing" value when read. kitId is unboxed in
     * callPresenter and onActivityResult, and kitRefillId is sent as refillKitId in each refill
     * body.
     */
    public static Integer is_slot_active, kitId, IndividualkitItemCount, kitRefillId;
    /**
     * Passed unchanged to the adapter built in onSuccess; onActivityResult passes a literal false
     * instead.
     */
    public static Boolean FLAG = false;
    /**
     * The count dialog opened most recently. apiForRefilling looks its save button up through this
     * field to toggle it, and dismisses it after a successful extra, expire or loss post.
     */
    public Dialog dialog;
    private String comingFrom;

    public static Button lossButton, expiredButton, extraButton, okButton;
    private final boolean is_slot_reported = false;
    /**
     * Reason returned by the slot report check. onSlotBlockListener compares it to "Empty Slot" to
     * decide whether Unblock needs a dialog.
     */
    public static String slotBlockingResponseReason = "";
    /**
     * Static copy of the server's is-reported flag, set in onCheckSlotReportSuccess before the
     * adapter is redrawn.
     */
    public static boolean slotReportStatus = false;
    SaveDataManager saveDataManager;
    /**
     * Radio choices from the report and unblock dialogs. Each one stays set on this instance after
     * its dialog closes, and an empty string means nothing has been chosen yet.
     */
    String rb_value = "", slotBlockingReason = "", slotBlockingType = "";


    /**
     * Order matters here. Views and the presenter must exist before callPresenter writes the slot
     * label and sends requests. callPresenter must run before setTitle because it sets VMName, and
     * before the status checks because they read slotQuantity. roleId is parsed with
     * Integer.valueOf, so a non-numeric stored role id throws during creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_slot_refilling);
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
        // Each status button is coloured and made clickable from the shared REFILL_STATUS flags,
        // which survive relaunches until cancel or leave clears them.
        checkOKStatus();
        checkEXTRAStatus();
        checkEXPIREDStatus();
        checkLOSSStatus();
        saveDataManager = new SaveDataManager(this);
        roleId = Integer.valueOf(saveDataManager.getUserRoleId());
    }

    /**
     * Binds every view used later and registers this activity for the footer and status buttons.
     * It also creates the presenter around a new IndividualSlotDataLoader with this as its view,
     * so it must run before any presenter call.
     */
    private void initializeAllVariable() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        slotRecyclerView = (RecyclerView) findViewById(R.id.slot_rv);
        slotNumberTV = (TextView) findViewById(R.id.slot_no_tv);
        slotValueTV = (TextView) findViewById(R.id.kit_value_tv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        status_layout = findViewById(R.id.status_layout);
        rootKitSaveLayout = (RelativeLayout) findViewById(R.id.save_refilling);
        saveRefillButton = (Button) findViewById(R.id.save_kit_tv);
        saveRefillButton.setOnClickListener(this);
        cancelRefillButton = (TextView) findViewById(R.id.cancel_kit_tv);
        cancelRefillButton.setOnClickListener(this);
        IndividualSlotDataLoader individualSlotDataLoader = new IndividualSlotDataLoader(this);
        individualSlotPresenter = new IndividualSlotPresenter(this, individualSlotDataLoader);
        // A vertical, non-reversed list. The adapter is attached later, once slot details arrive.
        slotRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        slotRecyclerView.setItemAnimator(new DefaultItemAnimator());


        extraButton = (Button) findViewById(R.id.extra_button);
        extraButton.setOnClickListener(this);
        expiredButton = (Button) findViewById(R.id.expired_button);
        expiredButton.setOnClickListener(this);
        lossButton = (Button) findViewById(R.id.loss_button);
        lossButton.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(this);
    }

    /**
     * Copies the launch extras into the static fields and starts the requests. A string extra is
     * read only when present, so the "NA" defaults are never used. An int extra equal to 0 (or 2
     * for is_slot_active) counts as missing and keeps the earlier static value.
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
        if (getIntent().getStringExtra("slotQuantity") != null) {
            // Integer.valueOf throws NumberFormatException if the extra is not a whole number;
            // nothing here catches it.
            slotQuantity = Integer.valueOf(getIntent().getExtras().getString("slotQuantity", "NA"));
        }
        if (getIntent().getIntExtra("vmId", 0) != 0) {
            vmId = getIntent().getIntExtra("vmId", 0);
        }
        if (getIntent().getIntExtra("kitRefillId", 0) != 0) {
            kitRefillId = getIntent().getIntExtra("kitRefillId", 0);
        }
        if (getIntent().getIntExtra("kitId", 0) != 0) {
            kitId = getIntent().getIntExtra("kitId", 0);
        }

        // Both branches assign the same read, so a missing count becomes 0 instead of keeping the
        // previous static value as the other fields do.
        if (getIntent().getIntExtra("IndividualkitItemCount", 0) != 0) {
            IndividualkitItemCount = getIntent().getIntExtra("IndividualkitItemCount", 0);
        } else {
            IndividualkitItemCount = getIntent().getIntExtra("IndividualkitItemCount", 0);
        }

        if (getIntent().getStringExtra("vmName") != null) {
            VMName = getIntent().getExtras().getString("vmName", "NA");
        }
        if (getIntent().getIntExtra("is_slot_active", 2) != 2) {
            is_slot_active = getIntent().getIntExtra("is_slot_active", 2);
        }
        Log.e("TAG", "onCreate: " + IndividualkitItemCount);


        // The slot label always reads "SLOT-" plus the raw slotNumber string, for example
        // "SLOT-12".
        slotNumberTV.setText("SLOT-" + slotNumber);


        // Slot details are requested only for a non-zero kit. kitId and slotNumber are unboxed and
        // parsed here, so both must be set and slotNumber must be numeric. The answer comes back
        // through onSuccess.
        if (kitId != 0) {
            individualSlotPresenter.onContinue(vmId, Integer.valueOf(slotNumber), kitId);
        }
        // Only an inactive slot (0) asks whether it has been reported. The answer lands in
        // onCheckSlotReportSuccess and drives the adapter's Report and Unblock handling.
        if (is_slot_active == 0) {
            individualSlotPresenter.onCheckSlotReport(vmId, Integer.valueOf(slotNumber));
        }

    }

    /**
     * Sums active plus hold counts over every entry and shows it against the capacity string. For
     * example, entries (4 active, 1 hold) and (2, 0) with capacity "10" show "7/10".
     */
    public void updateSlotHeading() {
        int slotCount = 0;

        for (int i = 0; i < slotDetailsList.size(); i++) {
            slotCount = slotCount + slotDetailsList.get(i).getActive_count() + slotDetailsList.get(i).getHold_count();
        }

        Log.e("TAG", "updateSlotHeading: " + slotCount);
        slotValueTV.setText(slotCount + "/" + slotCapacity);

    }


    /**
     * Cancel clears every shared refill and button flag before relaunching, so the new instance
     * starts with all status buttons active. Extra, Expired and Loss each raise their
     * ButtonClicked flag and open the count dialog. OK can be used once until the flags are
     * cleared.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel_kit_tv:
                ConstantsUrl.REFILL_STATUS.OK = false;
                ConstantsUrl.REFILL_STATUS.EXPIRED = false;
                ConstantsUrl.REFILL_STATUS.EXTRA = false;
                ConstantsUrl.REFILL_STATUS.LOSS = false;
                ConstantsUrl.isProductChanged = false;
                ConstantsUrl.REFILLING_BUTTON_STATUS.ADD = false;
                ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE = false;
                ConstantsUrl.existingProduct =false;
                refreshActivity();
                break;
            //showDialog
            case R.id.extra_button:
                // The check uses isEnabled, while checkEXTRAStatus only changes clickability, so a
                // greyed button still reaches this branch if a click is delivered.
                if (extraButton.isEnabled()) {
                    Log.e("TAG", "onClick: " + ButtonClicked.EXPIRED);
                    Log.e("TAG", "onClick: " + ButtonClicked.EXTRA);
                    ButtonClicked.EXTRA = true;
                    showDialogForAll();
                }
                break;
            case R.id.expired_button:
                if (expiredButton.isEnabled()) {
                    ButtonClicked.EXPIRED = true;
                    showDialogForAll();
                }
                break;
            case R.id.loss_button:
                if (lossButton.isEnabled()) {
                    ButtonClicked.LOSS = true;
                    showDialogForAll();
                }
                break;
            case R.id.ok_button:
                // After the flag is set, checkOKStatus greys the button and makes it unclickable,
                // and the adapter is told to rebind its rows while the flag is set.
                if (!ConstantsUrl.REFILL_STATUS.OK) {
                    ConstantsUrl.REFILL_STATUS.OK = true;
                    checkOKStatus();
                    if (individualSlotRefillingAdapter != null) {
                        individualSlotRefillingAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when no slot details have been loaded, because each dialog reads element 0.
     * Each ButtonClicked flag is checked on its own, so every flag still true opens its own
     * dialog, and the dialog field keeps only the last one opened.
     */
    private void showDialogForAll() {
        Log.e("TAG", "onClick: " + ButtonClicked.EXPIRED);
        Log.e("TAG", "onClick: " + ButtonClicked.EXTRA);
        Log.e("TAG", "onClick: " + ButtonClicked.LOSS);

        if (slotDetailsList != null && slotDetailsList.size() != 0) {
            if (ButtonClicked.EXTRA) {
                showDialogForExtra(0);
            }
            if (ButtonClicked.EXPIRED) {
                showDialogForExpired(0);
            }
            if (ButtonClicked.LOSS) {
                showDialogForLoss(0);
            }
        }
    }


    /**
     * Clears the three dialog flags. The count dialogs call it on close and cancel, and
     * apiForRefilling calls it after a successful post, so the next button press starts from one
     * flag.
     */
    private void allButtonFalse() {
        ButtonClicked.EXTRA = false;
        ButtonClicked.EXPIRED = false;
        ButtonClicked.LOSS = false;
    }


    /**
     * Count dialog for extra items added to the slot. Element 0's active count goes up by one for
     * each item put into the cart, and the cart total is posted as operation "extra". The
     * parameter i is used only for the first displayed value, and every caller here passes 0.
     */
    private void showDialogForExtra(int i) {
        SlotDetails slotDetailObject = slotDetailsList.get(0);
        Integer suggestedCount = slotDetailsList.get(0).getActive_count() + slotDetailsList.get(0).getHold_count();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.slot_refilling_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_heading);
        textView.setText("   Extra");
        dialog.show();
        final TextView vmValue = (TextView) dialog.findViewById(R.id.food_item_value_tv);
        final TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancel_button);
        final ImageView closedialogbox = (ImageView) dialog.findViewById(R.id.close_dialog);
        final Button savebutton = (Button) dialog.findViewById(R.id.save_button);
        final View addview = dialog.findViewById(R.id.addview);
        final Button itemSubtractSelector = (Button) dialog.findViewById(R.id.item_selector_subtract);
        final Button itemAddSelector = (Button) dialog.findViewById(R.id.item_selector_add);
        final TextView itemselectedCount = (TextView) dialog.findViewById(R.id.itemselected_count);
        // Back or an outside tap cannot close the dialog. Only the close icon and the cancel
        // button can, and both relaunch the screen, which throws away the in-memory count changes.
        dialog.setCancelable(false);
        closedialogbox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });
        itemSubtractSelector.setVisibility(View.VISIBLE);
        itemAddSelector.setVisibility(View.VISIBLE);
        itemselectedCount.setVisibility(View.VISIBLE);
        addview.setVisibility(View.VISIBLE);
        vmValue.setText(String.valueOf(slotDetailsList.get(i).getActive_count()));
        itemselectedCount.setText("0");
        // cartItem counts only the items picked in this dialog, so it starts at 0 each time a
        // dialog opens on the same object.
        slotDetailObject.setCartItem(0);
        // Evaluated left to right as capacity − active + hold. For capacity "10", active 4 and
        // hold 2 this gives 8, and the add button stops once cartItem reaches that limit.
        int minus = Integer.parseInt(slotCapacity) - slotDetailObject.getActive_count() + slotDetailObject.getHold_count();
        // Both steppers are disabled only when hold plus active is above capacity. Equal to
        // capacity leaves them on. The same rule appears in the loss and expired dialogs.
        if ((slotDetailObject.getHold_count() + slotDetailObject.getActive_count()) > Integer.parseInt(slotCapacity)) {
            itemSubtractSelector.setEnabled(false);
            itemAddSelector.setEnabled(false);
        }

        itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Undoes one add: active and cart each drop by one, and only while something is in
                // the cart. active therefore never goes below its value when the dialog opened.
                if ((slotDetailObject.getCartItem() > 0) && itemSubtractSelector.isEnabled()) {
                    Log.e("TAG", "onClick: ");
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() - 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() - 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));
                }
            }
        });
        itemAddSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: ");
                // Adds one item to both the machine count and the cart while the cart is below
                // minus. With minus 8, the ninth tap does nothing.
                if ((slotDetailObject.getCartItem() < minus) && itemAddSelector.isEnabled()) {
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() + 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() + 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));
                }

            }
        });
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });


        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Posts the current cart total. createURLForRefill only shows a toast when the
                // cart is 0, so the dialog stays open until a count is chosen or it is closed.
                createURLForRefill(slotDetailObject, "extra", ConstantsUrl.OPERATION_CODE.EXTRA);
            }
        });
    }


    /**
     * Count dialog for lost items, using the red stepper views. Here add moves one unit out of the
     * active count into the cart, and subtract puts it back. The cart total is posted as operation
     * "loss".
     */
    private void showDialogForLoss(int i) {
        SlotDetails slotDetailObject = slotDetailsList.get(0);
        Integer suggestedCount = slotDetailsList.get(0).getActive_count() + slotDetailsList.get(0).getHold_count();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.slot_refilling_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_heading);
        textView.setText("   Loss");
        dialog.show();
        final TextView vmValue = (TextView) dialog.findViewById(R.id.food_item_value_tv);
        final TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancel_button);
        final ImageView closedialogbox = (ImageView) dialog.findViewById(R.id.close_dialog);
        final Button savebutton = (Button) dialog.findViewById(R.id.save_button);
        final View addview = dialog.findViewById(R.id.red_addview);
        final Button itemSubtractSelector = (Button) dialog.findViewById(R.id.red_item_selector_subtract);
        final Button itemAddSelector = (Button) dialog.findViewById(R.id.red_item_selector_add);
        final TextView itemselectedCount = (TextView) dialog.findViewById(R.id.red_itemselected_count);
        dialog.setCancelable(false);
        closedialogbox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });
        itemSubtractSelector.setVisibility(View.VISIBLE);
        itemAddSelector.setVisibility(View.VISIBLE);
        itemselectedCount.setVisibility(View.VISIBLE);
        addview.setVisibility(View.VISIBLE);
        vmValue.setText(String.valueOf(slotDetailsList.get(i).getActive_count()));
        itemselectedCount.setText("0");
        // The cart starts at 0 so the subtract guard allows no step until add has been pressed.
        slotDetailObject.setCartItem(0);
        if ((slotDetailObject.getHold_count() + slotDetailObject.getActive_count()) > Integer.parseInt(slotCapacity)) {
            itemSubtractSelector.setEnabled(false);
            itemAddSelector.setEnabled(false);
        }

        itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Returns one unit from the cart to the active count. For example, active 1 with
                // cart 2 becomes active 2 with cart 1.
                if ((slotDetailObject.getCartItem() > 0) && itemSubtractSelector.isEnabled()) {
                    Log.e("TAG", "onClick: ");
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() + 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() - 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));
                }
            }
        });
        itemAddSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Removes one from active into the cart only while active is above 0, so the cart
                // can never exceed the active count the dialog opened with. From active 3, two
                // taps give active 1 and cart 2.
                if ((slotDetailObject.getActive_count() > 0) && itemAddSelector.isEnabled()) {
                    Log.e("TAG", "onClick: ");
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() - 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() + 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));
                }

            }
        });

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });


        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The cart total is sent as itemQuantity; a zero cart sends nothing and shows a
                // toast.
                createURLForRefill(slotDetailObject, "loss", ConstantsUrl.OPERATION_CODE.LOSS);
            }
        });

    }


    /**
     * Count dialog for expired items. It works like the loss dialog and also shows a kit value
     * that moves in step with the cart. The cart total is posted as operation "expire".
     */
    private void showDialogForExpired(int i) {
        SlotDetails slotDetailObject = slotDetailsList.get(0);
        Integer suggestedCount = slotDetailsList.get(0).getActive_count() + slotDetailsList.get(0).getHold_count();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.slot_refilling_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_heading);
        textView.setText("   Expired");
        dialog.show();
        final TextView vmValue = (TextView) dialog.findViewById(R.id.food_item_value_tv);
        final TextView kitvalue = (TextView) dialog.findViewById(R.id.kit_value);
        final LinearLayout kitlayout = (LinearLayout) dialog.findViewById(R.id.kit_layout);
        final TextView cancelbutton = (TextView) dialog.findViewById(R.id.cancel_button);
        final ImageView closedialogbox = (ImageView) dialog.findViewById(R.id.close_dialog);
        final Button savebutton = (Button) dialog.findViewById(R.id.save_button);
        final View addview = dialog.findViewById(R.id.red_addview);
        final Button itemSubtractSelector = (Button) dialog.findViewById(R.id.red_item_selector_subtract);
        final Button itemAddSelector = (Button) dialog.findViewById(R.id.red_item_selector_add);
        final TextView itemselectedCount = (TextView) dialog.findViewById(R.id.red_itemselected_count);
        dialog.setCancelable(false);
        closedialogbox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });
        itemSubtractSelector.setVisibility(View.VISIBLE);
        itemAddSelector.setVisibility(View.VISIBLE);
        itemselectedCount.setVisibility(View.VISIBLE);
        addview.setVisibility(View.VISIBLE);
        // The kit row appears only in this dialog; the other two leave it in whatever state the
        // layout sets.
        kitlayout.setVisibility(View.VISIBLE);
        vmValue.setText(String.valueOf(slotDetailsList.get(i).getActive_count()));
        itemselectedCount.setText("0");
        kitvalue.setText("0");
        slotDetailObject.setCartItem(0);
        // This overwrites the kit quantity onSuccess copied from a matching kit item, so while the
        // dialog is open the object's kitItemQuantity always equals cartItem.
        slotDetailObject.setKitItemQuantity(0);
        if ((slotDetailObject.getHold_count() + slotDetailObject.getActive_count()) > Integer.parseInt(slotCapacity)) {
            itemSubtractSelector.setEnabled(false);
            itemAddSelector.setEnabled(false);
        }

        itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                if ((slotDetailObject.getCartItem() > 0) && itemSubtractSelector.isEnabled()) {
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() + 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() - 1);
                    // Kit quantity and cart fall together, so the shown kit value always matches
                    // the cart count.
                    slotDetailObject.setKitItemQuantity(slotDetailObject.getKitItemQuantity() - 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    kitvalue.setText(String.valueOf(slotDetailObject.getKitItemQuantity()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));
                }
            }
        });
        itemAddSelector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // As with loss, a unit moves from active into the cart and the kit value only
                // while active is above 0.
                if ((slotDetailObject.getActive_count() > 0) && itemAddSelector.isEnabled()) {
                    slotDetailObject.setActive_count(slotDetailObject.getActive_count() - 1);
                    slotDetailObject.setCartItem(slotDetailObject.getCartItem() + 1);
                    slotDetailObject.setKitItemQuantity(slotDetailObject.getKitItemQuantity() + 1);
                    vmValue.setText(String.valueOf(slotDetailObject.getActive_count()));
                    kitvalue.setText(String.valueOf(slotDetailObject.getKitItemQuantity()));
                    itemselectedCount.setText(String.valueOf(slotDetailObject.getCartItem()));

                }

            }
        });

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                allButtonFalse();
                dialog.dismiss();
                refreshActivity();

            }
        });


        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The operation name "expire" differs from the button and heading text "Expired".
                // apiForRefilling compares against "expire".
                createURLForRefill(slotDetailObject, "expire", ConstantsUrl.OPERATION_CODE.EXPIRE);
            }
        });

    }


    // Builds the refill request body and sends it unless no item is selected
    public void createURLForRefill(SlotDetails slotDetails, String operation_type,  Integer operationCode) {
        // Fields come from the SlotDetails entry, with kit and refill ids from the static fields.
        // slot_identifier goes through Integer.parseInt, and its NumberFormatException is not a
        // JSONException, so it escapes this catch. kitDetailId is only sent for "fresh" with a
        // non-zero id, which none of the three dialogs here pass.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vmId", slotDetails.getVending_machine_id());
            jsonObject.put("slotId", Integer.parseInt(slotDetails.getSlot_identifier()));
            jsonObject.put("vmSkuMapId", slotDetails.getVmSkuMapId());
            jsonObject.put("vmMvMapId", slotDetails.getVmMvMapId());
            jsonObject.put("mvId", slotDetails.getManufacturer_variant_id());
            jsonObject.put("skuGroupId", slotDetails.getSku_group_id());
            jsonObject.put("itemQuantity", slotDetails.getCartItem());
            jsonObject.put("sequence", slotDetails.getSequence());
            if (slotDetails.getKitDetailId() != 0 && operation_type.equals("fresh")){
                jsonObject.put("kitDetailId", slotDetails.getKitDetailId());
            }
            Log.e("TAG", "createURLForRefill: " + slotDetails.getKitDetailId());
            // With org.json, putting a null value removes the key, so a kitId or kitRefillId that
            // was never set is left out of the body instead of sent as null.
            jsonObject.put("kitId", kitId);
            jsonObject.put("holdCount", slotDetails.getHold_count());
            jsonObject.put("refillKitId", kitRefillId);
            jsonObject.put("operationType", operation_type);
            jsonObject.put("operationCode", operationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("apiforRefilling", "=" + jsonObject);
        Log.d("TAG", "apiforRefilling: https://api.vending-ops.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items");
        // The zero check runs after the body is built. The body is simply dropped and only a toast
        // is shown.
        if (slotDetails.getCartItem() == 0) {
            Toast.makeText(this, "Item cannot be 0", Toast.LENGTH_SHORT).show();

        } else {
            apiForRefilling(jsonObject, operation_type);
        }

    }

    /**
     * Posts the refill body through PostRequest and handles the reply. The operation_type checks
     * use ==, which matches only string literals like the ones this class passes, so a type string
     * built at run time falls into the non-dialog branches.
     */
    public void apiForRefilling(final JSONObject jsonObject, String operation_type) {

        Log.d("apiforRefilling", "=" + jsonObject);
        Log.d("TAG", "apiforRefilling: https://api.vending-ops.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items");
        PostRequest postRequest = new PostRequest(this);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                // Disables the button that started the request, so it cannot be tapped again while
                // the post is in flight. For a dialog operation that is the open dialog's save
                // button; otherwise it is the screen's save button.
                if (operation_type == "extra" || operation_type == "expire" || operation_type == "loss") {
                    dialog.findViewById(R.id.save_button).setEnabled(false);
                } else {
                    saveRefillButton.setEnabled(false);
                }
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                // A null result skips straight to re-enabling. A reply without "status" or
                // "message" makes getString throw, and the catch shows the exception message in an
                // alert.
                try {
                    if (result != null) {
                        Log.d("Refilling Response", "=" + result);
                        JSONObject jsonObject1 = new JSONObject(result);
                        String status = jsonObject1.getString("status");
                        String message_from_server = jsonObject1.getString("message");
                        if (status.equals("success")) {
                            // "fresh" and "remove" finish through refreshSlot, which clears the
                            // shared flags and closes the screen.
                            if (operation_type == "fresh" || operation_type == "remove") {
                                Toast.makeText(IndividualSlotRefillingActivity.this, "Item Refilled" + message_from_server, Toast.LENGTH_SHORT).show();
                                allButtonFalse();
                                refreshSlot();
                            } else if (operation_type ==  "extra" || operation_type == "expire" || operation_type == "loss"){
                                Toast.makeText(IndividualSlotRefillingActivity.this, "Item Refilled" + message_from_server, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                allButtonFalse();
                                refreshActivity();
                            }

                        } else {
                            // A non-success status shows the server's message. The dialog stays
                            // open with its counts so the user can retry or cancel.
                            showAlert(message_from_server);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    IndividualSlotRefillingActivity.this.showAlert(e.getMessage());
                }
                // Runs after every outcome, including errors, so the button disabled before the
                // request is usable again. After a successful dialog operation this touches a
                // dialog that has already been dismissed.
                if (operation_type == "extra" || operation_type == "expire" || operation_type == "loss") {
                    dialog.findViewById(R.id.save_button).setEnabled(true);
                } else {
                    saveRefillButton.setEnabled(true);
                }
            }
        });
        // Arguments are passed by position to PostRequest: endpoint, JSON body, an empty mobile
        // number, and the stored OAuth token.
        SaveDataManager saveDataManager = SaveDataManager.getInstance(this);
        String appLogin = "https://api.vending-ops.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/refills/items";
        String message = jsonObject.toString();
        String mobileNumber = "";
        String apikey = saveDataManager.getOauthToken();
        postRequest.execute(appLogin, message, mobileNumber, apikey);
    }

    /**
     * Restarts this screen without an animation. The new Intent has no extras, so callPresenter
     * keeps the static values from the previous launch, except IndividualkitItemCount, which is
     * reset to 0.
     */
    private void tryAgain() {
        Intent intent = new Intent(IndividualSlotRefillingActivity.this, IndividualSlotRefillingActivity.class);
        finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    /**
     * A green, clickable OK button until REFILL_STATUS.OK is set, then grey and unclickable.
     * onCreate and the OK click both call it so the look follows the shared flag.
     */
    public void checkOKStatus() {
        if (!ConstantsUrl.REFILL_STATUS.OK) {
            okButton.setBackground(getResources().getDrawable(R.drawable.green_round_corner));
            okButton.setClickable(true);
        } else {
            okButton.setBackground(getResources().getDrawable(R.drawable.grey_rounded_corner));
            okButton.setClickable(false);
        }
    }

    /**
     * Blue and clickable until REFILL_STATUS.EXTRA is set, then grey and unclickable.
     */
    public void checkEXTRAStatus() {
        if (!ConstantsUrl.REFILL_STATUS.EXTRA) {
            extraButton.setBackground(getResources().getDrawable(R.drawable.blue_rounded_corner));
            extraButton.setClickable(true);
        } else {
            extraButton.setBackground(getResources().getDrawable(R.drawable.grey_rounded_corner));
            extraButton.setClickable(false);
        }
    }

    /**
     * Also greyed when the slot quantity is 0, as there is nothing in the slot to mark as expired.
     * slotQuantity is unboxed here.
     */
    public void checkEXPIREDStatus() {
        if (!ConstantsUrl.REFILL_STATUS.EXPIRED && (slotQuantity != 0)) {
            expiredButton.setBackground(getResources().getDrawable(R.drawable.black_rounded_corner));
            expiredButton.setClickable(true);
        } else {
            expiredButton.setBackground(getResources().getDrawable(R.drawable.grey_rounded_corner));
            expiredButton.setClickable(false);
        }
    }

    /**
     * Same rule as Expired: greyed when REFILL_STATUS.LOSS is set or slotQuantity is 0.
     */
    public void checkLOSSStatus() {
        if (!ConstantsUrl.REFILL_STATUS.LOSS && (slotQuantity != 0)) {
            lossButton.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner));
            lossButton.setClickable(true);
        } else {
            lossButton.setBackground(getResources().getDrawable(R.drawable.grey_rounded_corner));
            lossButton.setClickable(false);

        }
    }


    //Others
    @Override
    public void startLoader() {
        // Re-tints the indeterminate drawable with a fixed green on each call before showing the
        // bar.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    //Call when Listener get from Presenter
    @Override
    public void errorMsg(String errorMsg) {
        // Presenter errors are shown in an alert.
        showAlert(errorMsg);
    }


    //Toolbar back closes this screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home clears the shared flags and finishes through refreshSlot instead of the default up
        // navigation, so every way out leaves the flags reset.
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.e("TAG", "onOptionsItemSelected: Back Clicked");
                refreshSlot();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called; refreshSlot finishes the activity itself after clearing the shared
     * flags.
     */
    @Override
    public void onBackPressed() {
        Log.e("TAG", "onOptionsItemSelected: Back Clicked111111");
        refreshSlot();

    }

    /**
     * Resets all eight shared refill and product flags in ConstantsUrl before finishing, so the
     * next slot screen opens with every status button active and no pending product change.
     */
    public void refreshSlot() {
        ConstantsUrl.REFILL_STATUS.OK = false;
        ConstantsUrl.REFILL_STATUS.EXPIRED = false;
        ConstantsUrl.REFILL_STATUS.EXTRA = false;
        ConstantsUrl.REFILL_STATUS.LOSS = false;
        ConstantsUrl.isProductChanged = false;
        ConstantsUrl.existingProduct =false;
        ConstantsUrl.REFILLING_BUTTON_STATUS.ADD = false;
        ConstantsUrl.REFILLING_BUTTON_STATUS.REMOVE = false;
        finish();
    }

    // Listener from Presenter; merges machine slot items with kit items for each sequence
    @Override
    public void onSuccess(IndividualSlotDetailsResponse individualSlotDetailsResponse) {
        // The merged result is built in a local list that shadows the field, and it is copied to
        // the field only if non-empty. For each sequence, one of three cases applies: both lists
        // non-empty, machine items only, or kit items only. Items are appended in sequence order
        // 1, 2, 3.
        Log.e("IndividualSlot", "onSuccess : " + individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().toString());
        ArrayList<SlotDetails> slotDetailsList = new ArrayList<SlotDetails>();
        try {
            // Each machine item is paired with every kit item. A match on manufacturer variant and
            // sku group copies the kit's detail id and quantity onto the machine item. For machine
            // A(1,2) with kits K1(1,2) and K2(5,6), A takes K1's values and K2 is also added,
            // unless matchesAny finds it in the machine list, giving [A, K2].
            if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size() > 0 && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size() > 0) {
                Log.e("TAG", "both not null: ");
                for (int p = 0; p < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size(); p++) {
                    int m = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(p).getManufacturer_variant_id();
                    int s = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(p).getSku_group_id();
                    for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size(); l++) {
                        if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l).getManufacturer_variant_id()
                                == m) && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l).getSku_group_id() == s)) {
                            SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(p);
                            slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                            slotDetail.setKitDetailId(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l).getKitDetailId());
                            slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l).getKitItemQuantity());

                            // contains depends on SlotDetails.equals, and it stops a machine item
                            // from being added again for each kit item it is paired with.
                            if (!slotDetailsList.contains(slotDetail)) {
                                slotDetailsList.add(slotDetail);
                            }
                        }else {
                        SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(p);
                        slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                        if (!slotDetailsList.contains(slotDetail)) {
                            slotDetailsList.add(slotDetail);
                        }
                        SlotDetails kitSlotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l);
                        kitSlotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                        // A kit item is added as its own entry only if it is not already in the
                        // list and does not match any machine item in this sequence.
                        if (!slotDetailsList.contains(kitSlotDetail) && !IndividualSlotActivity.matchesAny(kitSlotDetail, individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList())) {
                            slotDetailsList.add(kitSlotDetail);
                        }
                        }
                    }
                }
            } else if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() != null && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().isEmpty())) {
                Log.e("TAG", "vm not null: kit null ");
                for (int b = 0; b < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().size(); b++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().get(b);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsList.add(slotDetail);
                }
            } else if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getVmSlotList().isEmpty()) && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList() != null) {
                Log.e("TAG", "kit not null: vm null ");
                for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().size(); l++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence1().getKitList().get(l).getKitItemQuantity());
                    slotDetailsList.add(slotDetail);
                }
            }
            // Sequence 2 follows the same three cases as sequence 1. Its items are appended after
            // sequence 1's, and the contains checks also see entries from sequence 1.
            if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size() > 0 && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size() > 0) {
                for (int p = 0; p < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size(); p++) {
                    int m = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(p).getManufacturer_variant_id();
                    int s = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(p).getSku_group_id();
                    for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size(); l++) {
                        if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l).getManufacturer_variant_id()
                                == m) && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l).getSku_group_id() == s)) {
                            SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(p);
                            slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                            slotDetail.setKitDetailId(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l).getKitDetailId());
                            slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l).getKitItemQuantity());

                            if (!slotDetailsList.contains(slotDetail)) {
                                slotDetailsList.add(slotDetail);
                            }
                        }else {
                            SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(p);
                            slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                            if (!slotDetailsList.contains(slotDetail)) {
                                slotDetailsList.add(slotDetail);
                            }
                            SlotDetails kitSlotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l);
                            kitSlotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                            if (!slotDetailsList.contains(kitSlotDetail) && !IndividualSlotActivity.matchesAny(kitSlotDetail, individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList())) {
                                slotDetailsList.add(kitSlotDetail);
                            }
                        }
                    }
                }
            } else if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() != null && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().isEmpty())) {
                for (int b = 0; b < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().size(); b++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().get(b);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsList.add(slotDetail);
                }
            } else if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getVmSlotList().isEmpty()) && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList() != null) {
                for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().size(); l++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence2().getKitList().get(l).getKitItemQuantity());
                    slotDetailsList.add(slotDetail);
                }
            }
            // Sequence 3 applies the same three cases, appended last.
            if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() != null && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size() > 0 && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size() > 0) {
                for (int p = 0; p < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size(); p++) {
                    int m = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(p).getManufacturer_variant_id();
                    int s = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(p).getSku_group_id();
                    for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size(); l++) {
                        if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l).getManufacturer_variant_id()
                                == m) && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l).getSku_group_id() == s)) {
                            SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(p);
                            // In sequence 3 a matched machine item gets type 1, as in sequences 1
                            // and 2 for the same case.
                            slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                            slotDetail.setKitDetailId(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l).getKitDetailId());
                            slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l).getKitItemQuantity());

                            if (!slotDetailsList.contains(slotDetail)) {
                                slotDetailsList.add(slotDetail);
                            }
                        }else {
                            SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(p);
                            slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                            if (!slotDetailsList.contains(slotDetail)) {
                                slotDetailsList.add(slotDetail);
                            }
                            SlotDetails kitSlotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l);
                            kitSlotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                            if (!slotDetailsList.contains(kitSlotDetail) && !IndividualSlotActivity.matchesAny(kitSlotDetail, individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList())) {
                                slotDetailsList.add(kitSlotDetail);
                            }
                        }
                    }
                }
            } else if (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() != null && (individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().isEmpty())) {
                for (int b = 0; b < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().size(); b++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().get(b);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.VM);
                    slotDetailsList.add(slotDetail);
                }
            } else if ((individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList() == null || individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getVmSlotList().isEmpty()) && individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList() != null) {
                for (int l = 0; l < individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().size(); l++) {
                    SlotDetails slotDetail = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l);
                    slotDetail.setDataType(ConstantsUrl.KitDataType.KIT);
                    slotDetail.setKitItemQuantity(individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getResult().getSequence3().getKitList().get(l).getKitItemQuantity());

                    slotDetailsList.add(slotDetail);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null sequence or result object, stops the merge early. The
            // finally block still publishes whatever was merged before it.
            e.printStackTrace();
        } finally {
            // An empty merge leaves the previous adapter and list in place, so the screen keeps
            // its old rows.
            if (slotDetailsList.size() > 0) {
                Log.d("slotDetailsAyush", "=" + slotDetailsList.toString());
                int i;
                int slotCount = 0;

                for (i = 0; i < slotDetailsList.size(); i++) {
                    slotCount = slotCount + slotDetailsList.get(i).getActive_count() + slotDetailsList.get(i).getHold_count();
                }
                // suggested = capacity - (active + hold) over all entries. For example, capacity
                // 10 with totals 4 and 3 gives 3.
                int suggestedtCOunt = individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getSlotCapacity() - slotCount;
                // The field must be replaced before updateSlotHeading, which sums
                // this.slotDetailsList.
                this.slotDetailsList = slotDetailsList;
                Log.e("TAG", "suggestedCOunt: " + suggestedtCOunt);
                // The new adapter gets the merged list twice, the capacity from the response and
                // the suggestion computed above, plus the launch values and this activity as its
                // callback. Replacing the static reference lets later refreshes reach it.
                individualSlotRefillingAdapter = new IndividualSlotRefillingAdapter(IndividualSlotRefillingActivity.this, slotDetailsList, slotDetailsList, FLAG, individualSlotDetailsResponse.getIndividualSlotDetailsResponseData().getSlotCapacity(), suggestedtCOunt, kitId, IndividualkitItemCount, is_slot_active, this);
                slotRecyclerView.setAdapter(individualSlotRefillingAdapter);
                updateSlotHeading();
            } else {
                Log.d("slotDetailsArrAyush", "ELSE =" + slotDetailsList.toString());
            }

        }
    }

    /**
     * "Reported" reloads both the report status and the slot details so the rows show the new
     * state. "Slot unblocked" finishes without refreshSlot, so the shared flags are not reset on
     * that path. Any other message leaves the screen as it is.
     */
    @Override
    public void onSlotUnblockSuccess(SlotUnblockResModel response) {

        if (response.getData().getStatusMessage().equalsIgnoreCase("Reported")){
            individualSlotPresenter.onCheckSlotReport(vmId, Integer.valueOf(slotNumber));
            individualSlotPresenter.onContinue(vmId, Integer.valueOf(slotNumber), kitId);
        } else if (response.getData().getStatusMessage().equalsIgnoreCase("Slot unblocked")) {
            finish();
        }

    }

    @Override
    public void onCheckSlotReportSuccess(SlotReportResponse slotReportResponse) {
        // Stored in static fields that onSlotBlockListener reads when the adapter later reports an
        // Unblock action.
        slotReportStatus = slotReportResponse.getData().getIsSlotReported();
        slotBlockingResponseReason = slotReportResponse.getData().getReason();
        // The slot list may be shown before this answer: redraw its Report / Unblock buttons.
        if (individualSlotRefillingAdapter != null) {
            individualSlotRefillingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kit popup menu. Only the add_product item is handled: it opens ChooseKitActivity.
     */
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.kit);
        popup.show();
    }

    /**
     * Same as showMenu with the primary_secondary menu. onMenuItemClick handles only add_product,
     * so any other item in it returns false.
     */
    public void showAllMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.primary_secondary);
        popup.show();
    }

    /**
     * Returns true only for add_product so the popup treats that click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_product:
                addProduct();
                Log.e("TAG", "onMenuItemClick:Add Product ");
                return true;
            default:
                return false;
        }
    }


    /**
     * Opens ChooseKitActivity with no extras and without waiting for a result.
     */
    public void addProductFromKit() {
        startActivity(new Intent(this, ChooseKitActivity.class));
    }

    public void addProduct() {
        addProductFromKit();
    }

    /**
     * Opens ProductCodeActivity for a result with request code 0, which onActivityResult checks.
     * vmId and slot are sent as strings, and a null vmId becomes "null". The "changeProduct"
     * marker is saved before launch.
     */
    public void changeProduct() {
        SaveDataManager saveDataManager = new SaveDataManager(this);
        Intent i = new Intent(this, ProductCodeActivity.class);
        i.putExtra("vmId", String.valueOf(vmId));
        i.putExtra("slot", String.valueOf(slotNumber));
        i.putExtra("vmName", VMName);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        saveDataManager.setComingFrom("changeProduct");
        startActivityForResult(i, 0);
    }

    /**
     * Handles request code 0 only. A reply marked "changeProduct" becomes a single new SlotDetails
     * in the adapter's static modifiedDetailsList, and the slot list is rebuilt from it when a kit
     * is set. Any exception while reading the reply, including null data or a non-numeric id, is
     * logged, and the list is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            try {
                if (data.getStringExtra("comingFrom") != null) {
                    comingFrom = data.getStringExtra("comingFrom");
                    if (comingFrom.equals("changeProduct")) {
                        SlotDetails slotDetails = new SlotDetails();
                        slotDetails.setVending_machine_id(Integer.parseInt(data.getStringExtra("vmId")));
                        slotDetails.setSlot_identifier(data.getStringExtra("slotId"));
                        Log.e("TAG", "onActivityResult: " + data.getStringExtra("itemName"));
                        slotDetails.setVariant_name(data.getStringExtra("itemName"));
                        // The selling price is parsed as a float and truncated to int, so "49.90"
                        // is stored as 49.
                        slotDetails.setOffer_price((int) (Float.valueOf(data.getStringExtra("sellingPrice")).floatValue()));
                        slotDetails.setManufacturer_name(data.getStringExtra("manufacturerName"));
                        slotDetails.setImage_id(data.getStringExtra("imageName"));
                        slotDetails.setMeal_type(data.getStringExtra("mealType"));
                        slotDetails.setManufacturer_variant_id(Integer.parseInt(data.getStringExtra("mfId")));
                        slotDetails.setSequence(1);
                        slotDetails.setSku_group_id(Integer.parseInt(data.getStringExtra("sku_group_id")));
                        slotDetails.setDataType(ConstantsUrl.KitDataType.VM);
                        // Both mapping ids are copied from the first entry of the adapter's static
                        // list. An empty list throws into the catch before modifiedDetailsList is
                        // cleared.
                        slotDetails.setVmMvMapId(IndividualSlotRefillingAdapter.slotDetailsList.get(0).getVmMvMapId());
                        slotDetails.setVmSkuMapId(IndividualSlotRefillingAdapter.slotDetailsList.get(0).getVmSkuMapId());
                        IndividualSlotRefillingAdapter.modifiedDetailsList.clear();
                        IndividualSlotRefillingAdapter.modifiedDetailsList.add(slotDetails);
                        Log.e("TAG", "onActivityResult: " + IndividualSlotRefillingAdapter.modifiedDetailsList);
                        // Marks a product change as pending in the shared flags; cancel, back and
                        // refreshSlot clear these again.
                        ConstantsUrl.isProductChanged = true;
                        ConstantsUrl.existingProduct=false;
                    }
                } else {
                    Log.e("TAG", "onActivityResult:333 ");
                }
            } catch (Exception e) {
                Log.d("TAG", "onActivityResult: " + e.getMessage());
            }

            // The rebuild needs a non-zero kitId. The suggestion is capacity minus active plus
            // hold of the new entries, so capacity "10" with an entry totalling 2 gives 8.
            if (IndividualSlotRefillingAdapter.modifiedDetailsList != null && IndividualSlotRefillingAdapter.modifiedDetailsList.size() > 0) {
                if (kitId != 0) {
                    Log.d("slotDetailsAyush", "=" + IndividualSlotRefillingAdapter.modifiedDetailsList.toString());
                    int i;
                    int slotCount = 0;

                    for (i = 0; i < IndividualSlotRefillingAdapter.modifiedDetailsList.size(); i++) {
                        slotCount = slotCount + IndividualSlotRefillingAdapter.modifiedDetailsList.get(i).getActive_count() + IndividualSlotRefillingAdapter.modifiedDetailsList.get(i).getHold_count();
                    }

                    int totalCapacity = Integer.valueOf(slotCapacity);
                    int suggestedtCOunt = totalCapacity - slotCount;
                    Log.e("TAG", "suggestedCOunt: " + suggestedtCOunt);
                    // This local adapter shadows the static one, so the OK button and report
                    // refreshes still notify the previous adapter.
                    IndividualSlotRefillingAdapter individualSlotRefillingAdapter = new IndividualSlotRefillingAdapter(IndividualSlotRefillingActivity.this,IndividualSlotRefillingAdapter.modifiedDetailsList,
                            IndividualSlotRefillingAdapter.modifiedDetailsList,false, totalCapacity, suggestedtCOunt, kitId, IndividualkitItemCount, is_slot_active,this);
                    individualSlotRefillingAdapter.notifyDataSetChanged();
                    slotRecyclerView.setAdapter(individualSlotRefillingAdapter);
                    // updateSlotHeading sums this.slotDetailsList, not modifiedDetailsList, so the
                    // heading still counts the list from the last onSuccess.
                    updateSlotHeading();
                }
            } else {
                Log.d("slotDetailsArrAyush", "ELSE =" + IndividualSlotRefillingAdapter.modifiedDetailsList.toString());
            }
        }

    }

    /**
     * Restarts the screen with its own Intent, so callPresenter reads the same extras and reloads
     * from the server. Counts changed in memory by a dialog are lost.
     */
    public void refreshActivity() {
        finish();
        Intent intent = getIntent();
        startActivity(getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

    }

    /**
     * Set by each Report or Unblock action so the dialogs' submit handlers know which machine and
     * slot to send. shouldUnblock ends up true after any Unblock and false after Report.
     */
    private Integer selectedBlockVmId, selectedBlockSlotId;
    private boolean shouldUnblock = false;

    /**
     * Called by the adapter with an action string; other action strings only store the ids. Report
     * always opens the report dialog. Unblock either sends the request at once or asks for a
     * physical-damage reason.
     */
    @Override
    public void onSlotBlockListener(String action, Integer selectedBlockVmId, Integer selectedBlockSlotId) {
        this.selectedBlockVmId = selectedBlockVmId;
        this.selectedBlockSlotId = selectedBlockSlotId;
        if (action.equalsIgnoreCase("Report")){
            showReportDialog();
            shouldUnblock = false;
        } else if (action.equalsIgnoreCase("Unblock")){
            // A slot reported as "Empty Slot" is unblocked at once using the reported reason.
            if (slotBlockingResponseReason.equalsIgnoreCase("Empty Slot")){
                SlotUnblockReqModel slotUnblockReqModel = new SlotUnblockReqModel();
                slotUnblockReqModel.setVmId(this.selectedBlockVmId);
                slotUnblockReqModel.setSlotId(this.selectedBlockSlotId);
                slotUnblockReqModel.setReason(slotBlockingResponseReason);
                slotUnblockReqModel.setShouldUnblock(true);
                individualSlotPresenter.onSlotUnblock(slotUnblockReqModel);
            } else {
                shouldUnblock = true;
                showPhysicalDamageUnblockDialog();
            }
            shouldUnblock = true;
        }
    }

    /**
     * A local dialog, separate from the count-dialog field. Submit checks the stored radio choice.
     * "Digital" with role id "4" asks for confirmation first, with role id "5" it unblocks as
     * "Empty Slot" at once, and other roles send nothing. "Physical" reports "Physical Damage"
     * without unblocking.
     */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.slot_block_report_popup);
        ImageView iv_close_popup = (ImageView) dialog.findViewById(R.id.iv_close_popup);
        RadioButton rb_physical_damage = (RadioButton) dialog.findViewById(R.id.rb_physical_damage);
        RadioButton rb_digital_stock = (RadioButton) dialog.findViewById(R.id.rb_empty_slot);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        iv_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        rb_physical_damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_value = "Physical";

            }
        });
        rb_digital_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_value = "Digital";

            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rb_value persists across openings, so a choice made in an earlier report dialog
                // is used again if the user submits without picking.
                if (!rb_value.equalsIgnoreCase("")) {
                    if (rb_value.equalsIgnoreCase("Digital")) {
                        if (saveDataManager.getUserRoleId().equalsIgnoreCase("4")){
                            showSlotEmptyDialog();
                        } else if (saveDataManager.getUserRoleId().equalsIgnoreCase("5")){
                            SlotUnblockReqModel slotUnblockReqModel = new SlotUnblockReqModel();
                            slotUnblockReqModel.setVmId(selectedBlockVmId);
                            slotUnblockReqModel.setSlotId(selectedBlockSlotId);
                            slotUnblockReqModel.setReason("Empty Slot");
                            slotUnblockReqModel.setShouldUnblock(true);
                            individualSlotPresenter.onSlotUnblock(slotUnblockReqModel);
                        }
                    } else {
                        SlotUnblockReqModel slotUnblockReqModel = new SlotUnblockReqModel();
                        slotUnblockReqModel.setVmId(selectedBlockVmId);
                        slotUnblockReqModel.setSlotId(selectedBlockSlotId);
                        slotUnblockReqModel.setReason("Physical Damage");
                        slotUnblockReqModel.setShouldUnblock(false);
                        individualSlotPresenter.onSlotUnblock(slotUnblockReqModel);
                    }
                } else {
                    Toast.makeText(IndividualSlotRefillingActivity.this,
                            "Please select the issue", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after submit even when nothing was selected, so the user must
                // open it again from the row.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation step for an empty-slot report. Yes sends "Empty Slot" with shouldUnblock false
     * for the stored machine and slot, and No only closes.
     */
    private void showSlotEmptyDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.empty_slot_popup);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                SlotUnblockReqModel slotUnblockReqModel = new SlotUnblockReqModel();
                slotUnblockReqModel.setVmId(selectedBlockVmId);
                slotUnblockReqModel.setSlotId(selectedBlockSlotId);
                slotUnblockReqModel.setReason("Empty Slot");
                slotUnblockReqModel.setShouldUnblock(false);
                individualSlotPresenter.onSlotUnblock(slotUnblockReqModel);

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Collects a reason for unblocking a physically damaged slot. The reason is the label text of
     * the chosen radio button and is sent with shouldUnblock true.
     */
    private void showPhysicalDamageUnblockDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.slot_unblock_popup);
        ImageView iv_close_popup = (ImageView) dialog.findViewById(R.id.iv_close_popup);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        RadioButton rb_cargo_failure = (RadioButton) dialog.findViewById(R.id.rb_cargo_failure);
        RadioButton rb_loose_connection = (RadioButton) dialog.findViewById(R.id.rb_loose_connection);
        RadioButton rb_no_response = (RadioButton) dialog.findViewById(R.id.rb_no_response);
        RadioButton rb_motor_damage = (RadioButton) dialog.findViewById(R.id.rb_motor_damage);
        RadioButton rb_any_other = (RadioButton) dialog.findViewById(R.id.rb_any_other);
        iv_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rb_cargo_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotBlockingReason = rb_cargo_failure.getText().toString();
            }
        });
        rb_loose_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotBlockingReason = rb_loose_connection.getText().toString();
            }
        });
        rb_no_response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotBlockingReason = rb_no_response.getText().toString();
            }
        });
        rb_any_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotBlockingReason = rb_any_other.getText().toString();
            }
        });
        rb_motor_damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotBlockingReason = rb_motor_damage.getText().toString();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // slotBlockingReason keeps its value between openings, so an earlier choice is
                // sent if none is picked this time. An empty reason only shows a toast, and the
                // dialog still closes.
                if (!slotBlockingReason.equalsIgnoreCase("")) {
                    SlotUnblockReqModel slotUnblockReqModel = new SlotUnblockReqModel();
                    slotUnblockReqModel.setVmId(selectedBlockVmId);
                    slotUnblockReqModel.setSlotId(selectedBlockSlotId);
                    slotUnblockReqModel.setReason(slotBlockingReason);
                    slotUnblockReqModel.setShouldUnblock(true);
                    individualSlotPresenter.onSlotUnblock(slotUnblockReqModel);
                } else {
                    Toast.makeText(IndividualSlotRefillingActivity.this,
                            "Please select the reason !", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Required by the contract but does nothing on this screen.
     */
    @Override
    public void onCancelClick() {
    }

}
