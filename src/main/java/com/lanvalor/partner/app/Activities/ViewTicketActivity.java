/*
 * Displays a single ticket loaded by its id. onCreate binds the views and builds a presenter
 * around a data loader, and it asks the presenter to load the ticket only when the intent carries
 * "ticketId". The class implements the contract's view callbacks: a progress dialog for loading, a
 * toast for errors, and onSuccess. onSuccess stores the ticket and calls initView, which fills the
 * fields and caches the first project and the assignee. The update button forwards these to
 * UpdateTicketActivity, and the date helpers reformat the API's timestamp strings for display.
 */
package com.lanvalor.partner.app.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.Contract.AsanaGetTicketContract;
import com.lanvalor.partner.app.DataLoader.AsanaGetTicketDataLoader;
import com.lanvalor.partner.app.Presenter.AsanaGetTicketPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaAllUsersData;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketData;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.AsanaTicketResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ViewTicketActivity extends BaseActivity implements View.OnClickListener, AsanaGetTicketContract.View {


    ImageView backButton;
    ImageView attachmentButton;
    ImageView updateButton;
    TextView ticketValue;
    TextView dateValue;
    TextView statusValue;
    TextView dueDateValue;
    TextView assignee;
    TextView ticketType;
    TextView name;
    TextView desc;
    ProgressDialog progressDialog;
    String ticketId;
    Toolbar toolbar;
    AsanaGetTicketDataLoader asanaGetTicketDataLoader;
    AsanaGetTicketPresenter asanaGetTicketPresenter;
    /**
     * ticketData, project and assigneeData stay null until onSuccess; project and assigneeData
     * also stay null when the ticket has no project or no named assignee, and they are forwarded
     * as they are.
     */
    AsanaTicketData ticketData = null;
    AsanaAllUsersData project = null;
    AsanaAllUsersData assigneeData = null;

    private void initializeAllVariables() {
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        attachmentButton = findViewById(R.id.attachment_button);
        attachmentButton.setOnClickListener(this);
        updateButton = findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
        ticketValue = findViewById(R.id.task_id_value);
        dateValue = findViewById(R.id.date_value);
        statusValue = findViewById(R.id.status_value);
        dueDateValue = findViewById(R.id.due_date_value);
        assignee = findViewById(R.id.assign_value);
        ticketType = findViewById(R.id.ticket_type_value);
        name = findViewById(R.id.name_value);
        desc = findViewById(R.id.description_value);
        // One dialog instance is shared by startLoader and hideLoader.
        progressDialog = new ProgressDialog(this);
        asanaGetTicketDataLoader = new AsanaGetTicketDataLoader(this);
        // The presenter receives this activity as its view and the loader as its data source.
        asanaGetTicketPresenter = new AsanaGetTicketPresenter(this, asanaGetTicketDataLoader);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ticket);
        initializeAllVariables();
        // Without a ticketId extra no load is started, so the fields keep their layout defaults
        // and the update button does nothing.
        if (getIntent().getSerializableExtra("ticketId") != null) {
            ticketId = getIntent().getStringExtra("ticketId");
            Log.e("TAG", "onCreate: "+ticketId );
          asanaGetTicketPresenter.onContinue(ticketId);
        }
    }

    private void initView(AsanaTicketResponse response) {

        Log.e("TAG", "onSuccess: "+response.getAsanaTicketData().getCreated_at() );
        if (response.getAsanaTicketData().getCreated_at() != null)
            dateValue.setText("Date: " + getTime(response.getAsanaTicketData().getCreated_at()));
        if (response.getAsanaTicketData().getGid() != null)
            ticketValue.setText("Ticket Id: " + response.getAsanaTicketData().getGid());
        if (response.getAsanaTicketData().isCompleted() == false) {
            statusValue.setText("Open");
            updateButton.setEnabled(true);
        } else {
            statusValue.setText("Closed");
            updateButton.setEnabled(true);
        }
        if (response.getAsanaTicketData().getDue_on() != null) {
            // Due dates come as plain "yyyy-MM-dd" and are shown as "dd-MM-yyyy".
            dueDateValue.setText(getDate(response.getAsanaTicketData().getDue_on()));
        }
        // A ticket with no assignee or an empty project list leaves those fields unset.
        if (response.getAsanaTicketData().getAssignee() != null && response.getAsanaTicketData().getAssignee().getName() != null) {
            assignee.setText(response.getAsanaTicketData().getAssignee().getName());
            assigneeData = response.getAsanaTicketData().getAssignee();

        }
        // Only the first project is shown and kept; getProjects must return a list, even an empty
        // one.
        if (!response.getAsanaTicketData().getProjects().isEmpty() && response.getAsanaTicketData().getProjects().get(0).getName() != null) {
            ticketType.setText(response.getAsanaTicketData().getProjects().get(0).getName());
            project = response.getAsanaTicketData().getProjects().get(0);

        }
        if (response.getAsanaTicketData().getName() != null) {
            name.setText(response.getAsanaTicketData().getName());
        }
        if (response.getAsanaTicketData().getNotes() != null) {
            desc.setText(response.getAsanaTicketData().getNotes());
        }
    }

    /**
     * Returns null when the string does not match "yyyy-MM-dd". The output pattern ends in a
     * space, so every result has a trailing space.
     */
    public String getDate(String date) { // DateFormat
        String strDate = null;
        try {
            strDate = formatDateFromDateString("yyyy-MM-dd", "dd-MM-yyyy ", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }
    public String getTime(String date) { // TimeFormat
        String strDate = null;
        try {
            // Uses a 12-hour clock with an AM/PM marker, whose text follows the default locale.
            strDate = formatDateFromDateString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy , hh:mm a ", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * An input pattern ending in the literal 'Z' is parsed as UTC; other inputs are parsed in the
     * device's default time zone.
     */
    public String formatDateFromDateString(String inputDateFormat, String outputDateFormat, String inputDate) throws ParseException {
        // The default locale only changes localized text such as the AM/PM marker, because the
        // other fields in both patterns are numeric.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        if (inputDateFormat.endsWith("'Z'")) {
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        // parse throws ParseException when the text does not fit the pattern. The output format
        // keeps the default time zone, so on a device at UTC+2 an input of 10:00 UTC prints as
        // 12:00 PM.
        Date date = inputFormat.parse(inputDate);
        String outputDate = outputFormat.format(date);
        return outputDate;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.attachment_button:
                // Passes the ticket id and the caller tag "view" on to the attachment screen.
                Intent intent2=new Intent(ViewTicketActivity.this, AttachmentDetailActivity.class);
                intent2.putExtra("ticketId",ticketId);
                intent2.putExtra("comingFrom","view");
                startActivity(intent2);
                break;
            // ticketData is set only in onSuccess; before the ticket has loaded, update does nothing.
            case R.id.update_button:
                // ticketData is set only in onSuccess, so a tap before the ticket has loaded does
                // nothing.
                if (ticketData == null) {
                    break;
                }
                Log.e("TAG", "onClick: " +ticketData.toString());
                Intent intent = new Intent(ViewTicketActivity.this, UpdateTicketActivity.class);
                intent.putExtra("ticket", ticketData);
                // project and assigneeData may be null here, when the ticket had no project or no
                // named assignee.
                intent.putExtra("project",project);
                intent.putExtra("assigneeData",assigneeData);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startLoader() {
        // Because the dialog is not cancelable, the user cannot dismiss it while loading; only
        // hideLoader closes it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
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
    public void errorMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onSuccess(AsanaTicketResponse asanaTicketResponse) {
        // The ticket is stored before initView runs, so the update button can use it as soon as
        // the fields show.
        ticketData = asanaTicketResponse.getAsanaTicketData();
        Log.e("TAG", "onSuccess: "+ asanaTicketResponse.getAsanaTicketData().getGid());
        initView(asanaTicketResponse);
    }
}
