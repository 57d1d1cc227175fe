/*
 * Shows a form for creating or editing a brand, with a name field, an active switch and, when
 * updating, the brand's id. onCreate reads the operation and brand from the intent's extras and
 * picks the create or update layout, while a text watcher recolors the create button. Button
 * clicks check the name and the active flag, then pass the name, the "1"/"0" status and, for
 * updates, the brand id to CreateUpdateBrandPresenter. The remaining contract callbacks drive the
 * progress bar, show errors, or toast a message and close the screen on success.
 */
package com.lanvalor.partner.app.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.CreateUpdateBrandContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateBrandDataLoader;
import com.lanvalor.partner.app.Presenter.CreateUpdateBrandPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.CommonUtils;

public class CreateUpdateBrandActivity extends BaseActivity implements CreateUpdateBrandContract.View, View.OnClickListener
{
    BrandObject brandObject= null;

    Toolbar toolbar;

    TextView id;
    LinearLayout idLayout;
    EditText name;
    /**
     * Sent as the status argument, either "1" or "0". In create mode it stays null until the
     * switch is toggled, which blocks submission.
     */
    String isActive = null;

    Button createButton, editButton;
    Switch status;

    CreateUpdateBrandDataLoader createUpdateBrandDataLoader;
    CreateUpdateBrandPresenter createUpdateBrandPresenter;

    String operation;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_update_brand);

        initializeAllVariable();

        // The intent must carry extras and an operation string. Any operation other than "create"
        // means update, which then needs a brand extra.
        if (getIntent().getExtras().getString("operation") != null)
            operation = getIntent().getExtras().getString("operation");

        if (getIntent().getExtras().getParcelable("brand") != null)
            brandObject = getIntent().getExtras().getParcelable("brand");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            //display back navigation bar
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // Sets the title and button visibility only; unlike the base form, no header row is filled
        // afterwards.
        if(operation.equals("create")){
            actionBar.setTitle("Create Brand");

            initViewCreate();
        }else{
            actionBar.setTitle("Update Brand");

            initViewUpdate();
        }

        // Added after initViewUpdate, so the setChecked call there does not reach this listener;
        // isActive is set there directly instead.
        status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isActive = "1";
                }else{
                    isActive = "0";
                }
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // In create mode only, the button is green when the name has text and grey when it is
            // empty. It stays clickable either way, and validation happens on click.
            @Override
            public void afterTextChanged(Editable s) {
                if(operation.equals("create")) {
                    if (!s.toString().isEmpty()) {
                        name.clearFocus();

                        createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                    } else {
                        name.clearFocus();

                        createButton.setBackgroundColor(Color.parseColor("#C4C4C4"));
                    }
                    name.requestFocus();
                }
            }
        });
    }

    private void initializeAllVariable()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        id = (TextView) findViewById(R.id.id_value);
        name = (EditText) findViewById(R.id.name_value);
        idLayout = (LinearLayout) findViewById(R.id.id_layout);

        createButton = (Button) findViewById(R.id.create_button);
        createButton.setOnClickListener(this);

        editButton = (Button) findViewById(R.id.update_button);
        editButton.setOnClickListener(this);

        status = (Switch) findViewById(R.id.activeStatus);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The presenter receives this activity as its view, plus the data loader.
        createUpdateBrandDataLoader = new CreateUpdateBrandDataLoader(this);
        createUpdateBrandPresenter = new CreateUpdateBrandPresenter(this, createUpdateBrandDataLoader);
    }

    private void initViewCreate(){
        editButton.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
        idLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the name from getDisplayName() rather than getName(). Status is on only when
     * getIsActive() is exactly "1".
     */
    private void initViewUpdate()
    {
        Log.e("TAG", "onClick: " + brandObject.toString());

        editButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.GONE);

        name.setText(brandObject.getDisplayName());
        id.setText(brandObject.getId());
        id.setVisibility(View.VISIBLE);
        name.setEnabled(true);

        if(brandObject.getIsActive().equals("1")){
            status.setChecked(true);
            isActive = "1";
        }else{
            status.setChecked(false);
            isActive = "0";
        }
    }

    @Override
    public void onClick(View v) {
        // Create needs no brand; update is ignored when no brand was passed in.
        switch (v.getId()){
            case R.id.create_button:
                checkValidationCreate();
                break;
            case R.id.update_button:
                if(brandObject != null){
                    Log.e("TAG", "onClick: " + brandObject.toString());

                    checkValidationUpdate();
                }
                break;
        }

    }

    private void checkValidationUpdate() {
        String name1 = name.getText().toString();

        // The name is rejected when it is empty or when CommonUtils.validWord returns true. The
        // error is set on the field and nothing is sent.
        if (name.getText().toString().isEmpty() || CommonUtils.validWord(name .getText().toString())) {
            name.setError("Field is Empty/Symbols Not Allowed ");
        } else{

            if(isActive != null){
                // Example: the name "Alpha" with the switch on and brand id 7 is passed as
                // "Alpha", "1" and that id.
                createUpdateBrandPresenter.onContinueUpdateBrand(name1, isActive, brandObject.getId());
            }else{
                Toast.makeText(this, "Activate Brand", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void checkValidationCreate() {
        String name1 = name.getText().toString();

        // Same checks as update, but create sends only the name and status, since there is no id
        // yet.
        if (name.getText().toString().isEmpty() || CommonUtils.validWord(name .getText().toString())) {
            name.setError("Field is Empty/Symbols Not Allowed ");
        } else{

            if(isActive != null){
                createUpdateBrandPresenter.onContinueCreateBrand(name1, isActive);
            }else {
                // Shown when the switch was never touched; toggling it on and off once is enough
                // to submit as inactive.
                Toast.makeText(this, "Activate Brand", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow behaves as back, and the superclass still receives the event.
        if (id == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        // The tint is reapplied each time before the spinner is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#15b078"), android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorMsg(String error) {
        showAlert(error);
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // Finishing returns the user to whichever screen launched this form.
        this.finish();
    }

    @Override
    public void onCancelClick() {}
}
