/*
 * Shows one row per product in a vending machine slot and lets the user set how many units of each
 * product go into a kit. FLAG, set at construction, picks one of two modes: the original mode
 * edits slotDetailsList through its pick, + and - controls, and the modified mode edits
 * modifiedDetailsList. Each bind and each button press recomputes the active, kit and hold totals
 * over the whole list with calculatesuggestedCount. calculatePercentage then pushes those totals
 * to the activity's static header, segmented seek bar and count labels. The save button posts
 * every row of modifiedDetailsList as one add request, a row's update button posts that row alone,
 * and any reply other than success restarts the activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.IndividualSlotActivity;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.AddItemToKitRequest;
import com.lanvalor.partner.app.Request.AddKitObject;
import com.lanvalor.partner.app.Response.SlotDetails;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.ProgressItem;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The nested ViewHolder is named Adapter, so the generic parameter refers to that holder class and
 * not to this adapter.
 */
public class IndividualSlotAdapter extends RecyclerView.Adapter<IndividualSlotAdapter.Adapter> {

    public static String TAG = "IndividualSlotAdapter";

    /**
     * The progress fields hold the latest active, kit and hold totals from any bind or handler.
     * They are shared by all rows, so each recount overwrites what the previous row left.
     * suggestedCount is the number of units the original-mode pick button offers.
     */
    public Integer suggestedCount = 0, progressPrimaryData = 0, progressSecondaryData = 0, progressHoldData = 0;
    /**
     * kitId forms part of the endpoint path for both the add and the update requests.
     */
    public Integer kitId=0;
    public Context context;
    public Integer slotCapacity;
    /**
     * When kitItemCount is zero, checkKitValue hides every row's update button; any other value
     * shows them.
     */
    public int kitItemCount=0;
    /**
     * Set to suggestedCount on each original-mode bind and only read for logging.
     */
    public Integer maxValue = 0;
    /**
     * True selects the modified mode in onBindViewHolder; the modified-mode + and - handlers set
     * it to true again.
     */
    Boolean FLAG = true;
    /**
     * Rebuilt from scratch on every calculatePercentage call, with exactly four segments.
     */
    private ArrayList<ProgressItem> progressItemList;
    private ProgressItem mProgressItem;
    /**
     * These are per-adapter counters, not per-row. Each showDetail call seeds them from the row it
     * binds, and the + and - handlers reload tempcount from their own row before changing it.
     */
    private int tempcount = 0;
    /**
     * Holds the most recent list returned by calculatesuggestedCount; only its first three entries
     * are read.
     */
    private ArrayList<Integer> totalFilledValue;
    /**
     * Running slot total for the original-mode + and - buttons: seeded with the total of the row
     * being bound, then moved by one per press without a full recount.
     */
    private int tempSlotFilled = 0;


