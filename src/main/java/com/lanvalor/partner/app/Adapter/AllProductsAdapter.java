/*
 * Shows a searchable list of product variants in a RecyclerView. Each row has an image loaded by
 * Picasso, the variant name, the id and three prices, plus an edit icon gated by a permission flag
 * from SaveDataManager. The full list stays in lists, and productObject holds the rows on screen,
 * which filter results replace. Tapping edit opens UpdateProductActivity with the product attached
 * as an extra.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.UpdateProductActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ProductObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllProductsAdapter extends RecyclerView.Adapter<AllProductsAdapter.Adapter> implements Filterable {

    private Context context;
    /**
     * Full product list that all searches start from.
     */
    private List<ProductObject> lists;
    /**
     * Products currently displayed; bind positions index this list.
     */
    List<ProductObject> productObject;
    private ValueFilter valueFilter;
    SaveDataManager saveDataManager;

    public AllProductsAdapter(Context context, List<ProductObject> productObject) {
        this.context = context;
        this.productObject = productObject;
        this.lists = productObject;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_products, parent, false);

        Adapter mViewHolder = new Adapter(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        // Final local so the edit listener opens the product of this row.
        final ProductObject product = productObject.get(position);
        initView(holder);
        // Picasso loads asynchronously from a fixed base address joined with the variant image
        // name, and places the image into productImage when it arrives.
        Picasso.with(holder.itemView.getContext())
                .load("https://images.example/products/" + product.getVariantImage())
                .into(holder.productImage);
        Log.e("TAG", "onBindViewHolder: " + "https://images.example/products/" + product.getVariantImage());
        holder.productName.setText(product.getVariantName());
        // The id is prefixed with a label, so id 42 shows as "Product ID 42".
        holder.product_Id.setText("Product ID " +product.getId());
        // Prices get a rupee sign by string concatenation: an mrp of 499 shows "₹499", and a null
        // value shows "₹null".
        holder.mrp.setText("₹"+product.getMrp());
        holder.vendorPrice.setText("₹"+product.getVendor_price());
        holder.offerPrice.setText("₹"+product.getOffer_price());

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the intent is caught and dropped, so a
                // failed tap leaves the list as it is.
                try {
                    // A product without an id opens nothing.
                    if (product.getId() != null){
                        Log.e("TAG", "onClick: " + String.valueOf(product));
                        Intent intent = new Intent(context, UpdateProductActivity.class);
                        intent.putExtra("productObject", product);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // Show the edit button only when the saved permission flag is 1.
    private void initView(Adapter holder) {
        // The stored flag must parse as an integer; 1 shows the edit icon, any other value hides
        // it with GONE.
        if (Integer.parseInt(saveDataManager.getCreateProducts()) == 1){
            holder.editButton.setVisibility(View.VISIBLE);
        }else{
            holder.editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return productObject == null ? 0 : productObject.size();
    }

    @Override
    public Filter getFilter() {
        // One filter instance per adapter, created on first use.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row holder looking up the image, edit icon and five text views once per created row.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        public TextView product_Id,productName,mrp,vendorPrice,offerPrice;
        ImageView editButton,productImage;

        public Adapter(View view) {
            super(view);
            product_Id = view.findViewById(R.id.product_id);
            productName = view.findViewById(R.id.product_name);
            editButton = view.findViewById(R.id.edit_button);
            productImage = view.findViewById(R.id.product_image);
            offerPrice = view.findViewById(R.id.product_offer_price);
            vendorPrice = view.findViewById(R.id.product_price);
            mrp = view.findViewById(R.id.product_mrp);
        }
    }

    // Matches the query against variant name or id, case-insensitively.
    public class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            List<ProductObject> result;
            // An empty query restores the full list reference.
            if (filterString.isEmpty()) {
                result = lists;
            } else {
                List<ProductObject> filteredList = new ArrayList<>();
                if (lists != null) {
                    for (ProductObject productObject : lists) {
                        // Searches the variant name, the same field shown in the row, and the id;
                        // String.valueOf turns null into "null", and lowercasing both sides makes
                        // "SHIRT" match "Shirt".
                        if (String.valueOf(productObject.getVariantName()).toLowerCase().contains(filterString.toLowerCase())
                                || (String.valueOf(productObject.getId()).toLowerCase().contains(filterString.toLowerCase()))) {
                            filteredList.add(productObject);
                        }
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread with the filtered list, which replaces the shown rows before
            // notifyDataSetChanged redraws them.
            productObject = (ArrayList<ProductObject>) results.values;
            notifyDataSetChanged();
        }
    }
}
