/*
 * Shows a form for creating or editing a base that belongs to a brand, with the brand's id and
 * name shown above a name field and an active switch. onCreate reads the operation, base and brand
 * from the launching intent's extras, switches the screen into create or update layout, and then
 * fills in the brand header. Button clicks check the name and the active flag, build a JSON body
 * with productName and status, and pass it to CreateUpdateBasePresenter with the brand id, plus
 * the base id when updating. The contract callbacks at the end show or hide the progress bar, show
 * errors, or toast a message and close the screen on success.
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

import com.lanvalor.partner.app.Contract.CreateUpdateBaseContract;
import com.lanvalor.partner.app.DataLoader.CreateUpdateBaseDataLoader;
import com.lanvalor.partner.app.Presenter.CreateUpdateBasePresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.BaseObject;
import com.lanvalor.partner.app.Response.BrandObject;
import com.lanvalor.partner.app.Utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUpdateBaseActivity extends BaseActivity implements CreateUpdateBaseContract.View, View.OnClickListener
{
    /**
     * Both stay null unless the intent supplies them; initView reads brandObject unconditionally,
     * and initViewUpdate reads baseObject.
     */
    BaseObject baseObject = null;
    BrandObject brandObject= null;

    TextView heading;
    Toolbar toolbar;

    TextView name, baseId;
    EditText baseName;
    TextView idHeading, nameHeading;
    LinearLayout idLayout;
    TextView id;
    /**
     * The active flag sent as status is "1" or "0". In create mode it stays null until the switch
     * is touched, and a null value blocks submission with the "Activate Base" toast.
     */
    String isActive = null;

    Button createButton, editButton;
    Switch status;

    CreateUpdateBaseDataLoader createUpdateBaseDataLoader;
    CreateUpdateBasePresenter createUpdateBasePresenter;

    /**
     * Set from the "operation" extra. Only the exact string "create" selects create mode; any
     * other value selects update mode.
     */
    String operation;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_update_base);

        initializeAllVariable();

        // getExtras() is used directly, so the launching intent must carry an extras bundle. The
        // code below also needs operation to be non-null.
        if (getIntent().getExtras().getString("operation") != null)
            operation = getIntent().getExtras().getString("operation");

        if (getIntent().getExtras().getParcelable("base") != null)
            baseObject = getIntent().getExtras().getParcelable("base");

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

        // The mode decides which button is visible. Create hides the id row and the update button;
        // update fills the form from baseObject.
        if(operation.equals("create")){
            actionBar.setTitle("Create Base");

            initViewCreate();
        }else{
            actionBar.setTitle("Update Base");

            initViewUpdate();
        }

        // Runs after either mode, so the brand header is always filled, which requires
        // brandObject.
        initView();

        // This listener is registered after initViewUpdate, so the setChecked call there does not
        // fire it. That is why initViewUpdate assigns isActive itself.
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

        baseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // In create mode only, the create button turns green while the name has text and grey
            // when it is emptied. The color is cosmetic: the button stays clickable, and
            // validation happens on click. Focus is cleared and requested again around the color
            // change.
            @Override
            public void afterTextChanged(Editable s) {
                if(operation.equals("create")){
                    if(!s.toString().isEmpty()){
                        baseName.clearFocus();

                        createButton.setBackgroundColor(Color.parseColor("#38BD5D"));
                    } else{
                        baseName.clearFocus();

                        createButton.setBackgroundColor(Color.parseColor("#C4C4C4"));
                    }
                    baseName.requestFocus();
                }
            }
        });
    }

    private void initializeAllVariable()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        id = (TextView) findViewById(R.id.id);
        idLayout = (LinearLayout) findViewById(R.id.id_layout);
        name = (TextView) findViewById(R.id.name);
        baseId = (TextView) findViewById(R.id.id_value);
        baseName = (EditText) findViewById(R.id.name_value);

        heading = (TextView) findViewById(R.id.heading);
        idHeading = (TextView) findViewById(R.id.id_heading);
        nameHeading = (TextView) findViewById(R.id.name_heading);

        createButton = (Button) findViewById(R.id.create_button);
        createButton.setOnClickListener(this);

        editButton = (Button) findViewById(R.id.update_button);
        editButton.setOnClickListener(this);

        status = (Switch) findViewById(R.id.activeStatus);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The data loader and presenter are built once per activity, with this activity acting as
        // the presenter's view.
        createUpdateBaseDataLoader = new CreateUpdateBaseDataLoader(this);
        createUpdateBasePresenter = new CreateUpdateBasePresenter(this, createUpdateBaseDataLoader);
    }

    /**
     * Relabels the header rows as BRAND ID and BRAND NAME and shows the owning brand's values
     * there, separate from the base's own id and name fields.
     */
    private void initView(){
        idHeading.setText("BRAND ID");
        nameHeading.setText("BRAND NAME");
        id.setText(brandObject.getId());
        name.setText(brandObject.getName());
    }

    private void initViewCreate(){
        editButton.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
        idLayout.setVisibility(View.GONE);
    }

    /**
     * Pre-fills the form from baseObject. Status is checked only when getIsActive() equals "1"
     * exactly, so any other value, such as "0", shows as inactive and sets isActive to "0".
     */
    private void initViewUpdate()
    {
        Log.e("TAG", "onClick: " + baseObject.toString());

        editButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.GONE);

        baseName.setText(baseObject.getName());
        baseId.setText(baseObject.getId());
        baseId.setVisibility(View.VISIBLE);
        baseName.setEnabled(true);

        if(baseObject.getIsActive().equals("1")){
            status.setChecked(true);
            isActive = "1";
        }else{
            status.setChecked(false);
            isActive = "0";
        }
    }

    @Override
    public void onClick(View v) {
        // A click does nothing without the needed objects: create needs brandObject, and update
        // needs both baseObject and brandObject.
        switch (v.getId()){
            case R.id.create_button:
                if(brandObject != null){
                    checkValidationCreate();
                }
                break;
            case R.id.update_button:
                if(baseObject != null && brandObject != null){
                    Log.e("TAG", "onClick: " + baseObject.toString());

                    checkValidationUpdate();
                }
                break;
        }

    }

    private void checkValidationUpdate() {
        String name = baseName.getText().toString();

        // The name is rejected when it is empty or when CommonUtils.validWord returns true for it.
        // The error is shown on the field and nothing is sent.
        if (baseName.getText().toString().isEmpty() || CommonUtils.validWord(baseName .getText().toString())) {
            baseName.setError("Field is Empty/Symbols Not Allowed ");
        } else{

            if(isActive != null){
                try {
                    // Example: the name "North" with the switch on gives
                    // {"productName":"North","status":"1"}, which is sent with the brand id and
                    // this base's id.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productName", name);
                    jsonObject.put("status", isActive);

                    createUpdateBasePresenter.onContinueUpdateBase(jsonObject, brandObject.getId(), baseObject.getId());
                } catch (JSONException e) {
                    // A JSON error is only printed; the user sees no message and no request is
                    // made.
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(this, "Activate Base", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same checks as the update path, but the request carries only the brand id, since the new
     * base has no id yet.
     */
    private void checkValidationCreate() {
        String name = baseName.getText().toString();

        if (baseName.getText().toString().isEmpty() || CommonUtils.validWord(baseName .getText().toString())) {
            baseName.setError("Field is Empty/Symbols Not Allowed ");
        } else{

            if(isActive != null) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productName", name);
                    jsonObject.put("status", isActive);

                    createUpdateBasePresenter.onContinueCreateBase(jsonObject, brandObject.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // In create mode isActive stays null until the switch has been toggled at least
                // once. To send "0", the user has to tap the switch on and then off.
                Toast.makeText(this, "Activate Base", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button, and the event is still passed to the
        // superclass.
        if (id == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoader() {
        // Tints the spinner before showing it; the tint is reapplied on every call.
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
