/*
 * Lets the user add money to one phone number from two text fields, or to many numbers at once
 * from a picked CSV file, and shows results from two presenters that call back into this fragment.
 * The single path runs checkValidation, builds an AddMoneySingleRequest and hands it to
 * AddMoneyPresenter. The bulk path runs onActivityResult, CSVReader, createObject and
 * showDialogforBulk, whose save button hands an AddMoneyMultipleRequest to
 * AddMoneyMultiplePresenter, which answers through onSuccessBulk. The bulk dialog, progress dialog
 * and srcText buffer are shared fields built in initializeAllVariable, so that method must run
 * before any click or callback.
 */
package com.lanvalor.partner.app.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.Contract.AddMoneyContract;
import com.lanvalor.partner.app.Contract.AddMoneyMultipleContract;
import com.lanvalor.partner.app.DataLoader.AddMoneyDataLoader;
import com.lanvalor.partner.app.DataLoader.AddMoneyMultipleDataLoader;
import com.lanvalor.partner.app.Presenter.AddMoneyMultiplePresenter;
import com.lanvalor.partner.app.Presenter.AddMoneyPresenter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Request.AddMoneyMultipleRequest;
import com.lanvalor.partner.app.Request.AddMoneySingleRequest;
import com.lanvalor.partner.app.Request.PhoneNumberRequest;
import com.lanvalor.partner.app.Response.RechargeMultipleAccount;
import com.lanvalor.partner.app.Response.RechargeMultipleAccountResponse;
import com.lanvalor.partner.app.Utils.CSVReader;
import com.lanvalor.partner.app.Utils.CommonUtils;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddMoneyFragment extends Fragment implements View.OnClickListener, AddMoneyContract.View, AddMoneyMultipleContract.View {
    View view;
    EditText phoneNumberET, amountET;
    Button addButton;
    AddMoneyPresenter presenter;
    AddMoneyDataLoader dataLoader;

    TextView csvButton;

    AddMoneyMultiplePresenter addMoneyMultiplePresenter;
    AddMoneyMultipleDataLoader addMoneyMultipleDataLoader;
    Dialog dialog;
    TextView cancelDialog, headingMsg, responseText;
    ProgressBar progressBar;
    LinearLayout rechargeLayout, responseLayout;
    ImageView copyButton;
    ClipboardManager clipboardManager = null;
    ProgressDialog progressDialog;
    /**
     * The request code passed to every permission request here; onRequestPermissionsResult only
     * acts on this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    /**
     * Holds the phone numbers of failed bulk entries, each followed by a comma, for the copy
     * button; onSuccessBulk appends to it.
     */
    StringBuilder srcText = new StringBuilder();

    public void initializeAllVariable() {

        phoneNumberET = view.findViewById(R.id.number_edit_text);      // Initialize all Variables.
        amountET = view.findViewById(R.id.amount_edit_text);

        csvButton = view.findViewById(R.id.csv_file);
        csvButton.setOnClickListener(this);

        addButton = view.findViewById(R.id.add_button);
        addButton.setOnClickListener(this);

        dataLoader = new AddMoneyDataLoader(getActivity());
        presenter = new AddMoneyPresenter(this, dataLoader);

        addMoneyMultipleDataLoader = new AddMoneyMultipleDataLoader(getActivity());
        addMoneyMultiplePresenter = new AddMoneyMultiplePresenter(this, addMoneyMultipleDataLoader);

        // The bulk dialog is inflated once and reused, and its views are looked up from the dialog
        // rather than from the fragment layout.
        dialog = new Dialog(getActivity());
        progressBar = view.findViewById(R.id.progressBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bulk_add_money_dialog);
        // The dialog is not cancelable while the recharge prompt shows; onSuccessBulk makes it
        // cancelable once a result is displayed.
        dialog.setCancelable(false);

        headingMsg = dialog.findViewById(R.id.msg);
        cancelDialog = dialog.findViewById(R.id.cancel_button);
        cancelDialog.setOnClickListener(this);

        rechargeLayout = dialog.findViewById(R.id.bulk_recharge_layout);
        responseLayout = dialog.findViewById(R.id.response_layout);
        responseText = dialog.findViewById(R.id.msg_text);
        copyButton = dialog.findViewById(R.id.copy_button);
        copyButton.setOnClickListener(this);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // ProgressDialog.show both builds and shows the dialog. onCreateView dismisses it right
        // after this method returns, and the bulk save button shows it again.
        progressDialog = ProgressDialog.show(getContext(), "Loading", "Please wait...", true);

    }

    public AddMoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_add_money, container, false);
        initializeAllVariable();
        // Hides the progress dialog that initializeAllVariable showed, so it only appears later
        // for bulk uploads.
        progressDialog.dismiss();

        // Enables the add button here when reading storage is already allowed. Otherwise a
        // permission request starts, and onRequestPermissionsResult enables the button if the user
        // grants access.
        if (checkPermissionREAD_EXTERNAL_STORAGE(getActivity())) {
            addButton.setEnabled(true);
        }
        return view;
    }


    /**
     * Checks the phone field first, so an invalid number is reported even when the amount is also
     * empty. The amount is sent as raw text with no numeric check here.
     */
    private void checkValidation() {
        if (!phoneNumberET.getText().toString().isEmpty() && CommonUtils.isPhoneNumberValid(phoneNumberET.getText().toString())) {
            if (!amountET.getText().toString().isEmpty()) {
                // Disabled to block repeated taps until onSuccess or errorMsg enables it again.
                addButton.setEnabled(false);
                PhoneNumberRequest phoneNumberRequest = new PhoneNumberRequest();
                phoneNumberRequest.setAmount(amountET.getText().toString());
                phoneNumberRequest.setPhoneNumber(phoneNumberET.getText().toString());

                AddMoneySingleRequest addMoneyRequest = new AddMoneySingleRequest();
                addMoneyRequest.setPaymentGatewayId(ConstantsUrl.PAMENT_GATEWAY_ID);
                addMoneyRequest.setPhoneNumberRequest(phoneNumberRequest);
                presenter.onContinue(addMoneyRequest);
            } else {
                amountET.setError("amount is required");
            }
        } else {
            phoneNumberET.setError("Invalid phone number ");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_button:
                checkValidation();
                break;
            case R.id.cancel_button:
                dialog.dismiss();
                break;
            case R.id.copy_button:
                if (copyButton.isEnabled()) {
                    responseText.setText("copied!");
                    // Copies the failed numbers collected in srcText; two failures "A" and "B"
                    // give the text "A,B,".
                    ClipData clipData = ClipData.newPlainText("Source Text", srcText);
                    clipboardManager.setPrimaryClip(clipData);
                }
                break;
            case R.id.csv_file:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // Request code 1 is what onActivityResult checks before treating the result as a
                // picked file.
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    public void startLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The host activity must be a HomeActivity, or the cast throws. The method also dismisses the
     * progress dialog so a failed bulk upload does not leave it on screen.
     */
    @Override
    public void errorMsg(String message) {
        ((HomeActivity) getActivity()).showAlert(message);
        addButton.setEnabled(true);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String message) {
        addButton.setEnabled(true);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCancelClick() {

    }


    /**
     * Returns true when the storage read permission is already granted or the device runs below
     * API 23, where runtime checks do not apply. Otherwise it starts the request, showing a
     * rationale dialog first when the system asks for one, and returns false; the answer arrives
     * later in onRequestPermissionsResult. The context is cast to Activity, so it must be one.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // An empty grant array means the request was interrupted, and it is handled like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addButton.setEnabled(true);
                } else {
                    Toast.makeText(getActivity(), "Access Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * The positive button asks again with the same request code, so its answer also lands in
     * onRequestPermissionsResult.
     */
    public void showDialog(final String msg, final Context context, final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{permission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String Fpath;
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // FileUtils.getRealPath turns the picked content URI into a file path. When it
                // gives null, the else branch falls back to the URI text itself.
                Fpath = FileUtils.getRealPath(getActivity(), data.getData());
                Log.e("TAG", "onActivityResult:0000 " + Fpath);
                if (Fpath != null) {                                              // Check for File is Correct or Not
                    // Only the extension is checked. A .csv file with another layout fails later
                    // in CSVReader or createObject and is caught below.
                    if (Fpath.endsWith(".csv")) {
                        File f = new File(Fpath);
                        Log.e("TAG", "onActivityResult:0000 " + f);
                        CSVReader csv = new CSVReader(getActivity());
                        List content = csv.read(f);                               //Calling readCsv Method for CSV Files
                        createObject(content);

                    } else {
                        Toast.makeText(getActivity(), " Please select csv file format", Toast.LENGTH_LONG).show();
                    }
                } else {
                    String uriString = String.valueOf(data.getData());
                    File f;
                    Log.e("TAG", "onActivityResult: 111" + Fpath);
                    // The URI string is used directly as a file path, so this only reads a file
                    // when the URI text is itself a path ending in .csv.
                    if (uriString.endsWith(".csv")) {
                        f = new File(uriString);
                        CSVReader csv = new CSVReader(getActivity());
                        List content = csv.read(f);                                                   //Calling readCsv Method for CSV Files
                        createObject(content);
                    } else {
                        Toast.makeText(getActivity(), " Please select csv file format", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // Any exception while resolving, reading or parsing the file ends here and shows
                // the format toast instead of the dialog; this includes a non-numeric amount in
                // createObject.
                Log.e("TAG", "onActivityResult: " + e.getMessage());
                Toast.makeText(getActivity(), "CSV format is incorrect.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns CSV rows into PhoneNumberRequest entries, using column 0 as the phone number and
     * column 1 as the amount, and sums the amounts. For rows header, "A,100", "B,50.5", the result
     * has 2 entries and a total of 150.5. A row with fewer than two columns still adds an empty
     * entry and still counts toward the number shown. A non-numeric amount makes Float.parseFloat
     * throw to the caller.
     */
    private void createObject(List content) {
        List<PhoneNumberRequest> numberRequest = new ArrayList<>();
        float totalAmount = 0;
        if (content.size() > 0) {
            Log.e("TAG", "onActivityResult: " + content.size());
            // Row 0 is the CSV header
            for (int i = 1; i < content.size(); i++) {
                PhoneNumberRequest request = new PhoneNumberRequest();
                String daat[] = (String[]) content.get(i);
                if (daat.length > 1) {
                    String phoneNumber = daat[0];
                    String amount = daat[1];
                    request.setPhoneNumber(phoneNumber);
                    request.setAmount(amount);
                    totalAmount = totalAmount + Float.parseFloat(amount);
                }
                numberRequest.add(request);
            }
        }
        Log.e("TAG", "onActivityResult: " + content.size());
        Log.e("TAG", "onActivityResult: " + numberRequest.size());
        Log.e("TAG", "onActivityResult:number of records " + numberRequest.size());
        Log.e("TAG", "onActivityResult: totalAmount " + totalAmount);
        AddMoneyMultipleRequest request = new AddMoneyMultipleRequest();
        request.setPaymentGatewayId(ConstantsUrl.PAMENT_GATEWAY_ID);
        request.setPhoneNumberRequest(numberRequest);
        Log.e("TAG", "onActivityResult: " + request.toString());

        // An empty list means nothing was read, so the user gets the format toast; a file holding
        // only the header still opens the dialog with 0 numbers.
        if (content.size() > 0) {
            // Subtracting one excludes the header row from the count.
            showDialogforBulk(request, totalAmount, content.size() - 1);
        } else {
            Toast.makeText(getActivity(), "CSV format is incorrect.", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Each call resets the dialog to its prompt state and replaces the save button's listener, so
     * the button always sends the request built from the latest file.
     */
    private void showDialogforBulk(final AddMoneyMultipleRequest addMoneyMultipleRequest, float totalAmount, int totalNumber) {
        headingMsg.setText("Found: " + totalNumber + " phone number and Rs." + totalAmount + " total refund amount");
        rechargeLayout.setVisibility(View.VISIBLE);
        responseLayout.setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.show();
        Button saveButton = dialog.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addMoneyMultipleRequest != null) {
                    addMoneyMultiplePresenter.onContinue(addMoneyMultipleRequest);
                    // Shown after onContinue; it is dismissed in onSuccessBulk or errorMsg.
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Switches the dialog from the prompt to the result view and makes it cancelable, even when
     * the reply reports no success. In that case the heading keeps the earlier prompt text. Any
     * exception while reading the reply, such as a missing data block, is swallowed and leaves the
     * result view as it was.
     */
    @Override
    public void onSuccessBulk(RechargeMultipleAccountResponse rechargeMultipleAccountResponse) {
        rechargeLayout.setVisibility(View.GONE);
        dialog.setCancelable(true);
        responseLayout.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
        try {
            if (rechargeMultipleAccountResponse.getSuccess()) {
                String success = "" + rechargeMultipleAccountResponse.getData().getSuccesses().size();
                int failures = rechargeMultipleAccountResponse.getData().getFailures().size();
                headingMsg.setText(success + " success. " + failures + " failed");
                // With no failures there is nothing to copy, so the copy button is greyed out and
                // disabled.
                if (failures == 0) {
                    responseText.setText(failures + " error");
                    copyButton.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_copy_grey));
                    copyButton.setEnabled(false);
                } else {
                    for (int i = 0; i < rechargeMultipleAccountResponse.getData().getFailures().size(); i++) {
                        RechargeMultipleAccount transaction = rechargeMultipleAccountResponse.getData().getFailures().get(i);
                        srcText.append(transaction.getPhoneNumber());
                        srcText.append(",");
                    }
                    copyButton.setEnabled(true);
                    responseText.setText("Copy failed entries");
                    copyButton.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_copy_blue));
                }
            }
        } catch (Exception e) {
        }

    }
}
