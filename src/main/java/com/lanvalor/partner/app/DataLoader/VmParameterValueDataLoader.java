/*
 * Wraps four authenticated calls on the vending machine parameter value endpoint and reports each
 * result to a separate VmParameterValueContract callback. The value list is fetched with a GET
 * request, and add, update and delete send a VMParameterRequest, turned into JSON by the gson
 * field, with POST, PATCH and DELETE requests to the same address. Each public method forwards to
 * a private helper that registers a listener and then launches the request with the OAuth token
 * from SaveDataManager. The listener starts the loader before the request, then stops it and calls
 * the matching success method or onError. No status check is made, so any parseable body counts as
 * success.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.DeleteAPIRequest;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.PatchRequest;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.Contract.VmParameterValueContract;
import com.lanvalor.partner.app.Presenter.VmSalesPresenter;
import com.lanvalor.partner.app.Request.VMParameterRequest;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Response.VMParameterResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VmParameterValueDataLoader {

    /**
     * Nothing in this class assigns or reads this field.
     */
    private VmSalesPresenter productCodePresenter;

    private Context context;
    private Gson gson;
    /**
     * The field is assigned in the constructor and again in each helper just before launch, where
     * its OAuth token is read.
     */
    SaveDataManager saveDataManager;

    /**
     * The gson created here serializes outgoing requests and parses replies, so both use the same
     * date pattern.
     */
    public VmParameterValueDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager =  SaveDataManager.getInstance(context);
    }

    /**
     * Errors raised while building or sending the list request are printed and not passed to the
     * callback.
     */
    public void getVMParameterList(VmParameterValueContract.ResponseDataCallBack responseDataCallBack) {
        try {
            getVMParameterListApi(context, responseDataCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVMParameterListApi(Context context, final VmParameterValueContract.ResponseDataCallBack responseDataCallBack) {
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
                        // The list response reuses GetVmParameterResponse, and an empty body
                        // parses to null, which is then sent to the success callback.
                        GetVmParameterResponse response = gson.fromJson(result, GetVmParameterResponse.class);
                        // Reaching this method means the body parsed, not that the server reported
                        // success. The caller has to check the response contents.
                        responseDataCallBack.onGetVMParamListSuccess(response);
                    } else {
                        // A null result produces the generic error here; a malformed body gets it
                        // from the catch below. The caller still sees onStopLoader.
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });

        saveDataManager = SaveDataManager.getInstance(context);
        // No body is sent with the list request, so the second and third arguments are empty
        // strings.
        apiCall.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params-values", "", "", saveDataManager.getOauthToken());
    }

    /**
     * Exceptions during setup or launch of the add are printed only, with no callback to the
     * caller.
     */
    public void addVMParameter(VmParameterValueContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            addVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addVMParameterApi(Context context, final VmParameterValueContract.ResponseDataCallBack responseDataCallBack,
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
                        VMParameterResponse response = gson.fromJson(result, VMParameterResponse.class);
                        // Any reply that parses as VMParameterResponse triggers the add success
                        // callback, including replies that describe a failure.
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
        // The body is built once so that the exact JSON sent can also be logged on the next line.
        String params = gson.toJson(vmParameterRequest);
        Log.e("request->", params);
        // The body goes out as the second execute argument, and the third stays an empty string as
        // in every other call here.
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params-values",params , "", saveDataManager.getOauthToken());
    }

    /**
     * A failure to set up the update request is printed and otherwise ignored.
     */
    public void updateVMParameter(VmParameterValueContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            updateVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVMParameterApi(Context context, final VmParameterValueContract.ResponseDataCallBack responseDataCallBack,
                                                      VMParameterRequest vmParameterRequest) {
        // The update uses PATCH with the same request type and address as add. Only the method and
        // the success callback differ.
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
                        // The update success callback runs for every parseable reply, and only a
                        // null result or a thrown exception leads to onError.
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
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params-values", gson.toJson(vmParameterRequest), "", saveDataManager.getOauthToken());
    }

    /**
     * Exceptions from setting up the delete are printed and swallowed.
     */
    public void deleteVMParameter(VmParameterValueContract.ResponseDataCallBack responseDataCallBack,VMParameterRequest vmParameterRequest) {
        try {
            deleteVMParameterApi(context, responseDataCallBack,vmParameterRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteVMParameterApi(Context context, final VmParameterValueContract.ResponseDataCallBack responseDataCallBack,
                                                      VMParameterRequest vmParameterRequest) {
        // The delete carries the serialized request as its body, because the address alone does
        // not name the value to remove.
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
                        // Any parseable reply is reported as a delete success, and the caller must
                        // read the response to see whether anything was removed.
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
        api.execute("https://api-prod.partner-service.example/dashboard/api/v2/admin/vendingmachines/vm-params-values", gson.toJson(vmParameterRequest), "", saveDataManager.getOauthToken());
    }
}
