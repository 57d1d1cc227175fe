/*
 * Shows a list of product variants in a RecyclerView. Each row has an image loaded by Picasso, the
 * name, the variant id, the base product id, and an edit button that hands the variant to
 * AllVariantsActivity. The edit button appears only when the stored create-variant flag in
 * SaveDataManager equals 1. getFilter supplies a ValueFilter that narrows the full list, kept in
 * lists, to variants whose name or id contains the typed text. It then swaps the shown list in
 * variantObject on the UI thread.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AllVariantsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VariantObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllVariantAdapter extends RecyclerView.Adapter<AllVariantAdapter.Adapter> implements Filterable {
    private Context context;
    /**
     * The list currently on screen. It starts as the same list as lists and is replaced by each
     * filter result.
     */
    List<VariantObject> variantObject;
    private ValueFilter valueFilter;
    /**
     * Full, unfiltered list that every filter pass searches; an empty search puts it back on
     * screen.
     */
    private List<VariantObject> lists;
    SaveDataManager saveDataManager;

    public AllVariantAdapter(Context context, List<VariantObject> variantObject) {
        this.context = context;
        this.variantObject = variantObject;
        lists = variantObject;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_variants, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {
        VariantObject variant = variantObject.get(position);
        try {
            // A null image name skips the load entirely. Any exception from building or loading
            // the request is swallowed so the text fields below still bind.
            if (variant.getVariantImage() != null) {
                // The image name is appended to a fixed base URL, and the placeholder drawable
                // shows until Picasso finishes.
                String URL_IMAGE_2 = "https://cdn.example/images/" + variant.getVariantImage();
                Log.e("TAG", "onBindViewHolder: image " + variant.getVariantImage());
                Log.e("TAG", "onBindViewHolder: " + URL_IMAGE_2);
                Picasso.with(holder.itemView.getContext()).load(URL_IMAGE_2).placeholder(R.drawable.daalchinihome).into(holder.variantImage);
            }
        } catch (Exception ignored) { }

        holder.variantName.setText(variant.getName());
        holder.vaiantId.setText("Variant ID " + variant.getId());
        holder.baseId.setText("Base ID " + variant.getProductId());
        holder.editButton.setVisibility(View.VISIBLE);
        // Runs after the text is set and decides the edit button from the stored create-variant
        // flag.
        initView(holder);
        // context must be an AllVariantsActivity, otherwise the cast throws ClassCastException
        // when the button is tapped.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + variant);
                ((AllVariantsActivity) context).goToVariantUpdateScreen(variant);

            }
        });
    }

    private void initView(@NonNull Adapter holder) {
        // The stored flag is parsed to int: "1" shows the button, any other number hides it, and a
        // non-numeric value throws NumberFormatException out of onBindViewHolder. Both branches
        // set visibility because recycled holders carry the previous row's state.
        if (Integer.parseInt(saveDataManager.getCreateVarient()) == 1) {
            holder.editButton.setVisibility(View.VISIBLE);
        } else holder.editButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return variantObject == null ? 0 : variantObject.size();
    }
    @Override
    public Filter getFilter() {
        // Created on first use and reused, so every getFilter call returns the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class Adapter extends RecyclerView.ViewHolder {
       public TextView vaiantId, variantName, baseId;
        ImageView editButton, variantImage;
        public Adapter(@NonNull View itemView) {
            super(itemView);
            vaiantId = itemView.findViewById(R.id.variant_id_value);
            variantName = itemView.findViewById(R.id.variant_name);
            baseId = itemView.findViewById(R.id.base_id_value);
            editButton = itemView.findViewById(R.id.edit_button);
            variantImage = itemView.findViewById(R.id.variant_image);
        }
    }
    public class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread. publishResults puts the result in variantObject.
            String filterString = constraint.toString();
            List<VariantObject> result;
            // An empty constraint skips matching and restores the whole list.
            if (filterString.isEmpty()) {
                result = lists;
            } else {
                ArrayList<VariantObject> filterList = new ArrayList<VariantObject>();
                if(lists != null) {
                    for (VariantObject product : lists) {
                        // Case-insensitive substring match on name or id; String.valueOf turns a
                        // null field into "null" rather than throwing. Example: typing "12" keeps
                        // variants with id 112 or 120 as well as 12.
                        if (String.valueOf(product.getName()).toLowerCase().contains(filterString.toLowerCase()) || String.valueOf(product.getId()).toLowerCase().contains(filterString.toLowerCase())) {
                            filterList.add(product);
                        }
                    }
                }
                result = filterList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping the list reference and calling notifyDataSetChanged redraws all rows from
            // the filtered list. lists is left untouched so later searches still see every
            // variant.
            variantObject = (ArrayList<VariantObject>) results.values;
            notifyDataSetChanged();
        }
    }



}
