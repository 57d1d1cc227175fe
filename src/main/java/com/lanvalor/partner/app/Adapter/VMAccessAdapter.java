/*
 * Lists vending machines as "VM-<id>" chips with one highlighted selection, saves a tapped machine
 * as the last selected one and asks the hosting HomeActivity for that machine's sales report.
 * selectedItem is the only selection state: binding the row at that position paints it and
 * requests the report. A tap moves the index and rebinds the old and new rows.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmList;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.List;

public class VMAccessAdapter extends RecyclerView.Adapter<VMAccessAdapter.Adapter> {

    public class Adapter extends RecyclerView.ViewHolder{
        TextView vmName;


        public Adapter(View view) {
            super(view);
            vmName = view.findViewById(R.id.vm_name_tv);
        }
    }

    SaveDataManager saveDataManager;
    Context context;
    List<VmList> vmLists;

    /**
     * Adapter position of the highlighted chip; a value outside the list range highlights nothing.
     */
    public int selectedItem;

    public VMAccessAdapter(Context context, List<VmList> vmLists, int selectedItem) {
        this.context = context;
        this.vmLists = vmLists;
        this.selectedItem = selectedItem;
        saveDataManager = SaveDataManager.getInstance(context);

    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_vm_name,parent,false);

        return new Adapter(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {

        final VmList vmList = vmLists.get(position);

        // Grey background and black text are reset on every bind because holders are recycled and
        // may still carry the highlight.
        holder.vmName.setText("VM-"+vmList.getId());
        holder.vmName.setBackground(context.getResources().getDrawable(R.drawable.textview_grey_color_rounded));
        holder.vmName.setTextColor(Color.BLACK);

        // The context must be a HomeActivity for the cast below, and the report is requested again
        // whenever the selected row is rebound, for example after a tap.
        if (position == selectedItem)
        {

            holder.vmName.setBackground(context.getResources().getDrawable(R.drawable.brown_rounded_color));
            holder.vmName.setTextColor(Color.WHITE);

            ((HomeActivity)context).showSalesReportForDriver(String.valueOf(vmList.getId()));

        }

        holder.vmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+vmList.getId() );
                saveDataManager.setLastSelectedVm(String.valueOf(vmList.getId()));
                // For example, with 0 selected and row 2 tapped, old is 0 and selectedItem becomes
                // 2. Both rows rebind, so row 0 turns grey and row 2 turns brown and requests its
                // report.
                int old = selectedItem;

                selectedItem = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return vmLists.size();
    }


}
