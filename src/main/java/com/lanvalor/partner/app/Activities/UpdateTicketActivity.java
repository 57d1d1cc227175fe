/*
 * Screen for editing a ticket, driven by three presenters built in initializeAllVarialbles.
 * onCreate reads the extras, starts the user fetch and fills the read-only fields. The fetched
 * users fill the assignee spinner, and the user whose name equals assigneeData's is preselected.
 * Save sends the ticket gid, the chosen user's gid and a completed flag to the update presenter.
 * After a ticket-id success callback, each entry queued in the shared static fileNameUri list is
 * uploaded through the attachment presenter; with none queued, the screen goes straight back to a
 * fresh ticket list. That shared list is emptied on back and on destroy.
 */
package com.lanvalor.partner.app.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.AddAttachmentContract;
import com.lanvalor.partner.app.Contract.AsanaGetAllUsersContract;
import com.lanvalor.partner.app.Contract.AsanaUpdateTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaAddAttachmentDataLoader;
import com.lanvalor.partner.app.DataLoader.AsanaGetAllUsersDataLoader;
import com.lanvalor.partner.app.DataLoader.AsanaUpdateTicketDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaAddAttachmentPresenter;
import com.lanvalor.partner.app.Presenter.AsanaGetAllUsersPresenter;
import com.lanvalor.partner.app.Presenter.AsanaUpdateTicketPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAllUsersData;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaGetAllResponse;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketData;
import com.lanvalor.partner.app.Utils.AsanaConstantUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen to change a ticket's assignee and open/complete state and to queue attachments. It needs
 * the "ticket" parcelable extra; "project" and "assigneeData" may be absent.
 */
public class UpdateTicketActivity extends BaseActivity implements View.OnClickListener, AsanaGetAllUsersContract.View, AsanaUpdateTicketContract.View, AddAttachmentContract.View {

