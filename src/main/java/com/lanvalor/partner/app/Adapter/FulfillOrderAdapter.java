/*
 * Shows the lines of an order in a RecyclerView. It reads the list and the total label straight
 * from the hosting FulfillOrderActivity instead of keeping its own copy. Each bind fills one row
 * with its number, name, unit offer price and line total, then recomputes the order total over the
 * whole list and writes it to the activity's totalTv. For a "new" order the row shows plus and
 * minus buttons that move the item count between 0 and the ordered quantity and then redraw every
 * row. Other statuses show the fixed quantity instead.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.FulfillOrderActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.OrderDetailList;

public class FulfillOrderAdapter extends RecyclerView.Adapter<FulfillOrderAdapter.Adapter>{
    /**
     * total is summed again from the whole list on each bind. The click handlers also reset it to 0
     * before notifyDataSetChanged.
     */
    private Double total = 0.0,subTotal;
    private Context context;
    /**
     * Compared with "new" on each bind to choose between editable counts and a read-only quantity.
     */
    private String orderStatus;

    public FulfillOrderAdapter(Context context, String orderStatus) {
        this.context = context;
        this.orderStatus = orderStatus;
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter adapter, final int position) {
        // The context must be a FulfillOrderActivity; the same cast and its shared ordersLists
        // list are used again in getItemCount and in the total loop.
        final OrderDetailList orderDetailList = ((FulfillOrderActivity)context).ordersLists.get(position);

        try {
            adapter.itemNo.setText(String.valueOf(position+1));
            adapter.itemName.setText(orderDetailList.getName());
            adapter.itemOriginalPrice.setText("Rs. "+String.valueOf(orderDetailList.getOffer_price()));

            // The line total is offer price times selected count. For example, price 20 with count
            // 3 gives 60, shown as "Rs. 60.0" because subTotal is a Double.
            subTotal = orderDetailList.getOffer_price()*orderDetailList.getItem_Count();
            adapter.itemTotalPrice.setText("Rs. "+subTotal);
            // Every row in the list is summed, so rebinding a row does not change the total.
            total = 0.0;
            for (OrderDetailList item : ((FulfillOrderActivity)context).ordersLists) {
                total = total+item.getOffer_price()*item.getItem_Count();
            }

            // For orderStatus "new" the count editor is shown and the fixed quantity hidden. A
            // null orderStatus throws NullPointerException here, which the catch below only logs.
            if(orderStatus.equals("new")) {
                adapter.itemQty.setVisibility(View.GONE);
                adapter.addview.setVisibility(View.VISIBLE);
                adapter.itemAddSelector.setVisibility(View.VISIBLE);
                adapter.itemSubtractSelector.setVisibility(View.VISIBLE);
                adapter.itemSelectedCount.setText(String.valueOf(orderDetailList.getItem_Count()));
            } else {
                adapter.addview.setVisibility(View.GONE);
                adapter.itemQty.setVisibility(View.VISIBLE);
                adapter.itemQty.setText(String.valueOf(orderDetailList.getItem_quantity()));
            }

            ((FulfillOrderActivity)context).totalTv.setText("Rs. "+total);

            adapter.itemSubtractSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never goes below zero; at zero the tap does nothing.
                    if(orderDetailList.getItem_Count()>0){
                        orderDetailList.setItem_Count(orderDetailList.getItem_Count()-1);
                        total = 0.0;
                        // notifyDataSetChanged rebinds every row, so each line total and the
                        // activity total are redrawn from the new count.
                        notifyDataSetChanged();
                    }
                }
            });

            adapter.itemAddSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is capped at the ordered item_quantity; for example, with quantity
                    // 2 a third tap on add is ignored.
                    if(orderDetailList.getItem_Count()<orderDetailList.getItem_quantity()){
                        orderDetailList.setItem_Count(orderDetailList.getItem_Count()+1);
                        total = 0.0;
                        notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception x){
            // Any exception while binding is only logged, so the row may be left partly filled.
            x.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_pre_placed_order, parent, false);
        view.setTag(viewType);
        return new Adapter(view);
    }

    @Override
    public int getItemCount() {
        // A null list in the activity gives an empty RecyclerView.
        return ((FulfillOrderActivity)context).ordersLists==null?0:((FulfillOrderActivity)context).ordersLists.size();
    }

    /**
     * Holds the row views, looked up once from list_of_pre_placed_order when the holder is
     * created.
     */
    public class Adapter extends RecyclerView.ViewHolder{
        TextView itemNo,itemName,itemOriginalPrice,itemTotalPrice,itemQty;
        LinearLayout addview;
        Button itemSubtractSelector,itemAddSelector;
        TextView itemSelectedCount;

        public Adapter(@NonNull View itemView) {
            super(itemView);

            itemNo = itemView.findViewById(R.id.item_count_tv);
            itemName = itemView.findViewById(R.id.checkout_item_name);
            itemOriginalPrice = itemView.findViewById(R.id.checkout_offer_cost);
            itemTotalPrice = itemView.findViewById(R.id.checkout_selecteditem_cost);
            itemQty = itemView.findViewById(R.id.checkout_item_qty);
            addview = itemView.findViewById(R.id.addview);
            itemSubtractSelector = itemView.findViewById(R.id.item_selector_subtract);
            itemAddSelector = itemView.findViewById(R.id.item_selector_add);
            itemSelectedCount = itemView.findViewById(R.id.itemselected_count);
        }
    }
}
