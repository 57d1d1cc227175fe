/*
 * Shows each slot entry of a list as one swipeable page with product details and three quantities:
 * active, hold and free space. Plus and minus controls edit the total against the slot capacity,
 * but the change stays local until save sends a SlotRequest through the slot presenter. Its
 * success callback folds the difference into the list entry and appends a status record to a
 * static list. It then either sends a loaded secondary request through the secondary presenter or
 * clicks the view it was given. A second panel shows a secondary item, which the scroll-down
 * control stages through a confirmation dialog and which increase can draw units from. Static
 * counters and lists carry state between pages and adapter instances, so the order of calls across
 * pages matters.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.partner.app.Activities.ProductCodeActivity;
import com.lanvalor.partner.app.Contract.SecondaryActiveContract;
import com.lanvalor.partner.app.Contract.SlotContract;
import com.lanvalor.partner.app.DataLoader.SecondaryActiveDataLoader;
import com.lanvalor.partner.app.DataLoader.SlotDataLoader;
import com.lanvalor.partner.app.Model.SecondaryActiveModel;
import com.lanvalor.partner.app.Presenter.SecondaryActivePresenter;
import com.lanvalor.partner.app.Presenter.SlotPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.SecondaryActiveRequest;
import com.lanvalor.partner.app.Request.ShareStatusMapModel;
import com.lanvalor.partner.app.Request.ShareStatusModel;
import com.lanvalor.partner.app.Request.SlotRequest;
import com.lanvalor.partner.app.Response.LoginResponse;
import com.lanvalor.partner.app.Response.SecondaryActiveResponse;
import com.lanvalor.partner.app.Response.VmItemDetailList;
import com.lanvalor.partner.app.Utils.CustomViewPager;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both the slot presenter and the secondary-active presenter, receiving their
 * loader, error and success callbacks.
 */
public class VmItemDetailsAdapter extends PagerAdapter implements SlotContract.View, SecondaryActiveContract.View {
    /**
     * Static, so every page and adapter instance shares them. SetStatus writes the last added or
     * removed difference, and onSuccess and the edit listener copy them into a status record and
     * then zero them.
     */
    public static int itemAdded,itemRemoved;
    ProgressDialog loading = null;
    private Context context;
    private LayoutInflater inflater;
    private List<VmItemDetailList> vmItemDetailLists;
    private SlotPresenter mSlotPresenter;
    /**
     * Difference between the edited total and the stored total from the last SetStatus call on any
     * page. onSuccess adds or subtracts it on whichever page is current at that moment.
     */
    private int count;
    /**
     * True after an edit rises above the stored total and false after one drops below it. The
     * equal case leaves it unchanged, but count is then 0, so onSuccess changes nothing.
     */
    private static boolean isAdded;
    private int currentPos;
    private Bundle bundle;
    private String comingFrom;
    private String vm_name;
    private CustomViewPager customViewPager;
    private Activity activity;
    private SecondaryActivePresenter secondaryActivePresenter;
    private SaveDataManager saveDataManager;
    /**
     * secondaryActiveRequestLoad comes from the constructor and drives the secondary panel, the
     * increase limit and the follow-up call in onSuccess. secondaryActiveRequest is built by the
     * scroll-down control and read by the edit control.
     */
    private SecondaryActiveRequest secondaryActiveRequestLoad,secondaryActiveRequest;
    /**
     * Static status records, one per successful save and one per edit tap; nothing in this class
     * removes entries, so they accumulate.
     */
    public static ArrayList<ShareStatusMapModel> shareStatusMapModelArrayList = new ArrayList<>();
    /**
     * Static list that the secondary success callback appends one model to per completed secondary
     * request; nothing here removes from it.
     */
    public static ArrayList<SecondaryActiveModel> shareSecondaryActiveArrayList = new ArrayList<>();
    public static String shareStatusType = "";
    /**
     * Static; the save listener stores the entry being saved here so that onSuccess can build the
     * status record from it.
     */
    public static VmItemDetailList vmItemDetailListFormap;
    public static boolean isSomeChange;
  /**
   * Reassigned on every instantiateItem, so snackbars anchor to the layout of the most recently
   * inflated page, which need not be the page on screen.
   */
  private LinearLayout relative_layout;
    /**
     * Radio labels. Increase shows the first three and decrease the last three, and save sends the
     * checked label as shareStatusType.
     */
    String Fresh = "Fresh";
    String Extra = "Extra" ;
    String Other = "Other";
    String Expired = "Expired" ;
    String Loss = "Loss";
    String Transfer = "Transfer";
    private String vending_machine_id,active_count,Sku_id,slot_capacity,slot_identifier,mfg_id;
    private int SlotCapacity;
    private ArrayList<String> skuList;
  /**
   * Static. While it is true, the save listener takes the SKU from skuList or the spinner;
   * afterwards it uses the entry's own sku group. Save and onSuccess set it false, and nothing in
   * this class sets it back to true.
   */
  public static boolean isFirst = true;


