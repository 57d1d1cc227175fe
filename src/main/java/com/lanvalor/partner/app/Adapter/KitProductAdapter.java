/*
 * Defines a RecyclerView adapter and holder for kit product rows inflated from
 * list_of_kit_product. getItemCount returns 0 and onBindViewHolder sets nothing. As written, the
 * RecyclerView creates no rows, and the holder's views are only looked up, never filled.
 */
package com.lanvalor.partner.app.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;

public class KitProductAdapter extends RecyclerView.Adapter<KitProductAdapter.Adapter> {

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_kit_product, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With zero items, the RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    /**
     * Caches the row's layout, image and five text views: code, name, price, slot and kit value.
     */
    public class Adapter extends RecyclerView.ViewHolder{
        LinearLayout parentLayout;
        ImageView productImage;
        TextView productCode,productName,productPrice,productSlot,kitValue;

        public Adapter(@NonNull View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parent_layout);
            productImage = itemView.findViewById(R.id.food_item_image_iv);
            productCode = itemView.findViewById(R.id.food_item_code_iv);
            productName = itemView.findViewById(R.id.food_item_name_tv);
            productPrice = itemView.findViewById(R.id.price_tv);
            productSlot = itemView.findViewById(R.id.slot_tv);
            kitValue = itemView.findViewById(R.id.food_item_value_tv);
        }
    }
}
