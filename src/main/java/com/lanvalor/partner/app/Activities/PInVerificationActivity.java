/*
 * Screen that takes a typed code, sends it for verification and, once that succeeds, fetches a
 * kiosk token before opening the item list for the returned machine. Two presenters use this
 * activity as their view. The pin presenter answers through onSuccess(PinVerificationResponse),
 * which stores the machine id and an encoded key in SaveDataManager and then starts the token
 * request. The token presenter answers through onSuccess(GetKioskTokenResponse), which stores the
 * token and launches VmItemsActivity. The vendingMachineId field carries the id from the first
 * callback to the second, so the token step depends on the pin step having run first.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.GetKisokTokenContract;
import com.lanvalor.partner.app.Contract.PinVerificationContract;
import com.lanvalor.partner.app.DataLoader.GetKioskTokenDataLoader;
import com.lanvalor.partner.app.DataLoader.PinVerificationDataLoader;
import com.lanvalor.partner.app.Presenter.GetKioskTokenPresenter;
import com.lanvalor.partner.app.Presenter.PinVerificationPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.GetKioskRequest;
import com.lanvalor.partner.app.Request.PinVerifiactionRequest;
import com.lanvalor.partner.app.Response.GetKioskTokenResponse;
import com.lanvalor.partner.app.Response.PinVerificationResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;

public class PInVerificationActivity extends AppCompatActivity implements PinVerificationContract.View, GetKisokTokenContract.View {
    private EditText edtPin;
    private Button btnOk;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private PinVerificationPresenter pinVerificationPresenter;
    private GetKioskTokenPresenter getKioskTokenPresenter;
    /**
     * Set only in the pin-verification callback and read when the token response arrives.
     */
    private String vendingMachineId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_verification);
        edtPin = (EditText) findViewById(R.id.edt_code);
        btnOk = (Button) findViewById(R.id.btn_ok);
        progressBar = findViewById(R.id.progressBar);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it; the null check covers the case where no action bar is available.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Vm Verify");
        }
        // Each data loader gets this activity as its context and each presenter gets it as its
        // view, so both presenters report back to the callbacks below.
        PinVerificationDataLoader pinVerificationDataLoader = new PinVerificationDataLoader(this);
        pinVerificationPresenter = new PinVerificationPresenter(pinVerificationDataLoader, this);
        GetKioskTokenDataLoader getKioskTokenDataLoader = new GetKioskTokenDataLoader(this);
        getKioskTokenPresenter = new GetKioskTokenPresenter(getKioskTokenDataLoader, this);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and sends no request.
                if (edtPin != null && edtPin.getText().length() > 0) {
                    String code = edtPin.getText().toString();
                    PinVerifiactionRequest pinVerifiactionRequest = new PinVerifiactionRequest();
                    // The typed code is sent as the request's remote device id.
                    pinVerifiactionRequest.setRemoteDeviceId(code);
                    pinVerificationPresenter.onContinue(pinVerifiactionRequest);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the code", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void startLoader() {
        // The bar is tinted each time it is shown; MULTIPLY blends the colour with the drawable's
        // own pixels.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(GetKioskTokenResponse getKioskTokenResponse) {
        SaveDataManager saveDataManager=SaveDataManager.getInstance(this);
        // The token is stored before the item screen starts, and the machine id saved by the
        // earlier callback travels as the "vmId" extra.
        saveDataManager.setKioskToken(getKioskTokenResponse.getToken());
        Intent intent=new Intent(PInVerificationActivity.this,VmItemsActivity.class);
        intent.putExtra("vmId",vendingMachineId);
        startActivity(intent);
    }

    @Override
    public void onSuccess(PinVerificationResponse pinVerificationResponse) {
        // The numeric machine id is kept as a string both here and in SaveDataManager.
        vendingMachineId=String.valueOf(pinVerificationResponse.getVending_machine_id());
        SaveDataManager saveDataManager=SaveDataManager.getInstance(this);
        saveDataManager.setKioskVm(String.valueOf(pinVerificationResponse.getVending_machine_id()));
        // The key is the com id and bluetooth id joined by a colon, so "A" and "B" give "A:B",
        // which is then Base64-encoded with NO_WRAP so it has no line breaks.
        saveDataManager.setKioskVmKey(Base64.encodeToString((pinVerificationResponse.getRemote_com_id()+":"+pinVerificationResponse.getRemote_bluetooth_id()).getBytes(), Base64.NO_WRAP));
        GetKioskRequest getKioskRequest=new GetKioskRequest();
        // The token request is sent empty and only after verification has succeeded.
        getKioskTokenPresenter.onContinue(getKioskRequest);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the toolbar behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelClick() {

    }
}
