/*
 * Lets a partner set or update a product's availability per shift and date, for the cohort, shift
 * type and date range chosen on MealsMenuActivity, read from that screen's static fields. onCreate
 * picks "new" or "update" mode from intent extras and labels the confirm button to match; listener
 * then asks ShiftPresenter for the shift list. onShiftSuccess fills a two-column shift grid and
 * requests meals for the first shift. onShiftMealSuccess records that shift id and builds a
 * four-column grid with one cell per day from startDate up to endDate. Selections live in
 * ShiftMealAdapter's static lists, which the confirm button sends and which are cleared after
 * loads, successes and back presses.
 */
package com.lanvalor.partner.app.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.ShiftAdapter;
import com.lanvalor.partner.app.Adapter.ShiftMealAdapter;
import com.lanvalor.partner.app.Contract.ShiftContract;
import com.lanvalor.partner.app.DataLoader.ShiftDataLoader;
import com.lanvalor.partner.app.Presenter.ShiftPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.PostMealDateConfirmModel;
import com.lanvalor.partner.app.Request.UpdateShiftMealRequest;
import com.lanvalor.partner.app.Response.DateInterValModel;
import com.lanvalor.partner.app.Response.GetShiftResponse;
import com.lanvalor.partner.app.Response.MealsMenuData;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.lanvalor.partner.app.Response.PostShiftResponseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShiftActivity extends AppCompatActivity implements ShiftContract.View, ShiftContract.ShiftClick, ShiftContract.ShiftMealClick {

    private ProgressBar progressBar;
    /**
     * The label text doubles as the mode flag: the confirm handler compares it with "CONFIRM
     * AVAILABILITY" to choose between a post and an update.
     */
    public static TextView tv_confirm;
    private RecyclerView rv_shift_list, rv_shift_meal_list;
    private ShiftAdapter shiftAdapter;
    private ShiftMealAdapter shiftMealAdapter;
    private ShiftDataLoader shiftDataLoader;
    private ShiftPresenter shiftPresenter;
    private MealsMenuResponse getMealMenuResponse = new MealsMenuResponse();
    private List<Date> newDateList = new ArrayList<>();
    /**
     * setDateData appends to this list without clearing it, so a caller reloading dates must clear
     * it first, as onShiftClick does.
     */
    private List<DateInterValModel> dateInterValModelList = new ArrayList<>();
    private List<MealsMenuData> responseMenuList = new ArrayList<>();
    /**
     * Static, so these values outlive the activity and carry over into the next launch.
     */
    public static String comingFrom, selectedShiftId, mealStatus, menuId, mealCount;
    public static String productName;
    public static String productId;
    public static TextView tv_product_name, tv_cohortName;
    /**
     * startDate and endDate hold yyyy-MM-dd strings taken from MealsMenuActivity. strShiftId stays
     * null until shift meals load or a shift is clicked.
     */
    private String startDate, endDate, strShiftId;
    private ImageView back;
    int shiftListSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift);
        initView();

        // Because comingFrom is static, a launch without this extra keeps the value from an
        // earlier launch.
        if (getIntent().getStringExtra("ComingFrom") != null) {
            comingFrom = getIntent().getStringExtra("ComingFrom");
        }

        // "MealsMenu" mode edits existing availability and also reads menuId, which the update
        // request needs.
        if (comingFrom.equalsIgnoreCase("MealsMenu")) {
            productName = getIntent().getStringExtra("productName");
            productId = getIntent().getStringExtra("productId");
            menuId = getIntent().getStringExtra("menuId");
            tv_product_name.setText(productName);
            tv_confirm.setText("UPDATE AVAILABILITY");
            mealStatus = "update";
        } else {
            productName = getIntent().getStringExtra("productName");
            productId = getIntent().getStringExtra("productId");
            tv_product_name.setText(productName);
            tv_confirm.setText("CONFIRM AVAILABILITY");
            mealStatus = "new";
        }
        // Must run after initView, because it sets handlers on the views built there and makes the
        // first presenter call.
        listener();
    }

    private void initView() {

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        rv_shift_list = (RecyclerView) findViewById(R.id.rv_shift_list);
        rv_shift_meal_list = (RecyclerView) findViewById(R.id.rv_shift_meal_list);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);

        tv_cohortName = (TextView) findViewById(R.id.tv_cohortName);
        back = (ImageView) findViewById(R.id.back);

        shiftDataLoader = new ShiftDataLoader(this);
        shiftPresenter = new ShiftPresenter(this, shiftDataLoader);

        // If MealsMenuActivity's fields are not usable, the exception is only printed, and
        // startDate and endDate stay null.
        try {
            startDate = MealsMenuActivity.getyyyyMMdd(MealsMenuActivity.tv_from_date.getText().toString());
            endDate = MealsMenuActivity.getyyyyMMdd(MealsMenuActivity.tv_to_date.getText().toString());
            tv_cohortName.setText("" + MealsMenuActivity.selectedCohortName);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns today plus 31 calendar days, formatted dd-MM-yyyy.
     */
    public static String getDateAfterThirtyDays() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 31);
        return dateFormat.format(calendar.getTime());
    }

    private void listener() {

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_confirm.getText().toString().equalsIgnoreCase("CONFIRM AVAILABILITY")) {
                    PostMealDateConfirmModel postMealDateConfirmModel = new PostMealDateConfirmModel();
                    postMealDateConfirmModel.setCohorts(ShiftMealAdapter.postCohortModelList);
                    // productId must be a numeric string, or Integer.valueOf throws.
                    postMealDateConfirmModel.setMvId(Integer.valueOf(productId));
                    shiftPresenter.postShiftMealList(postMealDateConfirmModel);
                } else {
                    UpdateShiftMealRequest updateShiftMealRequest = new UpdateShiftMealRequest();
                    // The cohort id comes from MealsMenuActivity and must also be numeric.
                    updateShiftMealRequest.setCohortId(Integer.valueOf(MealsMenuActivity.selectedCohortId));
                    // strShiftId is only set once shift meals have loaded or a shift is clicked;
                    // tapping before that does nothing.
                    if (strShiftId == null) {
                        return;
                    }
                    updateShiftMealRequest.setShiftId(Integer.valueOf(strShiftId));
                    updateShiftMealRequest.setAvailability(ShiftMealAdapter.updateCohortModelList);
                    shiftPresenter.updateShiftMealList(menuId, updateShiftMealRequest);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The static selection lists are cleared so the next opening of this screen starts
                // with no selections.
                ShiftMealAdapter.postCohortModelList.clear();
                ShiftMealAdapter.updateCohortModelList.clear();
            }
        });

        // Requests shifts of the type chosen on MealsMenuActivity; the answer arrives in
        // onShiftSuccess.
        shiftPresenter.getShiftList(MealsMenuActivity.selectedShiftTypeId);
    }

    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShiftSuccess(GetShiftResponse getShiftResponse) {
        // Only "success" builds the grid; a "failure" status changes nothing on screen.
        if (getShiftResponse.getStatus().equalsIgnoreCase("success")) {
            shiftListSize = getShiftResponse.getData().getList().size();
            shiftAdapter = new ShiftAdapter(ShiftActivity.this, getShiftResponse.getData().getList(), this);
            rv_shift_list.setLayoutManager(new GridLayoutManager(this, 2));
            rv_shift_list.setAdapter(shiftAdapter);
            shiftAdapter.notifyDataSetChanged();
            rv_shift_list.setHasFixedSize(true);
            // The first shift in the list is loaded by default, when the list is not empty.
            if (shiftListSize > 0) {
                // The first shift's id is passed as a string. It comes back with the meals in
                // onShiftMealSuccess, which records it as strShiftId.
                shiftPresenter.getShiftMealList(startDate, endDate, MealsMenuActivity.selectedCohortId, productId, String.valueOf(getShiftResponse.getData().getList().get(0).getId()));
            }
        } else if (getShiftResponse.getStatus().equalsIgnoreCase("failure")) {

        }
    }

    @Override
    public void onShiftMealSuccess(MealsMenuResponse mealsMenuResponse, String shiftId) {
        // Stores the number of meal entries as a string, for example "3" for three entries.
        mealCount = "" + mealsMenuResponse.getData().size();
        strShiftId = shiftId;
        responseMenuList = mealsMenuResponse.getData();
        setDateData(mealsMenuResponse, shiftId);
        shiftAdapter.notifyDataSetChanged();
        // A fresh date grid was just built with no picks, so any earlier selections are dropped to
        // match it.
        ShiftMealAdapter.postCohortModelList.clear();
        ShiftMealAdapter.updateCohortModelList.clear();
        if (mealsMenuResponse.getStatus().equalsIgnoreCase("failure")) {
            Toast.makeText(this, "" + mealsMenuResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddShiftMealSuccess(PostShiftResponseModel postShiftResponseModel) {
        if (postShiftResponseModel.getStatus().equalsIgnoreCase("success")) {
            // Reloads by finishing and relaunching with the same intent, so the same extras and
            // static fields drive a fresh fetch.
            finish();
            startActivity(getIntent());
            ShiftMealAdapter.postCohortModelList.clear();
            ShiftMealAdapter.updateCohortModelList.clear();
        }
    }

    @Override
    public void onUpdateShiftMealSuccess(PostShiftResponseModel postShiftResponseModel) {
        if (postShiftResponseModel.getStatus().equalsIgnoreCase("success")) {
            finish();
            startActivity(getIntent());
            ShiftMealAdapter.postCohortModelList.clear();
            ShiftMealAdapter.updateCohortModelList.clear();
        } else {
            Toast.makeText(this, "" + postShiftResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one DateInterValModel per day, copying the epoch millis, the day of month (1–31) and
     * the zero-based month (0–11) from the deprecated Date getters. A range of three days gives
     * three cells.
     */
    private void setDateData(MealsMenuResponse mealsMenuResponse, String shiftId) {
        newDateList = dateInterval(dateConvert(startDate), dateConvert(endDate));
        for (int i = 0; i < newDateList.size(); i++) {
            DateInterValModel dateInterValModel = new DateInterValModel();
            dateInterValModel.setTime(newDateList.get(i).getTime());
            dateInterValModel.setDate(newDateList.get(i).getDate());
            dateInterValModel.setMonth(newDateList.get(i).getMonth());
            dateInterValModelList.add(dateInterValModel);
        }
        Log.e("newDateListSize", newDateList.size() + "");
        Log.e("dateInterVaListSize", dateInterValModelList.size() + "");
        shiftMealAdapter = new ShiftMealAdapter(ShiftActivity.this, dateInterValModelList, mealsMenuResponse, shiftId, this);
        rv_shift_meal_list.setLayoutManager(new GridLayoutManager(this, 4));
        rv_shift_meal_list.setAdapter(shiftMealAdapter);
        shiftMealAdapter.notifyDataSetChanged();
        rv_shift_meal_list.setHasFixedSize(true);
    }

    /**
     * The end is exclusive: start on day 1 and end on day 4 give days 1, 2 and 3. Equal dates, or
     * a start after the end, give an empty list.
     */
    public List<Date> dateInterval(Date start, Date end) {
        List<Date> dates = new ArrayList<Date>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);

        // collects each day from start up to, but not including, end
        while (calendar.getTime().before(end)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        return dates;
    }

    /**
     * Returns null when the string does not match yyyy-MM-dd; the parse error is only printed.
     */
    private Date dateConvert(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println(date);
        return date;
    }

    @Override
    public void onShiftClick(String shiftId) {
        selectedShiftId = shiftId;
        strShiftId = shiftId;
        // Cleared because setDateData appends, and the new shift's dates would otherwise follow
        // the old ones.
        dateInterValModelList.clear();
        shiftPresenter.getShiftMealList(startDate, endDate, MealsMenuActivity.selectedCohortId, productId, selectedShiftId);
    }

    /**
     * Once a date cell is tapped, this disables the shift tiles and removes their click listeners,
     * so the shift cannot be switched through them.
     */
    @Override
    public void onDateMealClick() {
        // Only children already laid out by the RecyclerView exist, so only those are visited.
        for (int i = 0; i < rv_shift_list.getChildCount(); i++) {
            LinearLayout linearLayout = rv_shift_list.getChildAt(i).findViewById(R.id.linear_layout_shift);
            linearLayout.setFocusable(false);
            linearLayout.setEnabled(false);
            linearLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onCancelClick() {

    }
}
