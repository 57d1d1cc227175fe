/*
 * Lists mapped warehouses with name, id and a delete icon, and lets at most one row be selected
 * for unmapping. The selection is the single index sSelected. Tapping a row's icon selects it, or
 * clears it if it is already selected. The tap then writes mappedSelectedStatus, the chosen
 * warehouse and the unassign panel's visibility and margin into the host activity picked by
 * comingFrom. After each accepted tap the whole list is rebound so every icon matches the new
 * index.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.UserWarehouseActivity;
import com.lanvalor.partner.app.Activities.VendorWarehouseActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

// RECYCLERVIEW TO DISPLAY MAPPED WARE HOUSES LIST TO USER AND VENDOR
public class MappedWarehouseAdapter extends RecyclerView.Adapter<MappedWarehouseAdapter.Adapter> {

    /**
     * Index of the selected row, or -1 for none; cleared only by tapping that row again.
     */
    private int sSelected = -1;
    private Context context;
    List<WareHouseObject> wareHouseRespons;
    /**
     * Chooses the host to update: "vendor" casts the context to VendorWarehouseActivity, "user" to
     * UserWarehouseActivity; other values update no host.
     */
    String comingFrom;

    // CONSTRUCTOR
    public MappedWarehouseAdapter(Context context, List<WareHouseObject> wareHouseRespons, String comingFrom) {

        this.context = context;
        this.wareHouseRespons = wareHouseRespons;
        this.comingFrom = comingFrom;

    }

    // ADAPTER CLASS
    public class Adapter extends RecyclerView.ViewHolder {
        public TextView warehouseName;
        ImageView selectedWH;
        ImageView edit;
        CardView cardView;
        public TextView warehouseId;

        public Adapter(View itemView) {
            super(itemView);
            warehouseName = (TextView) itemView.findViewById(R.id.name);
            selectedWH = (ImageView) itemView.findViewById(R.id.select);
            edit = (ImageView) itemView.findViewById(R.id.edit_button);
            warehouseId = (TextView) itemView.findViewById(R.id.id);
            cardView = (CardView) itemView.findViewById(R.id.card_view);

        }
    }

    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.list_of_warehouse, parent, false);
        Adapter viewHolder = new Adapter(view);
        return viewHolder;
    }

    // GET ITEM COUNT
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return wareHouseRespons == null ? 0 : wareHouseRespons.size();
    }

    // INITIALIZE VIEWS AND DEFINE CLICK EVENTS OF VIEWS
    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {
        final WareHouseObject warehouse = wareHouseRespons.get(position);
        // The delete icon is always shown: the colored one marks the selected row, the grey one
        // all others; the edit button stays hidden here.
        holder.selectedWH.setVisibility(View.VISIBLE);
        if (sSelected == position) {
            holder.selectedWH.setImageDrawable(context.getDrawable(R.drawable.ic_delete));
        } else {
            holder.selectedWH.setImageDrawable(context.getDrawable(R.drawable.ic_delete_grey));
        }
        holder.edit.setVisibility(View.GONE);
        holder.warehouseName.setText(warehouse.getName());
        holder.warehouseId.setText(warehouse.getId());
        holder.selectedWH.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // SELECT  AND DESELECT WAREHOUSE
                Log.e("TAG", "assginVandorToWarehouse:1 " + warehouse);
                // While the host already has an unmapped warehouse selected, taps on this list are
                // ignored and nothing changes.
                if (comingFrom.equals("vendor")) {
                    if (((VendorWarehouseActivity) context).unMappedSelectedStatus) {
                        return;
                    }
                }
                if (comingFrom.equals("user")) {
                    if (((UserWarehouseActivity) context).unMappedSelectedStatus) {
                        return;
                    }
                }
                // With row 2 selected, tapping row 2 sets sSelected to -1, clears
                // mappedSelectedStatus and hides the unassign panel. Tapping row 4 instead moves
                // the selection to 4, stores that warehouse as selectedwareHouseToUnMap, sets the
                // flag, adds the margin and shows the panel.
                if (sSelected == position) {
                    Log.e("TAG", "assginVandorToWarehouse:1 ");
                    sSelected = -1;
                    if (comingFrom.equals("vendor")) {
                        ((VendorWarehouseActivity) context).mappedSelectedStatus = false;
                        ((VendorWarehouseActivity) context).hideMargin();
                        ((VendorWarehouseActivity) context).unAsssignLayout.setVisibility(View.GONE);
                    }
                    if (comingFrom.equals("user")) {
                        ((UserWarehouseActivity) context).mappedSelectedStatus = false;
                        ((UserWarehouseActivity) context).hideMargin();
                        ((UserWarehouseActivity) context).unAsssignLayout.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("TAG", "assginVandorToWarehouse:2 ");
                    sSelected = position;
                    if (comingFrom.equals("vendor")) {
                        ((VendorWarehouseActivity) context).mappedSelectedStatus = true;
                        ((VendorWarehouseActivity) context).selectedwareHouseToUnMap = warehouse;
                        ((VendorWarehouseActivity) context).showMargin();
                        ((VendorWarehouseActivity) context).unAsssignLayout.setVisibility(View.VISIBLE);
                    }
                    if (comingFrom.equals("user")) {
                        ((UserWarehouseActivity) context).mappedSelectedStatus = true;
                        ((UserWarehouseActivity) context).selectedwareHouseToUnMap = warehouse;
                        ((UserWarehouseActivity) context).showMargin();
                        ((UserWarehouseActivity) context).unAsssignLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Rebinds every row, which is how the previously selected row's icon turns grey
                // again.
                notifyDataSetChanged();
            }
        });
    }

}