    /**
     * The two lists are stored in static fields, so a newly built adapter replaces the lists that
     * every existing instance reads. A slotCapacity of 0 must be kept away from
     * calculatePercentage, which is why both bind paths check it first.
     */
    public IndividualSlotAdapter(Context context, List<SlotDetails> modifiedDetailsList, List<SlotDetails> slotDetailsList, boolean FLAG, int slotCapacity, int suggestedCount,int kitId,int kitItemCount) {
        this.modifiedDetailsList = modifiedDetailsList;
        this.context = context;
        this.slotDetailsList = slotDetailsList;
        this.FLAG = FLAG;
        this.slotCapacity = slotCapacity;
        this.suggestedCount = suggestedCount;
        totalFilledValue = new ArrayList<>();
        this.kitId=kitId;
        this.kitItemCount=kitItemCount;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_individual_slot, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter holder, @SuppressLint("RecyclerView") final int position) {

        // In modified mode a row is shown only when the slot has a capacity and stays within it,
        // as in original mode. A total over capacity leaves the recycled row showing whatever it
        // held before.
        if (FLAG == true) {
            // Modified mode: the totals come from modifiedDetailsList and are recounted on every
            // bind, so each bind costs one pass over the whole list.
            int siddlotValue = 0;
            ArrayList<Integer> integers = new ArrayList<>();
            integers = calculatesuggestedCount(modifiedDetailsList);
            if (integers != null) {
                if (integers.get(0) != null)
                    progressPrimaryData = integers.get(0);
                if (integers.get(1) != null)
                    progressSecondaryData = integers.get(1);
                if (integers.get(2) != null)
                    progressHoldData = integers.get(2);
                // For example, 4 active, 3 kit and 1 hold unit give 8; with a capacity of 10 the
                // row is drawn and the pick button offers 2.
                siddlotValue = progressPrimaryData + progressSecondaryData + progressHoldData;
            }
            Log.d(TAG, "getKitItemQuantityFLAG = " + modifiedDetailsList.get(position).getKitItemQuantity());
            Log.d(TAG, "getCartFLAG = " + modifiedDetailsList.get(position).getCartItem());
            Log.d(TAG, "progressPrimaryData FLAG= " + progressPrimaryData);
            Log.d(TAG, "progressSecondaryDataFLAG = " + progressSecondaryData);
            Log.d(TAG, "progressSecondaryDataFLAG = " + progressHoldData);
            Log.d(TAG, "slotFilledValue FLAG= " + siddlotValue);
            if (slotCapacity != 0) {
                if (siddlotValue <= slotCapacity) {
                    calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, siddlotValue);
                    showModifiedDetail(holder, position, modifiedDetailsList, siddlotValue);
                }
            }
        } else {

            // Original mode counts slotDetailsList, and the pick button always offers the fixed
            // suggestedCount passed in.
            totalFilledValue = calculatesuggestedCount(slotDetailsList);
            maxValue = suggestedCount;
            if (slotCapacity != 0) {
                int slotFilledValue = 0;
                if (totalFilledValue != null) {
                    if (totalFilledValue.get(0) != null)
                        progressPrimaryData = totalFilledValue.get(0);
                    if (totalFilledValue.get(1) != null)
                        progressSecondaryData = totalFilledValue.get(1);
                    if (totalFilledValue.get(2) != null)
                        progressHoldData = totalFilledValue.get(2);
                    slotFilledValue = progressPrimaryData + progressSecondaryData + progressHoldData;
                }
                // The total is the same for every row, so an over-capacity total hides the whole
                // list in the activity rather than a single row.
                if (slotFilledValue >= 0 && slotFilledValue <= slotCapacity) {
                    calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, slotFilledValue);
                    showDetail(holder, position, slotDetailsList, modifiedDetailsList, slotFilledValue);
                } else {
                    Toast.makeText(context, "Slot Capacity is less than  active count", Toast.LENGTH_LONG).show();
                    IndividualSlotActivity.slotRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // A capacity of 0 only shows the message. Binding stops before
                // calculatePercentage, whose integer division by capacity would otherwise throw.
                Toast.makeText(context, "Slot Capacity can not be 0", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void updateSlotStatusHeader(Integer slotFilledValue, Integer first, Integer second) {
        Log.e(TAG, "updateSlotStatusHeader: " + slotFilledValue);
        IndividualSlotActivity.slotValueTV.setText(slotFilledValue + "/" + slotCapacity);
    }


    /**
     * The parameter names differ from what callers pass: sales is the active count, suggest the
     * kit count and marketing the hold count. They are doubles, so dividing by the Integer
     * capacity keeps the fraction; for example, 4 active units in a capacity of 10 give 40.0.
     */
    private void calculatePercentage(Context context, double sales, double suggest, double marketing, Integer slotFilledValue) {
        double percentage_active, percentage_suggest, percentage_hold, percentage_slotCapacity;
        percentage_active = (sales / slotCapacity) * 100;
        percentage_suggest = (suggest / slotCapacity) * 100;
        percentage_hold = (marketing / slotCapacity) * 100;
        // This divides the Integer capacity by itself before multiplying, so it gives 100 for any
        // nonzero capacity and throws ArithmeticException for 0.
        percentage_slotCapacity = (slotCapacity / slotCapacity) * 100;
        // The header reads filled over capacity, for example "8/10".
        IndividualSlotActivity.slotValueTV.setText(slotFilledValue + "/" + slotCapacity);
        Log.e("percentage_active", percentage_active + "");
        Log.e("percentage_suggest", percentage_suggest + "");
        Log.e("percentage_hold", percentage_hold + "");
        Log.e("percentage_slotCapacity", percentage_slotCapacity + "");

        // The segments are added in the order active, hold, kit, full capacity, and each one
        // carries a colour resource id rather than a resolved colour.
        progressItemList = new ArrayList<>();
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) (percentage_active);
        Log.i("Mainactivity", "" + mProgressItem.progressItemPercentage);
        mProgressItem.color = R.color.active_color;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) percentage_hold;
        mProgressItem.color = R.color.hold_color;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) percentage_suggest;
        mProgressItem.color = R.color.kit_color;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (float) percentage_slotCapacity;
        mProgressItem.color = R.color.slot_capacity_color;
        progressItemList.add(mProgressItem);

        IndividualSlotActivity.seekbar.initData(progressItemList);
        IndividualSlotActivity.seekbar.invalidate();

        // The pattern "0.#" prints 4.0 as "4" and 4.5 as "4.5".
        DecimalFormat df = new DecimalFormat("0.#");//Decimal format for remove decimal value if zero

        // Each label takes the matching count: active from sales, hold from marketing and kit from
        // suggest.
        IndividualSlotActivity.tv_active_count.setText("" + df.format(sales));
        IndividualSlotActivity.tv_hold_count.setText("" + df.format(marketing));
        IndividualSlotActivity.tv_kit_count.setText("" + df.format(suggest));
    }

