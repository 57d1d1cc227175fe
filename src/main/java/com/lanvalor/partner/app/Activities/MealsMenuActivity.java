/*
 * Shows a meals menu for a date range and a cohort, acting as the MealsMenuContract.View for
 * MealsMenuPresenter. Both dates are shown as dd-MM-yyyy in two static TextViews and converted to
 * yyyy-MM-dd before every presenter call. The cohort list is requested on create, on resume and on
 * each date change. onGetCohortSuccess fills three parallel arrays and the spinner, and picking a
 * spinner entry stores the cohort in public static fields and asks the presenter for meals.
 * onGetMealSuccess and errorMsg switch between the meal list and the not-found views; the floating
 * button opens SelectProductActivity.
 */
package com.lanvalor.partner.app.Activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Adapter.MealsMenuTitleAdapter;
import com.lanvalor.partner.app.Contract.MealsMenuContract;
import com.lanvalor.partner.app.DataLoader.MealsMenuDataLoader;
import com.lanvalor.partner.app.Presenter.MealsMenuPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetMealsMenuProductResponse;
import com.lanvalor.partner.app.Response.MealsMenuCohortModel;
import com.lanvalor.partner.app.Response.MealsMenuCohortResponse;
import com.lanvalor.partner.app.Response.MealsMenuResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MealsMenuActivity extends AppCompatActivity implements MealsMenuContract.View {

    private Spinner spinner_cohort;
    /**
     * cohortId, cohortName and shiftTypeId are parallel: index i in each describes the same cohort
     * and the spinner entry at position i.
     */
    private int[] cohortId;
    private String[] cohortName;
    private int[] shiftTypeId;
    private ProgressBar progress;
    List<MealsMenuCohortModel> cohortModelList;
    MealsMenuCohortModel selectedCohort;
    private ImageView iv_back;
    /**
     * Static, holding the range text as dd-MM-yyyy; every presenter call reads its dates from
     * here.
     */
    public static TextView tv_from_date, tv_to_date;
    private FloatingActionButton fab_select_product;
    private RecyclerView rv_meals_menu_title;
    private MealsMenuPresenter mealsMenuPresenter;
    private MealsMenuDataLoader mealsMenuDataLoader;
    private TextView tv_no_meal_found;
    private MealsMenuTitleAdapter mealsMenuTitleAdapter;
    private LinearLayout linear_layout_meal_not_found;
    /**
     * Written only when a spinner entry is chosen. selectedCohortId stays null until then and is
     * passed as it is to onContinue by the date pickers.
     */
    public static String selectedCohortId,selectedShiftTypeId,selectedCohortName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meals_menu);
        // initView must run first, because listener attaches to views it finds and uses the
        // presenter it creates.
        initView();
        listener();
    }

    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fab_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentSelectProduct = new Intent(MealsMenuActivity.this, SelectProductActivity.class);
                startActivity(intentSelectProduct);
            }
        });

        tv_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromDate();
            }
        });

        tv_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseToDate();
            }
        });

        // The spinner index i selects from all three arrays at once. onGetCohortSuccess rebuilds
        // the arrays and the spinner adapter together, keeping them the same length.
        spinner_cohort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                selectedCohortName=cohortName[i];
                selectedCohortId = String.valueOf(cohortId[i]);
                selectedShiftTypeId = String.valueOf(shiftTypeId[i]);

                // Loads meals for the chosen cohort over the current range.
                mealsMenuPresenter.onContinue(getyyyyMMdd(tv_from_date.getText().toString()),
                        getyyyyMMdd(tv_to_date.getText().toString()),
                        selectedCohortId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Today in dd-MM-yyyy, using the default time zone and locale.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        String currentDate = sdf.format(c.getTime());

        return currentDate;
    }

    /**
     * Despite the name, adds 30 days; this is the default end of the range.
     */
    private String getDateAfterSevenDays() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 30);

        String dateAfterSevenDays = sdf.format(c.getTime());

        return dateAfterSevenDays;
    }

    /**
     * Seven days before today; it is only logged.
     */
    private String getDateBeforSevenDays() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);

        String dateBeforeSevenDays = sdf.format(c.getTime());

        return dateBeforeSevenDays;
    }

    /**
     * Swaps the field order from day-month-year to year-month-day. If parsing throws
     * ParseException, the input comes back unchanged and is sent to the presenter in that form.
     */
    public static String getyyyyMMdd(String dateToFormat) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outPutFormat = new SimpleDateFormat("yyyy-MM-dd");

        String reformattedStr=dateToFormat;
        try {
            reformattedStr = outPutFormat.format(inputFormat.parse(dateToFormat));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }


    /**
     * The dialog opens on today's date, not on the date currently shown.
     */
    private void chooseFromDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, hence the +1. Only the month is
                        // zero-padded: day 5 with month index 2 gives "5-03-" and then the year.
                        // getyyyyMMdd's parser still accepts the single-digit day.
                        monthOfYear = monthOfYear + 1;
                        String formattedDay = dayOfMonth + "";
                        String formattedMonth = "" + monthOfYear;
                        String formattedYear = Year + "";

                        if (monthOfYear < 10) {

                            formattedMonth = "0" + monthOfYear;
                        }

                        String selectedDate = formattedDay + "-" + formattedMonth + "-" + formattedYear;
                        tv_from_date.setText(selectedDate);
                        // Reloads cohorts for the new range, then meals for the stored cohort;
                        // both read the text just set.
                        mealsMenuPresenter.getCohortList(getyyyyMMdd(tv_from_date.getText().toString()),
                                getyyyyMMdd(tv_to_date.getText().toString()));
                        mealsMenuPresenter.onContinue(getyyyyMMdd(tv_from_date.getText().toString()),
                                getyyyyMMdd(tv_to_date.getText().toString()), selectedCohortId);

                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Same steps as chooseFromDate, but sets the end of the range.
     */
    private void chooseToDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        monthOfYear = monthOfYear + 1;
                        String formattedDay = dayOfMonth + "";
                        String formattedMonth = "" + monthOfYear;
                        String formattedYear = Year + "";

                        if(monthOfYear < 10){

                            formattedMonth = "0" + monthOfYear;
                        }

                        String selectedDate = formattedDay + "-" + formattedMonth + "-" + formattedYear;
                        tv_to_date.setText(selectedDate);
                        mealsMenuPresenter.getCohortList(getyyyyMMdd(tv_from_date.getText().toString()),
                                getyyyyMMdd(tv_to_date.getText().toString()));
                        mealsMenuPresenter.onContinue(getyyyyMMdd(tv_from_date.getText().toString()),
                                getyyyyMMdd(tv_to_date.getText().toString()), selectedCohortId);

                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    private void initView() {
        spinner_cohort = findViewById(R.id.spinner_cohort);
        progress = findViewById(R.id.progress);
        iv_back = findViewById(R.id.iv_back);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_to_date = findViewById(R.id.tv_to_date);
        fab_select_product = findViewById(R.id.fab_select_product);
        rv_meals_menu_title = findViewById(R.id.rv_meals_menu_title);
        tv_no_meal_found = findViewById(R.id.tv_no_meal_found);
        linear_layout_meal_not_found = findViewById(R.id.linear_layout_meal_not_found);
        // The presenter gets this activity as its view callback and the data loader as its source.
        mealsMenuDataLoader = new MealsMenuDataLoader(this);
        mealsMenuPresenter = new MealsMenuPresenter(this, mealsMenuDataLoader);

        //current date
        tv_from_date.setText("" + getCurrentDate());

        //current date + 30 days
        tv_to_date.setText("" + getDateAfterSevenDays());

        String dateBeforSevenDays = getDateBeforSevenDays();
        String dateAfterSevenDays = getDateAfterSevenDays();
        Log.e("DateBeforeSevenDays",""+dateBeforSevenDays);
        Log.e("dateAfterSevenDays",""+dateAfterSevenDays);

        mealsMenuPresenter.getCohortList(getyyyyMMdd(tv_from_date.getText().toString()),
                getyyyyMMdd(tv_to_date.getText().toString()));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // onResume also runs right after onCreate, so on first launch the cohort list is requested
        // twice.
        mealsMenuPresenter.getCohortList(getyyyyMMdd(tv_from_date.getText().toString()),
                getyyyyMMdd(tv_to_date.getText().toString()));
    }

    @Override
    public void startLoader() {

        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {

        progress.setVisibility(View.GONE);
    }

    /**
     * The message is ignored; the empty state is shown and the list is hidden.
     */
    @Override
    public void errorMsg(String msg) {

        tv_no_meal_found.setVisibility(View.VISIBLE);
        linear_layout_meal_not_found.setVisibility(View.VISIBLE);
        rv_meals_menu_title.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(GetMealsMenuProductResponse msg) {

    }

    @Override
    public void onGetCohortSuccess(MealsMenuCohortResponse msg) {
        // An empty cohort list leaves the previous arrays and spinner untouched; a non-empty one
        // rebuilds them all.
        if(msg.getMealsMenuCohortData().getList().size()!=0) {
            cohortModelList = msg.getMealsMenuCohortData().getList();

            cohortId = new int[cohortModelList.size()];
            cohortName = new String[cohortModelList.size()];
            shiftTypeId = new int[cohortModelList.size()];

            for (int i = 0; i < cohortModelList.size(); i++) {
                cohortName[i] = cohortModelList.get(i).getCohortName();
                cohortId[i] = cohortModelList.get(i).getCohortId();
                shiftTypeId[i] = cohortModelList.get(i).getShiftTypeId();
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cohortName);
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            spinner_cohort.setAdapter(adapter);
        }
    }

    @Override
    public void onGetMealSuccess(MealsMenuResponse msg) {

        // Status is matched ignoring case; any status other than success or failure changes no
        // view.
        if(msg.getStatus().equalsIgnoreCase("success")) {

            // Each success replaces the adapter with a new one built on the returned data.
            mealsMenuTitleAdapter = new MealsMenuTitleAdapter(MealsMenuActivity.this, msg.getData());
            rv_meals_menu_title.setLayoutManager(new LinearLayoutManager(MealsMenuActivity.this));
            rv_meals_menu_title.setAdapter(mealsMenuTitleAdapter);
            mealsMenuTitleAdapter.notifyDataSetChanged();
            rv_meals_menu_title.setHasFixedSize(true);
            tv_no_meal_found.setVisibility(View.GONE);
            linear_layout_meal_not_found.setVisibility(View.GONE);
            rv_meals_menu_title.setVisibility(View.VISIBLE);
        }

        else if(msg.getStatus().equalsIgnoreCase("failure")){
            tv_no_meal_found.setVisibility(View.VISIBLE);
            linear_layout_meal_not_found.setVisibility(View.VISIBLE);
            rv_meals_menu_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelClick() {

    }
}
