/*
 * Shows warehouses as cards and keeps at most one row selected, marked by its check icon. On each
 * click the context is cast to VendorWarehouseActivity when comingFrom is "vendor" or to
 * UserWarehouseActivity when it is "user". That activity is then updated: its
 * unMappedSelectedStatus flag, its margin and its assignLayout visibility. Tapping the selected
 * row clears the selection. Tapping another row selects it and asks the activity to assign. If
 * that call returns false, the assign panel is shown and the warehouse is stored as
 * selectedwareHouseToMap. While the activity's mappedSelectedStatus is true, clicks are ignored.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.UserWarehouseActivity;
import com.lanvalor.partner.app.Activities.VendorWarehouseActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.WareHouseObject;

import java.util.List;

public class AllWarehouseAdapter extends RecyclerView.Adapter<AllWarehouseAdapter.Adapter> {

    /*Warehouse List*/
    List<WareHouseObject> wareHouseRespons;

    private Context context;
    /**
     * Picks which activity class the context is cast to. With any value other than "vendor" or
     * "user", a click only moves the check icon.
     */
    String comingFrom;

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_of_warehouse, parent, false);
        return new Adapter(v);
    }

    /**
     * Adapter position of the one selected row, or -1 for none. It is shared by all rows, so at
     * most one check icon is visible.
     */
    private int sSelected = -1;

    public AllWarehouseAdapter(Context context, List<WareHouseObject> wareHouseRespons, String comingFrom){

        this.context = context;
        this.wareHouseRespons = wareHouseRespons;
        this.comingFrom = comingFrom;

    }

    @Override
    public void onBindViewHolder(Adapter holder, final int position) {


        final WareHouseObject wareHouseObject = wareHouseRespons.get(position);



        /*Setting text on Text View*/
        if (sSelected == position) {
            holder.selectedWH.setVisibility(View.VISIBLE);
        }else {
            holder.selectedWH.setVisibility(View.GONE);
        }
        holder.warehouseName.setText(wareHouseObject.getName());
        holder.warehouseId.setText(wareHouseObject.getId());
        // The edit button is always hidden in this list.
        holder.edit.setVisibility(View.GONE);

        // Set a click listener for the card view.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true mappedSelectedStatus locks the selection, so the click does nothing. The
                // cast throws if the context is not that activity.
                if (comingFrom.equals("vendor") &&((VendorWarehouseActivity)context).mappedSelectedStatus){
                    return;
                }

                if (comingFrom.equals("user") &&((UserWarehouseActivity)context).mappedSelectedStatus){
                    return;
                }

                // Example: with row 2 selected, tapping row 2 sets sSelected to -1 and hides the
                // assign panel, while tapping row 5 moves the selection to 5.
                if (sSelected == position) {
                    Log.e("TAG", "assginVandorToWarehouse:1 ");
                    sSelected = -1;
                    if (comingFrom.equals("vendor")) {
                        ((VendorWarehouseActivity) context ).unMappedSelectedStatus =false;
                        ((VendorWarehouseActivity) context ).hideMargin();
                        ((VendorWarehouseActivity) context ).assignLayout.setVisibility(View.GONE);
                    }
                    if (comingFrom.equals("user")){
                        ((UserWarehouseActivity)context).unMappedSelectedStatus =false;
                        ((UserWarehouseActivity)context).hideMargin();
                        ((UserWarehouseActivity)context).assignLayout.setVisibility(View.GONE);
                    }
                    // Rebinds every row so the check icon disappears from the deselected card.
                    notifyDataSetChanged();
                }else {
                    Log.e("TAG", "assginVandorToWarehouse:2 ");
                    sSelected = position;
                    // Refreshes before calling the activity, so the icon moves whatever the
                    // assignment result is.
                    notifyDataSetChanged();
                    if (comingFrom.equals("vendor")) {
                        ((VendorWarehouseActivity) context ).unMappedSelectedStatus =true;
                        // False means the panel is shown and this warehouse is kept for a later
                        // mapping; true means the panel is hidden.
                        if (!((VendorWarehouseActivity) context).assginVandorToWarehouse(wareHouseObject)){
                            ((VendorWarehouseActivity) context).showMargin();
                            ((VendorWarehouseActivity) context).assignLayout.setVisibility(View.VISIBLE);
                            ((VendorWarehouseActivity) context).selectedwareHouseToMap = wareHouseObject;
                        }else {
                            ((VendorWarehouseActivity) context).hideMargin();
                            ((VendorWarehouseActivity) context ).assignLayout.setVisibility(View.GONE);
                        }
                    }
                    if (comingFrom.equals("user")){
                        ((UserWarehouseActivity)context).unMappedSelectedStatus =true;
                        if (!((UserWarehouseActivity) context).assginUserToWarehouse(wareHouseObject)){
                            ((UserWarehouseActivity) context ).assignLayout.setVisibility(View.VISIBLE);
                            ((UserWarehouseActivity)context).showMargin();
                            ((UserWarehouseActivity)context).selectedwareHouseToMap = wareHouseObject;
                        }else {
                            ((UserWarehouseActivity)context).hideMargin();
                            ((UserWarehouseActivity)context ).assignLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count, so a null list shows an empty list.
        return wareHouseRespons == null ? 0 : wareHouseRespons.size();
    }


    /**
     * View holder for one warehouse card, despite its name.
     */
    public class Adapter extends RecyclerView.ViewHolder {
        public TextView warehouseName;
        ImageView edit;
        ImageView selectedWH;
        CardView cardView;
        public TextView warehouseId;

        public Adapter(View itemView) {
            super(itemView);
            warehouseName = (TextView)itemView.findViewById(R.id.name);
            selectedWH = (ImageView)itemView.findViewById(R.id.select);
            edit = (ImageView)itemView.findViewById(R.id.edit_button);
            warehouseId = (TextView)itemView.findViewById(R.id.id);
            cardView = (CardView) itemView.findViewById(R.id.card_view);

        }

    }
}
