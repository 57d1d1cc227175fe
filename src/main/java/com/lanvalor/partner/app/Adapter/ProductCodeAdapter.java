/*
 * Lists ProductCodeList products with name, code, MRP struck through, offer price, manufacturer
 * and image, and narrows the rows through ValueFilter. A tap sends the product's details on as
 * Intent extras. The route is chosen first by the comingFrom value stored in SaveDataManager,
 * where "stockIn" returns result code 1303 to the caller. Otherwise it follows the constructor's
 * comingFrom: "addProduct" and "changeProduct" return result code 1, while "slot", "addSlot" and
 * any other value start a new activity. Rows come from filterList, while productCodeList stays the
 * full list that each filter pass searches. Every route finishes the screen through a cast of
 * context to Activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AddSlotActivity;
import com.lanvalor.partner.app.Activities.ProductDetailActivity;
import com.lanvalor.partner.app.Activities.VmIndividualItemActvity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ProductCodeList;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductCodeAdapter extends RecyclerView.Adapter<ProductCodeAdapter.Adapter> implements Filterable {


    private Context context;
    /**
     * Holds the full, unfiltered source. It is assigned only in the constructor, and every filter
     * pass searches it.
     */
    private ArrayList<ProductCodeList> productCodeList;
    /**
     * This field and the four after it are never read by the adapter itself; they are only copied
     * unchanged into each outgoing Intent.
     */
    private String slotCapacity;
    private String comingFrom;
    private String slotId;
    private String vmId;
    private String vmName;
    private String positionOfSlot;
    /**
     * Holds the rows on screen. It starts as the same list object as productCodeList, and
     * publishResults replaces it.
     */
    ArrayList<ProductCodeList> filterList;
    /**
     * Created lazily by getFilter and reused for every later call.
     */
    private ValueFilter valueFilter;
    /**
     * Used for the SaveDataManager lookup and for setResult in the addProduct and changeProduct
     * routes. The stockIn route sets its result through context instead.
     */
    private Activity activity;


    public ProductCodeAdapter(ArrayList<ProductCodeList> productCodeList, Context context, Activity activity, String comingFrom, String positionOfSlot, String vmId, String vmName, String slotId, String slotCapacity) {
        this.context = context;
        this.productCodeList = productCodeList;
        this.filterList = productCodeList;
        this.comingFrom = comingFrom;
        this.slotId = slotId;
        this.vmId = vmId;
        this.activity = activity;
        this.slotCapacity = slotCapacity;
        this.vmName = vmName;
        this.positionOfSlot = positionOfSlot;
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_code, parent, false);
        // Stores the view type on the row view as its tag.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        updateRow(position, holder);
    }

    private void updateRow(final int position, Adapter holder) {
        // Reads from filterList rather than productCodeList, so bound positions match the filtered
        // rows.
        final ProductCodeList foodItem = filterList.get(position);

        holder.mItemName.setText(foodItem.getVariant_name());
        // For example, product id 105 is shown as "Code : 105".
        holder.mProductCode.setText("Code : " + String.valueOf(foodItem.getId()));
        holder.mOriginalPrice.setText("₹" + String.valueOf(foodItem.getMrp()));
        holder.mSellingPrice.setText("₹" + String.valueOf(foodItem.getOffer_price()));
        holder.manufacturer_name.setText(foodItem.getManufacturer_name());
        holder.all_channel_parent_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses the value stored in SaveDataManager, not the constructor's
                // comingFrom field, and it takes priority over every other route.
                if(SaveDataManager.getInstance(activity).getComingFrom().equals("stockIn")) {
                    // In the stockIn route the extras go back to the caller with result code 1303
                    // rather than opening a screen; the field comingFrom is still passed along.
                    Intent intent = new Intent();
                    intent.putExtra("vmId",vmId);
                    intent.putExtra("slotId",slotId);
                    intent.putExtra("itemName", foodItem.getVariant_name());
                    intent.putExtra("productCode", String.valueOf(foodItem.getId()));
                    intent.putExtra("orignalPrice", String.valueOf(foodItem.getMrp()));
                    intent.putExtra("sellingPrice", String.valueOf(foodItem.getOffer_price()));
                    intent.putExtra("manufacturerName", foodItem.getManufacturer_name());
                    intent.putExtra("imageName", String.valueOf(foodItem.getImage_id()));
                    intent.putExtra("mealType", String.valueOf(foodItem.getMeal_type()));
                    intent.putExtra("mfId", String.valueOf(foodItem.getId()));
                    intent.putExtra("slotCapacity", slotCapacity);
                    intent.putExtra("position", positionOfSlot);
                    intent.putExtra("comingFrom", comingFrom);
                    intent.putExtra("vmName", vmName);
                    ((Activity) context).setResult(1303, intent);
                    ((Activity) context).finish();
                }else{

                    // Stays null until one of the branches below assigns it. The addProduct and
                    // changeProduct branches return before the shared code that uses it.
                    Intent intent = null;
                    if (comingFrom.equals("slot")) {
                        intent = new Intent(context, VmIndividualItemActvity.class);
                    // Built only for the slot route and sent under "skuList".
                    List<String> skuList = new ArrayList<String>();



                            int[] skuGroupId = foodItem.getSkuGroupId();
                            // A "Select" entry is placed first when there is more than one group.
                            // For example, [4, 9] gives ["Select", "4", "9"], [4] gives ["4"], and
                            // null gives an empty list.
                            if(skuGroupId != null && skuGroupId.length > 1){
                                skuList.add("Select");
                            }
                            if (skuGroupId != null) {
                                for(int sku : skuGroupId){
                                    skuList.add(String.valueOf(sku));
                                }
                            }


                        // This cast holds because skuList was created as an ArrayList just above.
                        intent.putStringArrayListExtra("skuList", (ArrayList<String>) skuList);


                    } else if (comingFrom.equals("addSlot")) {
                        intent = new Intent(context, AddSlotActivity.class);
                    } else if (comingFrom.equals("addProduct")) {
                        // Returns the choice to the calling screen with result code 1 instead of
                        // starting a new one.
                        Intent intent1 = new Intent();
                        Log.d("productNameAdapter________", "=" + foodItem.getVariant_name());
                        intent1.putExtra("vmId",vmId);
                        intent1.putExtra("slotId",slotId);
                        Log.e("TAG", "onClick: "+foodItem.getVariant_name());
                        intent1.putExtra("itemName", foodItem.getVariant_name());
                        intent1.putExtra("productCode", String.valueOf(foodItem.getId()));
                        intent1.putExtra("orignalPrice", String.valueOf(foodItem.getMrp()));
                        intent1.putExtra("sellingPrice", String.valueOf(foodItem.getOffer_price()));
                        intent1.putExtra("manufacturerName", foodItem.getManufacturer_name());
                        intent1.putExtra("imageName", String.valueOf(foodItem.getImage_id()));
                        intent1.putExtra("mealType", String.valueOf(foodItem.getMeal_type()));
                        intent1.putExtra("mfId", String.valueOf(foodItem.getId()));

                        // Only the first SKU group is sent. A null or empty array sends none.
                        int[] skuGroupIds = foodItem.getSkuGroupId();
                        if (skuGroupIds != null && skuGroupIds.length > 0) {
                            // Boxing to Integer gives a decimal string. For example, groups [7, 3]
                            // send "7".
                            Integer ur = skuGroupIds[0];
                            Log.e("TAG", "onClick: "+ur);
                            intent1.putExtra("sku_group_id", ur.toString() );
                        }

                        intent1.putExtra("slotCapacity", slotCapacity);
                        intent1.putExtra("position", positionOfSlot);
                        intent1.putExtra("comingFrom", comingFrom);
                        intent1.putExtra("vmName", vmName);
                        // The result is set on activity but the finish goes through context. The
                        // return below skips the shared block, whose intent is still null here.
                        activity.setResult(1, intent1);
                        ((Activity) context).finish();
                        return;
                    }else if (comingFrom.equals("changeProduct")) {
                        // Builds the same extras as addProduct. The caller can tell the two apart
                        // by the "comingFrom" extra, since both use result code 1.
                        Intent intent1 = new Intent();
                        Log.d("productNameAdapter________", "=" + foodItem.getVariant_name());
                        intent1.putExtra("vmId",vmId);
                        intent1.putExtra("slotId",slotId);
                        Log.e("TAG", "onClick: "+foodItem.getVariant_name());
                        intent1.putExtra("itemName", foodItem.getVariant_name());
                        intent1.putExtra("productCode", String.valueOf(foodItem.getId()));
                        intent1.putExtra("orignalPrice", String.valueOf(foodItem.getMrp()));
                        intent1.putExtra("sellingPrice", String.valueOf(foodItem.getOffer_price()));
                        intent1.putExtra("manufacturerName", foodItem.getManufacturer_name());
                        intent1.putExtra("imageName", String.valueOf(foodItem.getImage_id()));
                        intent1.putExtra("mealType", String.valueOf(foodItem.getMeal_type()));
                        intent1.putExtra("mfId", String.valueOf(foodItem.getId()));

                        // Same as addProduct: only the first SKU group is used, and a null or
                        // empty array sends none.
                        int[] skuGroupIds = foodItem.getSkuGroupId();
                        if (skuGroupIds != null && skuGroupIds.length > 0) {
                            Integer ur = skuGroupIds[0];
                            Log.e("TAG", "onClick: "+ur);
                            intent1.putExtra("sku_group_id", ur.toString() );
                        }

                        intent1.putExtra("slotCapacity", slotCapacity);
                        intent1.putExtra("position", positionOfSlot);
                        intent1.putExtra("comingFrom", comingFrom);
                        intent1.putExtra("vmName", vmName);
                        activity.setResult(1, intent1);
                        ((Activity) context).finish();
                        return;
                    }
                    else {
                        // Any comingFrom value not matched above opens ProductDetailActivity.
                        intent = new Intent(context, ProductDetailActivity.class);
                    }


                    Log.d("productNameAdapter________", "=" + foodItem.getVariant_name());
                    // These shared extras are sent for the slot, addSlot and product-detail
                    // routes. Their keys match those used in the result-returning routes.
                    intent.putExtra("vmId",vmId);
                    intent.putExtra("slotId",slotId);
                    intent.putExtra("itemName", foodItem.getVariant_name());
                    intent.putExtra("productCode", String.valueOf(foodItem.getId()));
                    intent.putExtra("orignalPrice", String.valueOf(foodItem.getMrp()));
                    intent.putExtra("sellingPrice", String.valueOf(foodItem.getOffer_price()));
                    intent.putExtra("manufacturerName", foodItem.getManufacturer_name());
                    intent.putExtra("imageName", String.valueOf(foodItem.getImage_id()));
                    intent.putExtra("mealType", String.valueOf(foodItem.getMeal_type()));
                    intent.putExtra("mfId", String.valueOf(foodItem.getId()));

                    intent.putExtra("slotCapacity", slotCapacity);
                    intent.putExtra("position", positionOfSlot);
                    intent.putExtra("comingFrom", comingFrom);
                    intent.putExtra("vmName", vmName);
                    // The next screen is started before this one finishes, so back navigation
                    // skips this list.
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        });
        // OR-ing in the flag adds the strike-through while keeping the row's other paint flags. It
        // is applied on every bind.
        holder.mOriginalPrice.setPaintFlags(holder.mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The image is only requested when an image id is present.
        if (foodItem.getImage_id() != null) {
            String image = "https://media.example/images/" + foodItem.getImage_id();
            Picasso.with(holder.itemView.getContext())
                    .load(image)
                    .centerCrop()
                    .fit()
                    .into(holder.mItemIcon);
        }
    }

    @Override
    public int getItemCount() {
        // A null filterList reports zero rows instead of throwing.
        return (filterList == null) ? 0 : filterList.size();
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is shared across all getFilter calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    /**
     * Holds the product row's views, all found once in initAllChannelCardviews.
     */
    public class Adapter extends RecyclerView.ViewHolder {

        private ImageView mItemIcon;
        private TextView mItemName;
        private TextView mSellingPrice;
        private TextView mOriginalPrice;
        private TextView mProductCode;
        private TextView manufacturer_name;
        private View view;
        private LinearLayout all_channel_parent_view;

        public Adapter(View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        private void initAllChannelCardviews(View itemView) {
            mItemIcon = (ImageView) itemView.findViewById(R.id.food_item_image_iv);

            mItemName = (TextView) itemView.findViewById(R.id.food_item_name_tv);
            mSellingPrice = (TextView) itemView.findViewById(R.id.todays_special_selling_price_tv);
            mOriginalPrice = (TextView) itemView.findViewById(R.id.todays_special_original_price_tv);
            mProductCode = (TextView) itemView.findViewById(R.id.food_item_ingredient_iv);
            manufacturer_name = (TextView) itemView.findViewById(R.id.manufacturer_name);
            all_channel_parent_view = (LinearLayout) itemView.findViewById(R.id.all_channel_parent_view);
            view = itemView.findViewById(R.id.divider_view);

        }
    }
    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            ArrayList<ProductCodeList> resultList;

            // An empty query restores the full source list, the same object and not a copy.
            if (charString.isEmpty()) {
                resultList = productCodeList;
            } else {

                ArrayList<ProductCodeList> tempFilteredList = new ArrayList<>();

                // The loop variable takes the field's name, but the collection expression is
                // evaluated with the field, so the whole source list is walked. Inside the loop,
                // productCodeList means the current item.
                for (ProductCodeList productCodeList : productCodeList) {

                    // A purely numeric query matches on the product code, anything else on name or manufacturer
                    if (constraint.toString().matches("[0-9]+")) {
                        // A numeric query does a substring match on the id's text. For example,
                        // "12" matches ids 12, 120 and 312.
                        if (String.valueOf(productCodeList.getId()).contains(constraint))
                            tempFilteredList.add(productCodeList);
                    } else if (productCodeList.getVariant_name().toLowerCase().contains(constraint.toString().toLowerCase()) || productCodeList.getManufacturer_name().contains(constraint)) {
                        // The variant name is compared in lower case on both sides, but the
                        // manufacturer name as is. For example, "cola" matches the name
                        // "Coca-Cola" but the manufacturer "COLA Co" does not.
                        tempFilteredList.add(productCodeList);
                    }

                }
                // filterList itself is assigned only in publishResults on the UI thread.
                resultList = tempFilteredList;
            }

            // Only values is set. publishResults reads nothing else.
            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. It swaps in the new row list and then redraws all rows with
            // notifyDataSetChanged.
            filterList = (ArrayList<ProductCodeList>) results.values;
            notifyDataSetChanged();
        }
    }
}
