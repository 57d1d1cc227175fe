/*
 * Wraps four authenticated calls on the vending machine parameter endpoint and routes each result
 * to its own VmParameterContract callback. The list is read with a GET request, and adds, updates
 * and deletes send a VMParameterRequest, serialized to JSON by the gson field, with POST, PATCH
 * and DELETE requests. Each public method only forwards to a private helper that attaches a
 * listener and launches the request. The listener calls onStartLoader before the request, and
 * calls onStopLoader and then the matching success method or onError afterwards. None of the four
 * checks a status field: any body that parses is handed to the success method.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.DeleteAPIRequest;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.VmParameterContract;
import com.lanvalor.partner.app.Presenter.VmSalesPresenter;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VmParameterDataLoader {

    /**
     * This field is never assigned or read in this class.
     */
    private VmSalesPresenter productCodePresenter;

    private Context context;
    private Gson gson;
    /**
     * The field is set in the constructor and again before each request, and the token it holds is
     * read at launch.
     */
    SaveDataManager saveDataManager;

    /**
     * The gson built here is used both to serialize request bodies and to parse responses, so the
     * date pattern covers Date fields in both directions.
     */
    public VmParameterDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager =  SaveDataManager.getInstance(context);
    }

    /**
     * Exceptions from building or launching the list request are printed and swallowed, so the
     * callback receives nothing for them.
     */
    public void getVMParameterList(VmParameterContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getVMParameterListApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVMParameterListApi(Context context, final VmParameterContract.ResponseDataCallBack responseDataCallBack) {
        GetRequest apiCall = new GetRequest(context);
        apiCall.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // Gson returns null for an empty body, and that null would reach
                        // onGetVMParamListSuccess rather than onError.
                        GetVmParameterResponse response = gson.fromJson(result, GetVmParameterResponse.class);
                        // Success here means only that the body parsed. The caller has to inspect
                        // the response to learn whether the server accepted the call.
                        responseDataCallBack.onGetVMParamListSuccess(response);
                    } else {
                        // A null result reaches onError here; a parse failure gets it from the
                        // catch below.
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        saveDataManager = SaveDataManager.getInstance(context);
        // The list request sends empty strings in place of a body and the third argument.
        apiCall.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", "", "", saveDataManager.getOauthToken());
    }

    /**
     * Failures while building or sending the add request are printed only, so the caller's loader
     * callbacks may never fire for them.
     */
    public void addVMParameter(VmParameterContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            addVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addVMParameterApi(Context context, final VmParameterContract.ResponseDataCallBack responseDataCallBack,
                                                   VMParameterRequest vmParameterRequest) {
        PostRequest api = new PostRequest(context);
        api.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        // Any body that parses as VMParameterResponse, whatever it says, goes to
                        // onAddVMParameterSuccess, and only a null result or an exception reaches
                        // onError.
                        VMParameterResponse response = gson.fromJson(result, VMParameterResponse.class);
                        responseDataCallBack.onAddVMParameterSuccess(response);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(context);
        // The request object is serialized with the same gson used for responses, so its Date
        // fields follow the constructor's pattern.
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", gson.toJson(vmParameterRequest), "", saveDataManager.getOauthToken());
    }

    /**
     * Exceptions from setting up the update are swallowed after printing, and the callback is not
     * told.
     */
    public void updateVMParameter(VmParameterContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            updateVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVMParameterApi(Context context, final VmParameterContract.ResponseDataCallBack responseDataCallBack,
                                                      VMParameterRequest vmParameterRequest) {
        // The update uses PATCH against the same address as add, with the same kind of request
        // body.
        PatchRequest api = new PatchRequest(context);
        api.setListener(new PatchRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        VMParameterResponse response = gson.fromJson(result, VMParameterResponse.class);
                        // As with add, the update's success callback fires for any response that
                        // parses, so server-side rejections arrive here too.
                        responseDataCallBack.onUpdateVMParameterSuccess(response);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(context);
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", gson.toJson(vmParameterRequest), "", saveDataManager.getOauthToken());
    }

    /**
     * Setup or launch exceptions for the delete are printed and otherwise ignored.
     */
    public void deleteVMParameter(VmParameterContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            deleteVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteVMParameterApi(Context context, final VmParameterContract.ResponseDataCallBack responseDataCallBack,
                                                      VMParameterRequest vmParameterRequest) {
        // The delete sends the serialized request as its body to the shared address, since the
        // address itself names no record.
        DeleteAPIRequest api = new DeleteAPIRequest(context);
        api.setListener(new DeleteAPIRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        VMParameterResponse response = gson.fromJson(result, VMParameterResponse.class);
                        // The delete succeeds in this code whenever the body parses, and a parse
                        // failure or null result goes to onError instead.
                        responseDataCallBack.onDeleteVMParameterSuccess(response);
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        saveDataManager = SaveDataManager.getInstance(context);
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params", gson.toJson(vmParameterRequest), "", saveDataManager.getOauthToken());
    }
}
