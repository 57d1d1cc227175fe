/*
 * Fragment for a single page of the parameter pager: it loads the allowed values of one parameter,
 * shows them as radio buttons and posts the chosen value for the machine. newInstance stores the
 * page number, the id of the parameter at that page and the vm id in the arguments, and onCreate
 * reads them back. onCreateView inflates the layout and starts the values GET. That request's
 * listener either adds radio buttons or shows an alert and hides the OK button. Tapping a radio
 * button records its id in seletedId, and OK posts paramId, paramValueId and vmId as JSON. vmId
 * and the parameter list are static, so every page shares them and each newInstance call
 * overwrites them.
 */
package com.lanvalor.partner.app.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetVmParameterListData;
import com.lanvalor.partner.app.Response.ParameterValueResponse;
import com.lanvalor.partner.app.Response.ParameterValuesList;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    private static final String ARG_PARAM_ID = "ARG_PARAM_ID";
    private static final String ARG_VM_ID = "ARG_VM_ID";
    private int mParamId;
    /**
     * Shared by all pages; each page writes its own argument value back here in onCreate.
     */
    public static String vmId;
    private int mPage;
    /**
     * Static, so the last list passed to newInstance is the one every page sees.
     */
    private static List<GetVmParameterListData> vmResponseArrayList = new ArrayList<GetVmParameterListData>();
    private RadioGroup radioGroup;
    private Button btnOk;
    private LinearLayout rootlayout;
    private ProgressDialog progressDialog;
    /**
     * Holds the id of the radio button tapped last, which is the server's value id set through
     * setId.
     */
    private int seletedId;

    public static PageFragment newInstance(int page, String vmId, List<GetVmParameterListData> getGetVmParameterListData) {
        PageFragment.vmId = vmId;
        // This overwrites the shared list for every page already created.
        vmResponseArrayList = getGetVmParameterListData;
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        // Throws if the page number exceeds the list, e.g. page 4 with three parameters.
        args.putInt(ARG_PARAM_ID, getGetVmParameterListData.get(page - 1).getId());
        args.putString(ARG_VM_ID, vmId);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages are 1-based; newInstance read the list at page - 1, so page 1 maps to index 0.
        mPage = getArguments().getInt(ARG_PAGE);
        // Reading from the arguments lets a fragment that is re-created keep its parameter id,
        // because arguments are kept across re-creation.
        mParamId = getArguments().getInt(ARG_PARAM_ID);
        // This puts this page's vm id back into the shared static field.
        vmId = getArguments().getString(ARG_VM_ID);
        Log.d("mPage###########", "=" + String.valueOf(mPage));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_parameter_values, container, false);
        radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        rootlayout = (LinearLayout) view.findViewById(R.id.root_layout);
        // The values are requested again each time the view is created.
        getCashBackPercentage(getActivity(), String.valueOf(mParamId));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject parsObject = new JSONObject();
                try {
                    parsObject.put("paramId", mParamId);
                    parsObject.put("paramValueId", seletedId);
                    // A vmId that is not numeric makes Integer.valueOf throw
                    // NumberFormatException, which this catch does not handle.
                    parsObject.put("vmId", Integer.valueOf(vmId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is sent even if a put failed, carrying whatever fields were added
                // before the failure.
                apiforSaveRecord("https://api.vending.example/dashboard/api/v2/admin/vendingmachines/" + "vm-params-records/", parsObject);
            }
        });
        return view;
    }

    //__________________________________API FOR SAVE RECORD___________________________
    private void apiforSaveRecord(String url, JSONObject parsObject) {
        Log.d("apiforSaveRecord Request", "=" + parsObject);
        Log.d("apiforSaveRecordURL", "=" + url);
        PostRequest mPostRequest = new PostRequest(getContext());
        mPostRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                // The dialog is built here and dismissed once the response has been handled.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setProgress(0);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                try {
                    Log.d("vend order Response", "=" + result);
                    JSONObject object = new JSONObject(result);
                    // getString throws JSONException if "status" or "message" is missing, and the
                    // catch below handles that.
                    String status = object.getString("status");
                    if (!object.isNull("status")) {
                        // A "failure" status shows the server message in an alert; any other
                        // status shows it in a snackbar over the activity's content view.
                        if ((status.equals("failure"))) {
                            String mMessage = object.getString("message");
                            showAlert(mMessage);
                        } else {
                            String mMessage = object.getString("message");
                            Snackbar.make(getActivity().findViewById(android.R.id.content), mMessage, Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        String mMessage = object.getString("message");
                        showAlert(mMessage);
                    }
                    // The dismiss is skipped if anything above it throws.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SaveDataManager saveDataManager=SaveDataManager.getInstance(getActivity());
        // The JSON object is sent as the request body, with the stored OAuth token as the last
        // argument.
        mPostRequest.execute(url,parsObject.toString(),"",saveDataManager.getOauthToken());
    }
    //__________________________________Api For GET VALUE_____________________________
    private void getCashBackPercentage(Context mContext, String mParameterId) {
        Log.d("getValue Request", "=" + mParameterId);
        // The parameter id ends the path, so id 12 gives ".../vm-params-values/12".
        String getValueUrl = "https://api.vending.example/dashboard/api/v2/admin/vendingmachines/" + "vm-params-values/" + mParameterId;
        Log.d("getValue Url", "=" + getValueUrl);
        GetRequest mGetRequest = new GetRequest(getContext());
        mGetRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                GsonBuilder builder = new GsonBuilder();
                builder.setDateFormat("M/d/yy hh:mm a");
                Gson mGson = builder.create();
                try {
                    ParameterValueResponse mParameterValueResponse;
                    mParameterValueResponse = mGson.fromJson(result, ParameterValueResponse.class);
                    if (mParameterValueResponse.getStatus().toLowerCase().equals("success")) {
                        // A success with no values is handled like a failure: the alert shows and
                        // OK is hidden, so no record can be posted for this parameter.
                        if (mParameterValueResponse.getDataParameterValue().getParameterValuesList() == null || mParameterValueResponse.getDataParameterValue().getParameterValuesList().isEmpty()) {
                            showAlert(mParameterValueResponse.getMessage());
                            btnOk.setVisibility(View.GONE);
                        } else {
                            // The count matches the list size, so the loop creates one button per
                            // value.
                            int count = mParameterValueResponse.getDataParameterValue().getParameterValuesList().size();
                            addRadioButtons(count, mParameterValueResponse.getDataParameterValue().getParameterValuesList());
                        }
                    } else {
                        showAlert(mParameterValueResponse.getMessage());
                        btnOk.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SaveDataManager saveDataManager=SaveDataManager.getInstance(mContext);
        mGetRequest.execute(getValueUrl,"","",saveDataManager.getOauthToken());
    }

    //______________Adding Radio Buttons______________________________________________
    public void addRadioButtons(int number, List<ParameterValuesList> listData) {
        // The outer loop runs once and builds a single inner RadioGroup that holds all the
        // buttons, and that group is then added to the layout's group.
        for (int row = 0; row < 1; row++) {
            RadioGroup ll = new RadioGroup(getActivity());
            ll.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < number; i++) {
                final RadioButton rdbtn = new RadioButton(getActivity());
                rdbtn.setTextSize(20f);
                // Setting each button's view id to the value id lets a click hand that id straight
                // to paramValueId; for example, value id 5 gives seletedId 5.
                rdbtn.setId(listData.get(i).getId());
                rdbtn.setText(listData.get(i).getParameter_value());
                ll.addView(rdbtn);
                rdbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seletedId = rdbtn.getId();
                    }
                });
            }
            radioGroup.addView(ll);
        }
    }

    //__________________________________________AlertDailog__________________________________
    public void showAlert(String strMsg) {
        // The title and message are wrapped in a white font tag and rendered through Html.fromHtml
        // so they stay readable on the dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>Alert!!</font>"));
        builder.setMessage(Html.fromHtml("<font color='#FFFFFF'>" + strMsg + "</font>"))
                .setCancelable(false)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog cannot be cancelled otherwise, so OK is the only way to close
                        // it.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


}
