/*
 * Shows one circle per entry of totalDates, labelled with the short weekday and the model's
 * getDate() value, and lets the user pick dates for the shift given by selectedShiftId. Dates that
 * also appear in mealsMenuResponse are drawn with the active fill and disabled. A tap toggles the
 * date's selected flag in totalDates and records or clears its "yyyy-MM-dd" string in
 * selectedDate. It also adds or removes entries in the two static lists postCohortModelList and
 * updateCohortModelList, then calls notifyDataSetChanged. ShiftActivity.mealStatus picks the mode:
 * "new" fills the lists only from taps, while any other value also seeds updateCohortModelList
 * with the dates already in the response.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.MealsMenuActivity;
import com.lanvalor.partner.app.Activities.ShiftActivity;
import com.lanvalor.partner.app.Contract.ShiftContract;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.PostCohortModel;
import com.lanvalor.partner.app.Request.UpdateShiftMealModel;
import com.lanvalor.partner.app.Response.DateInterValModel;
import com.lanvalor.partner.app.Response.MealsMenuData;
import com.lanvalor.partner.app.Response.MealsMenuResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShiftMealAdapter extends RecyclerView.Adapter<ShiftMealAdapter.Adapter> {


    private final Context context;
    /**
     * Shift id as text. Each tap that selects a date parses it with Integer.valueOf, so it must
     * hold a decimal integer or that tap throws NumberFormatException.
     */
    private final String selectedShiftId;
    /**
     * Reassigned from mealsMenuResponse.getData() at the start of every bind.
     */
    private List<MealsMenuData> responseMenuList = new ArrayList<>();
    String strDate;
    /**
     * One slot per date, sized once in the constructor from totalDates.size(). A slot holds the
     * tapped date's "yyyy-MM-dd" string while that date is selected and null otherwise, and
     * binding paints the selected fill wherever the slot is non-null.
     */
    private final String[] selectedDate;
    /**
     * Static, so the list is shared by all instances and keeps its entries when a new adapter is
     * made. This class adds and removes entries but never clears the list.
     */
    public static List<PostCohortModel> postCohortModelList = new ArrayList<>();
    /**
     * Static like postCohortModelList. Besides taps in both modes, update-mode binding adds the
     * dates already present in the response.
     */
    public static List<UpdateShiftMealModel> updateCohortModelList = new ArrayList<>();
    public boolean isClickable = true;
    Set<UpdateShiftMealModel> updateShiftMealModelSet = new HashSet<>();
    /**
     * Kept by reference, so the set() calls that swap in a new DateInterValModel on each toggle
     * also change the caller's list.
     */
    private List<DateInterValModel> totalDates = new ArrayList<>();
    private MealsMenuResponse mealsMenuResponse = new MealsMenuResponse();

    ShiftContract.ShiftMealClick mListener;

    public ShiftMealAdapter(Context context, List<DateInterValModel> totalDates, MealsMenuResponse mealsMenuResponse, String shiftId, ShiftContract.ShiftMealClick mListener) {
        this.context = context;
        this.totalDates = totalDates;
        this.mealsMenuResponse = mealsMenuResponse;
        this.selectedShiftId = shiftId;
        this.mListener = mListener;
        selectedDate = new String[totalDates.size()];
    }


    @Override
    public Adapter onCreateViewHolder(ViewGroup parent, final int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shift_meal_item, parent, false);
        return new Adapter(layoutView);
    }


    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {
        responseMenuList = mealsMenuResponse.getData();
        // The check ignores case, so "new" or "NEW" takes this branch, and every other value takes
        // the update branch below.
        if (ShiftActivity.mealStatus.equalsIgnoreCase("new")) {
            // This "yyyy-MM-dd" string is the key compared with each response date and stored in
            // the models, so the response must use the same form for a date to match.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Log.e("day", "" + getWeekDay1(formatter.format(totalDates.get(position).getTime())));

            String date1 = getddMMM(formatter.format(totalDates.get(position).getTime()));
            String day = getWeekDay1(formatter.format(totalDates.get(position).getTime()));
            // When getDate() is 1, the short month name from getddMMM is added after it, so the
            // label is the weekday, a line break, then "1, " and the month. Any other value shows
            // the weekday, a line break and the value alone.
            if (totalDates.get(position).getDate() == 1) {
                holder.tv_date.setText(day + "\n" + totalDates.get(position).getDate() + ", " + date1);
            } else {
                holder.tv_date.setText(day + "\n" + totalDates.get(position).getDate());
            }
            String dates = formatter.format(totalDates.get(position).getTime());
            Log.e("dates", "" + dates);

            // In this branch the selected fill is applied before the response loop, so a date that
            // is both tapped and in the response ends up with the active fill.
            if (selectedDate[position] != null) {
                holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.selected_meal_circle_fill));
            }
            // setEnabled(false) is what blocks taps on a matched date. The setOnClickListener call
            // below makes the view clickable again, but a disabled view performs no click.
            for (int i = 0; i < mealsMenuResponse.getData().size(); i++) {
                if (dates.equalsIgnoreCase(mealsMenuResponse.getData().get(i).getDate())) {
                    Log.e("statustrue", "true");
                    Log.e("staticdate", "" + dates);
                    Log.e("responsedate", "" + mealsMenuResponse.getData().get(i).getDate());
                    System.out.println("responsedate " + mealsMenuResponse.getData().get(i).getDate());
                    strDate = mealsMenuResponse.getData().get(i).getDate();
                    System.out.println("STRDATE-" + strDate);
                    holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.active_meal_circle_fill));
                    holder.tv_date.setEnabled(false);
                    holder.tv_date.setClickable(false);
                } else {
                    Log.e("status", "false");
                }
            }

            holder.tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag in totalDates, not selectedDate, decides whether this tap selects
                    // or deselects.
                    if (totalDates.get(position).isSelected()) {

                        // Entries are matched by date string. Deselecting here does not touch
                        // updateCohortModelList, so an entry added there when this date was
                        // selected stays.
                        for (int i = 0; i < postCohortModelList.size(); i++) {
                            if (postCohortModelList.get(i).getAvailableDate().equalsIgnoreCase(dates)) {
                                postCohortModelList.remove(i);
                            }
                        }
                        holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.meal_circle_fill));

                        // A new model with the date and time copied over replaces the old one,
                        // instead of the old one being changed in place. Only the selected flag
                        // differs.
                        DateInterValModel dateInterValModel = new DateInterValModel();
                        dateInterValModel.setSelected(false);
                        dateInterValModel.setDate(totalDates.get(position).getDate());
                        dateInterValModel.setTime(totalDates.get(position).getTime());
                        totalDates.set(position, dateInterValModel);
                        // Clearing the slot stops the next bind from repainting the selected fill.
                        selectedDate[holder.getAdapterPosition()] = null;
                    } else {


                        holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.selected_meal_circle_fill));

                        DateInterValModel dateInterValModel = new DateInterValModel();
                        dateInterValModel.setSelected(true);
                        dateInterValModel.setDate(totalDates.get(position).getDate());
                        dateInterValModel.setTime(totalDates.get(position).getTime());
                        totalDates.set(position, dateInterValModel);

                        PostCohortModel postCohortModel = new PostCohortModel();
                        postCohortModel.setAvailableDate(dates);
                        // Integer.valueOf throws NumberFormatException if the cohort id or the
                        // shift id is null or not a decimal integer. In that case neither list
                        // gets an entry for this tap, although the fill and the totalDates flag
                        // have already changed.
                        postCohortModel.setCohortId(Integer.valueOf(MealsMenuActivity.selectedCohortId));
                        postCohortModel.setShiftId(Integer.valueOf(selectedShiftId));
                        postCohortModelList.add(postCohortModel);

                        UpdateShiftMealModel updateShiftMealModel = new UpdateShiftMealModel();
                        updateShiftMealModel.setAvailableDate(dates);
                        updateCohortModelList.add(updateShiftMealModel);
                        selectedDate[holder.getAdapterPosition()] = dates;
                    }
                    // Rebinds every row, so each circle is repainted from totalDates, selectedDate
                    // and the response.
                    notifyDataSetChanged();
                    // In this mode the confirm button follows postCohortModelList. Deselecting the
                    // last picked date hides the button and skips the listener, while any
                    // remaining entry shows it and calls onDateMealClick.
                    if (postCohortModelList.size() == 0) {
                        ShiftActivity.tv_confirm.setVisibility(View.GONE);
                    } else {
                        ShiftActivity.tv_confirm.setVisibility(View.VISIBLE);
                        mListener.onDateMealClick();
                    }
                    Log.e("postCohortModelListSize", "" + postCohortModelList.size());
                    Log.e("updateCohortModelList", "" + updateCohortModelList.size());
                }
            });
        } else {

            // Update mode uses the same labelling, but dates already in the response are also
            // treated as selected and listed for update.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Log.e("month", "" + formatter.format(totalDates.get(position).getTime()));
            Log.e("day", "" + getWeekDay1(formatter.format(totalDates.get(position).getTime())));
            String day = getWeekDay1(formatter.format(totalDates.get(position).getTime()));
            String date1 = getddMMM(formatter.format(totalDates.get(position).getTime()));
            if (totalDates.get(position).getDate() == 1) {
                holder.tv_date.setText(day + "\n" + totalDates.get(position).getDate() + ", " + date1);
            } else {
                holder.tv_date.setText(day + "\n" + totalDates.get(position).getDate());
            }
            String dates = formatter.format(totalDates.get(position).getTime());
            Log.e("dates", "" + dates);

            // Each bind in update mode appends an entry to updateCohortModelList for every
            // matching response date that is not already listed there.
            for (int i = 0; i < mealsMenuResponse.getData().size(); i++) {
                if (dates.equalsIgnoreCase(mealsMenuResponse.getData().get(i).getDate())) {
                    Log.e("statustrue", "true");
                    Log.e("staticdate", "" + dates);
                    Log.e("responsedate", "" + mealsMenuResponse.getData().get(i).getDate());
                    System.out.println("responsedate " + mealsMenuResponse.getData().get(i).getDate());
                    strDate = mealsMenuResponse.getData().get(i).getDate();
                    System.out.println("STRDATE-" + strDate);
                    holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.active_meal_circle_fill));
                    holder.tv_date.setEnabled(false);
                    holder.tv_date.setClickable(false);

                    // Marking the matched date selected in totalDates means that a tap reaching
                    // this row's listener would take the deselect path.
                    DateInterValModel dateInterValModel = new DateInterValModel();
                    dateInterValModel.setSelected(true);
                    dateInterValModel.setDate(totalDates.get(position).getDate());
                    dateInterValModel.setTime(totalDates.get(position).getTime());
                    totalDates.set(position, dateInterValModel);
                    UpdateShiftMealModel updateShiftMealModel = new UpdateShiftMealModel();
                    updateShiftMealModel.setAvailableDate(mealsMenuResponse.getData().get(i).getDate());
                    // Duplicates are checked by date, ignoring case. Binding the same row twice,
                    // for example after notifyDataSetChanged, adds the date only once.
                    boolean alreadyListed = false;
                    for (UpdateShiftMealModel listed : updateCohortModelList) {
                        if (dates.equalsIgnoreCase(listed.getAvailableDate())) {
                            alreadyListed = true;
                        }
                    }
                    if (!alreadyListed) {
                        updateCohortModelList.add(updateShiftMealModel);
                    }


                } else {
                    Log.e("status", "false");
                }
            }
            Log.e("responseMenuListSize", "" + responseMenuList.size());

            // Here the selected fill is applied after the response loop, the reverse of the
            // new-mode order, so a tapped date keeps the selected fill.
            if (selectedDate[position] != null) {
                holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.selected_meal_circle_fill));
            }

            holder.tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselecting in this mode removes entries from updateCohortModelList only.
                    // postCohortModelList keeps any entry added for this date.
                    if (totalDates.get(position).isSelected()) {

                        for (int i = 0; i < updateCohortModelList.size(); i++) {
                            if (updateCohortModelList.get(i).getAvailableDate().equalsIgnoreCase(dates)) {
                                updateCohortModelList.remove(i);
                            }
                        }
                        holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.meal_circle_fill));

                        DateInterValModel dateInterValModel = new DateInterValModel();
                        dateInterValModel.setSelected(false);
                        dateInterValModel.setDate(totalDates.get(position).getDate());
                        dateInterValModel.setTime(totalDates.get(position).getTime());
                        totalDates.set(position, dateInterValModel);
                        selectedDate[holder.getAdapterPosition()] = null;
                    } else {


                        holder.tv_date.setBackground(context.getResources().getDrawable(R.drawable.selected_meal_circle_fill));

                        DateInterValModel dateInterValModel = new DateInterValModel();
                        dateInterValModel.setSelected(true);
                        dateInterValModel.setDate(totalDates.get(position).getDate());
                        dateInterValModel.setTime(totalDates.get(position).getTime());
                        totalDates.set(position, dateInterValModel);

                        PostCohortModel postCohortModel = new PostCohortModel();
                        postCohortModel.setAvailableDate(dates);
                        postCohortModel.setCohortId(Integer.valueOf(MealsMenuActivity.selectedCohortId));
                        postCohortModel.setShiftId(Integer.valueOf(selectedShiftId));
                        postCohortModelList.add(postCohortModel);

                        UpdateShiftMealModel updateShiftMealModel = new UpdateShiftMealModel();
                        updateShiftMealModel.setAvailableDate(dates);
                        updateCohortModelList.add(updateShiftMealModel);
                        selectedDate[holder.getAdapterPosition()] = dates;

                    }
                    // Unlike in new mode, the confirm button is shown and the listener called
                    // after every tap, whether it selected or deselected.
                    ShiftActivity.tv_confirm.setVisibility(View.VISIBLE);
                    mListener.onDateMealClick();
                    Log.e("postCohortModelListSize", "" + postCohortModelList.size());
                    Log.e("updateCohortModelList", "" + updateCohortModelList.size());
                }
            });

        }
        Log.e("updateCohortModelList", "" + updateCohortModelList.size());
        // A non-recyclable holder is not reused for another date, so a disabled state, fill or
        // listener set for one date does not carry over to another.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return totalDates == null ? 0 : totalDates.size();
    }

    /**
     * Parses "yyyy-MM-dd" and returns the short weekday name in the default locale, such as "Mon"
     * in English. If parsing fails, the input string is returned as is.
     */
    public static String getWeekDay1(String d) {
        SimpleDateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputParser = new SimpleDateFormat("EEE");
        String time = null;
        try {
            time = outputParser.format(inputParser.parse(d));
        } catch (ParseException e) {
            e.printStackTrace();
            return d;
        }
        return time;
    }

    /**
     * Same parse as getWeekDay1, but it prints with pattern "MMM", the short month name, such as
     * "Mar" in English. If parsing fails, the input is returned.
     */
    public static String getddMMM(String d) {
        SimpleDateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputParser = new SimpleDateFormat("MMM");
        String time = null;
        try {
            time = outputParser.format(inputParser.parse(d));
        } catch (ParseException e) {
            e.printStackTrace();
            return d;
        }
        return time;
    }


    /**
     * Holder with the single date circle. All of its state is set during binding.
     */
    public class Adapter extends RecyclerView.ViewHolder {

        public TextView tv_date;

        public Adapter(View layoutView) {
            super(layoutView);
            tv_date = layoutView.findViewById(R.id.tv_date);

        }
    }

    /**
     * Same conversion as ShiftAdapter.getTimeF: "hh:mm:ss" goes in and "hh a" comes out, so
     * "09:30:00" becomes "09 AM". If parsing fails, the input is returned.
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
