/*
 * Shows a searchable list of brands in a RecyclerView, each row offering edit, variants and base
 * actions gated by permission flags from SaveDataManager. The adapter keeps the full list in lists
 * and the rows on screen in brandObject. A search builds a new list from lists, and the result
 * replaces brandObject. Editing calls back into the hosting AllBrandActivity. The variant and base
 * actions open their own screens with the brand attached as an intent extra.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AllBaseActivity;
import com.lanvalor.partner.app.Activities.AllBrandActivity;
import com.lanvalor.partner.app.Activities.AllVariantsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

public class AllBrandsAdapter extends RecyclerView.Adapter<AllBrandsAdapter.Adapter> implements Filterable {

    private Context context;
    /**
     * Full source list that every query is matched against; it is never replaced after
     * construction.
     */
    private List<BrandObject> lists;
    /**
     * Rows on screen; replaced by each filter result and indexed by position when binding.
     */
    List<BrandObject> brandObject;
    private ValueFilter valueFilter;
    SaveDataManager saveDataManager;

    public AllBrandsAdapter(Context context, List<BrandObject> brandObject) {
        this.context = context;
        this.brandObject = brandObject;
        this.lists = brandObject;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_brands, parent, false);

        Adapter mViewHolder = new Adapter(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        // Final local so the three listeners below each act on this row's brand, even after the
        // holder is recycled and rebound.
        final BrandObject brand = brandObject.get(position);
        // Visibility is set before text, reading the stored flags on each bind.
        initView(holder);
        holder.brandName.setText(brand.getDisplayName());
        holder.id.setText(brand.getId());
        // Edit goes through AllBrandActivity in "update" mode; context must be that activity or
        // the tap throws ClassCastException.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AllBrandActivity)context).goToCreateUpdateScreen("update",brand);
            }
        });
        holder.variantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "onClick: " + String.valueOf(brand));
                // Opens the variant list for this brand, passing it under the key "brandObject".
                Intent intent = new Intent(context, AllVariantsActivity.class);
                intent.putExtra("brandObject", brand);
                context.startActivity(intent);
            }
        });
        holder.baseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "onClick: " + String.valueOf(brand));
                // Opens the base list with the same "brandObject" key, so both screens read the
                // brand the same way.
                Intent intent = new Intent(context, AllBaseActivity.class);
                intent.putExtra("brandObject", brand);
                context.startActivity(intent);
            }
        });
    }

    // Show the action buttons only when the saved permission flag is 1.
    private void initView(Adapter holder) {
        // Each flag string must parse as an integer or parseInt throws NumberFormatException; 1
        // shows the button, anything else sets GONE.
        if (Integer.parseInt(saveDataManager.getCreateBrand()) == 1){
            holder.editButton.setVisibility(View.VISIBLE);
        }else{
            holder.editButton.setVisibility(View.GONE);
        }
        if ((Integer.parseInt(saveDataManager.getViewVarients())) == 1){
            holder.variantButton.setVisibility(View.VISIBLE);
        }else{
            holder.variantButton.setVisibility(View.GONE);
        }
        if ((Integer.parseInt(saveDataManager.getViewBase())) == 1){
            holder.baseButton.setVisibility(View.VISIBLE);
        }else{
            holder.baseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return brandObject == null ? 0 : brandObject.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row holder caching the id and name texts, the two action buttons and the edit icon.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        public TextView id,brandName;
        Button baseButton,variantButton;
        ImageView editButton;

        public Adapter(View view) {
            super(view);
            id = view.findViewById(R.id.brand_id);
            brandName = view.findViewById(R.id.brand_name);
            baseButton = view.findViewById(R.id.base_button);
            variantButton = view.findViewById(R.id.variant_button);
            editButton = view.findViewById(R.id.edit_button);

        }
    }

    // Matches the query against name or id, case-insensitively.
    public class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            List<BrandObject> result;
            // Empty query returns lists itself, restoring every brand.
            if (filterString.isEmpty()) {
                result = lists;
            } else {
                List<BrandObject> filteredList = new ArrayList<>();
                if (lists != null) {
                    for (BrandObject brandObject : lists) {
                        // Matching uses getName and getId while rows display getDisplayName, so
                        // the searched text is the name field; a null field becomes "null" via
                        // String.valueOf before lowercasing.
                        if (String.valueOf(brandObject.getName()).toLowerCase().contains(filterString.toLowerCase())
                                || (String.valueOf(brandObject.getId()).toLowerCase().contains(filterString.toLowerCase()))) {
                            filteredList.add(brandObject);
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
            // Runs on the UI thread with the filtered list; notifyDataSetChanged then rebinds all
            // visible rows from it.
            brandObject = (ArrayList<BrandObject>) results.values;
            notifyDataSetChanged();
        }
    }
}
