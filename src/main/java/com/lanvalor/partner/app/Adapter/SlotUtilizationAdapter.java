/*
 * Binds a list of SlotUtilizationData records to item_utilization rows, one row per record,
 * showing each machine's id, name, filled slot count, total slot count and utilization value as
 * text. RecyclerView first calls onCreateViewHolder, where the nested Adapter holder looks up its
 * five TextViews once. It then calls onBindViewHolder, which hands off to updateRow to fill those
 * views for a position. Tapping the name opens VmDetailsActivity for that record and finishes the
 * current screen, so the context given to the constructor must be an Activity.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.VmDetailsActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SlotUtilizationData;

import java.util.List;

public class SlotUtilizationAdapter extends RecyclerView.Adapter<SlotUtilizationAdapter.Adapter> {

    private List<SlotUtilizationData> slotUtilizationDataList;
    private Context context;

    /**
     * Keeps the list reference as given, so the caller must use a notify method after changing
     * that list for the rows to follow.
     */
    public SlotUtilizationAdapter(List<SlotUtilizationData> slotUtilizationData, Context context) {
        this.context = context;
        this.slotUtilizationDataList = slotUtilizationData;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_utilization, parent, false);
        // getItemViewType is not overridden, so viewType is always the default 0 and every row
        // gets the same tag.
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotUtilizationAdapter.Adapter holder, int position) {
        updateRow(position, holder);

    }

    private void updateRow(int position, SlotUtilizationAdapter.Adapter holder) {
        SlotUtilizationData slotUtilizationData = slotUtilizationDataList.get(position);
        // Numbers go through String.valueOf because setText with an int argument is taken as a
        // string resource id rather than as text.
        holder.vmID.setText(String.valueOf(slotUtilizationData.getVmId()));
        holder.vmName.setText(slotUtilizationData.getVmName());
        holder.filledSlot.setText(String.valueOf(slotUtilizationData.getFilledCount()));
        holder.total.setText(String.valueOf(slotUtilizationData.getTotalSlotCount()));
        holder.percentage.setText(String.valueOf(slotUtilizationData.getSlotUtilization()));

        // Only the name view reacts to taps. The listener captures this position's record, so a
        // recycled holder gets a fresh listener on each bind.
        holder.vmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VmDetailsActivity.class);
                intent.putExtra("vmId", String.valueOf(String.valueOf(slotUtilizationData.getVmId())));
                intent.putExtra("vmName", slotUtilizationData.getVmName());
                // REORDER_TO_FRONT brings an already running VmDetailsActivity forward instead of
                // stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (slotUtilizationDataList == null)
            return 0;
        else
            return slotUtilizationDataList.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        private TextView vmID, vmName, filledSlot, total,percentage;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            initAllChannelCardviews(itemView);
        }

        @SuppressLint("WrongViewCast")
        private void initAllChannelCardviews(View view) {
            vmID = view.findViewById(R.id.vmid);
            vmName = view.findViewById(R.id.vmname);
            filledSlot = view.findViewById(R.id.filledslot);
            total = view.findViewById(R.id.total);
            percentage = view.findViewById(R.id.percentage);
        }
    }
}
