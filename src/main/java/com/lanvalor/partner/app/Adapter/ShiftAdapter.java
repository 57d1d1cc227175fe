/*
 * Shows shifts as selectable rows, each with its start and end time cut down to hour and AM/PM,
 * and keeps one row highlighted. The highlighted position is held in row_index. A tap on a row
 * stores that row's id in the static shiftId, passes the id as text to the ShiftClick listener,
 * and calls notifyDataSetChanged, so every row is bound again and repaints itself as selected or
 * not. Binding reads ShiftActivity.mealCount for the selected row and, while the first row is
 * selected, writes its id into ShiftActivity.selectedShiftId.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.ShiftActivity;
import com.lanvalor.partner.app.Contract.ShiftContract;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.SelectShiftModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ShiftAdapter extends RecyclerView.Adapter<ShiftAdapter.Adapter> {
    private Context context;
    private List<SelectShiftModel> selectShiftModelList;
    /**
     * Position of the highlighted row. It starts at 0, so the first shift shows as selected before
     * any tap, and nothing here resets it when the list changes.
     */
    private int row_index = 0;
    /**
     * Static, so one value is shared by every ShiftAdapter and outlives the adapter. It holds the
     * first shift's id after row 0 is bound as the selected row, and the tapped shift's id after
     * each tap.
     */
    public static int shiftId;
    private ShiftContract.ShiftClick listener;

    public ShiftAdapter(Context context, List<SelectShiftModel> selectShiftModelList, ShiftContract.ShiftClick listener) {
        this.context = context;
        this.selectShiftModelList = selectShiftModelList;
        this.listener = listener;
    }


    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, final int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shift_item, parent, false);
        return new Adapter(layoutView);
    }


    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {

        holder.tv_start_time.setText(getTimeF(selectShiftModelList.get(position).getStartTime()));
        holder.tv_end_time.setText(getTimeF(selectShiftModelList.get(position).getEndTime()));
        // While row 0 is the selected row, binding it writes its id into
        // ShiftActivity.selectedShiftId and shiftId, so these hold the first shift as the default
        // until a click; once another row is selected, rebinding row 0 leaves them alone.
        if (position == 0 && row_index == 0) {
            ShiftActivity.selectedShiftId = String.valueOf(selectShiftModelList.get(position).getId());
            shiftId = selectShiftModelList.get(position).getId();
        }

        // The listener captures the position given at bind time. This stays correct because each
        // tap calls notifyDataSetChanged, which binds every row again with a new listener.
        holder.linear_layout_shift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                shiftId = selectShiftModelList.get(position).getId();
                listener.onShiftClick(String.valueOf(selectShiftModelList.get(position).getId()));
                // Rebinding all rows is what clears the highlight from the previously selected
                // row. Only the row matching the new row_index gets the selected colours.
                notifyDataSetChanged();
                Log.e("shiftId", "" + ShiftActivity.selectedShiftId);
            }
        });
        if (row_index == position) {
            holder.linear_layout_shift.setBackgroundColor(context.getResources().getColor(R.color.shiftSelected));
            holder.tv_start_time.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_end_time.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_active_meal_point.setTextColor(context.getResources().getColor(R.color.black));
            // Only the selected row shows the meal count; the else branch puts back the layout's
            // bullet, so a recycled holder does not keep a count it got while selected.
            holder.tv_active_meal_point.setText("" + ShiftActivity.mealCount);

        } else {
            holder.linear_layout_shift.setBackground(context.getResources().getDrawable((R.color.shiftUnselected)));
            holder.tv_start_time.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_end_time.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_active_meal_point.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_active_meal_point.setText(" •");
        }

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return selectShiftModelList == null ? 0 : selectShiftModelList.size();
    }

    public class Adapter extends RecyclerView.ViewHolder {

        public TextView tv_start_time;
        public TextView tv_end_time;
        public TextView tv_active_meal_point;
        private LinearLayout linear_layout_shift;


        public Adapter(View layoutView) {
            super(layoutView);
            initAllMealCardviews(layoutView);
        }

        private void initAllMealCardviews(View layoutView) {
            tv_start_time = layoutView.findViewById(R.id.tv_start_time);
            tv_end_time = layoutView.findViewById(R.id.tv_end_time);
            tv_active_meal_point = layoutView.findViewById(R.id.tv_active_meal_point);
            linear_layout_shift = layoutView.findViewById(R.id.linear_layout_shift);

        }
    }

    /**
     * Parses with "hh:mm:ss" and prints with "hh a" in the default locale, dropping minutes and
     * seconds, so in an English locale "09:30:00" becomes "09 AM". If parsing fails, the input is
     * returned unchanged and shown as sent. New formatters are made on each call because
     * SimpleDateFormat keeps mutable state.
     */
    public static String getTimeF(String d) {
        SimpleDateFormat inputParser = new SimpleDateFormat("hh:mm:ss");
        SimpleDateFormat outputParser = new SimpleDateFormat("hh a");
        String time = null;
        try {
            time = outputParser.format(inputParser.parse(d));
        } catch (ParseException e) {
            e.printStackTrace();
            return d;
        }
        return time;
    }
}
