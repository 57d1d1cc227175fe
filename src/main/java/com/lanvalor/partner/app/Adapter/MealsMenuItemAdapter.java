/*
 * Shows meals as grid cells with the variant name, start and end times cut to the hour with an
 * AM/PM marker, and an image loaded from a fixed media path plus the meal's image id. Tapping a
 * cell opens ShiftActivity with the product name, the mv id as productId, the menu id and
 * ComingFrom set to "MealsMenu".
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ShiftActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.Meal;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

// RECYCLE VIEW ADAPTER TO DISPLAY MEALS MENUS ITEM AS PER MEALS MENUS
public class MealsMenuItemAdapter extends RecyclerView.Adapter<MealsMenuItemAdapter.ViewHolder> {

    private Context context;
    private List<Meal> mealList;
    /**
     * Reassigned on every bind and used only within that call.
     */
    private Picasso picasso;

    // CONSTRUCTOR
    public MealsMenuItemAdapter(Context context, List<Meal> mealList) {
        this.context = context;
        this.mealList = mealList;
    }

    // INFLATING THE LAYOUT AS PER VIEW TYPE
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item root in XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.meals_menu_items, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // INITIALIZE THE VIEWS AS PER LAYOUT
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Concatenating with "" turns each value into text, a null showing as "null".
        holder.tv_item_name.setText("" + mealList.get(position).getVariantName());
        holder.tv_start_time.setText("" + getTimeF(mealList.get(position).getShiftStartTime()));
        holder.tv_end_time.setText("" + getTimeF(mealList.get(position).getShiftEndTime()));
        picasso = Picasso.with(context);
        try {
            // The placeholder shows while loading and the error drawable if the load fails; the
            // catch only covers exceptions thrown while building the request.
            picasso.load("https://s3.ap-south-1.amazonaws.com/partner-media/dcprod/" + mealList.get(position).getImageId()).placeholder(R.drawable.ic_loading).error(R.drawable.ic_no_image).into(holder.item_image);
        } catch (Exception e) {
            picasso.load(R.drawable.ic_no_image).fit().into(holder.item_image);
        }

        // WHEN ITEM IS CLICKED ON SHIFT
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the list at tap time using the bound position; ids are
                // turned into strings before being put as extras.
                Intent intentShift = new Intent(context, ShiftActivity.class);
                intentShift.putExtra("productName", mealList.get(position).getVariantName());
                intentShift.putExtra("productId", "" + mealList.get(position).getMvId());
                intentShift.putExtra("menuId", "" + mealList.get(position).getMenuId());
                intentShift.putExtra("ComingFrom", "MealsMenu");
                context.startActivity(intentShift);

                Log.e("varientID", "" + mealList.get(position).getVariantId());
            }
        });
    }

    // TO FORMAT TIME
    public static String getTimeF(String time) {
        // Parses hh:mm:ss and keeps only the hour with an AM/PM marker, so "09:30:00" becomes "09
        // AM" in an English locale; on a parse failure the input is returned unchanged.
        SimpleDateFormat sd = new SimpleDateFormat("hh:mm:ss");
        SimpleDateFormat td = new SimpleDateFormat("hh a");
        String formatedTime = time;
        try {
            formatedTime = td.format(sd.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatedTime;
    }

    // GET ITEM COUNT
    @Override
    public int getItemCount() {
        // mealList must be non-null.
        return mealList.size();
    }

    // VIEWHOLDER CLASS OF RECYCLERVIEW
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_name, tv_start_time, tv_end_time;
        private ImageView item_image;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }
}
