/*
 * Shows a machine's product variants as a list of cards and lets the user pick quantities that go
 * straight to the kiosk cart. Each bind fills a card from one VMVarients entry and greys it out
 * when no stock is left. It also wires the ADD area, the plus and minus buttons and the
 * typed-quantity button. Those controls keep two counts in step: the item's picked count, held in
 * the variant's temp active quantity, and the running cart total, kept as text in SaveDataManager.
 * After each change, addToCart sends the item's count through the AddToCartPresenter, which
 * reports back to this adapter as its view, and the host hears of it through
 * OnItemSelectedListener.setCount. The shown list can be narrowed by meal type through the filter,
 * and both new data and filter results are sorted by slot identifier.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvalor.partner.app.Contract.AddToCartContract;
import com.lanvalor.partner.app.DataLoader.AddToCartDataLoader;
import com.lanvalor.partner.app.Presenter.AddToCartPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.AddToCartRequest;
import com.lanvalor.partner.app.Response.AddToCartResponse;
import com.lanvalor.partner.app.Response.ManufacturerVariant;
import com.lanvalor.partner.app.Response.VMVarients;
import com.lanvalor.partner.app.Response.VendingMachineVariant;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts both as the list adapter and as the AddToCartContract view, so the presenter's callbacks
 * land in this class.
 */
