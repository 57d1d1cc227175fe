/*
 * Shows sales totals for one vending machine over a date range that the user picks either from
 * preset periods or from two date pickers. Each range choice becomes a reporting URL with
 * dateFrom, dateTo and vmId query values, which is passed to the presenter's onContinue. The
 * presenter reports back through the contract view methods, and onSuccess writes revenue, order
 * count, average ticket size and item variety into the text views. The spinner and the two date
 * fields share state: tapping a date field moves the spinner to its custom entry, and any spinner
 * selection resets both date fields to placeholder text. A custom request is sent only once both
 * fields hold parsable dates in order.
 */
package com.lanvalor.partner.app.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.VmSalesContract;
import com.lanvalor.partner.app.DataLoader.VmSalesDataLoader;
import com.lanvalor.partner.app.Presenter.VmSalesPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.VmSalesReposnse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VmSalesReportActivity extends AppCompatActivity implements VmSalesContract.View {
    public TextView  vmNameTxt, vmAddressTxt,errorTxt,totalRevenue,TotalOrder,avgTicketSize,varietiesSold;
    private Spinner spinner;
    public TextView startDate,endDate;
    /**
     * Hold the current year, month and day, refreshed on each date-field tap and used as the
     * picker's initial selection.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private Toolbar toolbar;
/**
 * Read from the "vmId" intent extra and appended to every request URL as the vmId query value.
 */
private String vmId;
    private VmSalesPresenter vmSalesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_sales_report);
        vmNameTxt = findViewById(R.id.vm_name);
        vmAddressTxt = findViewById(R.id.vm_address);
        spinner = findViewById(R.id.spinner);
          startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        errorTxt=findViewById(R.id.error_message);
        totalRevenue=findViewById(R.id.total_revenue);
        TotalOrder=findViewById(R.id.total_order);
        avgTicketSize=findViewById(R.id.avg_ticket_size);
        varietiesSold=findViewById(R.id.varieties_sold);



        toolbar = findViewById(R.id.toolbar);

        // The toolbar becomes the action bar, so the up arrow enabled below is delivered to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Reporting ");
        }

        // The presenter must exist before the spinner listener fires, because every preset choice
        // calls onContinue on it.
        VmSalesDataLoader vmSalesDataLoader = new VmSalesDataLoader(this);
        vmSalesPresenter = new VmSalesPresenter(vmSalesDataLoader, this);

        // Positions matter: the listener below maps indexes 0 to 6 to fixed ranges, and index 7
        // ("custom") has no case, so selecting it only clears the date fields and sends nothing.
        String[] items = {"Today", "Yesterday", "Last 7 days", "Last 15 days", "Last 30 days", "Last 60 days", "Last 6 month","custom"};
        // Each extra is applied only when present, so a missing name or address leaves the
        // layout's own text in place.
        if (getIntent().getStringExtra("vmName") != null) {
            vmNameTxt.setText(getIntent().getStringExtra("vmName"));
        }
        if (getIntent().getStringExtra("vmAddress") != null) {
            vmAddressTxt.setText(getIntent().getStringExtra("vmAddress"));
        }
        if (getIntent().getStringExtra("vmId") != null) {
          vmId= getIntent().getStringExtra("vmId");
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Index 4 is "Last 30 days". The listener is attached further down, and the spinner
        // reports its selection after layout, so this becomes the first report requested.
        spinner.setSelection(4);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moving to "custom" makes the spinner listener reset both fields to placeholder
                // text. A date picked here is then checked against an unset end date, unless
                // custom was already selected and no reset happened.
                spinner.setSelection(7);

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(VmSalesReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added. Month and day
                                // get a leading zero to match yyyy-MM-dd, e.g. monthOfYear 2 and
                                // day 5 become "03" and "05".
                                int j=monthOfYear+1;
String month= (j<10)?"0"+String.valueOf(j):String.valueOf(j);
String day= (dayOfMonth<10)?"0"+String.valueOf(dayOfMonth):String.valueOf(dayOfMonth);
                                startDate.setText(year+"-"+month+"-"+day);
                                // Empty text or the placeholder means no end date has been picked
                                // yet; the match ignores case, so the listener's "end date" counts
                                // as unset.
                                if (endDate.getText().length()>0 && !endDate.getText().toString().equalsIgnoreCase("End Date")){
                                    try {
                                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                        Date date1 = myFormat.parse(startDate.getText().toString());
                                        Date date2 = myFormat.parse(endDate.getText().toString());
                                            // Equal dates pass because before is strict, which
                                            // gives a single-day report.
                                            if (date2.before(date1)) {
                                    errorTxt.setText("start date can not be greater than end date");
                                        }else {
// dateFrom comes from the start field and dateTo from the end field; both are already in
// yyyy-MM-dd as written by the pickers.
String url="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+startDate.getText().toString()+"&dateTo="+endDate.getText().toString()+"&vmId="+vmId;
                                            // Clears any earlier range error so it does not stay
                                            // on screen beside the new figures.
                                            errorTxt.setText("");
        vmSalesPresenter.onContinue(url);
                                }
                                    } catch (Exception e) {
                                        // A parse failure is only logged: no request is sent, and
                                        // the error text keeps its previous value.
                                        e.printStackTrace();
                                    }

                            }else {
                                    errorTxt.setText("end date is required");
                                }
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // This is the same reset as for the start field, so picking the end date first
                // usually shows "start date is required" until a start date is chosen.
                spinner.setSelection(7);
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(VmSalesReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                int j=monthOfYear+1;
                                String month= (j<10)?"0"+String.valueOf(j):String.valueOf(j);
                                String day= (dayOfMonth<10)?"0"+String.valueOf(dayOfMonth):String.valueOf(dayOfMonth);
                                endDate.setText(year+"-"+month+"-"+day);
                                // Mirrors the start-date check, treating the spinner listener's
                                // "start date" placeholder as unset.
                                if (startDate.getText().length()>0 && !startDate.getText().toString().equalsIgnoreCase("Start Date")){
                                    try {
                                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                        Date date1 = myFormat.parse(startDate.getText().toString());
                                        Date date2 = myFormat.parse(endDate.getText().toString());
                                            if (date2.before(date1)) {
                                                errorTxt.setText("end date can not be less than start date");
                                            }else {
                                                String url="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+startDate.getText().toString()+"&dateTo="+endDate.getText().toString()+"&vmId="+vmId;
                                                errorTxt.setText("");
                                                // Sends the same kind of request as the start
                                                // picker, so whichever field is filled second
                                                // triggers the custom report.
                                                vmSalesPresenter.onContinue(url);
                                            }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else {
                                    errorTxt.setText("start date is required");
                                }
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                // Every selection, including "custom", puts both date fields back to placeholder
                // text, which the pickers' checks treat as no date.
                startDate.setText("start date");
                endDate.setText("end date");

                // Today's date is the upper bound for every preset except "Yesterday".
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                switch (position) {

                    case 0:
                       String url="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+currentDate+"&dateTo="+currentDate+"&vmId="+vmId;
                        // Today's report sends the same date as both bounds.
                        vmSalesPresenter.onContinue(url);

                        break;
                    case 1:
                        final Calendar c = Calendar.getInstance();
                        // Yesterday's range sends yesterday's date as both dateFrom and
                        // dateTo, so it covers yesterday alone.
                        c.add(Calendar.DAY_OF_YEAR, -1);
                        String s= sdf.format(c.getTime());
                        String url1="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s+"&dateTo="+s+"&vmId="+vmId;



                        vmSalesPresenter.onContinue(url1);


                        break;
                    case 2:
                        Calendar c1 = Calendar.getInstance();
                        // dateFrom is seven days back and dateTo is today, so the two query dates
                        // are seven days apart; cases 3 to 5 repeat this with 15, 30 and 60 days.
                        c1.add(Calendar.DAY_OF_YEAR, -7);
                        String s1 = sdf.format(c1.getTime());
                        String url2="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s1+"&dateTo="+currentDate+"&vmId="+vmId;

                        vmSalesPresenter.onContinue(url2);


                        break;
                    case 3:
                        Calendar c2 = Calendar.getInstance();
                        c2.add(Calendar.DAY_OF_YEAR, -15);
                        String s2 = sdf.format(c2.getTime());
                        String url3="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s2+"&dateTo="+currentDate+"&vmId="+vmId;


                        vmSalesPresenter.onContinue(url3);

                        break;
                    case 4:
                        Calendar c3 = Calendar.getInstance();
                        c3.add(Calendar.DAY_OF_YEAR, -30);
                        String s3 = sdf.format(c3.getTime());
                        String url4="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s3+"&dateTo="+currentDate+"&vmId="+vmId;
                        vmSalesPresenter.onContinue(url4);

                        break;
                    case 5:
                        Calendar c4 = Calendar.getInstance();
                        c4.add(Calendar.DAY_OF_YEAR, -60);
                        String s4 = sdf.format(c4.getTime());
                        String url5="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s4+"&dateTo="+currentDate+"&vmId="+vmId;
                        vmSalesPresenter.onContinue(url5);


                        break;
                    case 6:
                        Calendar c5 = Calendar.getInstance();
                        // Subtracts calendar months rather than days, so the span length varies.
                        // Calendar clamps the day when the target month is shorter, e.g. from the
                        // 31st of August it lands on the last day of February.
                        c5.add(Calendar.MONTH, -6);
                        String s5 = sdf.format(c5.getTime());
                        String url6="https://api.sales-backend.example/dashboard/api/v2/admin/vendingmachines/reporting?dateFrom="+s5+"&dateTo="+currentDate+"&vmId="+vmId;

                        vmSalesPresenter.onContinue(url6);
break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void errorMsg(String msg) {
        // Failures reported by the presenter appear as a short toast, and the figures from the
        // last success stay on screen.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(VmSalesReposnse vmSalesReposnse) {
 // All four figures come from the stats object of the response; the two money values get an "Rs. "
 // prefix, while the counts are shown as plain numbers.
 totalRevenue.setText("Rs. "+String.valueOf(vmSalesReposnse.getVmSalesData().getStats().getTotalOrderValue()));
 TotalOrder.setText(String.valueOf(vmSalesReposnse.getVmSalesData().getStats().getTotalOrders()));
 avgTicketSize.setText("Rs. "+String.valueOf(vmSalesReposnse.getVmSalesData().getStats().getAvgTicketSize()));
 varietiesSold.setText(String.valueOf(vmSalesReposnse.getVmSalesData().getStats().getItemVariety()));
    }

    @Override
    public void onSuccessPreviousMonth(VmSalesReposnse vmSalesReposnse) {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate closes this screen instead of falling through to
            // the default handling.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
