/*
 * Shows cohorts as a row of labels with one highlighted, and reports the tapped cohort's id to the
 * SlotUtilizationContract listener. The selection lives in row_index and starts on the first item.
 * A tap stores the new index and redraws the whole list, so the old highlight is cleared and the
 * new one drawn.
 */
package com.lanvalor.partner.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Contract.SlotUtilizationContract;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.CohortSlot;

import java.util.List;

public class CohortSlotUtilizationAdapter extends RecyclerView.Adapter<CohortSlotUtilizationAdapter.ViewHolder>{
    private Context context;
    private List<CohortSlot> cohortSlotList;
    private SlotUtilizationContract.ClickListener listener;
    /**
     * The index of the highlighted row; it starts at 0, so the first cohort looks selected before
     * any tap.
     */
    int row_index = 0;

    public CohortSlotUtilizationAdapter(Context context, List<CohortSlot> cohortSlotList, SlotUtilizationContract.ClickListener listener) {
        this.context = context;
        this.cohortSlotList = cohortSlotList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout params from the root of cohort_slot_item
        // are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.cohort_slot_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_cohort_name.setText(cohortSlotList.get(position).getName());
        // The row_index check below sets the background again on every bind, so this early
        // highlight is overwritten.
        if(position == 0){
            holder.tv_cohort_name.setBackground(context.getResources().getDrawable(R.drawable.selected_cohort_round_back_corner));
        }
        holder.tv_cohort_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used, both for the new highlight and for
                // the cohort id reported.
                row_index = position;
                notifyDataSetChanged();
                listener.onClick(cohortSlotList.get(position).getCohortId());
            }
        });
        if (row_index == position) {
            holder.tv_cohort_name.setBackground(context.getResources().getDrawable(R.drawable.selected_cohort_round_back_corner));
        }
        else
            holder.tv_cohort_name.setBackground(context.getResources().getDrawable(R.drawable.grey_rounded_corner));
        // Holders are kept out of the recycling pool, so each bind sets up its own row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (cohortSlotList == null) {
            return 0;
        }
        return cohortSlotList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_cohort_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_cohort_name = itemView.findViewById(R.id.tv_cohort_name);
        }
    }
}
