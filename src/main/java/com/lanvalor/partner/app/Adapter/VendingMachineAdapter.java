/*
 * Shows vending machines as rows in a RecyclerView and filters them from a search string. Rows are
 * read from filterList, which starts as the same list as vmResponseArrayList and is replaced
 * whenever ValueFilter publishes a result. In audit mode, tapping a row opens MachineAuditActivity
 * with the machine's details. Otherwise the row hands the machine to the hosting
 * VendingMachineNewActivity and writes its id into the bottom-bar text view passed in. Each row's
 * map label opens a maps query on click or long click, and the row image is loaded by Picasso from
 * the machine's image id.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.MachineAuditActivity;
import com.lanvalor.partner.app.Activities.VendingMachineNewActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VendingMachineAdapter extends RecyclerView.Adapter<VendingMachineAdapter.Adapter> implements Filterable {
    private Context context;
    private ArrayList<VmList> vmResponseArrayList;
    /**
     * The list the rows actually show. It is the same reference as vmResponseArrayList until a
     * filter result replaces it.
     */
    ArrayList<VmList> filterList;
    private ValueFilter valueFilter;
    /**
     * Chooses what a row tap does: open the audit screen when true, or call back into the hosting
     * activity when false.
     */
    private boolean isAudit;
    /**
     * A view owned by the host screen; only non-audit row taps write to it.
     */
    private TextView vmIdTextBottom;
    private LinearLayout bottoBarLayout;

    public VendingMachineAdapter(ArrayList<VmList> vendingMachineArrayList, Context context, boolean isAudit, LinearLayout bottoBarLayout, TextView vmIdTextBottom) {
        this.context = context;
        this.vmResponseArrayList = vendingMachineArrayList;
        this.filterList = vendingMachineArrayList;
        this.isAudit = isAudit;
        this.vmIdTextBottom = vmIdTextBottom;
        this.bottoBarLayout = bottoBarLayout;


    }


    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_item, parent, false);
        // The tag holds the view type, and getItemViewType makes that the row's position.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(Adapter holder, int position) {
        updateRow(position, holder);
    }

    private void updateRow(int position, final Adapter holder) {
        // The position indexes filterList rather than the full list, so it lines up with the rows
        // currently shown after filtering.
        final VmList vmItem = filterList.get(position);
        holder.mItemName.setText(vmItem.getName());
        // For example, a machine with id 7 displays "VM ID : 7".
        holder.mItemId.setText("VM ID" + " : " + vmItem.getId());
        holder.mItemAddress.setText(vmItem.getStreet() + ", " + vmItem.getCity() + ", " + vmItem.getState());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAudit) {
                    Intent mIntent = new Intent(context, MachineAuditActivity.class);
                    mIntent.putExtra("vmId", String.valueOf(vmItem.getId()));
                    mIntent.putExtra("vmName", vmItem.getName());
                    mIntent.putExtra("vmMachineCode", vmItem.getRemote_device_id());
                    // REORDER_TO_FRONT brings an audit activity already in the task forward
                    // instead of stacking a second instance.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(mIntent);
                } else {

                    // The cast requires the adapter to have been built with a
                    // VendingMachineNewActivity as its context; any other context throws
                    // ClassCastException on tap.
                    VendingMachineNewActivity vendingMachineNewActivity = (VendingMachineNewActivity) context;
                    vendingMachineNewActivity.yourDesiredMethod(vmItem, String.valueOf(vmItem.getId()), vmItem.getName(), vmItem.getImageId());
                    vmIdTextBottom.setText("vmId-" + String.valueOf(vmItem.getId()));
                }
            }
        });
        // Coordinates count as usable only when both are non-null and longer than one character,
        // so a value such as "0" counts as missing. The label stays visible either way, and only
        // usable coordinates turn it light green.
        if (vmItem.getLat() == null || vmItem.getLng() == null || vmItem.getLat().length() <= 1 || vmItem.getLng().length() <= 1) {
            holder.imageMAp.setVisibility(View.VISIBLE);

            holder.imageMAp.setVisibility(View.VISIBLE);
            holder.imageMAp.setLongClickable(false);

        } else {
            holder.imageMAp.setVisibility(View.VISIBLE);
            holder.imageMAp.setTextColor(context.getResources().getColor(R.color.light_green));
        }

        holder.imageMAp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Only null coordinates are skipped here; the length check above affects only the
                // label colour. Returning true consumes the long press so it does not also fire
                // the click listener.
                if (!(vmItem.getLat() == null || vmItem.getLng() == null)) {
                    // The query carries latitude and longitude, followed by the machine name in
                    // parentheses as the place label.
                    String strUri = "http://maps.google.com/maps?q=loc:" + vmItem.getLat() + "," + vmItem.getLng() + " " + "(" + vmItem.getName() + ")";
                    Intent mItent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(strUri));
                    context.startActivity(mItent);

                }

                return true;
            }
        });

        holder.imageMAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(vmItem.getLat() == null || vmItem.getLng() == null)) {
                    String strUri = "http://maps.google.com/maps?q=loc:" + vmItem.getLat() + "," + vmItem.getLng() + " " + "(" + vmItem.getName() + ")";
                    Intent mItent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(strUri));
                    context.startActivity(mItent);
                }

            }
        });

        // Rows without an image id only log and leave the image view as it is.
        if (vmItem.getImageId() != null) {


            try {
                String imaage = "https://images.example/vm/" + vmItem.getImageId();
                // Picasso loads asynchronously, so the catch covers only errors raised while
                // setting up the request, not a download that later fails.
                Picasso.with(holder.itemView.getContext()).load(imaage).into(holder.image);
            } catch (Exception ex) {
                ex.printStackTrace();

                holder.image.setImageResource(R.mipmap.logo);
            }
        } else {
            Log.d("Image is Null", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

        }


    }


    @Override
    public int getItemCount() {

        // A null list is treated as empty.
        if (filterList == null) {
            return 0;
        }
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        // Built lazily once and reused, so repeated searches share one filter.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView does not reuse a holder for a
        // different position.
        return position;
    }


    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        private View view;
        private TextView mItemName;
        private TextView mItemId;
        private TextView mItemAddress;
        private TextView imageMAp;
        private ImageView image;
        private RelativeLayout linearLayout;

        public Adapter(View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        private void initAllChannelCardviews(View itemView) {
            mItemName = itemView.findViewById(R.id.name_tv);
            mItemId = itemView.findViewById(R.id.id_iv);
            mItemAddress = itemView.findViewById(R.id.address_tv);
            image = itemView.findViewById(R.id.image);
            // A TextView serves as the clickable map label.
            imageMAp = itemView.findViewById(R.id.txtclose);
            linearLayout = itemView.findViewById(R.id.all_channel_parent_view);

        }
    }

    //Filter Class
    public class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            ArrayList<VmList> newList;
            // An empty search restores the full list itself, not a copy.
            if (filterString.isEmpty()) {
                newList = vmResponseArrayList;
            } else {

                ArrayList<VmList> filterList = new ArrayList<VmList>();
                if (vmResponseArrayList != null) {
                    for (VmList responseList : vmResponseArrayList) {
                        // The static flag on VendingMachineNewActivity is read for each item at
                        // filtering time, outside the UI thread, and switches between matching by
                        // city and matching by name or id.
                        if (VendingMachineNewActivity.isLoactionFlag) {
                            // City matching is a case-insensitive substring test; for example,
                            // "del" matches "New Delhi".
                            if (String.valueOf(responseList.getCity()).toLowerCase().contains(filterString.toLowerCase()))
                                filterList.add(responseList);
                        } else {
                            // For example, "02" matches a machine with id 1024, because "1024"
                            // contains "02".
                            if (responseList.getName().toLowerCase().contains(filterString.toLowerCase()) || String.valueOf(responseList.getId()).toLowerCase().contains(filterString.toLowerCase())) {
                                filterList.add(responseList);
                            }
                        }
                    }
                }
                // The new list is handed to publishResults, which assigns filterList on the UI
                // thread just before notifyDataSetChanged runs.
                newList = filterList;
            }
            FilterResults results = new FilterResults();
            results.values = newList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Notify the List-Adapter about the Data-Changes
            filterList = (ArrayList<VmList>) results.values;
            // Rebinds every row, since the whole list reference has changed.
            VendingMachineAdapter.this.notifyDataSetChanged();
        }

    }
}
