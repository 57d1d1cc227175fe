/*
 * Runs a screen where the partner enters a mobile number and an amount, and picks a cashback
 * percentage from a list fetched over the network when the screen is created. On a valid click it
 * adds the percentage to the amount, builds an order id from the current time and the phone
 * number, and passes the request to CashBackPresenter. The presenter reports back through the
 * contract callbacks: startLoader and hideLoader around the call, errorMsg on failure, and
 * onSuccess with the server response. onSuccess opens SuccessDialogActivity with the response
 * values and the amount typed at click time, then clears the form.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.CashBackContract;
import com.lanvalor.partner.app.DataLoader.CashBackDataLoader;
import com.lanvalor.partner.app.Presenter.CashBackPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.CashBackRequest;
import com.lanvalor.partner.app.Request.RequestCashBack;
import com.lanvalor.partner.app.Response.CashBackResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CashBackActivity extends BaseActivity implements CashBackContract.View{

    private final String TAG = getClass().getSimpleName();
    private EditText edtMobileNo, edtAmount;
    private TextView txtDisplay;
    private Button btnAddMoney;
    private CashBackPresenter cashBackPresenter;
    /**
     * Raw amount text saved on each click before the request is sent, because onSuccess needs the
     * typed amount and takes the response's amount only for the cashback figure.
     */
    private String amountCollected;
    private ProgressBar progressBar;
    private Spinner spinnerCashBack;
    /**
     * Stays null until the percentage list arrives, and is replaced on each load.
     */
    ArrayAdapter<String> dataAdapter = null;
    List<String> list;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back);
        toolbar = findViewById(R.id.toolbar);
        edtMobileNo = findViewById(R.id.mobile_number);
        edtAmount = findViewById(R.id.amount);
        txtDisplay = findViewById(R.id.displayText);
        btnAddMoney=findViewById(R.id.add_sign_in_button);
        spinnerCashBack = findViewById(R.id.cashback);
        progressBar = findViewById(R.id.progressBar);
        CashBackDataLoader cashBackDataLoader = new CashBackDataLoader(this);
        // The presenter gets this activity as its view, so all later UI updates come back through
        // the overridden contract methods below.
        cashBackPresenter = new CashBackPresenter(cashBackDataLoader, this);


        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle("Add Money to User");
        }
        // Asynchronous, so the spinner has no entries until the result is parsed.
        getCashBackPercentage(CashBackActivity.this);

        btnAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validate()){
                    String mobileNumber=edtMobileNo.getText().toString();

                    String amount=edtAmount.getText().toString();
                    amountCollected=amount;
                    // Safe to read here because validate() only passes when an entry at position 1
                    // or later is selected.
                    String selectedPercentage=spinnerCashBack.getSelectedItem().toString();
                    // Turns an entry such as "5%" into "5" so it can be parsed as a number.
                    selectedPercentage= trimLastCharacter(selectedPercentage);

                    Log.d(TAG,"mobileNumber###############"+mobileNumber);
                    Log.d(TAG,"amount###############"+amount);
                    Log.d(TAG,"selectedPercentage###############"+selectedPercentage);
                    // Only length is checked on the amount in validate(), so non-numeric text
                    // is rejected here when Double.valueOf throws.
                    double cashBack= Double.valueOf(selectedPercentage);
                    double origAmount;
                    try {
                        origAmount= Double.valueOf(amount);
                    } catch (NumberFormatException e) {
                        edtAmount.setError("Invalid Amount");
                        return;
                    }

                    // Adds the percentage on top of the amount: 5 and 200 give (5/100)*200+200 =
                    // 210.0.
                    double result=(cashBack/100)*origAmount+origAmount;
                    Log.d(TAG,"result###############"+result);
                    // String.valueOf on a double always keeps a decimal part, so the request
                    // amount reads "210.0" rather than "210".
                    String resultStr=String.valueOf(result);
                    txtDisplay.setText("Total Amount to be added is "+result);

                    long timeStamp=new Date().getTime();
                    Log.d(TAG,"timeStamp#######"+timeStamp);
                    // validate() guarantees exactly 10 characters, so taking the first five cannot
                    // go out of range.
                    String orderId=mobileNumber.substring(0,5);
                    // Keeps the first 11 digits of the 13-digit millisecond time, so the prefix
                    // changes every 100 ms, and appends the five phone digits to form a
                    // 16-character id.
                    orderId=String.valueOf(timeStamp).substring(0,11)+orderId;
                    Log.d(TAG,"orderId#######"+orderId);

                    CashBackRequest cashBackRequest = new CashBackRequest();
                    RequestCashBack requestCashBack = new RequestCashBack();
                    requestCashBack.setAmount(resultStr);
                    requestCashBack.setMerchantOrderId(orderId);
                    requestCashBack.setPayeePhoneNumber(mobileNumber);
                    cashBackRequest.setRequest(requestCashBack);
                    // Hands off to the presenter, which is expected to report back through
                    // startLoader, hideLoader, onSuccess or errorMsg.
                    cashBackPresenter.onContinue(cashBackRequest);

                }
            }
        });

    }

    private void reset(){
        edtAmount.setText("");
        edtMobileNo.setText("");
        // Position 0 is rejected by validate(), so after a reset the user has to pick a percentage
        // again.
        spinnerCashBack.setSelection(0);
        txtDisplay.setText("");
    }

    /**
     * Removes only one trailing '%'. Null, empty or unsuffixed input is returned unchanged.
     */
    public String trimLastCharacter(String percentage){
        if(percentage != null && percentage.length()>0 && percentage.charAt(percentage.length()-1)=='%'){
            percentage =  percentage.substring(0, percentage.length()-1);
        }
        return percentage;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            // Up navigation behaves like the back key, and the item still falls through to the
            // superclass result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);    }

    /**
     * Checks the fields in order and flags only the first failure. The mobile number must be
     * exactly 10 characters of any kind, and the amount must be non-empty. The spinner position
     * must be above 0, which also rejects -1 when no list has loaded yet.
     */
    private boolean validate(){
        boolean success= false;
        if(edtMobileNo.getText().toString().length()!=10){
            edtMobileNo.setError("Invalid Mobile Number");
        }
        else if(edtAmount.getText().toString().length() <1){
            edtAmount.setError("Invalid Amount");
        }
        else if(spinnerCashBack.getSelectedItemPosition() <= 0){
            Toast.makeText(getApplicationContext(),"Please select the Percentage",Toast.LENGTH_SHORT).show();
        }
        else {
            success=true;
            btnAddMoney.setEnabled(true);
        }
        return success;
    }

    @Override
    public void startLoader() {
        // The tint is applied again every time the loader is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        showAlert(msg);
        // The message is shown twice, once in an alert and once in a toast.
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CashBackResponse response) {

        String mobileNumber = response.getResponse().getPhoneNo();
        String amountCashback=response.getResponse().getAmount();
        String amountCollection = amountCollected;
        String orderId = response.getResponse().getMerchantOrderId();
        Intent intent=new Intent(CashBackActivity.this, SuccessDialogActivity.class);
        intent.putExtra("mobileNumber",mobileNumber);
        intent.putExtra("amountCashback",amountCashback);
        intent.putExtra("amountCollection",amountCollection);
        intent.putExtra("orderId",orderId);
        startActivity(intent);

        // Runs after startActivity, so the form is already blank when the user returns.
        reset();
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Fills the percentage spinner from a remote list; until it returns, the spinner has no
     * adapter and validation fails on its position -1.
     */
    private void getCashBackPercentage(Context context){
        GetRequest getRequest = new GetRequest(this);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" +  result);
                try {
                    // A fresh list is built on every result. If parsing fails, the exception is
                    // only printed and the spinner keeps whatever adapter it had.
                    list = new ArrayList<String>();
                    JSONObject json = new JSONObject(result);
                    // Expects a JSON object whose "list" array holds strings, such as
                    // {"list":["Select","5%","10%"]}. The entry at index 0 can never pass
                    // validate().
                    JSONArray jsonArray = json.getJSONArray("list");
                    for(int i =0; i< jsonArray.length(); i++){
                        list.add(jsonArray.getString(i));
                    }
                    //spinner
                    dataAdapter = new ArrayAdapter<String>(CashBackActivity.this, android.R.layout.simple_spinner_item, list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerCashBack.setAdapter(dataAdapter);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The stored OAuth token from SaveDataManager is sent as the fourth argument.
        getRequest.execute("https://config.example/partner_app_config/cashbackconfig.txt", "", "",
                SaveDataManager.getInstance(context).getOauthToken());
    }
}
