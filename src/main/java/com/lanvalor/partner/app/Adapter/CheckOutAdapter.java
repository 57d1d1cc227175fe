/*
 * Shows a checkout summary in which each row is a product variant with a quantity, a line price
 * and add and subtract controls. Every tap keeps three things in step: the row's own text, the
 * shared cart map in VmItemsActivity keyed by manufacturer variant id, and the bottom bar's item
 * count and grand total. Quantities are capped by each variant's available stock. The row handlers
 * read the current count back from the row's quantity text and the running total from the total
 * text, so those views hold the live state, and onDataChanged moves the bar count up or down by
 * one.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.VmItemsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.Variants;
import com.lanvalor.partner.app.Response.VariantsResponse;

import java.util.List;

public class CheckOutAdapter extends RecyclerView.Adapter<CheckOutAdapter.MyViewHolder> {
    private Context context;
    OnDataChangeListener mOnDataChangeListener;
    /**
     * Public and static, and each constructor replaces it, so the most recently built adapter
     * decides what every reader of this field sees.
     */
    public static List<VariantsResponse> myOrderModelList;
    /**
     * The bottom bar views belong to the caller; this adapter writes their text and visibility,
     * and onDataChanged parses proceedToPayTextQuantity as an integer, so it must always hold
     * digits.
     */
    private LinearLayout proceedToPayBottomLayout;
    private TextView proceedToPayTextQuantity, txtTotal;
    /**
     * This value only seeds the total text when a row is bound; the tap arithmetic works from the
     * total text itself and then writes its result back here.
     */
    private float totalPrice;
    public CheckOutAdapter(List<VariantsResponse> movieList, Context context, LinearLayout proceedToPayBottomLayout,
                           TextView proceedToPayTextQuantity, TextView txtTotal, float totalPrice) {
        CheckOutAdapter.myOrderModelList = movieList;
        this.context = context;
        this.proceedToPayBottomLayout=proceedToPayBottomLayout;
        this.proceedToPayTextQuantity=proceedToPayTextQuantity;
        this.txtTotal=txtTotal;
        this.totalPrice = totalPrice;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView hands a pooled
     * holder back only to the same position, and onCreateViewHolder runs for each new position it
     * draws.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @NonNull
    @Override
    public CheckOutAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets proper layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_summary, parent, false);
        return new CheckOutAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckOutAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final VariantsResponse variantsResponse = myOrderModelList.get(position);
        Log.d("orderquanitySize#########", "=" + variantsResponse.getProductId());
        Log.d("orderquanitySize#########", "=" + totalPrice);
        holder.txtProductName.setText(variantsResponse.getProductName());
        // A line already in the cart is drawn with its current count, so a redraw keeps the taps.
        Variants line = VmItemsActivity.stringVariantsHashMap == null ? null
                : VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId());
        // The cart map wins over the response, so a row that was already tapped is redrawn with
        // its updated count rather than the count the server sent.
        final int quantity =Integer.valueOf(line != null ? line.getQuantity() : variantsResponse.getQuantity());
        final int availableQuantity = Integer.valueOf(variantsResponse.getAvailableQuantity());
        float amountValue;
        // When stock covers the count, the line price is count times unit amount; for example, 3
        // at 20 gives 60.0. Otherwise only the display is clamped: stock 2 against a count of 5
        // shows 2 and 40.0 with a toast, while quantity keeps 5 for the ADD check below.
        if(availableQuantity >= quantity) {
            Log.d("txtQuantity#########", "=" + String.valueOf(quantity));
            holder.txtQuantity.setText(String.valueOf(quantity));
            amountValue = Float.valueOf(quantity) * Float.valueOf(variantsResponse.getAmount());
        } else {
            Log.d("txtQuantityElse#########", "=" + String.valueOf(availableQuantity));
            holder.txtQuantity.setText(String.valueOf(availableQuantity));
            amountValue = Float.valueOf(availableQuantity) * Float.valueOf(variantsResponse.getAmount());
            Toast.makeText(context, "only "+String.valueOf(availableQuantity)+"item available", Toast.LENGTH_LONG).show();
        }
        String amount = String.format(context.getResources().getString(R.string.amount), String.valueOf(amountValue));
        holder.txtProductPrice.setText(String.valueOf(amount));
        // All three controls are reset to visible first, because a rebound holder may still be in
        // the ADD state from an earlier bind; a zero count then hides both buttons again.
        holder.btnAdd.setVisibility(View.VISIBLE);
        holder.btnSubtract.setVisibility(View.VISIBLE);
        holder.txtQuantity.setVisibility(View.VISIBLE);
        if (quantity == 0) {
            holder.btnAdd.setVisibility(View.INVISIBLE);
            holder.btnSubtract.setVisibility(View.INVISIBLE);
            holder.txtQuantity.setText("ADD");
        }
        // The total shown starts from the value passed to the constructor; later taps adjust it by
        // parsing the displayed text and keep totalPrice in step, so a redraw shows the same total.
        String total = String.format(context.getResources().getString(R.string.amount), String.valueOf(totalPrice));
        txtTotal.setText(String.valueOf(total));
        // The quantity text acts as a button only while it reads ADD; taps on a numeric count fall
        // through and do nothing.
        holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.txtQuantity.getText().toString().equals("ADD")){
                    holder.btnSubtract.setVisibility(View.VISIBLE);
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    // Adding the first unit needs at least one in stock. It raises the bar count
                    // by one, adds one unit price to the total, records a cart quantity of 1 and
                    // shows 1 with a single unit price on the row.
                    if(availableQuantity >= 1){
                        onDataChanged(1);
                        float amountValue1 = 1 * Float.valueOf(variantsResponse.getAmount());
                        float amountValueToAdd = Float.valueOf(variantsResponse.getAmount());
                        String amount1 = txtTotal.getText().toString();
                        float totalAmount = 0f;
                        // the displayed total starts with a currency symbol
                        if (amount1 != null && amount1.length() > 1) {
                            // For example, if the text after its first character is "120.0" and
                            // the unit amount is 20, the new total is 140.0.
                            String amountValue =amount1.substring(1);
                            totalAmount = Float.valueOf(amountValue) + amountValueToAdd;
                        } else {
                            // A total text of one character or less is parsed whole; Float.valueOf
                            // throws NumberFormatException if that text is not a number.
                            totalAmount = Float.valueOf(amount1) + amountValueToAdd;
                        }
                        String total = String.format(context.getResources().getString(R.string.amount), String.valueOf(totalAmount));
                        txtTotal.setText(String.valueOf(total));
                        totalPrice = totalAmount;

                        // An existing cart line is updated in place. Otherwise a new Variants
                        // entry copies the row's variant id, product id, SKU group, slot, name and
                        // unit price, and is stored under the variant id.
                        if(VmItemsActivity.stringVariantsHashMap != null &&
                                VmItemsActivity.stringVariantsHashMap.containsKey(variantsResponse.getManufracturerVariantId())){
                            VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId()).setQuantity(String.valueOf(1));
                        } else {
                            Variants variants = new Variants();
                            variants.setManufracturerVariantId(variantsResponse.getManufracturerVariantId());
                            variants.setProductId(String.valueOf(variantsResponse.getProductId()));
                            variants.setQuantity(String.valueOf(1));
                            variants.setSkuGroupId(variantsResponse.getSkuGroupId());
                            variants.setSlotIdentifer(variantsResponse.getSlotIdentifier());
                            variants.setProductName(variantsResponse.getProductName());
                            variants.setSellingPrice(String.valueOf(variantsResponse.getAmount()));
                            VmItemsActivity.stringVariantsHashMap.put(variantsResponse.getManufracturerVariantId(), variants);
                        }
                        holder.txtQuantity.setText(String.valueOf(1));
                        String amount = String.format(context.getResources().getString(R.string.amount), String.valueOf(amountValue1));
                        holder.txtProductPrice.setText(String.valueOf(amount));
                    } else{
                        Toast.makeText(context, "only "+availableQuantity+" items is available in Stock", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The plus button reads the count from the row's displayed text, so after stock clamping
        // it starts from the stock figure rather than the original count. The text must be
        // numeric, which holds whenever the button is visible.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("txtQuantitybtnAdd#########", "=" +holder.txtQuantity.getText().toString());
                int quantity = Integer.valueOf(String.valueOf(holder.txtQuantity.getText().toString().trim()));
                Log.d("txtQuantitybtnAddAfter#########", "=" +String.valueOf(quantity));
                // One more unit is allowed only if stock covers it. For example, stock 5 with 4
                // shown allows a fifth unit, while 5 shown brings up the stock toast and changes
                // nothing.
                if (availableQuantity >= quantity + 1) {
                    onDataChanged(1);
                    // The line price is recomputed from the new count rather than adjusted; for
                    // example, going from 4 to 5 at an amount of 20 shows 100.0, while the total
                    // grows by just 20.
                    float amountValue = (quantity + 1) * Float.valueOf(variantsResponse.getAmount());
                    float amountValueToAdd = Float.valueOf(variantsResponse.getAmount());
                    Log.d("before TxtTotal#########", "=" + txtTotal.getText().toString());
                    String amount1 = txtTotal.getText().toString();
                    Log.d("after TxtTotal#########", "=" + amount1);
                    float totalAmount = 0f;
                    if (amount1 != null && amount1.length() > 1) {
                        String amountValue1 =amount1.substring( 1);
                        totalAmount = Float.valueOf(amountValue1) + amountValueToAdd;
                    } else {
                        totalAmount = Float.valueOf(amount1) + amountValueToAdd;
                    }
                    String total = String.format(context.getResources().getString(R.string.amount), String.valueOf(totalAmount));
                    txtTotal.setText(String.valueOf(total));
                    // Saving the total keeps a later rebind from resetting the total text to an
                    // older figure.
                    totalPrice = totalAmount;

                    if(VmItemsActivity.stringVariantsHashMap != null &&
                            VmItemsActivity.stringVariantsHashMap.containsKey(variantsResponse.getManufracturerVariantId())){
                        // Writing the absolute new count, rather than adding one, keeps the map
                        // equal to what the row shows.
                        VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId()).setQuantity(String.valueOf((quantity + 1)));
                    } else {
                        Variants variants = new Variants();
                        variants.setManufracturerVariantId(variantsResponse.getManufracturerVariantId());
                        variants.setProductId(String.valueOf(variantsResponse.getProductId()));
                        variants.setQuantity(String.valueOf(quantity + 1));
                        variants.setSkuGroupId(variantsResponse.getSkuGroupId());
                        variants.setSlotIdentifer(variantsResponse.getSlotIdentifier());
                        variants.setProductName(variantsResponse.getProductName());
                        variants.setSellingPrice(String.valueOf(variantsResponse.getAmount()));
                        VmItemsActivity.stringVariantsHashMap.put(variantsResponse.getManufracturerVariantId(), variants);
                    }
                    holder.txtQuantity.setText(String.valueOf(quantity + 1));
                    String amount = String.format(context.getResources().getString(R.string.amount), String.valueOf(amountValue));
                    holder.txtProductPrice.setText(String.valueOf(amount));



                } else {
                    Toast.makeText(context, "only "+availableQuantity+" items is available in Stock", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Above 1, the minus button steps down by one unit. At 1 or less, the row returns to the
        // ADD state instead of showing 0.
        holder.btnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the plus handler, this does not trim, so the text must be digits exactly.
                int quantity = Integer.valueOf(holder.txtQuantity.getText().toString());
                if (quantity > 1) {
                    onDataChanged(0);
                    // For example, 3 shown at an amount of 20 becomes 2 with a line price of 40.0,
                    // and 20 is taken off the grand total.
                    float amountValue2 = (quantity - 1) * Float.valueOf(variantsResponse.getAmount());
                    float amountValueToAdd = Float.valueOf(variantsResponse.getAmount());
                    String amount1 = txtTotal.getText().toString();
                    float totalAmount = 0f;
                    if (amount1 != null && amount1.length() > 1) {
                        String amountValue1 =amount1.substring( 1);
                        totalAmount = Float.valueOf(amountValue1) - amountValueToAdd;
                    } else {
                        totalAmount = Float.valueOf(amount1) - amountValueToAdd;
                    }
                    String total = String.format(context.getResources().getString(R.string.amount), String.valueOf(totalAmount));
                    txtTotal.setText(String.valueOf(total));
                    totalPrice = totalAmount;
                    if(VmItemsActivity.stringVariantsHashMap != null &&
                            VmItemsActivity.stringVariantsHashMap.containsKey(variantsResponse.getManufracturerVariantId())){
                        VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId()).setQuantity(String.valueOf((quantity-1)));
                    } else {
                        Variants variants = new Variants();
                        variants.setManufracturerVariantId(variantsResponse.getManufracturerVariantId());
                        variants.setProductId(String.valueOf(variantsResponse.getProductId()));
                        variants.setQuantity(String.valueOf(quantity - 1));
                        variants.setSkuGroupId(variantsResponse.getSkuGroupId());
                        variants.setSlotIdentifer(variantsResponse.getSlotIdentifier());
                        variants.setProductName(variantsResponse.getProductName());
                        variants.setSellingPrice(String.valueOf(variantsResponse.getAmount()));
                        VmItemsActivity.stringVariantsHashMap.put(variantsResponse.getManufracturerVariantId(), variants);
                    }

                    String amount2 = String.format(context.getResources().getString(R.string.amount), String.valueOf(amountValue2));
                    holder.txtProductPrice.setText(String.valueOf(amount2));
                    holder.txtQuantity.setText(String.valueOf(quantity - 1));
                } else {
                    // Removing the last unit lowers the bar count, hides both buttons and shows
                    // ADD. The cart entry is kept with quantity "0" rather than removed, and one
                    // unit price is subtracted from the total.
                    onDataChanged(0);
                    holder.btnAdd.setVisibility(View.INVISIBLE);
                    holder.btnSubtract.setVisibility(View.INVISIBLE);
                    holder.txtQuantity.setText("ADD");
                    // If the variant never reached the cart map, nothing is written there for this
                    // removal.
                    if (VmItemsActivity.stringVariantsHashMap != null && VmItemsActivity.stringVariantsHashMap.containsKey(variantsResponse.getManufracturerVariantId())) {
                        VmItemsActivity.stringVariantsHashMap.get(variantsResponse.getManufracturerVariantId()).setQuantity("0");
                    }
                    String amount2 = String.format(context.getResources().getString(R.string.amount), "0");
                    holder.txtProductPrice.setText(String.valueOf(amount2));
                    float amountValueToAdd = Float.valueOf(variantsResponse.getAmount());
                    String amount1 = txtTotal.getText().toString();
                    float totalAmount = 0f;
                    if (amount1 != null && amount1.length() > 1) {
                        String amountValue1 =amount1.substring( 1);
                        totalAmount = Float.valueOf(amountValue1) - amountValueToAdd;
                    } else {
                        totalAmount = Float.valueOf(amount1) - amountValueToAdd;
                    }
                    String total = String.format(context.getResources().getString(R.string.amount), String.valueOf(totalAmount));
                    txtTotal.setText(String.valueOf(total));
                    totalPrice = totalAmount;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the static list must be set before RecyclerView asks for the
        // count.
        return myOrderModelList.size();
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * change 1 adds one to the bottom-bar count and change 0 takes one away; when the count would
     * drop below 1 the bar is hidden instead and the text is set to 0.
     */
    public void onDataChanged(int change) {
        // Only 1 and 0 have an effect; any other value leaves the bar untouched.
        if (change ==1)
        {
            // For example, "2" becomes "3", and the bar is made visible in case it was hidden.
            int quantity = Integer.valueOf(proceedToPayTextQuantity.getText().toString());
            quantity = quantity + 1;
            proceedToPayTextQuantity.setText(String.valueOf(quantity));
            proceedToPayBottomLayout.setVisibility(View.VISIBLE);
        } else if (change == 0)
        {
            // Above 1 the count just drops by one. At 1 or below it becomes "0" and the bar is
            // removed from the layout with GONE, so a "0" stays "0".
            if(Integer.valueOf(proceedToPayTextQuantity.getText().toString()) > 1){
                int quantity = Integer.valueOf(proceedToPayTextQuantity.getText().toString());
                quantity = quantity - 1;
                proceedToPayTextQuantity.setText(String.valueOf(quantity));
            } else{
                proceedToPayTextQuantity.setText("0");
                proceedToPayBottomLayout.setVisibility(View.GONE);
            }

        }
    }
    /**
     * A callback with the same signature as onDataChanged; an implementation is registered through
     * setOnDataChangeListener.
     */
    public interface OnDataChangeListener {
        public void onDataChanged(int change);
    }
    /**
     * Looks up the row's views once per holder, so binds only set text, visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProductName, txtProductPrice, txtQuantity;
        public Button btnSubtract, btnAdd;




        public MyViewHolder(View view) {
            super(view);
            txtProductName=(TextView)view.findViewById(R.id.checkout_item_name);
            txtProductPrice = (TextView)view.findViewById(R.id.checkout_selecteditem_cost);
            btnSubtract = (Button) view.findViewById(R.id.item_selector_subtract);
            btnAdd = (Button) view.findViewById(R.id.item_selector_add);
            txtQuantity = (TextView) view.findViewById(R.id.itemselected_count);

        }
    }
}
