/*
 * Shows a fixed list of VM names as selectable items for ChooseKitActivity, with one item
 * highlighted at a time. A tap moves the highlight, redraws the old and new rows, and asks the
 * activity to show its VM product RecyclerView.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ChooseKitActivity;
import com.lanvalor.partner.app.R;

public class KitVMAdapter extends RecyclerView.Adapter<KitVMAdapter.Adapter> {

    Context context;
    /**
     * The row count comes from this array, so the list has exactly two entries.
     */
    private String[] name = {"VM-11 ","VM-242"};
    /**
     * Position of the highlighted row, starting at the first one; it is public, so other classes
     * can read or change it.
     */
    public int selectedItem = 0;

    public KitVMAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_vm_kit, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {
        holder.vmName.setText(name[position]);

        // Every bind first resets to the white style, so a recycled view that was highlighted does
        // not keep the brown one.
        holder.vmName.setBackground(context.getResources().getDrawable(R.drawable.white_rounded_color));
        holder.vmName.setTextColor(Color.BLACK);

        if (position == selectedItem) {
            holder.vmName.setBackground(context.getResources().getDrawable(R.drawable.brown_rounded_color));
            holder.vmName.setTextColor(Color.WHITE);
        }

        holder.vmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "onClick: " );
                // For example, with row 0 selected, tapping row 1 sets old to 0 and selectedItem
                // to 1. Both rows then rebind, and row 0 turns white while row 1 turns brown.
                int old = selectedItem;
                selectedItem = position;
                notifyItemChanged(old);
                // The context must be a ChooseKitActivity, whose product list is shown after both
                // rows are marked changed.
                notifyItemChanged(position);
                ((ChooseKitActivity)context).showVMProductRecyclerView();
            }
        });
    }

    @Override
    public int getItemCount() {
        return name.length;
    }

    public class Adapter extends RecyclerView.ViewHolder{
        TextView vmName;
        RelativeLayout layout;

        public Adapter(@NonNull View itemView) {
            super(itemView);
            vmName = itemView.findViewById(R.id.vm_tv);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
