/*
 * Binds recent orders to rows that show the order id, a time converted from a timestamp and
 * shifted forward by five and a half hours, and a colored status label. onBindViewHolder calls
 * getTime for the time text, splits it at the comma into time and date lines, then maps the raw
 * status to a label and background. Tapping a row opens FulfillOrderActivity with the order id,
 * the dc_code value and the label text. That screen therefore receives the label picked in the
 * switch, not the raw status.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.FulfillOrderActivity;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.RecentOrdersList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecentOrdersAdapter extends RecyclerView.Adapter<RecentOrdersAdapter.Adapter> {

    /**
     * Kept by reference; the adapter reads the caller's list directly on every count and bind.
     */
    List<RecentOrdersList> ordersLists;
    private Context context;

    public RecentOrdersAdapter(Context context , List<RecentOrdersList> ordersLists){
        this.context = context;
        this.ordersLists = ordersLists;
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {

        final RecentOrdersList recentOrdersList = ordersLists.get(position);

        try {

            // This is set before any date or status step, so it keeps its value even when the
            // catch below runs.
            holder.orderId.setText(recentOrdersList.getId());

            // Any parse or split failure here lands in the catch below, which clears the row's
            // date, status and click handler.
            String dt = getTime(recentOrdersList.getCreated_at());

            // getTime returns "hh:mm a,dd-MM-yyyy", so index 0 is the time (for example "12:15
            // AM") and index 1 is the date, each placed on its own line.
            String[] timedate = dt.split(",");

            holder.orderkDate.setText(timedate[0]+"\n"+timedate[1]);

            Log.e("TAG", "onPostExecuteConcludedActivity $$$$$" + recentOrdersList.getStatus());

            // The label is made visible first because a recycled holder may still be hidden from a
            // completed order bound earlier.
            holder.orderStatus.setVisibility(View.VISIBLE);
            // Raw statuses are matched in lower case; a null status throws here and is handled by
            // the catch.
            switch (recentOrdersList.getStatus().toLowerCase()) {
                // pre_placed shows as "new" on orange, and placed shows as "processing" on red.
                case "pre_placed":
                    holder.orderStatus.setText("new");
                    holder.orderStatus.setBackground(context.getResources().getDrawable(R.drawable.orange_rounded_corner));
                    break;
                case "placed":
                    holder.orderStatus.setText("processing");
                    holder.orderStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rounded_corner));
                    break;
                // Completed rows hide the label but still set its text, because the click handler
                // sends that text as the orderStatus extra.
                case "completed":
                    holder.orderStatus.setVisibility(View.GONE);
                    holder.orderStatus.setText("completed");
                    holder.orderStatus.setBackground(context.getResources().getDrawable(R.drawable.green_round_corner));
                    break;
                // partially_completed is handled exactly like completed, including the "completed"
                // text sent on click.
                case "partially_completed":
                    holder.orderStatus.setVisibility(View.GONE);
                    holder.orderStatus.setText("completed");
                    holder.orderStatus.setBackground(context.getResources().getDrawable(R.drawable.green_round_corner));
                    break;
                // Any other status is shown as its own lower-cased value on red.
                default:
                    holder.orderStatus.setText(recentOrdersList.getStatus().toLowerCase());
                    holder.orderStatus.setBackground(context.getResources().getDrawable(R.drawable.red_rounded_corner));
                    break;
            }

            // The new listener replaces any listener left on the recycled holder and captures this
            // row's model.
            holder.orderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent homeIntent = new Intent(context, FulfillOrderActivity.class);
                    homeIntent.putExtra("orderId", recentOrdersList.getId());
                    homeIntent.putExtra("dcCode", recentOrdersList.getDc_code());
                    // This sends the displayed label (for example "processing"), not the raw
                    // status string.
                    homeIntent.putExtra("orderStatus", holder.orderStatus.getText().toString());
                    // NEW_TASK lets startActivity work even when context is not an Activity.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(homeIntent);

                }
            });

        } catch (Exception exe) {
            holder.orderkDate.setText("");
            holder.orderStatus.setText("");
            holder.orderLayout.setOnClickListener(null);
            exe.printStackTrace();
        }
    }

    /**
     * Turns text such as "...T18:45:00.000Z" into "hh:mm a,dd-MM-yyyy" after adding 5 h 30 min.
     * The 'Z' is a quoted literal, so no zone is read from the string, and both formats use the
     * device's default time zone. A parse error is caught inside, and the caller's catch then gets
     * the exception raised when the unset date is used.
     */
    public String getTime(String dateStr) throws ParseException {
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat toFormat = new SimpleDateFormat("hh:mm a,dd-MM-yyyy");
        Date date = null;
        try {
            date = fromFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // shift the parsed time by +05:30
        date.setHours(date.getHours() + 5);
        // Date rolls overflow into larger fields: 18:45 becomes 23:45 after the hour step, and
        // 00:15 of the next day after this step (45 + 30 = 75 minutes).
        date.setMinutes(date.getMinutes() + 30);

        String formatted = toFormat.format(date);
        Log.e("DATE", "" + formatted);
        return formatted;
    }

    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the view gets the parent's layout params while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_order_details, parent, false);
        view.setTag(viewType);
        return new Adapter(view);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.ordersLists == null ? 0 : this.ordersLists.size();
    }

    /**
     * Finds the row's views once per inflated row, so binds don't search the view tree again.
     */
    public class Adapter extends RecyclerView.ViewHolder {

        public TextView orderkDate , orderId  , orderStatus;
        public RelativeLayout orderLayout;

        public Adapter(View itemView) {
            super(itemView);

            orderkDate = (TextView) itemView.findViewById(R.id.date);
            orderId = (TextView) itemView.findViewById(R.id.order_id);
            orderStatus = (TextView) itemView.findViewById(R.id.order_status);
            orderLayout = (RelativeLayout) itemView.findViewById(R.id.order_layout);

        }
    }
}