public class ProductListingAdapter extends RecyclerView.Adapter<ProductListingAdapter.ViewHolder> implements Filterable ,
        AddToCartContract.View{
    public static final String TAG = "ProductListAdapter";

    Context context;
    /**
     * The list currently shown; it is replaced by filter results and by updateProducts.
     */
    List<VMVarients> vendingMachineVariantList;
    /**
     * Unfiltered source that the filter searches. The constructor and updateProducts point it at
     * the same list object as the shown list, so sorting one in place reorders the other.
     */
    private List<VMVarients> allVariantList;
    private TextView textView;
    private ValueFilter valueFilter;
    private AddToCartPresenter addToCartPresenter;
    /**
     * Host callback told of every count change; the bind code and the click handlers call it
     * without a null check, so it must be non-null.
     */
    OnItemSelectedListener onItemSelectedListener;

        /**
         * No copy is taken: both list fields and the caller share one list. The presenter is built
         * here with this adapter as its view, so cart errors come back as toasts from errorMsg.
         */
        public ProductListingAdapter(Context context, List<VMVarients> vendingMachineVariantList, OnItemSelectedListener onItemSelectedListener) {
            this.context = context;
            this.vendingMachineVariantList = vendingMachineVariantList;
            this.allVariantList = vendingMachineVariantList;
            this.onItemSelectedListener = onItemSelectedListener;
            AddToCartDataLoader addToCartDataLoader = new AddToCartDataLoader(context);
           addToCartPresenter = new AddToCartPresenter(addToCartDataLoader, this) ;
        }

        /**
         * Holds every view of one card, looked up once when the holder is created so that binds
         * don't search the layout again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            LinearLayout productContainer;
            ImageView productImageView;
            TextView priceView;
            TextView titleView;
            TextView mrpView;
            TextView itemSelectedCount;
            Button itemSubtractSelector;
            Button itemAddSelector;
            LinearLayout addview;
            TextView txtItemAvailable;
            ImageView chefSpecialView;
            EditText edtQuantity;
            Button btnQunatityOk;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                nameView = itemView.findViewById(R.id.li_product_name);
                productContainer = itemView.findViewById(R.id.li_product);
                productImageView = itemView.findViewById(R.id.li_product_image);
                priceView = itemView.findViewById(R.id.li_product_price);
                titleView = itemView.findViewById(R.id.li_product_title);
                mrpView = itemView.findViewById(R.id.li_product_mrp);
                itemSubtractSelector = itemView.findViewById(R.id.item_selector_subtract);
                itemAddSelector = itemView.findViewById(R.id.item_selector_add);
                itemSelectedCount = itemView.findViewById(R.id.itemselected_count);
                addview = (LinearLayout) itemView.findViewById(R.id.addview);
                txtItemAvailable = (TextView) itemView.findViewById(R.id.li_available);
                chefSpecialView = (ImageView) itemView.findViewById(R.id.li_product_attr_spl);
                edtQuantity= (EditText) itemView.findViewById(R.id.enter_quantity);
                btnQunatityOk= (Button) itemView.findViewById(R.id.enter_quantity_ok);

            }


        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return vendingMachineVariantList != null ? vendingMachineVariantList.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row's layout params are resolved against it.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_product, viewGroup, false);
            return new ViewHolder(view);
        }




    @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            // The position indexes the shown list, which is the filtered one after a filter pass.
            final VMVarients vmVarients = vendingMachineVariantList.get(i);
            final  VendingMachineVariant variant = vmVarients.getVendingMachineVariant();
            final String slotIdentifier = vmVarients.getSlotIdentifier();

            final SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
            // The cart total is stored as text and later read with Integer.valueOf, which throws
            // on null, so it is seeded with 0 on first use.
            if( saveDataManager.getCART_Quantity() == null){
                saveDataManager.setCartQuantity("0");
            }

            viewHolder.nameView.setText(variant.getName());
            viewHolder.titleView.setText(variant.getTitle());
            // Shows the stock as "N Left". The same original active quantity is the limit that
            // every pick check below compares the item's count against.
            viewHolder.txtItemAvailable.setText(String.valueOf(vmVarients.getActiveOrignalQuantity())+ " Left");
            // A stock of zero marks the item sold out: placeholder image, ADD area, quantity field
            // and OK button disabled and greyed, and the special badge hidden.
            if(String.valueOf(vmVarients.getActiveOrignalQuantity()).equals("0"))
            {
                viewHolder.productImageView.setImageResource(R.drawable.dummy2);
                viewHolder.addview.setEnabled(false);
                viewHolder.btnQunatityOk.setEnabled(false);
                viewHolder.edtQuantity.setEnabled(false);
                viewHolder.addview.setBackgroundResource(R.drawable.grey_border_rectangle);
                viewHolder.btnQunatityOk.setBackgroundResource(R.drawable.grey_border_rectangle);
                viewHolder.btnQunatityOk.setTextColor(Color.parseColor("#646464"));
                viewHolder.itemSelectedCount.setTextColor(Color.parseColor("#646464"));
                viewHolder.chefSpecialView.setVisibility(View.GONE);
            }
            else
                 {
                     // Only the first image is loaded; spaces in its path are encoded as %20
                     // before the path is appended to the media base.
                     if (variant.getImages() != null && variant.getImages().size()>0) {
                         Glide.with(context)
                                 .load("https://cdn.example/media/" + variant.getImages().get(0).images.replaceAll(" ", "%20"))
                                 .into(viewHolder.productImageView);
                     }

                     viewHolder.chefSpecialView.setVisibility(variant.isSpecial() ? View.VISIBLE : View.GONE);
                     // Enabled state, backgrounds and colours are set in both branches because
                     // holders are recycled; a holder last used for a sold-out row would otherwise
                     // stay disabled.
                     viewHolder.addview.setEnabled(true);
                     viewHolder.btnQunatityOk.setEnabled(true);
                     viewHolder.btnQunatityOk.setBackgroundResource(R.drawable.greenborder_rectangle);
                     viewHolder.edtQuantity.setEnabled(true);
                     viewHolder.addview.setBackgroundResource(R.drawable.greenborder_rectangle);
                     viewHolder.btnQunatityOk.setTextColor(Color.parseColor("#15b078"));
                     viewHolder.itemSelectedCount.setTextColor(Color.parseColor("#15b078"));
                 }

            // Listeners are set on every bind so that they capture this row's variant and slot
            // rather than those of the holder's previous row.
            viewHolder.btnQunatityOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final  int itemselectedCount1 = Integer.valueOf(saveDataManager.getCART_Quantity());

                    // Empty input and zero are rejected with a toast. Non-numeric or out-of-range
                    // text is treated as zero and rejected the same way.
                    if( viewHolder.edtQuantity != null && viewHolder.edtQuantity.getText().length() >0 && CommonUtils.parseQuantity(viewHolder.edtQuantity.getText().toString()) != 0 ) {
                        // Accepts only when the cart total is below 2000 before adding, the item
                        // is below its stock, and the entered amount doesn't exceed stock. The
                        // entered amount then replaces the item's count. With a cart total of 5,
                        // an item count of 3 and 4 entered, the cart drops to 2 and the item
                        // resets to 0; both then rise by 4, giving a total of 6 and an item count
                        // of 4.
                        if (itemselectedCount1 < 2000 && variant.getTempActiveQuantity() < vmVarients.getActiveOrignalQuantity() && (Integer.valueOf(viewHolder.edtQuantity.getText().toString())) <= vmVarients.getActiveOrignalQuantity()) {

                            // Drop any quantity already in the cart for this item before adding the entered one
                            if (variant.getTempActiveQuantity() >= 1) {
                                int itemselectedCount = Integer.valueOf(saveDataManager.getCART_Quantity()) - variant.getTempActiveQuantity();
                                variant.setTempActiveQuantity(0);
                                saveDataManager.setCartQuantity(String.valueOf(itemselectedCount));

                                viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                                // The listener is told about the reset to 0 before the new count
                                // is applied.
                                onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
                            }
                            variant.setTempActiveQuantity(variant.getTempActiveQuantity() + Integer.valueOf(viewHolder.edtQuantity.getText().toString()));
                            int itemselectedCount = Integer.valueOf(saveDataManager.getCART_Quantity()) + Integer.valueOf(viewHolder.edtQuantity.getText().toString());
                            saveDataManager.setCartQuantity(String.valueOf(itemselectedCount));
                            // The request carries the item's full count, not the amount just
                            // entered.
                            addToCart(variant);

                            viewHolder.itemAddSelector.setVisibility(View.VISIBLE);
                            viewHolder.itemSubtractSelector.setVisibility(View.VISIBLE);
                            viewHolder.itemSelectedCount.setVisibility(View.VISIBLE);
                            viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                            onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);

                        } else {

                            Toast.makeText(context, "Please check available quantity", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {

                        Toast.makeText(context, "Please select valid quantity", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // Prices are formatted by CommonUtils.getFormattedPrice; the MRP also gets a
            // strike-through flag OR'd into its existing paint flags.
            viewHolder.priceView.setText(CommonUtils.getFormattedPrice(variant.getOfferPrice()));
            viewHolder.mrpView.setText(CommonUtils.getFormattedPrice(variant.getMrp()));
            viewHolder.mrpView.setPaintFlags(viewHolder.mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Log.d(TAG, "onBindViewHolder:################################### ="+variant.getTempActiveQuantity());

       // Restores the controls for the recycled holder. Below 1 the card shows the ADD label with
       // plus and minus hidden; otherwise it shows the count with both buttons, and the listener
       // is told the count again.
       if (variant.getTempActiveQuantity() < 1) {
                showADD(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount);
            } else {
                viewHolder.itemAddSelector.setVisibility(View.VISIBLE);
                viewHolder.itemSubtractSelector.setVisibility(View.VISIBLE);
                viewHolder.itemSelectedCount.setVisibility(View.VISIBLE);
                viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
            }



            // Tapping the ADD area works like the plus button: it adds one unit when the cart
            // total is under 2000 and the item's count is below its stock.
            viewHolder.addview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final  int itemselectedCount = Integer.valueOf(saveDataManager.getCART_Quantity());

                    // For example, with a stock of 3 and an item count of 3, the tap is refused
                    // with the max-limit toast even when the cart total is small.
                    if( itemselectedCount < 2000 && variant.getTempActiveQuantity() < vmVarients.getActiveOrignalQuantity()  ) {
                        variant.setTempActiveQuantity(variant.getTempActiveQuantity() + 1);
                        int itemselectedCount1 = Integer.valueOf(saveDataManager.getCART_Quantity()) + 1;
                        saveDataManager.setCartQuantity(String.valueOf(itemselectedCount1));
                        addToCart(variant);

                        viewHolder.itemAddSelector.setVisibility(View.VISIBLE);
                        viewHolder.itemSubtractSelector.setVisibility(View.VISIBLE);
                        viewHolder.itemSelectedCount.setVisibility(View.VISIBLE);
                        viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                        onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
                    }
                    else {
                        Toast.makeText(context, "You have reached your max limit for this item", Toast.LENGTH_SHORT).show();
                    }

                }
            });



            // Same rule as the ADD area: add one to both the item's count and the cart total, then
            // resend the item's full count.
            viewHolder.itemAddSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final  int itemselectedCount = Integer.valueOf(saveDataManager.getCART_Quantity());

                    if( itemselectedCount < 2000 && variant.getTempActiveQuantity() < vmVarients.getActiveOrignalQuantity()  ) {
                        variant.setTempActiveQuantity(variant.getTempActiveQuantity() + 1);
                        int itemselectedCount1 = Integer.valueOf(saveDataManager.getCART_Quantity()) + 1;
                        saveDataManager.setCartQuantity(String.valueOf(itemselectedCount1));
                        addToCart(variant);

                        viewHolder.itemAddSelector.setVisibility(View.VISIBLE);
                        viewHolder.itemSubtractSelector.setVisibility(View.VISIBLE);
                        viewHolder.itemSelectedCount.setVisibility(View.VISIBLE);
                        viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                        onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
                    }
                    else {
                        Toast.makeText(context, "You have reached your max limit for this item", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            viewHolder.itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At 2 or more the count drops by one and the controls stay shown. Otherwise
                    // the count also drops by one (1 becomes 0), the listener is told the new
                    // count and the card falls back to ADD. Both paths take one off the cart total
                    // and resend the item's count, which is 0 in the second case.
                    if( variant.getTempActiveQuantity() >= 2 ){
                        variant.setTempActiveQuantity(variant.getTempActiveQuantity() - 1);
                        int itemselectedCount1 = Integer.valueOf(saveDataManager.getCART_Quantity()) - 1;
                        saveDataManager.setCartQuantity(String.valueOf(itemselectedCount1));
                        addToCart(variant);

                        viewHolder.itemSelectedCount.setText(String.valueOf(variant.getTempActiveQuantity()));
                        onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
                    }
                else {
                        variant.setTempActiveQuantity(variant.getTempActiveQuantity() - 1);
                        int itemselectedCount1 = Integer.valueOf(saveDataManager.getCART_Quantity()) - 1;
                        saveDataManager.setCartQuantity(String.valueOf(itemselectedCount1));
                        addToCart(variant);
                        onItemSelectedListener.setCount(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount, String.valueOf(variant.getTempActiveQuantity()), variant, slotIdentifier);
                        showADD(viewHolder.itemAddSelector, viewHolder.itemSubtractSelector, viewHolder.itemSelectedCount);
                    }

                }
            });
        }

    /**
     * Sends the variant's picked quantity to the machine's kiosk cart.
     */
    private void addToCart(VendingMachineVariant variant) {
        AddToCartRequest addToCartRequest = new AddToCartRequest();
        addToCartRequest.setItem_quantity(variant.getTempActiveQuantity());
        // The variant id is sent as text, and the machine id is read afresh from SaveDataManager
        // on every call.
        addToCartRequest.setManufacturer_variant_id(String.valueOf(variant.getId()));
        addToCartRequest.setVending_machine_id(SaveDataManager.getInstance(context).getKioskVm());
        addToCartPresenter.onContinue(addToCartRequest);
    }

    /**
     * Hides plus and minus as INVISIBLE, which keeps their layout space, and puts ADD into the
     * count view, which doubles as the add label.
     */
    private void showADD(Button a, Button s, TextView em) {
        a.setVisibility(View.INVISIBLE);
        s.setVisibility(View.INVISIBLE);
        em.setText("ADD");
    }

    /**
     * Takes the caller's list as both the shown list and the source list without copying it, and
     * sorts it in place by slot. notifyDataSetChanged sits in finally so the list refreshes even
     * when sorting throws, for example on a null slot identifier.
     */
    public void updateProducts(List<VMVarients> productList) {
        this.vendingMachineVariantList = productList;
        this.allVariantList = productList;
        try {
            sortProductsBySlot(vendingMachineVariantList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            notifyDataSetChanged();
        }

    }

    /**
     * Of the presenter callbacks, only errorMsg acts, by showing the message as a toast; the
     * loader, success and cancel callbacks do nothing.
     */
    @Override
    public void startLoader() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void onSuccess(AddToCartResponse addToCartResponse) {

    }

    @Override
    public void errorMsg(String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Host callbacks for a row's count changes; within this adapter only setCount is called, with
     * the row's two buttons, its count view, the new count as text, the variant and its slot.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(VendingMachineVariant item, String slotId, int itemselectedCount, String count);
        void onProceedToPay(int price);
        void onItemBuyNowClick(VendingMachineVariant item);
        /**
         * Interface fields are implicitly public static final, so position, textview and varient
         * are fixed constants (0 and null) shared by all implementers and can't hold per-row
         * state.
         */
        int position = 0;
        void setPositionOfListItem(int position);
        TextView textview = null;
        void setTextView(TextView textView);
        ManufacturerVariant varient = null;
        void setCount(Button subview, Button addview, TextView itemselectedCount, String count, VendingMachineVariant varient, String slotId);
        void setVarient(VendingMachineVariant varient);
    }

    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused after that.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Filters the product list by meal type, matching the search text case-insensitively.
     */
    public class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<VMVarients> vendingMachineVariantList = allVariantList;
            if (constraint != null && constraint.length() > 0) {
                ArrayList<VMVarients> filterList = new ArrayList<VMVarients>();
                for (int i = 0; i < vendingMachineVariantList.size(); i++) {
                    // Both sides are upper-cased, so "veg" matches a meal type of VEG or Veg, and
                    // a match anywhere inside the meal type counts.
                    if ((vendingMachineVariantList.get(i).getVendingMachineVariant().getMealType().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        Log.d("activeQuanity***", "=" + vendingMachineVariantList.get(i).getActiveQuantity());
                        Log.d("slotIdentifier###########################", "=" + vendingMachineVariantList.get(i).getSlotIdentifier());
                        Log.d("mealType###########################", "=" + vendingMachineVariantList.get(i).getVendingMachineVariant().getMealType());

                        filterList.add(vendingMachineVariantList.get(i));
                    }
                }
                Log.d("filterList###########################", "=" + filterList.size());
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            } else {
                filterResults.count = vendingMachineVariantList.size();
                filterResults.values = vendingMachineVariantList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Log.d("filterList###########################", "=" + results.count);

            // The cast is to ArrayList because performFiltering returns either a new ArrayList or
            // the adapter's full list. After this the adapter holds the filtered list itself.
            vendingMachineVariantList = (ArrayList<VMVarients>) results.values;
            try {
                sortProductsBySlot(vendingMachineVariantList);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                notifyDataSetChanged();
            }

        }
    }


    /**
     * Sorts the given list in place by plain String order of slot identifier, so A10 comes before
     * A2 because '1' sorts before '2'. A null identifier makes compareTo throw, which both callers
     * catch.
     */
    private void sortProductsBySlot(List<VMVarients> inventoryResponse) {
        Collections.sort(inventoryResponse, new Comparator<VMVarients>() {
            public int compare(VMVarients s1, VMVarients s2) {
                return s1.getSlotIdentifier().compareTo(s2.getSlotIdentifier());
            }
        });
    }


}
