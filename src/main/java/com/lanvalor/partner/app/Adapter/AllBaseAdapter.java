/*
 * Shows a searchable list of base records in a RecyclerView, one row per item, with an edit action
 * and a variant action whose visibility follows permission flags read from SaveDataManager. Two
 * list references are kept: lists holds the full set and baseObject holds the rows on screen. Both
 * point at the constructor's list until a filter result replaces baseObject. Row taps call back
 * into the hosting AllBaseActivity, so the adapter must be built with that activity as its
 * context.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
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
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BaseObject;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.List;

public class AllBaseAdapter extends RecyclerView.Adapter<AllBaseAdapter.Adapter> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered source list; every search runs over this one, so a new query never narrows
     * an earlier result.
     */
    private List<BaseObject> lists;
    /**
     * Rows currently shown; positions given to onBindViewHolder and the count from getItemCount
     * refer to this list, not to lists.
     */
    List<BaseObject> baseObject;
    private ValueFilter valueFilter;
    SaveDataManager saveDataManager;

    public AllBaseAdapter(Context context, List<BaseObject> baseObject) {
        this.context = context;
        this.baseObject = baseObject;
        this.lists = baseObject;
        saveDataManager = SaveDataManager.getInstance(context);
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_all_base, parent, false);

        Adapter mViewHolder = new Adapter(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        // Kept in a final local so each click listener acts on this row's record; rebinding a
        // recycled holder replaces both listeners.
        final BaseObject base = baseObject.get(position);
        holder.baseName.setText(base.getName());
        holder.id.setText(base.getId());

        // Flags are read again on every bind, so a changed stored flag shows on the next row
        // bound.
        initView(holder);

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs context to be an AllBaseActivity; with any other context the tap
                // throws ClassCastException.
                Log.e("TAG", "onClick: " + String.valueOf(base));
                ((AllBaseActivity)context).goToCreateUpdateScreen("update",base);
            }
        });
        // Only the id is handed on for variant creation, not the whole record.
        holder.variantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AllBaseActivity)context).goToVariantCreateScreen(base.getId());
            }
        });
    }

    // Show the action buttons only when the saved permission flag is 1.
    private void initView(Adapter holder) {
        // parseInt needs the stored flag to be a numeric string; "1" shows the button, any other
        // number hides it with GONE so it takes no space.
        if (Integer.parseInt(saveDataManager.getCreateBase()) == 1){
            holder.editButton.setVisibility(View.VISIBLE);
        }else{
            holder.editButton.setVisibility(View.GONE);
        }
        if (Integer.parseInt(saveDataManager.getCreateVarient()) == 1){
            holder.variantButton.setVisibility(View.VISIBLE);
        }else{
            holder.variantButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return baseObject == null ? 0 : baseObject.size();
    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused afterwards, so every search on this adapter goes
        // through one filter object.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row holder; looks up its views once when the row is created, so binding only sets text and
     * listeners.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        public TextView id,baseName;
        Button variantButton;
        ImageView editButton;

        public Adapter(View view) {
            super(view);
            id = view.findViewById(R.id.base_id);
            baseName = view.findViewById(R.id.base_name);
            variantButton = view.findViewById(R.id.variant_button);
            editButton = view.findViewById(R.id.edit_button);

        }
    }

    // Matches the query against name or id, case-insensitively.
    public class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            List<BaseObject> result;
            // An empty query returns the original list reference, so clearing the search shows
            // every item again.
            if (filterString.isEmpty()) {
                result = lists;
            } else {
                List<BaseObject> filteredList = new ArrayList<>();
                if (lists != null) {
                    for (BaseObject baseObject : lists) {
                        // String.valueOf turns a null name or id into "null", so the query "NUL"
                        // lowercases to "nul" and matches it; both sides are lowercased, so "Ab"
                        // matches a name "cAB".
                        if (String.valueOf(baseObject.getName()).toLowerCase().contains(filterString.toLowerCase())
                                || (String.valueOf(baseObject.getId()).toLowerCase().contains(filterString.toLowerCase()))) {
                            filteredList.add(baseObject);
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
            // Filter calls this on the UI thread after performFiltering; swapping the shown list
            // and calling notifyDataSetChanged redraws every row.
            baseObject = (ArrayList<BaseObject>) results.values;
            notifyDataSetChanged();
        }
    }
}
