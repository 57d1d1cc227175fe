/*
 * Shows a filterable list of brands, where tapping a card marks that brand as selected. The
 * adapter keeps two lists: lists holds everything passed in, while brandObject is what gets bound
 * and counted. ValueFilter builds a subset of lists, and publishResults swaps it into brandObject.
 * Selections live in selectedBrands, apart from both lists, so a mark survives filtering and row
 * recycling; the code here only adds marks and never clears them.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectBrandsAdapter extends RecyclerView.Adapter<SelectBrandsAdapter.Adapter> implements Filterable {

    /**
     * The list currently shown; it starts as the same object as lists and is replaced by each
     * filter result.
     */
    List<BrandObject> brandObject;
    private Context context;
    private List<BrandObject> lists;
    private ValueFilter valueFilter;
    /**
     * Membership is decided by BrandObject's equals and hashCode.
     */
    private final Set<BrandObject> selectedBrands = new HashSet<>();

    public SelectBrandsAdapter(Context context, List<BrandObject> brandObject) {
        this.context = context;
        this.brandObject = brandObject;
        this.lists = brandObject;
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {

        final BrandObject brandList = brandObject.get(position);

        holder.brandName.setText(brandList.getDisplayName());
        holder.id.setText(brandList.getId());
        // Set on every bind so a recycled card doesn't keep another brand's mark.
        holder.selectedItem.setVisibility(selectedBrands.contains(brandList) ? View.VISIBLE : View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + String.valueOf(brandList));
                // The tapped brand is remembered so its mark is restored when the row is bound again.
                selectedBrands.add(brandList);
                holder.selectedItem.setVisibility(View.VISIBLE);
            }
        });

        // Hidden on every bind, so no row in this list shows the edit button.
        holder.editButton.setVisibility(View.GONE);

    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_warehouse, parent, false);

        return new Adapter(view);
    }

    @Override
    public int getItemCount() {
        return this.brandObject == null ? 0 : this.brandObject.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<BrandObject> shown;

            // An empty query restores the full, unfiltered list.
            if (constraint.toString().isEmpty()) {

                // The shown list is only replaced in publishResults, on the main thread.
                shown = lists;

            } else {

                String wh = constraint.toString();
                ArrayList<BrandObject> filterList = new ArrayList<>();
                if (lists != null) {
                    for (BrandObject mi : lists) {

                        // Matches a case-insensitive substring of the name or the id; for example
                        // "ab" matches id "AB12", and a null name reads as "null". Rows display
                        // getDisplayName, which the search does not check.
                        if (String.valueOf(mi.getName()).toLowerCase().contains(wh.toLowerCase()) || String.valueOf(mi.getId()).toLowerCase().contains(wh.toLowerCase())) {

                            filterList.add(mi);
                        }
                    }
                }
                shown = filterList;

            }
            results.values = shown;
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Because of this cast, the list given to the constructor must be an ArrayList for the
            // empty-query result to publish.
            brandObject = (ArrayList<BrandObject>) results.values;

            notifyDataSetChanged();
        }

    }

    public class Adapter extends RecyclerView.ViewHolder {

        /**
         * Found once per inflated row; editButton is assigned twice with the same lookup.
         */
        public TextView id, brandName;
        CardView cardView;
        ImageView editButton;
        ImageView selectedItem;

        public Adapter(View itemView) {
            super(itemView);

            id = (TextView) itemView.findViewById(R.id.brand_id);
            brandName = (TextView) itemView.findViewById(R.id.brand_name);

            editButton = (ImageView) itemView.findViewById(R.id.edit_button);
            cardView = (CardView) itemView.findViewById(R.id.card_view);

            editButton = (ImageView) itemView.findViewById(R.id.edit_button);
            selectedItem = (ImageView) itemView.findViewById(R.id.select);
        }
    }
}