    Toolbar toolbar;
    ImageView attachmentButton;
    ImageView backButton;
    ImageView updateButton;
    ProgressDialog progressDialog;
    Spinner userSpinner, statusSpinner;
    AsanaGetAllUsersPresenter asanaGetAllUsersPresenter;
    AsanaGetAllUsersDataLoader asanaGetAllUsersDataLoader;
    /**
     * Starts empty and is replaced by the fetched list. That same list backs the spinner adapter,
     * so spinner positions index straight into it.
     */
    List<AsanaAllUsersData> usersData = new ArrayList<>();
    /**
     * Set by the name match when the user list arrives, then by the spinner's selection; saving
     * is refused while it is still null.
     */
    AsanaAllUsersData userSelected = null;
    Dialog dialog;
    TextView ticketValue, dateValue, dueDateValue, name, desc;
    AsanaUpdateTicketPresenter asanaUpdateTicketPresenter;
    AsanaUpdateTicketDataLoader asanaUpdateTicketDataLoader;
    /**
     * Required: initView and onClick dereference it without a null check.
     */
    AsanaTicketData ticketData;
    TextView ticketType;
    AsanaAllUsersData project;
    AsanaAllUsersData assigneeData;
    String ticketId;
    //For attachments
    AsanaAddAttachmentPresenter attachmentPresenter;
    AsanaAddAttachmentDataLoader attachmentDataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_ticket);
        if (getIntent().getParcelableExtra("ticket") != null) {
            ticketData = getIntent().getParcelableExtra("ticket");
        }
        if (getIntent().getParcelableExtra("project") != null) {
            project = getIntent().getParcelableExtra("project");
        }
        if (getIntent().getParcelableExtra("assigneeData") != null) {
            assigneeData = getIntent().getParcelableExtra("assigneeData");
        }
        initializeAllVarialbles();
        // The result arrives in onSuccess(AsanaGetAllResponse), which fills the assignee spinner;
        // initView does not depend on it.
        asanaGetAllUsersPresenter.onContinue();

        initView();
    }

    private void initView() {
        // Each text field is only set when its source value is non-null, so missing values keep
        // whatever the layout shows.
        if (ticketData.getCreated_at() != null) {
            dateValue.setText("Date: " + getTime(ticketData.getCreated_at()));
        }
        if (ticketData.getGid() != null) {
            ticketValue.setText("Ticket Id :" + ticketData.getGid());
        }
        Log.e("TAG", "initView: " + ticketData.isCompleted());

        // Position 0 is Open and 1 is Complete; onClick maps position 0 back to false and any
        // other position to true, so the order must stay in step.
        List<String> items = new ArrayList<>();
        items.add("Open");
        items.add("Complete");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(UpdateTicketActivity.this, android.R.layout.simple_spinner_dropdown_item, items);
        statusSpinner.setAdapter(arrayAdapter);
        if (!ticketData.isCompleted()) {
            statusSpinner.setSelection(0);
        } else {
            statusSpinner.setSelection(1);
        }


        if (ticketData.getDue_on() != null) {
            // Due dates come as "yyyy-MM-dd", so "2024-03-05" shows as "05-03-2024 " with a
            // trailing space.
            dueDateValue.setText(getDate(ticketData.getDue_on()));
        }

        Log.e("TAG", "initView: " + assigneeData);
        Log.e("TAG", "initView: " + project);

        // project is optional; without it or its name, the ticket type field keeps its layout
        // text.
        if (project != null && project.getName() != null) {
            ticketType.setText(project.getName());
        }

        if (ticketData.getName() != null) {
            name.setText(ticketData.getName());
        }
        if (ticketData.getNotes() != null) {
            desc.setText(ticketData.getNotes());
        }

    }

    /**
     * The input pattern has no literal 'Z', so the date is parsed in the device zone and not
     * shifted. It returns null when parsing fails.
     */
    public String getDate(String dueDate) {
        String dueData = null;
        try {
            String existingUTCFormat = "yyyy-MM-dd";
            String expectedUTCFormat = "dd-MM-yyyy ";
            dueData = formatDateFromDateString(existingUTCFormat, expectedUTCFormat, dueDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dueData;
    }

    /**
     * Turns a timestamp such as "2024-03-05T14:07:00.000Z" into "05-03-2024 , 02:07 pm " or
     * similar, in the device's zone; the time is read as UTC. It returns null on a parse failure.
     */
    public String getTime(String time) {

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String outputPattern = "dd-MM-yyyy , hh:mm a ";
        String str = null;

        try {
            str = formatDateFromDateString(inputPattern, outputPattern, time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;

    }

    /**
     * Builds a parser and a formatter in the default locale. Only inputs whose pattern ends in the
     * literal 'Z' are read as UTC; output is always in the device zone. For example,
     * "2024-03-05T14:07:00.000Z" on a device at UTC+5:30 becomes "05-03-2024 , 07:37 pm ", with
     * the am/pm text depending on the locale. ParseException is left for the callers, which turn
     * it into null.
     */
    public String formatDateFromDateString(String inputDateFormat, String outputDateFormat, String inputDate)
            throws ParseException {

        java.text.DateFormat inputdf = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        if (inputDateFormat.endsWith("'Z'")) {
            inputdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        java.text.DateFormat outputdf = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        String str = null;
        Date date = inputdf.parse(inputDate);
        str = outputdf.format(date);
        return str;
    }

    private void initializeAllVarialbles() {
        attachmentButton = findViewById(R.id.add_file_button);
        updateButton = findViewById(R.id.save_button);
        updateButton.setOnClickListener(this);
        name = findViewById(R.id.name_value);
        attachmentButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        userSpinner = findViewById(R.id.assignee_value);
        // Any pick, by the user or by setSelection, replaces userSelected with the user at that
        // position, overriding the name match made when the list loaded.
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                userSelected = usersData.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        statusSpinner = findViewById(R.id.status_value);
        asanaGetAllUsersDataLoader = new AsanaGetAllUsersDataLoader(this);
        asanaGetAllUsersPresenter = new AsanaGetAllUsersPresenter(this, asanaGetAllUsersDataLoader);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        ticketValue = findViewById(R.id.task_id_value);
        dateValue = findViewById(R.id.date_value);
        dueDateValue = findViewById(R.id.due_date_value);
        ticketType = findViewById(R.id.ticket_type_value);
        name = findViewById(R.id.name_value);
        desc = findViewById(R.id.description_value);
        progressDialog = new ProgressDialog(this);
        asanaUpdateTicketDataLoader = new AsanaUpdateTicketDataLoader(this);
        asanaUpdateTicketPresenter = new AsanaUpdateTicketPresenter(UpdateTicketActivity.this, asanaUpdateTicketDataLoader);
        //For attachments
        attachmentDataLoader = new AsanaAddAttachmentDataLoader(this);
        attachmentPresenter = new AsanaAddAttachmentPresenter(UpdateTicketActivity.this, attachmentDataLoader);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the save, back and add-file buttons, which all share this listener.
        switch (v.getId()) {
            case R.id.save_button:
                Log.e("TAG", "onClick: " + statusSpinner.getSelectedItemPosition());
                Log.e("TAG", "onClick: " + userSpinner.getSelectedItemPosition());
                // Refused if no user name matched the assignee or the list has not loaded yet.
                if (userSelected == null) {
                    Toast.makeText(getApplicationContext(), "Please select an assignee", Toast.LENGTH_LONG).show();
                    break;
                }
                String assignees = userSelected.getGid();
                // This local holds the ticket's gid and hides the ticketId field of the same name.
                String ticketId = ticketData.getGid();
                boolean status;
                // Position 0 (Open) sends false; position 1 (Complete) sends true as the completed
                // flag.
                if (statusSpinner.getSelectedItemPosition() == 0) {
                    status = false;
                } else {
                    status = true;
                }
                asanaUpdateTicketPresenter.onContinue(ticketId, assignees, status);
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.add_file_button:
                // The attachment screen gets the ticket gid plus an "edit" marker under
                // "comingFrom".
                Intent intent = new Intent(this, AttachmentDetailActivity.class);
                intent.putExtra("ticketId", ticketData.getGid());
                intent.putExtra("comingFrom", "edit");
                startActivity(intent);
                break;

        }
    }

    /**
     * The queued file list is static and shared, so it is emptied on leaving; otherwise files
     * picked here would still be waiting for the next ticket screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AsanaConstantUtils.fileNameUri.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also clears on destroy, which covers exits that skip onBackPressed, such as the finish()
        // calls after a successful save.
        super.onDestroy();
        AsanaConstantUtils.fileNameUri.clear();
    }

    @Override
    public void startLoader() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Made non-cancelable, so the user cannot dismiss it while a request is running; only
        // hideLoader removes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
    }

    @Override
    public void hideLoader() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(getApplicationContext(), "Ticket Updated Successfully", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(UpdateTicketActivity.this, TicketingSystemActivity.class);
        // NEW_TASK with CLEAR_TASK starts the ticket list as the only screen in a fresh task,
        // removing this screen and everything beneath it from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
    @Override
    public void onSuccess(String ticketId) {
        Log.e("TAG", "onSuccess: " );
                if(AsanaConstantUtils.fileNameUri.size() >0){
                    uploadAttachments(ticketId);
                } else {
                    Toast.makeText(getApplicationContext(), "Ticket Updated Successfully", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(UpdateTicketActivity.this, TicketingSystemActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
    }
    /**
     * Makes one presenter call per queued entry, all for the same ticket id, started one after
     * another in the loop without waiting for earlier ones. Each entry's toString() is the value
     * passed as the file name.
     */
    public void uploadAttachments(String ticketId) {
        Log.e("TAG", "uploadAttachments:File to attach: " + AsanaConstantUtils.fileNameUri.size());
        for (int i = 0; i < AsanaConstantUtils.fileNameUri.size(); i++) {
            String fileName = AsanaConstantUtils.fileNameUri.get(i).toString();
            Log.e("TAG", "uploadAttachments: " + fileName);
            attachmentPresenter.onContinue(fileName, ticketId);
        }
    }
    @Override
    public void onSuccess(AsanaGetAllResponse asanaGetAllResponse) {
        // An empty list leaves the spinner empty and userSelected null, so any save attempt is
        // refused with the assignee prompt.
        if (asanaGetAllResponse.getAsanaAllUsersData().size() > 0) {
            usersData = asanaGetAllResponse.getAsanaAllUsersData();
            // The adapter shows each user through its toString().
            ArrayAdapter<AsanaAllUsersData> arrayAdapter = new ArrayAdapter<>(UpdateTicketActivity.this, android.R.layout.simple_spinner_dropdown_item, usersData);
            userSpinner.setAdapter(arrayAdapter);
            for (int i = 0; i < asanaGetAllResponse.getAsanaAllUsersData().size(); i++) {
                // Uses exact matching on the name, and the last matching user wins. With no
                // match, indexOf(null) gives -1 for setSelection.
                if (assigneeData != null && asanaGetAllResponse.getAsanaAllUsersData().get(i).getName().equals(assigneeData.getName())) {
                    userSelected = asanaGetAllResponse.getAsanaAllUsersData().get(i);
                    Log.e("TAG", "onSuccess: " + userSelected.getName());
                }
            }
            userSpinner.setSelection(usersData.indexOf(userSelected));
        }
    }

    @Override
    public void errorMsg(String errorMsg) {
        // Errors from all three presenters arrive here and only raise a toast; the screen stays as
        // it is.
        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelClick() {

    }
}
