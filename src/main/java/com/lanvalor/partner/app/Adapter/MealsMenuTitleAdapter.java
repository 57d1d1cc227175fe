/*
 * Shows one row per menu day, with the weekday in upper case, the date reordered from yyyy-MM-dd
 * to dd-MM-yyyy, and a nested three-column grid of that day's meals. Each bind flattens the day's
 * shifts into one list of fresh Meal copies, shift by shift and meal by meal. That list goes to a
 * new MealsMenuItemAdapter set on the row's nested RecyclerView.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.Meal;
import com.lanvalor.partner.app.Response.MealsMenuData;
import com.lanvalor.partner.app.Response.Shift;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// RECYCLE VIEW ADAPTER TO DISPLAY WEEK DAYS AS PER MEALS MENUS
public class MealsMenuTitleAdapter extends RecyclerView.Adapter<MealsMenuTitleAdapter.ViewHolder> {

    private Context context;
    private List<MealsMenuData> mealsMenuDataList;
    /**
     * This and mealList are reassigned on every bind, so they refer only to the most recently
     * bound row.
     */
    private MealsMenuItemAdapter mealsMenuItemAdapter;
    private ArrayList<Meal> mealList = new ArrayList<>();
    private List<Shift> mealsMenuShiftList;

    // CONSTRUCTOR
    public MealsMenuTitleAdapter(Context context, List<MealsMenuData> mealsMenuDataList) {
        this.context = context;
        this.mealsMenuDataList = mealsMenuDataList;
    }

    // INFLATING THE LAYOUT AS PER VIEW TYPE
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meals_menu_title_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // INITIALIZE THE VIEWS AS PER LAYOUT
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int aposition) {
        // getWeekDay must be non-null; "monday" shows as "MONDAY," then two spaces and the
        // reformatted date.
        String displayDay = mealsMenuDataList.get(aposition).getWeekDay().toUpperCase();
        holder.tv_date_day.setText(displayDay + ",  " + getyyyyMMdd(mealsMenuDataList.get(aposition).getDate()));
        // A fresh list per bind, so nested adapters of earlier rows keep their own lists.
        mealList = new ArrayList<>();
        mealList.clear();

        // CREATING A LIST FOR THE RECYCLERVIEW
        for (int shiftPosition = 0; shiftPosition < mealsMenuDataList.get(aposition).getShifts().size(); shiftPosition++) {
            for (int mealPosition = 0; mealPosition < mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().size(); mealPosition++) {
                // Each entry is a new Meal copying only these seven fields from the source meal.
                Meal meal = new Meal();
                meal.setVariantName(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getVariantName());
                meal.setImageId(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getImageId());
                meal.setShiftStartTime(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getShiftStartTime());
                meal.setShiftEndTime(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getShiftEndTime());
                meal.setMenuId(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getMenuId());
                meal.setVariantId(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getVariantId());
                meal.setMvId(mealsMenuDataList.get(aposition).getShifts().get(shiftPosition).getMeals().get(mealPosition).getMvId());
                mealList.add(meal);
            }
        }
        mealsMenuItemAdapter = new MealsMenuItemAdapter(context, mealList);

        // Every bind sets a new three-column GridLayoutManager and a new adapter on the nested
        // list, replacing whatever a recycled holder had.
        holder.rv_meals_menu_item.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rv_meals_menu_item.setAdapter(mealsMenuItemAdapter);
        mealsMenuItemAdapter.notifyDataSetChanged();
        // Tells RecyclerView that adapter changes do not alter the nested list's own size.
        holder.rv_meals_menu_item.setHasFixedSize(true);
    }

    // TO DEFINE THE DATE FORMAT
    public static String getyyyyMMdd(String time) {
        // Reorders a yyyy-MM-dd string into dd-MM-yyyy, day first and year last; both formats use
        // the default locale.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = outputFormat.format(date);

        return str;
    }

    // GET ITEM COUNT
    @Override
    public int getItemCount() {
        // One row per menu day.
        return mealsMenuDataList.size();
    }

    // VIEWHOLDER CLASS OF RECYCLERVIEW
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date_day;
        private RecyclerView rv_meals_menu_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date_day = itemView.findViewById(R.id.tv_date_day);
            rv_meals_menu_item = itemView.findViewById(R.id.rv_meals_menu_item);
        }
    }
}