    private void hideUnhideAddProduct(Adapter holder, List<SlotDetails> slotDetails, int positionLastProduct) {
        if (slotDetails.size() == 1 && positionLastProduct < slotCapacity) {
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * The more menu button is shown only while the row has no kit units, and it is hidden as soon
     * as the quantity goes above zero.
     */
    private void hideUnhideChangeProduct(Adapter holder, List<SlotDetails> slotDetails, int position) {
        Log.e(TAG, "hideUnhideChangeProduct: " + slotDetails.get(position).getKitItemQuantity());
        Log.e(TAG, "hideUnhideChangeProduct: " + maxValue);
        if (slotDetails.get(position).getKitItemQuantity() > 0) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grey means nothing can be picked (a count of 0); any other count gives the orange
     * background.
     */
    private void changeColorOfButton(Integer suggestedCount, Adapter holder) {
        if (suggestedCount == 0) {
            holder.pickButton.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
        } else {
            holder.pickButton.setBackground(context.getResources().getDrawable(R.drawable.orange_rounded_corner));
        }
    }

    /**
     * Binds a row in modified mode. Each handler edits modifiedDetailsList1 in place and recounts
     * the totals over the whole list. Then, where the new total fits, it calls
     * notifyDataSetChanged, so every row is rebound with fresh listeners and labels.
     */
    private void showModifiedDetail(@NonNull final Adapter holder, final int position, final List<SlotDetails> modifiedDetailsList1, Integer slotFilledValueModified) {
        Picasso.with(holder.itemView.getContext()).load("https://media.partner-assets.example/products/" + modifiedDetailsList1.get(position).getImage_id()).into(holder.productImage);
        holder.productId.setText("Product: " + modifiedDetailsList1.get(position).getManufacturer_variant_id());
        holder.productName.setText(modifiedDetailsList1.get(position).getVariant_name());
        holder.productPrice.setText("Rs " + (modifiedDetailsList1.get(position).getOffer_price()));
        holder.kitValue.setText(String.valueOf(modifiedDetailsList1.get(position).getKitItemQuantity()));
        holder.vmValue.setText(String.valueOf(modifiedDetailsList1.get(position).getActive_count()));
        // The offer is the free space, capacity minus filled: with 7 of 10 filled the button reads
        // "PICK(+3)".
        holder.pickButton.setText("PICK" + "(+" + getSlotEmptyValues(slotFilledValueModified) + ")");
        Log.e("TAG", "showDetail: " + "2nd outside" + modifiedDetailsList1.get(position).getCartItem());
        // The free space comes back as a String and is parsed again here and in the pick handler.
        changeColorOfButton(Integer.parseInt(getSlotEmptyValues(slotFilledValueModified)), holder);
        holder.moreButton.setOnClickListener(view -> {
            ((IndividualSlotActivity) context).showMenu(view);
        });
        checkKitValue(holder, position);
        holder.pickButton.setOnClickListener(view -> {
            // This uses the total captured at bind time. That value stays current because every
            // successful change rebinds the rows.
            if (Integer.parseInt(getSlotEmptyValues(slotFilledValueModified)) != 0) {
                showcartView(holder);
                // The cart takes the whole free space, and the kit quantity rises by the same
                // amount; with 7 of 10 filled, the cart becomes 3 and the kit goes up by 3.
                modifiedDetailsList1.get(position).setCartItem(Integer.parseInt(getSlotEmptyValues(slotFilledValueModified)));
                modifiedDetailsList1.get(position).setKitItemQuantity(modifiedDetailsList1.get(position).getCartItem() + modifiedDetailsList1.get(position).getKitItemQuantity());
                int siddlotValue = 0;
                ArrayList<Integer> integers = new ArrayList<>();
                integers = calculatesuggestedCount(modifiedDetailsList1);
                Log.e(TAG, "onClick: " + integers);
                if (integers != null) {
                    if (integers.get(0) != null)
                        progressPrimaryData = integers.get(0);
                    if (integers.get(1) != null)
                        progressSecondaryData = integers.get(1);
                    if (integers.get(2) != null)
                        progressHoldData = integers.get(2);
                    siddlotValue = progressPrimaryData + progressSecondaryData + progressHoldData;
                }
                if (siddlotValue >= 0) {
                    if (siddlotValue <= slotCapacity) {
                        calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, siddlotValue);
                        holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList1.get(position).getCartItem()));
                        // Rebinding every row refreshes each pick label with the new free space,
                        // which is 0 after a full pick.
                        notifyDataSetChanged();
                    }
                }
            }
        });


        holder.itemSubtractSelector.setOnClickListener(view -> {
            FLAG = true;
            Log.d(TAG, "itemSubtractSelector" + "#######" + " = " + "");
            // Only units added through the cart can be removed here, and kit and cart quantities
            // fall by one together.
            if (modifiedDetailsList1.get(position).getCartItem() > 0) {
                modifiedDetailsList1.get(position).setKitItemQuantity(modifiedDetailsList1.get(position).getKitItemQuantity() - 1);
                modifiedDetailsList1.get(position).setCartItem(modifiedDetailsList1.get(position).getCartItem() - 1);
                int slotFilledValue1 = 0;
                totalFilledValue = calculatesuggestedCount(modifiedDetailsList1);
                if (totalFilledValue != null) {
                    if (totalFilledValue.get(0) != null)
                        progressPrimaryData = totalFilledValue.get(0);
                    if (totalFilledValue.get(1) != null)
                        progressSecondaryData = totalFilledValue.get(1);
                    if (totalFilledValue.get(2) != null)
                        progressHoldData = totalFilledValue.get(2);
                    slotFilledValue1 = progressPrimaryData + progressSecondaryData + progressHoldData;
                    Log.d(TAG, "slotFilledValue" + "#######" + " = " + slotFilledValue1);
                    Log.d(TAG, "slotCapacity" + "#######" + " = " + slotCapacity);
                    Log.d(TAG, "progressPrimaryData" + "#######" + " = " + progressPrimaryData);
                    Log.d(TAG, "progressSecondaryData" + "#######" + " = " + progressSecondaryData);
                    Log.d(TAG, "progressHoldData" + "#######" + " = " + progressHoldData);
                }
                // The header and seek bar are redrawn only when the recounted total lies within 0
                // to capacity.
                if (slotFilledValue1 >= 0 && slotFilledValue1 <= slotCapacity) {
                    Log.d(TAG, "slotFilledValue" + "#######" + " = " + slotFilledValue1);
                    Log.d(TAG, "slotCapacity" + "#######" + " = " + slotCapacity);
                    Log.d(TAG, "progressPrimaryData" + "#######" + " = " + progressPrimaryData);
                    Log.d(TAG, "progressSecondaryData" + "#######" + " = " + progressSecondaryData);
                    Log.d(TAG, "progressHoldData" + "#######" + " = " + progressHoldData);
                    calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, slotFilledValue1);
                    holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList1.get(position).getCartItem()));
                    notifyDataSetChanged();
                }

            }
        });


        holder.itemAddSelector.setOnClickListener(view -> {
            FLAG = true;
            int slotFilledValue = 0;
            totalFilledValue = calculatesuggestedCount(modifiedDetailsList1);
            if (totalFilledValue != null) {
                if (totalFilledValue.get(0) != null)
                    progressPrimaryData = totalFilledValue.get(0);
                if (totalFilledValue.get(1) != null)
                    progressSecondaryData = totalFilledValue.get(1);
                if (totalFilledValue.get(2) != null)
                    progressHoldData = totalFilledValue.get(2);
                slotFilledValue = progressPrimaryData + progressSecondaryData + progressHoldData;
            }
            // Free space is measured from the totals before this press; with 10 of 10 filled it is
            // 0 and only the message is shown.
            int emptySlotValue = slotCapacity - slotFilledValue;
            if (emptySlotValue > 0) {
                modifiedDetailsList1.get(position).setCartItem(modifiedDetailsList1.get(position).getCartItem() + 1);
                modifiedDetailsList1.get(position).setKitItemQuantity(modifiedDetailsList1.get(position).getKitItemQuantity() + 1);
                progressSecondaryData = modifiedDetailsList1.get(position).getKitItemQuantity() + 1;
                calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, slotFilledValue);
                holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList1.get(position).getCartItem()));
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, "You can not add more than slot capcity", Toast.LENGTH_SHORT).show();
            }
        });


        // The update request sends the row at this position, read from slotDetailsList rather than
        // from the modified list.
        holder.updateButton.setOnClickListener(view -> {
            String url = "https://api.partner-backend.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/" + kitId+ "/items";
            apiForUpdateItemToKit(url, position);
        });
    }


    /**
     * Switches a row from the single pick button to the + / - stepper with its count.
     */
    private void showcartView(Adapter holder) {
        holder.pickButton.setVisibility(View.GONE);
        holder.addview.setVisibility(View.VISIBLE);
        holder.itemAddSelector.setVisibility(View.VISIBLE);
        holder.itemSubtractSelector.setVisibility(View.VISIBLE);
        holder.itemSelectedCount.setVisibility(View.VISIBLE);
    }


    /**
     * Sums the active, kit and hold counts over the rows whose data type is VM or KIT; rows of any
     * other type add nothing. The running totals are inserted at indexes 0 to 2 after every row,
     * so the list grows by three per row and its first three entries always hold the latest
     * totals. For an empty input, the list stays empty.
     */
    private ArrayList<Integer> calculatesuggestedCount(List<SlotDetails> slotDetails) {
        int sales = 0, suggest = 0, marketing = 0;
        ArrayList<Integer> valueList = new ArrayList<>();
        for (int i = 0; i < slotDetails.size(); i++) {
            if (slotDetails.get(i).getDataType() == ConstantsUrl.KitDataType.VM) {
                sales = sales + slotDetails.get(i).getActive_count();
                suggest = suggest + slotDetails.get(i).getKitItemQuantity();
                marketing = marketing + slotDetails.get(i).getHold_count();
            } else if (slotDetails.get(i).getDataType() == ConstantsUrl.KitDataType.KIT) {
                sales = sales + slotDetails.get(i).getActive_count();
                suggest = suggest + slotDetails.get(i).getKitItemQuantity();
                marketing = marketing + slotDetails.get(i).getHold_count();
            }
            // For example, rows (2 active, 1 kit, 0 hold) and (3, 2, 1) give [2,1,0] after the
            // first row and [5,3,1,2,1,0] after the second; callers read 5, 3 and 1.
            valueList.add(0, sales);
            valueList.add(1, suggest);
            valueList.add(2, marketing);
        }

        return valueList;
    }

    /**
     * Binds a row in original mode. The + and - buttons edit slotDetails directly, while the pick
     * button writes the suggested count into modifiedDetailsList, which the save button sends.
     */
    private void showDetail(@NonNull final Adapter holder, final int position, final List<SlotDetails> slotDetails, final List<SlotDetails> modifiedDetailsList, int slotFilledValue) {

        Picasso.with(holder.itemView.getContext()).load("https://media.partner-assets.example/products/" + slotDetails.get(position).getImage_id()).into(holder.productImage);
        holder.productId.setText("Product: " + slotDetails.get(position).getManufacturer_variant_id());
        holder.productName.setText(slotDetails.get(position).getVariant_name());
        holder.productPrice.setText("Rs " + (slotDetails.get(position).getOffer_price()));
        holder.kitValue.setText(String.valueOf(slotDetails.get(position).getKitItemQuantity()));
        holder.vmValue.setText(String.valueOf(slotDetails.get(position).getActive_count()));

        hideUnhideChangeProduct(holder, slotDetails, position);

        // A row that already has kit units skips the pick button and opens the stepper at that
        // quantity.
        if (slotDetails.get(position).getKitItemQuantity() == 0) {
            holder.pickButton.setText("PICK" + "(+" + suggestedCount.toString() + ")");
            changeColorOfButton(suggestedCount, holder);
        } else {
            holder.pickButton.setVisibility(View.GONE);
            holder.itemSelectedCount.setText(String.valueOf(slotDetails.get(position).getKitItemQuantity()));
            showcartView(holder);
            checkKitValue(holder, position);
        }
        tempcount = slotDetails.get(position).getKitItemQuantity();
        // tempSlotFilled starts from the total of this bind and, being shared, is moved by the +
        // and - presses of any row.
        tempSlotFilled = slotFilledValue;
        holder.itemAddSelector.setOnClickListener(view -> {
            tempcount = slotDetails.get(position).getKitItemQuantity();

            // Kit, active and hold units must stay below capacity before one more is added. For
            // example, with a capacity of 10, 6 active units and 1 on hold, the kit can rise to 3.
            if ((tempcount + slotDetails.get(position).getActive_count() + slotDetails.get(position).getHold_count()) < slotCapacity) {
                tempcount = tempcount + 1;
                holder.itemSelectedCount.setText(String.valueOf(tempcount));
                holder.kitValue.setText(String.valueOf(tempcount));
                // The running total moves by one here without a recount; the header shows this
                // value.
                tempSlotFilled = tempSlotFilled + 1;
                slotDetails.get(position).setKitItemQuantity(tempcount);
                // The seek bar gets only this row's active, kit and hold counts, not the totals of
                // the whole list.
                calculatePercentage(context, slotDetails.get(position).getActive_count(), tempcount, (slotDetails.get(position).getHold_count()), tempSlotFilled);
            } else {
                Toast.makeText(context, "you can not add more than slot capacity", Toast.LENGTH_SHORT).show();
            }
            hideUnhideChangeProduct(holder, slotDetails, position);
        });

        // Removal stops at zero. Each step writes the new quantity back to the row, so the next
        // press reads it again from there.
        holder.itemSubtractSelector.setOnClickListener(view -> {
            tempcount = slotDetails.get(position).getKitItemQuantity();
            if (tempcount > 0) {
                tempcount = tempcount - 1;
                holder.itemSelectedCount.setText(String.valueOf(tempcount));
                holder.kitValue.setText(String.valueOf(tempcount));
                tempSlotFilled = tempSlotFilled - 1;
                slotDetails.get(position).setKitItemQuantity(tempcount);
                calculatePercentage(context, slotDetails.get(position).getActive_count(), tempcount, (slotDetails.get(position).getHold_count()), tempSlotFilled);
            }
            hideUnhideChangeProduct(holder, slotDetails, position);
        });

        holder.updateButton.setOnClickListener(view -> {
            String url = "https://api.partner-backend.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/" + kitId+ "/items";
            apiForUpdateItemToKit(url, position);
        });
        holder.moreButton.setOnClickListener(view -> {
            ((IndividualSlotActivity) context).showMenu(view);
        });

        // The pick replaces the row's previous cart portion with suggestedCount. For example, a
        // quantity of 5 that includes a cart of 2, with suggestedCount 3, becomes 6.
        holder.pickButton.setOnClickListener(view -> {
            if (suggestedCount != 0) {
                int previousQuantity = modifiedDetailsList.get(position).getKitItemQuantity();
                int previousCart = modifiedDetailsList.get(position).getCartItem();
                modifiedDetailsList.get(position).setKitItemQuantity(previousQuantity - previousCart + suggestedCount);
                modifiedDetailsList.get(position).setCartItem(suggestedCount);
                int slotFilledValueds = 0;
                ArrayList<Integer> integers = new ArrayList<>();
                integers = calculatesuggestedCount(modifiedDetailsList);
                if (integers != null) {
                    if (integers.get(0) != null)
                        progressPrimaryData = integers.get(0);
                    if (integers.get(1) != null)
                        progressSecondaryData = integers.get(1);
                    if (integers.get(2) != null)
                        progressHoldData = integers.get(2);
                    slotFilledValueds = progressPrimaryData + progressSecondaryData + progressHoldData;
                    if (slotFilledValueds >= 0) {
                        if (slotFilledValueds <= slotCapacity) {
                            Log.d("insideif*************", "=" + slotFilledValueds);
                            calculatePercentage(context, progressPrimaryData, progressSecondaryData, progressHoldData, slotFilledValueds);
                            showcartView(holder);
                            holder.itemSelectedCount.setText(String.valueOf(modifiedDetailsList.get(position).getCartItem()));
                            notifyDataSetChanged();
                            checkKitValue(holder, position);
                        } else {
                            modifiedDetailsList.get(position).setKitItemQuantity(previousQuantity);
                            modifiedDetailsList.get(position).setCartItem(previousCart);
                        }
                    }
                }
            }
            // Runs after every pick press, even when the pick was rolled back, so the more button
            // follows the row's current quantity.
            hideUnhideChangeProduct(holder, slotDetails, position);
        });
        // The save handler does not depend on the row, so binding it again on every row leaves the
        // same behaviour as a single binding.
        IndividualSlotActivity.saveKitButton.setOnClickListener(view -> {
            apiForAddItemToKit();
        });

    }

    /**
     * The row's vending machine id is taken from modifiedDetailsList even in original mode, and it
     * is passed to the activity only when kitItemCount is zero.
     */
    private void checkKitValue(Adapter holder, Integer position) {
        if (kitItemCount == 0) {
            IndividualSlotActivity.yourDesiredMethod(modifiedDetailsList.get(position).getVending_machine_id());
            holder.updateButton.setVisibility(View.GONE);
        } else {
            holder.updateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Free units as text; for example, a capacity of 10 with 7 filled gives "3". A total over
     * capacity would give a negative number.
     */
    private String getSlotEmptyValues(Integer slotFilledValueModified) {
        return String.valueOf(slotCapacity - slotFilledValueModified);
    }

    /**
     * Both modes report the size of slotDetailsList, so modified mode expects modifiedDetailsList
     * to be at least as long.
     */
    @Override
    public int getItemCount() {
        return slotDetailsList.size();
    }

    /**
     * Looks up the row's views once per holder so binds can reuse them.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        TextView kitValue, vmValue, productId, productPrice, productName, itemSelectedCount;
        ImageView productImage, moreButton;
        Button itemSubtractSelector, itemAddSelector, pickButton, updateButton;
        LinearLayout addview;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            kitValue = itemView.findViewById(R.id.kit_value_tv);
            vmValue = itemView.findViewById(R.id.vm_value_tv);
            productImage = itemView.findViewById(R.id.food_item_image);
            productId = itemView.findViewById(R.id.product_id_tv);
            productName = itemView.findViewById(R.id.product_name_tv);
            productPrice = itemView.findViewById(R.id.price_tv);
            pickButton = itemView.findViewById(R.id.pick_button);
            addview = itemView.findViewById(R.id.addview);
            moreButton = itemView.findViewById(R.id.more_icon);
            itemSubtractSelector = itemView.findViewById(R.id.item_selector_subtract);
            itemAddSelector = itemView.findViewById(R.id.item_selector_add);
            itemSelectedCount = itemView.findViewById(R.id.itemselected_count);
            updateButton = itemView.findViewById(R.id.update_button);
        }
    }

    /**
     * These lists are static: the constructor of any instance replaces them for all instances, and
     * the handlers change their rows in place.
     */
    public static List<SlotDetails> slotDetailsList, modifiedDetailsList;


    /**
     * Builds one AddKitObject per row of modifiedDetailsList, serialises them with Gson inside an
     * "add" request, and posts it with the stored OAuth token. A success reply closes the
     * activity. Any other status, or no reply, restarts it through tryAgain.
     */
    public void apiForAddItemToKit() {
        final ArrayList<AddKitObject> list = new ArrayList<>();
        for (int i = 0; i < modifiedDetailsList.size(); i++) {
            AddKitObject modelClass = new AddKitObject();
            try {
                modelClass.setVmId(modifiedDetailsList.get(i).getVending_machine_id());
                // The slot identifier must parse as an integer; if it does not, the catch below
                // drops that row from the request.
                modelClass.setSlotId(Integer.parseInt((modifiedDetailsList.get(i).getSlot_identifier())));
                modelClass.setVmSkuMapId(modifiedDetailsList.get(i).getVmSkuMapId());
                modelClass.setVmMvMapId(modifiedDetailsList.get(i).getVmMvMapId());
                modelClass.setMvId(modifiedDetailsList.get(i).getManufacturer_variant_id());
                modelClass.setSkuGroupId(modifiedDetailsList.get(i).getSku_group_id());
                modelClass.setItemQuantity(modifiedDetailsList.get(i).getKitItemQuantity());
                modelClass.setSequence(modifiedDetailsList.get(i).getSequence());
                // Rows are appended in order, so a dropped row does not affect later ones.
                list.add(modelClass);
            } catch (Exception e) {
                Log.d(TAG, "addItemsInObject: " + e.getMessage());
            }
        }
        String url="https://api.partner-backend.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/kits/" +kitId+ "/items";
        Log.e(TAG, "apiForAddItemToKit: " +url );
        SaveDataManager.getInstance(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonBuilder.create();
        // The request carries the operation "add" and the rows that built without an exception.
        AddItemToKitRequest addItemToKitRequest = new AddItemToKitRequest("add", list);
        Log.e(TAG, "apiForAddItemToKit: " +addItemToKitRequest.toString() );
        String jsonObj = gson.toJson(addItemToKitRequest);
        PostRequest asyncTaskRunner = new PostRequest(context);
        asyncTaskRunner.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                // The save button is disabled while the request runs, and onPostExecuteConcluded
                // enables it again on every path.
                IndividualSlotActivity.saveKitButton.setEnabled(false);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                try {
                    if (result != null) {
                        Log.d("kit Adding Response", "=" + result);
                        JSONObject obj = new JSONObject(result);
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        // Only a status of exactly "success" counts as success; any other status
                        // shows the server's message and restarts the activity.
                        if (status.equals("success")) {
                            Toast.makeText(context, "Item Added" + message, Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        } else {
                            tryAgain();
                            Toast.makeText(context, "Adding  Failed Please Try Again" + message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        tryAgain();
                        Toast.makeText(context, "Adding  Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Adding Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "onPostExecuteConcluded: " + e.getMessage());
                }
               IndividualSlotActivity.saveKitButton.setEnabled(true);
            }
        });
        // PostRequest receives the endpoint, the JSON body, an empty string and the OAuth token,
        // in that order.
        asyncTaskRunner.execute(url, jsonObj, "", SaveDataManager.getInstance(context).getOauthToken());
    }

    /**
     * Sends a single row from slotDetailsList as either a remove or an update. The reply is
     * handled as in apiForAddItemToKit, except that success finishes the context cast to
     * IndividualSlotActivity.
     */
    public void apiForUpdateItemToKit(String url, int position) {
        SaveDataManager.getInstance(context);
        JSONObject jsonObject = new JSONObject();
        try {
            // A row reduced to zero units is sent as "remove"; any other quantity is sent as
            // "update".
            if (slotDetailsList.get(position).getKitItemQuantity() == 0) {
                jsonObject.put("operation", "remove");
            } else {
                jsonObject.put("operation", "update");
            }
            jsonObject.put("vmId", slotDetailsList.get(position).getVending_machine_id());
            jsonObject.put("slotId", slotDetailsList.get(position).getSlot_identifier());
            jsonObject.put("vmSkuMapId", slotDetailsList.get(position).getVmSkuMapId());
            jsonObject.put("vmMvMapId", slotDetailsList.get(position).getVmMvMapId());
            jsonObject.put("mvId", slotDetailsList.get(position).getManufacturer_variant_id());
            jsonObject.put("skuGroupId", slotDetailsList.get(position).getSku_group_id());
            jsonObject.put("itemQuantity", slotDetailsList.get(position).getKitItemQuantity());
            // The sequence is always sent as 1 here, while the add request uses each row's own
            // sequence.
            jsonObject.put("sequence", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("apiforSaveCheckInStatut", "=" + jsonObject);
        Log.d(TAG, "apiForUpdateItemToKit: " + url);
        PostRequest asyncTaskRunner = new PostRequest(context);
        asyncTaskRunner.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                IndividualSlotActivity.saveKitButton.setEnabled(false);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                try {
                    if (result != null) {

                        Log.d("kit Update Response", "=" + result);
                        JSONObject obj = new JSONObject(result);
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("success")) {
                            // On success, the server's message is appended to the text and the
                            // activity is closed.
                            Toast.makeText(context, "Item Updated" + message, Toast.LENGTH_SHORT).show();
                            ((IndividualSlotActivity) context).finish();
                        } else {
                            tryAgain();
                            Toast.makeText(context, "Adding  Failed Please Try Again" + message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        tryAgain();
                        Toast.makeText(context, "Adding  Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Adding Failed Please Try Again", Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "onPostExecuteConcluded: " + e.getMessage());
                }
                IndividualSlotActivity.saveKitButton.setEnabled(true);
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        asyncTaskRunner.execute(url, jsonObject.toString(), "", saveDataManager.getOauthToken());
    }

    /**
     * Finishes the current activity and starts a new IndividualSlotActivity without a transition
     * animation. The new Intent carries no extras from the current one.
     */
    private void tryAgain() {
        Intent intent = new Intent(context, IndividualSlotActivity.class);
        ((Activity) context).finish();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
