/*
 * Shows products as rows with the variant name, an offer price in rupees and an image that Picasso
 * loads from an address built from the image id. Tapping a row opens ShiftActivity with the
 * product's name, its id as text and a ComingFrom value of "SelectProduct". All binding sits
 * inside one try, so an exception leaves the row partly set and is only printed.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ShiftActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.MealsMenuProductModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectProductsAdapter extends RecyclerView.Adapter<SelectProductsAdapter.Adapter> {

    private List<MealsMenuProductModel> mealsMenuProductModelList;
    private Context context;
    /**
     * Reassigned on every bind and holds the last instance obtained.
     */
    private Picasso picasso;

    public SelectProductsAdapter(Context context , List<MealsMenuProductModel> mealsMenuProductModelList){

        this.context = context;
        this.mealsMenuProductModelList = mealsMenuProductModelList;
    }


    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_product_item, parent, false);

        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {

        try {

            holder.tv_product_name.setText(mealsMenuProductModelList.get(position).getVariantName());

            holder.tv_offer_price.setText("Offer Price: ₹ "+mealsMenuProductModelList.get(position).getOfferPrice());

            // position is captured at bind time, and the listener reads the list at that index
            // when clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ShiftActivity.class);
                    intent.putExtra("productName", mealsMenuProductModelList.get(position).getVariantName());
                    // Joined with "" so the extra is stored as a String.
                    intent.putExtra("productId", ""+mealsMenuProductModelList.get(position).getId());
                    intent.putExtra("ComingFrom", "SelectProduct");
                    context.startActivity(intent);

                }
            });

            picasso = Picasso.with(context);

            try {

                // The placeholder shows while the image loads and the error image shows if the
                // download fails; the catch below handles exceptions thrown while the request is
                // being built.
                picasso.load("https://images.example/products/"
                        +mealsMenuProductModelList.get(position).getImageId())
                        .placeholder(R.drawable.ic_loading)
                        .error(R.drawable.ic_no_image)
                        .into(holder.iv_product_image);

            } catch (Exception e) {
                // Falls back to the no-image drawable, scaled to fit the view.
                picasso.load(R.drawable.ic_no_image)
                        .fit().into(holder.iv_product_image);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.mealsMenuProductModelList == null ? 0 : this.mealsMenuProductModelList.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        public TextView tv_product_name , tv_offer_price;
        ImageView iv_product_image;

        public Adapter(View itemView) {
            super(itemView);

            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_offer_price = (TextView) itemView.findViewById(R.id.tv_offer_price);

            iv_product_image = (ImageView) itemView.findViewById(R.id.iv_product_image);


        }


    }
}
