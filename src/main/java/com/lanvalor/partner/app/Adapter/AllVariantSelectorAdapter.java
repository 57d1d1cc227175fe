/*
 * Shows product variants as selectable rows in a RecyclerView, letting the user pick at most one.
 * The picked row shows a tick, its variant is passed to SelectVariantsActivity, and that
 * activity's price layout is shown; tapping the picked row again clears the pick and hides the
 * layout. Selection lives in two fields: sSelected, the row index used while binding, and
 * selectedItem, the variant itself. Keeping the variant lets a ValueFilter pass put the tick back
 * on the same variant when the shown list changes. Filtering matches typed text against variant
 * name or id across the full list kept in lists.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.SelectVariantsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VariantSelectorObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllVariantSelectorAdapter extends RecyclerView.Adapter<AllVariantSelectorAdapter.Adapter> implements Filterable {
    private Context context;
    List<VariantSelectorObject> variantSelectorObject;
    private ValueFilter valueFilter;
    private List<VariantSelectorObject> lists;
    /**
     * This is a position, not an item id. After a filter changes the list, publishResults moves
     * it to the selected variant's new index.
     */
    private int sSelected = -1;
    /**
     * The selected variant itself, or null when nothing is picked; publishResults uses it to
     * recompute sSelected.
     */
    private VariantSelectorObject selectedItem;

    public AllVariantSelectorAdapter(Context context, List<VariantSelectorObject> variantSelectorObject) {
        this.context = context;
        this.variantSelectorObject = variantSelectorObject;
        // lists keeps the full list for filtering while variantSelectorObject is the one on
        // screen; both start as the same reference.
        lists = variantSelectorObject;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_variants, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {

        VariantSelectorObject variant = variantSelectorObject.get(position);
        try {
            if (variant.getImageURL() != null) {
                String URL_IMAGE_2 = "https://cdn.example/images/" + variant.getImageURL();
                Log.e("TAG", "onBindViewHolder: " + URL_IMAGE_2);
                Picasso.with(holder.itemView.getContext()).load(URL_IMAGE_2).placeholder(R.drawable.daalchinihome).into(holder.variantImage);
            }
        }catch (Exception ignored){ }
        // The edit_button view of the shared row layout is reused here as a selection tick.
        holder.editButton.setImageDrawable(context.getDrawable(R.drawable.ic_tick));
        // Only the row at sSelected shows the tick. Every other row hides it explicitly, so a
        // recycled holder drops an old tick.
        if(sSelected == position){
            holder.editButton.setVisibility(View.VISIBLE);
        }else{
            holder.editButton.setVisibility(View.GONE);
        }
        // Each text field has its own try, so a failing getter leaves fallback text in that field
        // without skipping the others.
        try{
            holder.variantName.setText(variant.getVariantName());

        }catch (Exception e){
            holder.variantName.setText("-");
        }
        try{
            holder.vaiantId.setText("Variant ID "+variant.getVariantId());

        }catch (Exception e){
            holder.vaiantId.setText("Variant ID -NA");
        }
        try{
            holder.baseId.setText("Base ID "+ variant.getBaseProductId());

        }catch (Exception e){
            holder.baseId.setText("Base ID -NA");
        }
        Log.e("TAG", "onBindViewHolder: "+position );
        // The listener captures the bind-time position. notifyDataSetChanged after every change
        // rebinds all rows, so listeners and ticks are refreshed together.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row deselects it: both selection fields are cleared
                // and the price layout hidden, but selectedVariant is not called.
                if(sSelected == position) {
                    Log.e("TAG", "assginVandorToWarehouse:1 " + variant);
                    sSelected = -1;
                    selectedItem = null;
                    ((SelectVariantsActivity) context).setPriceLayout.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }else {
                    // Selecting another row moves the tick there, shows the price layout and
                    // reports the variant to the activity. context must be a
                    // SelectVariantsActivity or these casts throw.
                    sSelected = position;
                    selectedItem = variant;
                    ((SelectVariantsActivity) context).setPriceLayout.setVisibility(View.VISIBLE);
                    Log.e("TAG", "assginVandorToWarehouse:2 " + variant);
                    ((SelectVariantsActivity) context).selectedVariant(variant);
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return variantSelectorObject == null ? 0 : variantSelectorObject.size();
    }
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    public class Adapter extends RecyclerView.ViewHolder {
       public TextView vaiantId, variantName, baseId;
        ImageView editButton,variantImage;
        CardView cardView;
        public Adapter(@NonNull View itemView) {
            super(itemView);

            vaiantId = itemView.findViewById(R.id.variant_id_value);
            variantName = itemView.findViewById(R.id.variant_name);
            baseId = itemView.findViewById(R.id.base_id_value);
            editButton = itemView.findViewById(R.id.edit_button);
            variantImage = itemView.findViewById(R.id.variant_image);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
    public class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            List<VariantSelectorObject> filtered;
            // Empty text restores the full list.
            if (filterString.isEmpty()) {
                filtered = lists;
            } else {
                ArrayList<VariantSelectorObject> filterList = new ArrayList<VariantSelectorObject>();
                if(lists != null) {
                    for (VariantSelectorObject product : lists) {
                        // Case-insensitive substring match on variant name or variant id;
                        // String.valueOf turns nulls into "null". Example: typing "ab" keeps a
                        // variant named "Cabbage".
                        if (String.valueOf(product.getVariantName()).toLowerCase().contains(filterString.toLowerCase()) || String.valueOf(product.getVariantId()).toLowerCase().contains(filterString.toLowerCase())) {
                            filterList.add(product);
                        }
                    }
                }
                filtered = filterList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and redraws every row. sSelected follows the selected variant.
            variantSelectorObject = (ArrayList<VariantSelectorObject>) results.values;
            // indexOf relies on VariantSelectorObject equality. Example: if the selected variant
            // was at index 5 and the filter leaves it first, sSelected becomes 0. If the filter
            // drops it, indexOf gives -1 and no row shows a tick, while selectedItem is kept so
            // the tick returns once the variant is shown again.
            sSelected = (selectedItem == null || variantSelectorObject == null) ? -1 : variantSelectorObject.indexOf(selectedItem);
            notifyDataSetChanged();
        }
    }



}