    /**
     * Keeps the caller's list by reference, so the quantity updates made in onSuccess are visible
     * to the list's owner. It also wires both presenters with this adapter as their view and
     * prepares the cancelable spinner dialog used by startLoader and hideLoader.
     */
    public VmItemDetailsAdapter(Context context, Activity activity,List<VmItemDetailList> vmItemDetailLists, int currentPos, Bundle bundle, String comingFrom, CustomViewPager customViewPager,SecondaryActiveRequest secondaryActiveRequest, ArrayList<String> skuList) {
        this.context = context;
        this.vmItemDetailLists = vmItemDetailLists;
        this.currentPos = currentPos;
        this.bundle = bundle;
        this.comingFrom = comingFrom;
        this.customViewPager = customViewPager;
        this.activity = activity;
        this.secondaryActiveRequestLoad = secondaryActiveRequest;
        this.skuList = skuList;
        inflater = LayoutInflater.from(context);
        SlotDataLoader slotDataLoader = new SlotDataLoader(context);
        mSlotPresenter = new SlotPresenter(slotDataLoader, this);
        loading = new ProgressDialog(context);
        loading.setCancelable(true);
        loading.setMessage("Wait....");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        SecondaryActiveDataLoader dataLoader = new SecondaryActiveDataLoader(context);
        secondaryActivePresenter = new SecondaryActivePresenter(dataLoader, this);

        saveDataManager = SaveDataManager.getInstance(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as its key.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return vmItemDetailLists == null ? 0 :vmItemDetailLists.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page's root view is its own key, so an identity comparison is enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View myImageLayout = inflater.inflate(R.layout.slide, container, false);

        ImageView productImage = myImageLayout.findViewById(R.id.image);
        TextView name = myImageLayout.findViewById(R.id.name);
        Spinner skuSpinner = myImageLayout.findViewById(R.id.spinner);
        TextView skuTv = myImageLayout.findViewById(R.id.sku);

        TextView code = myImageLayout.findViewById(R.id.code);
        TextView greenQuantity = myImageLayout.findViewById(R.id.circlegreen);
        TextView yellowQuantity = myImageLayout.findViewById(R.id.circleyellow);
        TextView whiteQuantity = myImageLayout.findViewById(R.id.circlewhite); //available qty
        TextView totalQuantity = myImageLayout.findViewById(R.id.integer_number);
        TextView increase = myImageLayout.findViewById(R.id.increase);
        TextView decrease = myImageLayout.findViewById(R.id.decrease);
        final TextView status = myImageLayout.findViewById(R.id.status);
        TextView price = myImageLayout.findViewById(R.id.slot);
        Button save = myImageLayout.findViewById(R.id.save);
        final TextView cancel = myImageLayout.findViewById(R.id.cancel);
        final RadioGroup radioGroup = myImageLayout.findViewById(R.id.radio_group);
        RadioButton defaultRadio = myImageLayout.findViewById(R.id.radio_default);
        RadioButton otherRadio1 = myImageLayout.findViewById(R.id.radio_other);
        RadioButton otherRadio2 = myImageLayout.findViewById(R.id.radio_oher_one);

       LinearLayout relative_layout1 = myImageLayout.findViewById(R.id.root_layout1);
        TextView scroll_down = myImageLayout.findViewById(R.id.scrolldown);
        ImageView image1 = myImageLayout.findViewById(R.id.image1);
        TextView code_1 = myImageLayout.findViewById(R.id.code1);
        TextView name_1 = myImageLayout.findViewById(R.id.name1);
        TextView slot_1 = myImageLayout.findViewById(R.id.slot1);
        TextView quantity_1 = myImageLayout.findViewById(R.id.circlegreen1);


        // The SKU picker appears only when there is a choice of more than one SKU. With one SKU or
        // none, save takes that single SKU or the entry's sku group without the spinner.
        if (skuList != null && skuList.size() > 1) {
            skuTv.setVisibility(View.VISIBLE);
            skuSpinner.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, skuList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            skuSpinner.setAdapter(adapter);
            skuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, final int pos, final long id) {
                    String item = arg0.getItemAtPosition(pos).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            skuTv.setVisibility(View.GONE);
            skuSpinner.setVisibility(View.GONE);
        }


        // When the caller passed a secondary request, its item fills the secondary panel. An
        // entry's own secondary item further down overrides these fields.
        if (secondaryActiveRequestLoad != null) {
            relative_layout1.setVisibility(View.VISIBLE);
            code_1.setText(String.valueOf(secondaryActiveRequestLoad.getMvId()));
            name_1.setText(String.valueOf(secondaryActiveRequestLoad.getProductName()));
            slot_1.setText(String.valueOf(secondaryActiveRequestLoad.getSlotIdentifier()));
            quantity_1.setText(String.valueOf(secondaryActiveRequestLoad.getProductQuantity()));
            loadImage("https://storage.example/images/prod/" + secondaryActiveRequestLoad.getImageId(), image1);

        } else {
            relative_layout1.setVisibility(View.GONE);
        }

        // Free space is capacity minus active and hold; for example, capacity 10, active 4 and
        // hold 1 shows 5. The same formula is the base value handed to SetStatus.
        whiteQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getSlot_capacity() - (vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count())));
        final TextView edit = myImageLayout.findViewById(R.id.edit);
        final TextView tvSlot = myImageLayout.findViewById(R.id.tv_slot);
        relative_layout = myImageLayout.findViewById(R.id.relative_layout);
        // Each new page starts with no pending change, with save and cancel greyed out and
        // disabled until increase or decrease enables them.
        isSomeChange = false;
        save.setEnabled(false);
        save.setBackgroundColor(Color.parseColor("#D3D3D3"));
        cancel.setEnabled(false);
        cancel.setTextColor(Color.parseColor("#D3D3D3"));
        cancel.setPaintFlags(cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));
        } else {
            greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));

        }
        greenQuantity.setTextColor(Color.parseColor("#808080"));
        vending_machine_id = bundle.getString("vmId");
        // Stages the current entry as a secondary request, with its active count as the quantity,
        // and asks for confirmation. It is allowed only while the hold circle reads 0 or is blank,
        // and blank is what the popup's YES leaves behind.
        scroll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yellowQuantity.getText().toString().equals("0") || yellowQuantity.getText().toString().equals("")) {
                    secondaryActiveRequest = new SecondaryActiveRequest();
                    secondaryActiveRequest.setVmId(vmItemDetailLists.get(position).getVending_machine_id());
                    secondaryActiveRequest.setMvId(vmItemDetailLists.get(position).getManufacturer_variant_id());
                    secondaryActiveRequest.setSlotCapacity(vmItemDetailLists.get(position).getSlot_capacity());
                    secondaryActiveRequest.setSequence(2);
                    secondaryActiveRequest.setSkuGroup(vmItemDetailLists.get(position).getSku_group_id());
                    // Slot identifiers are strings here and must parse as integers, or this line
                    // throws.
                    secondaryActiveRequest.setSlotIdentifier(Integer.parseInt(vmItemDetailLists.get(position).getSlot_identifier()));
                    secondaryActiveRequest.setProductQuantity(vmItemDetailLists.get(position).getActive_count());
                    secondaryActiveRequest.setImageId(vmItemDetailLists.get(position).getImage_id());
                    secondaryActiveRequest.setProductName(vmItemDetailLists.get(position).getProductName());
                    quantity_1.setText(String.valueOf(vmItemDetailLists.get(position).getActive_count()));
                    popup(secondaryActiveRequest, relative_layout1, code_1, name_1, slot_1, image1, productImage, name, code, greenQuantity, yellowQuantity, whiteQuantity, price,skuTv,skuSpinner);
                } else {
                    Snackbar
                            .make(relative_layout, "Can not be added due to Hold Qunatity present.", Snackbar.LENGTH_LONG)
                            .show();
                }

            }
        });
        // The name is only taken when the bundle has one; otherwise the previous value stays.
        if (bundle.getString("vmName") != null) {
            vm_name = bundle.getString("vmName");

        }

        status.setVisibility(View.INVISIBLE);
        code.setText("Product Code : " + String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id()));

        name.setText(vmItemDetailLists.get(position).getProductName());
        greenQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getActive_count()));
        yellowQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getHold_count()));
        // Stores active plus hold as the entry's total. SetStatus compares edits against this
        // baseline, and cancel restores it.
        vmItemDetailLists.get(position).setToatalQunatity(vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count());
        totalQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getToatalQunatity()));
        loadImage("https://storage.example/images/prod/"
                + vmItemDetailLists.get(position).getImage_id(), productImage);
        price.setText("Price : ₹" + String.valueOf(vmItemDetailLists.get(position).getOffer_price()));
        tvSlot.setText(String.valueOf(vmItemDetailLists.get(position).getSlot_identifier()));
        // The entry's own machine id replaces the bundle value. onSuccess writes this field into
        // the status record, so it reflects the last page inflated.
        vending_machine_id = String.valueOf(vmItemDetailLists.get(position).getVending_machine_id());
        // A non-empty secondary list shows only its first item in the secondary panel.
        if (vmItemDetailLists.get(position).getSecondaryItemsList() != null) {
            if (vmItemDetailLists.get(position).getSecondaryItemsList().size() > 0) {
                relative_layout1.setVisibility(View.VISIBLE);
                code_1.setText(String.valueOf(vmItemDetailLists.get(position).getSecondaryItemsList().get(0).getManufacturer_variant_id()));
                name_1.setText(String.valueOf(vmItemDetailLists.get(position).getSecondaryItemsList().get(0).getProductName()));
                slot_1.setText(String.valueOf(vmItemDetailLists.get(position).getSecondaryItemsList().get(0).getSlot_identifier()));
                quantity_1.setText(String.valueOf(vmItemDetailLists.get(position).getSecondaryItemsList().get(0).getActive_count()));
                loadImage("https://storage.example/images/prod/" + vmItemDetailLists.get(position).getSecondaryItemsList().get(0).getImage_id(), image1);
            }
        }

        // Reverts the page to the entry's stored values, hides the status and reasons, disables
        // save and cancel, and drops any staged secondary request. Save hands this label to the
        // presenter, so onSuccess can reach here through performClick after the entry has been
        // updated; the redraw then shows the saved numbers.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("IamatCancecalllog#########################################", count + "");
                Log.d("IamatCancecalllogposition#########################################", position + "");
                isSomeChange = false;
                customViewPager.disableScroll(false);
                totalQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getToatalQunatity()));
                greenQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getActive_count()));
                yellowQuantity.setText(String.valueOf(vmItemDetailLists.get(position).getHold_count()));
                int count = vmItemDetailLists.get(position).getSlot_capacity() - (vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count());
                whiteQuantity.setText(String.valueOf(count));
                status.setVisibility(View.INVISIBLE);
                radioGroup.setVisibility(View.INVISIBLE);
                save.setEnabled(false);
                save.setBackgroundColor(Color.parseColor("#D3D3D3"));
                cancel.setEnabled(false);
                cancel.setTextColor(Color.parseColor("#D3D3D3"));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));
                } else {
                    greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));
                }
                greenQuantity.setTextColor(Color.parseColor("#808080"));
                // Clearing both the field and the stored JSON keeps increase and onSuccess from
                // using the secondary request after a cancel.
                secondaryActiveRequestLoad = null;
                saveDataManager.setTempSecondaryActiveData(null);
            }
        });
        // Records a Transfer entry for this slot and opens ProductCodeActivity for it. It is
        // blocked while a hold quantity is shown.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
                if (yellowQuantity.getText().toString().equals("0") || yellowQuantity.getText().toString().equals("")) {
                    isAdded = false;

                    ShareStatusModel shareStatusModel = new ShareStatusModel();

                    // The whole active count is recorded as removed, while itemAdded carries
                    // whatever the last SetStatus left.
                    itemRemoved = vmItemDetailLists.get(position).getActive_count();

                    shareStatusModel.setItemAdded(itemAdded);
                    shareStatusModel.setItemRemoved(itemRemoved);
                    shareStatusModel.setVmName(vm_name);
                    shareStatusModel.setProductName(vmItemDetailLists.get(position).getProductName());
                    shareStatusModel.setManufacturerVariantId(String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id()));
                    int slotCapacity=0;
                    // With a staged secondary request, its JSON goes to temporary storage and its
                    // capacity and quantity are passed on. Otherwise the temporary data is
                    // cleared, the entry's capacity is used and the total is recorded as 0.
                    if (secondaryActiveRequest != null) {
                        saveDataManager.setTempSecondaryActiveData(new Gson().toJson(secondaryActiveRequest));
                        shareStatusType = "Transfer";
                        Log.d("Quantity______DEV_________","="+secondaryActiveRequest.getProductQuantity());
                        Log.d("Capacity______DEV_________","="+secondaryActiveRequest.getSlotCapacity());
                        Log.d("real Capacity","="+slotCapacity);
                         slotCapacity = secondaryActiveRequest.getSlotCapacity();
                        shareStatusModel.setToTalQuantity(String.valueOf(secondaryActiveRequest.getProductQuantity()));
                    } else {
                        saveDataManager.setTempSecondaryActiveData(null);
                        shareStatusType = "Transfer";
                        slotCapacity = vmItemDetailLists.get(position).getSlot_capacity();
                        shareStatusModel.setToTalQuantity("0");
                    }
                    shareStatusModel.setSlotCapacity(String.valueOf(vmItemDetailLists.get(position).getSlot_capacity()));
                    shareStatusModel.setType(shareStatusType);

                    ShareStatusMapModel shareStatusMapModel11 = new ShareStatusMapModel();
                    shareStatusMapModel11.setId(vmItemDetailLists.get(position).getSlot_identifier());
                    shareStatusMapModel11.setShareStatusModel(shareStatusModel);
                    // Appended before the counters are zeroed, so the record keeps their values.
                    shareStatusMapModelArrayList.add(shareStatusMapModel11);

                    itemAdded = 0;
                    itemRemoved = 0;
                    Intent intent = new Intent(context, ProductCodeActivity.class);
                    intent.putExtra("slotCapacity", String.valueOf(slotCapacity));
                    intent.putExtra("vmId", String.valueOf(vmItemDetailLists.get(position).getVending_machine_id()));
                    intent.putExtra("slot", String.valueOf(vmItemDetailLists.get(position).getSlot_identifier()));
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("vmName", String.valueOf(vm_name));
                    saveDataManager.setComingFrom("slot");
                    // REORDER_TO_FRONT brings an existing ProductCodeActivity forward instead of
                    // stacking a new one. The cast requires the context to be an Activity, which
                    // is then finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    Snackbar
                            .make(relative_layout, "Can not be added due to Hold Qunatity present.", Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        });


        // Final alias so the increase listener can update the secondary quantity label.
        final TextView finalQuantity_1 = quantity_1;

        // Adds one unit to the shown total and active count and offers Fresh, Extra and Other as
        // the reason. The limit is the secondary request's capacity when one is loaded, else the
        // entry's slot capacity. Parse failures are caught and only printed.
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    customViewPager.disableScroll(false);
                    radioGroup.setVisibility(View.VISIBLE);
                    defaultRadio.setText(Fresh);
                    otherRadio1.setText(Extra);
                    otherRadio2.setText(Other);
                    // Reads the shown total rather than the entry, so repeated taps build on
                    // earlier unsaved ones.
                    int quantity = Integer.valueOf(totalQuantity.getText().toString());
                    Log.d("quantity@@@@@@@@@@@@@@","="+quantity);
                    Log.d("getSlot_capacity@@@@@@@@@@@@@@","="+vmItemDetailLists.get(position).getSlot_capacity());
                    if (secondaryActiveRequestLoad != null) {
                        // secondary flow
                        if (quantity < secondaryActiveRequestLoad.getSlotCapacity()) {
                            // Once the total reaches the room the secondary item leaves, each
                            // further unit is taken from the secondary quantity. For example, with
                            // capacity 10 and 4 secondary units, a total of 5 becomes 6 untouched;
                            // then 6 becomes 7 and the secondary quantity drops to 3.
                            if (quantity < secondaryActiveRequestLoad.getSlotCapacity() - secondaryActiveRequestLoad.getProductQuantity()) {
                                quantity = quantity + 1;
                            } else {
                                quantity = quantity + 1;
                                // in this condition secondary change
                                secondaryActiveRequestLoad.setProductQuantity(secondaryActiveRequestLoad.getProductQuantity() - 1);
                                finalQuantity_1.setText(String.valueOf(secondaryActiveRequestLoad.getProductQuantity()));
                            }
                            // Free space before any edit, passed to SetStatus so it can subtract
                            // the added units. It uses the entry's capacity even in the secondary
                            // flow.
                            int capacity = vmItemDetailLists.get(position).getSlot_capacity() - (vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count());
                            totalQuantity.setText(String.valueOf(quantity));
                            SetStatus(status, vmItemDetailLists.get(position).getToatalQunatity(), quantity, greenQuantity, whiteQuantity, capacity);
                            // The green active circle moves in step with the total, and save sends
                            // this number as productQuantity.
                            int countGreen = Integer.valueOf(greenQuantity.getText().toString()) + 1;
                            greenQuantity.setText(String.valueOf(countGreen));
                            isSomeChange = true;
                            save.setBackgroundColor(Color.parseColor("#15b078"));
                            save.setEnabled(true);
                            cancel.setTextColor(Color.parseColor("#ff0000"));
                            cancel.setEnabled(true);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                            } else {
                                greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                            }
                            greenQuantity.setTextColor(Color.parseColor("#ffffff"));

                        } else {
                            Snackbar
                                    .make(relative_layout, "Capacity limit is  " + String.valueOf(secondaryActiveRequestLoad.getSlotCapacity()), Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        // Without a secondary request the total may rise only to the entry's slot
                        // capacity; at that limit a snackbar reports the capacity.
                        if (quantity < vmItemDetailLists.get(position).getSlot_capacity()) {
                            quantity = quantity + 1;
                            int capacity = vmItemDetailLists.get(position).getSlot_capacity() - (vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count());
                            totalQuantity.setText(String.valueOf(quantity));
                            SetStatus(status, vmItemDetailLists.get(position).getToatalQunatity(), quantity, greenQuantity, whiteQuantity, capacity);
                            int countGreen = Integer.valueOf(greenQuantity.getText().toString()) + 1;
                            greenQuantity.setText(String.valueOf(countGreen));
                            isSomeChange = true;
                            save.setBackgroundColor(Color.parseColor("#15b078"));
                            save.setEnabled(true);
                            cancel.setTextColor(Color.parseColor("#ff0000"));
                            cancel.setEnabled(true);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                            } else {
                                greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                            }
                            greenQuantity.setTextColor(Color.parseColor("#ffffff"));

                        } else {
                            Snackbar
                                    .make(relative_layout, "Capacity limit is  " + String.valueOf(vmItemDetailLists.get(position).getSlot_capacity()), Snackbar.LENGTH_LONG)
                                    .show();
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Removes one unit and offers Expired, Loss and Transfer as the reason. Parse failures are
        // caught and only printed.
        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    customViewPager.disableScroll(false);
                    defaultRadio.setText(Expired);
                    otherRadio1.setText(Loss);
                    otherRadio2.setText(Transfer);
                    radioGroup.setVisibility(View.VISIBLE);
                    int count = Integer.valueOf(totalQuantity.getText().toString());
                    // The total cannot drop to the hold count or below, so only active units are
                    // removed. With hold 2, a total of 4 drops to 3, and further taps only show
                    // the snackbar.
                    if (count > vmItemDetailLists.get(position).getHold_count() && count > 0) {
                        count = count - 1;
                        totalQuantity.setText(String.valueOf(count));
                        int capacity = vmItemDetailLists.get(position).getSlot_capacity() - (vmItemDetailLists.get(position).getActive_count() + vmItemDetailLists.get(position).getHold_count());
                        SetStatus(status, vmItemDetailLists.get(position).getToatalQunatity(), count, greenQuantity, whiteQuantity, capacity);
                        int countGreen = Integer.valueOf(greenQuantity.getText().toString()) - 1;
                        greenQuantity.setText(String.valueOf(countGreen));
                        isSomeChange = true;
                        save.setBackgroundColor(Color.parseColor("#15b078"));
                        save.setEnabled(true);
                        cancel.setTextColor(Color.parseColor("#ff0000"));
                        cancel.setEnabled(true);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                        } else {
                            greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circle_fill));
                        }
                        greenQuantity.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        Snackbar
                                .make(relative_layout, "Capacity limit is  "+String.valueOf(vmItemDetailLists.get(position).getSlot_capacity()), Snackbar.LENGTH_LONG)
                                .show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });

        Log.d("image@@@@@@@@@@@@@@@@@@@@@@@","=https://storage.example/images/prod/"
                + vmItemDetailLists.get(position).getImage_id());
        // Picks the SKU, resets the page's buttons and sends the edited active count for this slot
        // through the slot presenter. The result arrives in onSuccess or errorMsg.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("vmId################", String.valueOf(vmItemDetailLists.get(position).getVending_machine_id()));
                Log.d("mvId################", String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id()));
                Log.d("slotIdentifier################", String.valueOf(vmItemDetailLists.get(position).getSlot_identifier()));
                Log.d("skuGroup################", String.valueOf(vmItemDetailLists.get(position).getSku_group_id()));
                Log.d("slotCapacity################", String.valueOf(vmItemDetailLists.get(position).getSlot_capacity()));
                Log.d("productQuantity################", String.valueOf(greenQuantity.getText().toString()));
                int skuId;
                // Only the first save consults skuList and the spinner. One SKU is used directly,
                // several require a choice other than Select, and a chosen value is written back
                // to the entry.
                if (isFirst) {
                    if (skuList != null && skuList.size() == 1) {
                        skuId = Integer.valueOf(skuList.get(0));
                        skuSpinner.setEnabled(false);
                    } else if (skuList != null && skuList.size() > 1 && skuSpinner.getSelectedItem().toString().equals("Select")) {
                        skuSpinner.setEnabled(true);
                        Snackbar
                                .make(relative_layout, "Please select SKU first", Snackbar.LENGTH_LONG)
                                .show();
                        return;
                    } else if (skuList != null && skuList.size() > 1 && !skuSpinner.getSelectedItem().toString().equals("Select")) {
                        // Spinner entries other than Select must parse as integers.
                        skuId = Integer.valueOf(skuSpinner.getSelectedItem().toString());
                        vmItemDetailLists.get(position).setSku_group_id(skuId);
                        skuSpinner.setEnabled(true);
                    } else {
                        skuId = vmItemDetailLists.get(position).getSku_group_id();
                    }
                } else {
                    skuId = vmItemDetailLists.get(position).getSku_group_id();
                }

                // Kept in a field because onSuccess reads it for the status record.
                mfg_id = String.valueOf(vmItemDetailLists.get(position).getManufacturer_variant_id());
                radioGroup.setVisibility(View.INVISIBLE);

                // Remembered statically so that onSuccess builds its record from this entry.
                vmItemDetailListFormap = vmItemDetailLists.get(position);
                // The page is reset before the request. A failed request therefore leaves the
                // edited numbers shown but save disabled until another increase or decrease.
                isSomeChange = false;
                save.setEnabled(false);
                save.setBackgroundColor(Color.parseColor("#D3D3D3"));
                cancel.setEnabled(false);
                cancel.setTextColor(Color.parseColor("#D3D3D3"));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    greenQuantity.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));
                } else {
                    greenQuantity.setBackground(ContextCompat.getDrawable(context, R.drawable.green_circular_shape));

                }
                greenQuantity.setTextColor(Color.parseColor("#808080"));

                // The checked reason's label becomes shareStatusType, which onSuccess writes into
                // the status record.
                int id = radioGroup.getCheckedRadioButtonId();

                RadioButton radioButton = myImageLayout.findViewById(id);

                shareStatusType = radioButton.getText().toString();
                SlotRequest slotRequest = new SlotRequest();
                slotRequest.setVmId(vmItemDetailLists.get(position).getVending_machine_id());
                slotRequest.setMvId(vmItemDetailLists.get(position).getManufacturer_variant_id());
                slotRequest.setSlotIdentifier(Integer.valueOf(vmItemDetailLists.get(position).getSlot_identifier()));
                slotRequest.setSkuGroup(skuId);
                slotRequest.setSlotCapacity(vmItemDetailLists.get(position).getSlot_capacity());
                // The quantity sent is the green circle's text, meaning the active count after
                // edits and not the total that includes hold.
                slotRequest.setProductQuantity(Integer.valueOf(greenQuantity.getText().toString()));
                Log.d("SlotRequest @@@@@@@@@@@@@@","= "+String.valueOf(slotRequest.getSkuGroup()));
                // Cleared here so that later saves skip the SKU choice.
                isFirst = false;
                // The cancel label goes along as the view that onSuccess later clicks or passes on
                // to the secondary presenter.
                mSlotPresenter.onContinue(slotRequest, cancel);
            }
        });


        // Adds the page at index 0 and returns the view itself as the key that isViewFromObject
        // checks.
        container.addView(myImageLayout, 0);

        return myImageLayout;
    }

    /**
     * Compares an edited total with the stored total and records the difference in count,
     * itemAdded or itemRemoved, and isAdded. It shows the difference in the status label and
     * adjusts free space. For example, stored 5 with 3 free and edited to 7 gives Item Added : 2
     * and 1 free; edited to 4 gives Item Removed : 1 and 4 free.
     */
    public void SetStatus(TextView status, int toatalQunatity, int count, TextView greenQuantity, TextView whiteQuantity, int capacity) {
        if (count > toatalQunatity) {
            status.setVisibility(View.VISIBLE);
            this.count = count - toatalQunatity;
                status.setText("Item Added : " + String.valueOf(this.count));
                itemAdded = this.count;
                isAdded = true;

                whiteQuantity.setText(String.valueOf(capacity - itemAdded));
        } else if (toatalQunatity > count) {
            status.setVisibility(View.VISIBLE);
            this.count = toatalQunatity - count;
                status.setText("Item Removed : " + String.valueOf(this.count));
                itemRemoved = this.count;
                isAdded = false;
                whiteQuantity.setText(String.valueOf(capacity + itemRemoved));

        } else {
            this.count = 0;
            itemAdded = 0;
            itemRemoved = 0;
            whiteQuantity.setText(String.valueOf(capacity));
            status.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Loads the image asynchronously with Glide, showing a loading drawable meanwhile and a
     * no-image drawable if the load fails.
     */
    public void loadImage(String url, ImageView icon) {
        Glide.with(icon.getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_loading).error(R.drawable.ic_no_image))
                .into(icon);
    }

    /**
     * Both presenters share this one progress dialog.
     */
    @Override
    public void startLoader() {
        loading.show();
    }

    @Override
    public void hideLoader() {
        loading.dismiss();
    }

    /**
     * Errors from either presenter appear as a snackbar on the last inflated page's layout.
     */
    @Override
    public void errorMsg(String error) {
        Snackbar
                .make(relative_layout, error, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSuccess(LoginResponse loginResponse, TextView view) {
        // An empty SKU list and isFirst false make later saves take the sku group from the entry,
        // and pages inflated afterwards no longer show the SKU spinner.
        skuList = new ArrayList<>();
       isFirst = false;

        Log.d("IamatSuccess#########################################",count+"");
        Log.d("IamatSuccess#########################################",customViewPager.getCurrentItem()+"");
        customViewPager.disableScroll(false);
        Snackbar
                .make(relative_layout, loginResponse.getMessage(), Snackbar.LENGTH_LONG)
                .show();
        isSomeChange = false;
       Log.d("IamatSuccessbeforepos#########################################",count+"");
        Log.d("position_$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$#########################################",customViewPager.getCurrentItem()+"");
        Log.d("position_$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$","="+customViewPager.getCurrentItem());
        if (isAdded) {
            Log.d("IamatAddedlog#########################################",count+"");
            Log.d("getToatalQunatity()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity()+"");
            Log.d("vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()+"");

            // The previous total already includes hold, so only count is added.
            // For example, total 5, hold 1 and count 2 gives 7, while active moves from 4 to 6.
            vmItemDetailLists.get(customViewPager.getCurrentItem()).setToatalQunatity(vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity() + count);
            vmItemDetailLists.get(customViewPager.getCurrentItem()).setActive_count(vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count() +count);

            Log.d("getToatalQunatity()After#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity()+"");
            Log.d("vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()after()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()+"");

        } else {
            Log.d("IamatRemovedlog#########################################",count+"");
            Log.d("getToatalQunatity()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity()+"");
            Log.d("vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()+"");

            // Removal mirrors the add branch: for example, total 5 and active 4 with count 2
            // become 3 and 2.
            vmItemDetailLists.get(customViewPager.getCurrentItem()).setToatalQunatity(vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity() - count);
            vmItemDetailLists.get(customViewPager.getCurrentItem()).setActive_count(vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count() - count);

            Log.d("getToatalQunatity()After#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getToatalQunatity()+"");
            Log.d("vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()after()#########################################", vmItemDetailLists.get(customViewPager.getCurrentItem()).getActive_count()+"");
        }


        Log.d("ShareStatus##################", "=" + shareStatusType);

        // Records the saved change with the reason from the checked radio, the identifiers kept in
        // fields, and the remembered entry's active plus hold as its total.
        ShareStatusModel shareStatusModel = new ShareStatusModel();

        shareStatusModel.setItemAdded(itemAdded);
        shareStatusModel.setItemRemoved(itemRemoved);
        shareStatusModel.setVmName(vm_name);
        shareStatusModel.setVmId(vending_machine_id);
        shareStatusModel.setManufacturerVariantId(mfg_id);
        shareStatusModel.setProductName(vmItemDetailListFormap.getProductName());
        shareStatusModel.setSlotCapacity(String.valueOf(vmItemDetailListFormap.getSlot_capacity()));
        shareStatusModel.setToTalQuantity(String.valueOf(vmItemDetailListFormap.getActive_count()+vmItemDetailListFormap.getHold_count()));
        shareStatusModel.setType(shareStatusType);

        ShareStatusMapModel shareStatusMapModel11 = new ShareStatusMapModel();
        shareStatusMapModel11.setId(vmItemDetailListFormap.getSlot_identifier());
        shareStatusMapModel11.setShareStatusModel(shareStatusModel);
        shareStatusMapModelArrayList.add(shareStatusMapModel11);
        // The counters are zeroed once recorded so that the next record starts from 0.
        itemAdded =0;
        itemRemoved = 0;
        // With a loaded secondary request, the view travels on to the secondary presenter.
        // Otherwise performClick runs the view's click listener at once, which is the page reset
        // when save supplied the cancel label.
        if (secondaryActiveRequestLoad != null ) {
            Log.d("I am inside Secondary Request__________________","ok");
            secondaryActivePresenter.onContinue(secondaryActiveRequestLoad, view);
        } else {
            view.performClick();
        }
    }


    @Override
    public void onCancelClick() {
    }

    @Override
    public void onSuccess(SecondaryActiveResponse secondaryActiveResponse,  final TextView textView) {
        Log.d("IaminSuccess#########################################","SecondaryActiveResponse");
        Snackbar

                .make(relative_layout, secondaryActiveResponse.getMessage(), Snackbar.LENGTH_LONG)
                .show();
        if (secondaryActiveRequestLoad != null) {
            Log.d("IaminSuccess#########################################","secondaryActiveRequest not null");
            SecondaryActiveRequest secondaryActiveRequest = secondaryActiveRequestLoad;
            SecondaryActiveModel secondaryActiveModel = new SecondaryActiveModel();
            secondaryActiveModel.setManufacturer_variant_id(secondaryActiveRequest.getMvId());
            secondaryActiveModel.setSlot_identifier(secondaryActiveRequest.getSlotIdentifier());
            secondaryActiveModel.setRefill_type_id(7);
            // Final and impacted quantity both take the request's quantity, which increase may
            // have lowered.
            secondaryActiveModel.setFinal_quantity(secondaryActiveRequest.getProductQuantity());
            secondaryActiveModel.setImpacted_quantity(secondaryActiveRequest.getProductQuantity());
            secondaryActiveModel.setProductName(secondaryActiveRequest.getProductName());
            secondaryActiveModel.setSlotCapacity(secondaryActiveRequest.getSlotCapacity());

            shareSecondaryActiveArrayList.add(secondaryActiveModel);

            Log.d("shareSecondaryActiveArrayList#########################################","="+shareSecondaryActiveArrayList.size());
            Log.d("shareSecondaryActiveArrayList#########################################","="+shareSecondaryActiveArrayList.get(0).getProductName());
            textView.performLongClick();
            // Cleared only after the model has been built from it.
            secondaryActiveRequestLoad = null;
            saveDataManager.setTempSecondaryActiveData(null);
        }

    }

    /**
     * Asks for confirmation before staging the secondary request. YES stores it as JSON in
     * temporary storage, shows it in the secondary panel and blanks the primary fields; No changes
     * nothing.
     */
    public void popup(final SecondaryActiveRequest secondaryActiveRequest, final LinearLayout relative_layout1, final TextView code_1, final TextView name_1, final TextView slot_1, final ImageView image1, final ImageView productImage, final TextView name, final TextView code, final TextView greenQuantity, final TextView yellowQuantity, final TextView whiteQuantity, final TextView price, final TextView skuTv, final Spinner skuSpinner) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("Are you sure to move this item back");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert");

        alertDialog.setIcon(R.drawable.ic_warning_black_24dp);

        alertDialog.setNeutralButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String json = new Gson().toJson(secondaryActiveRequest);
                        saveDataManager.setTempSecondaryActiveData(json);
                        if (secondaryActiveRequest != null) {
                            relative_layout1.setVisibility(View.VISIBLE);
                            code_1.setText(String.valueOf(secondaryActiveRequest.getMvId()));
                            name_1.setText(String.valueOf(secondaryActiveRequest.getProductName()));
                            slot_1.setText(String.valueOf(secondaryActiveRequest.getSlotIdentifier()));
                            loadImage("https://storage.example/images/prod/" + secondaryActiveRequest.getImageId(), image1);
                            // Blanking the hold circle leaves it empty, which the scroll-down and
                            // edit checks accept the same way as 0.
                            skuTv.setText(null);
                            name.setText(null);
                            code.setText(null);
                            greenQuantity.setText(null);
                            whiteQuantity.setText(null);
                            yellowQuantity.setText(null);
                            price.setText(null);
                            skuSpinner.setVisibility(View.INVISIBLE);
                            loadImage("https://storage.example/images/prod/", productImage);
                        }
                    }
                });
        alertDialog.setPositiveButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }


    public void editProductShare(ShareStatusMapModel shareStatusMapModelArrayList) {
    }
}
