/*
 * Handles three operations on one vending machine slot, all reporting through a single
 * IndividualSlotContract callback: loading slot details, unblocking a slot, and checking whether
 * the slot has been reported. Each public method wraps a private one in a try that only prints
 * setup exceptions. Each private method attaches a listener that starts the loader before the
 * request and stops it when the reply arrives, then parses the reply and picks a callback by its
 * status. Success goes to a different method per operation (onSuccess, onSlotUnblockSuccess,
 * onCheckSlotReportSuccess), while every failure shares onError, so onError alone does not say
 * which operation failed.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Api.GetRequestAttendanceModule;
import com.lanvalor.partner.app.Api.PostRequestAttendanceModule;
import com.lanvalor.partner.app.Contract.IndividualSlotContract;
import com.lanvalor.partner.app.Presenter.VmPresenter;
import com.lanvalor.partner.app.Request.SlotUnblockReqModel;
import com.lanvalor.partner.app.Response.IndividualSlotDetailsResponse;
import com.lanvalor.partner.app.Response.SlotReportResponse;
import com.lanvalor.partner.app.Response.SlotUnblockResModel;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@SuppressWarnings("ALL")
public class IndividualSlotDataLoader {
    private Context context;
    private VmPresenter vmPresenter;
    private Gson gson;
    /**
     * Set once in the constructor and read by postSlotUnblockApi; getSlotDetailApi and
     * getSlotReportApi fetch their own local instance.
     */
    SaveDataManager saveDataManager;

    public IndividualSlotDataLoader(Context context){
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        saveDataManager = SaveDataManager.getInstance(context);

    }


    /**
     * All three ids are Integer, so a null id does not fail here; string concatenation writes it
     * into the query as the text "null".
     */
    public void getIndividualSlot(final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, Integer vmId, Integer slotId, Integer kitId){
        try {

            getSlotDetailApi(context, responseDataCallBack, vmId, slotId, kitId);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void getSlotDetailApi(final Context context, final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, Integer vmId, Integer slotId, Integer kitId){

        // E.g. vmId 12, slotId 3 and kitId 7 give the query "?vmId=12&slotId=3&kitId=7"; the
        // values are added without encoding.
        String slot_url = "https://api.vendingservice.example/dashboard/api/v2/admin/kitpreparation/vendingmachines/slots"+"?vmId="+vmId+"&slotId="+slotId+"&kitId="+kitId;
        Log.e("TAG", "getSlotDetailApi: "+slot_url);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

                // Paired with onStopLoader in the reply handler, so callers see one start and one
                // stop per request.
                responseDataCallBack.onStartLoader();


            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {

                Log.d("ConstantsUrl.GET_URL__","="+oAuthToken);
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    // Runs before the null check, so the loader stops on every outcome.
                    responseDataCallBack.onStopLoader();
                    if (oAuthToken != null) {
                        IndividualSlotDetailsResponse getIndividualSlotDetailsResponse = gson.fromJson(oAuthToken, IndividualSlotDetailsResponse.class);


                        // Lowercased comparison accepts any letter case; a missing status throws
                        // and the catch reports the generic error.
                        if (getIndividualSlotDetailsResponse.getStatus().toLowerCase().equals("success")) {

                            responseDataCallBack.onSuccess(getIndividualSlotDetailsResponse);

                        }
                        else {
                            // The server's message field goes to onError unchanged and may be
                            // null.
                            responseDataCallBack.onError(getIndividualSlotDetailsResponse.getMessage());


                        }

                    }
                    else {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        // GET with empty body and third argument; the token goes fourth, matching GetRequest's use
        // in the other loaders.
        getRequest.execute(slot_url,"","",saveDataManager.getOauthToken());
    }


    /**
     * A successful unblock arrives through onSlotUnblockSuccess, not onSuccess, so callers handle
     * it apart from slot details.
     */
    public void postSlotUnblock(final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, SlotUnblockReqModel slotUnblockReqModel){

        try {

        postSlotUnblockApi(context,responseDataCallBack,slotUnblockReqModel);

        }
        catch (Exception e){
        e.printStackTrace();

        }
    }
    private void postSlotUnblockApi(final Context context, final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, SlotUnblockReqModel slotUnblockReqModel){

        // Serialized once so the logged JSON and the posted body are the same text.
        String jsonNewPackage = gson.toJson(slotUnblockReqModel);
        Log.e("TAG", "Request: "+jsonNewPackage );

        // PostRequestAttendanceModule takes the OAuth token as its third argument, whereas
        // PostRequest in the other loaders receives it fourth.
        PostRequestAttendanceModule postRequest = new PostRequestAttendanceModule(context);
        postRequest.setListener(new PostRequestAttendanceModule.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();

            }


            @Override
            public void onPostExecuteConcluded(String oAuthToken) {
                // Called before the null check; that check sits outside the try, so only parsing
                // and status handling are guarded.
                responseDataCallBack.onStopLoader();

                if (oAuthToken != null) {
                    try {
                        Log.e("TAG", "onPostExecuteConcluded: "+oAuthToken );
                        SlotUnblockResModel cancelOrderResponse = gson.fromJson(oAuthToken, SlotUnblockResModel.class);


                        // equalsIgnoreCase accepts "Success", "success" or "SUCCESS"; a null
                        // status throws and is caught as the generic error.
                        if (cancelOrderResponse.getStatus().equalsIgnoreCase("Success")) {

                            responseDataCallBack.onSlotUnblockSuccess(cancelOrderResponse);

                        }

                        else {

                            // Failure text is read from the nested data object's status message;
                            // if data is absent the call throws and the catch reports the generic
                            // error.
                            responseDataCallBack.onError(cancelOrderResponse.getData().getStatusMessage());

                        }
                    }

                    catch (Exception e){
                        e.printStackTrace();
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                else {
                    // Reached when the request handler delivers no body.
                    responseDataCallBack.onError("Some Error Occur");

                }



            }
        });

        // URL, serialized body, then the OAuth token third and an empty fourth argument.
        postRequest.execute("https://api.vendingservice.example/partner/api/v1/unblock/slot",jsonNewPackage,saveDataManager.getOauthToken(),"");

    }

    /**
     * Asks whether the slot has already been reported; the answer comes through
     * onCheckSlotReportSuccess.
     */
    public void getSlotReport(final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, Integer vmId, Integer slotId){
        try {

            getSlotReportApi(context, responseDataCallBack, vmId, slotId);

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }



    private void getSlotReportApi(final Context context, final IndividualSlotContract.ResponseDataCallBack responseDataCallBack, Integer vmId, Integer slotId){

        // E.g. vmId 12 and slotId 3 give "?vmId=12&slotId=3"; unlike slot details, no kit id is
        // sent.
        String slotReport_url = "https://api.vendingservice.example/partner/api/v1/slot/check/reported"+"?vmId="+vmId+"&slotId="+slotId;
        Log.e("TAG", "getSlotDetailApi: "+slotReport_url);
        // GetRequestAttendanceModule has its own listener type and a three-argument execute.
        GetRequestAttendanceModule getRequest = new GetRequestAttendanceModule(context);
        getRequest.setListener(new GetRequestAttendanceModule.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {

                responseDataCallBack.onStartLoader();


            }

            @Override
            public void onPostExecuteConcluded(String oAuthToken) {

                Log.d("ConstantsUrl.GET_URL__","="+oAuthToken);
                Log.d("Result______________", "=" + oAuthToken);
                try {

                    responseDataCallBack.onStopLoader();
                    if (oAuthToken != null) {
                        SlotReportResponse slotReportResponse = gson.fromJson(oAuthToken, SlotReportResponse.class);


                        // equalsIgnoreCase, so any letter case of "Success" routes to
                        // onCheckSlotReportSuccess.
                        if (slotReportResponse.getStatus().equalsIgnoreCase("Success")) {

                            responseDataCallBack.onCheckSlotReportSuccess(slotReportResponse);

                        }
                        else {
                            // The server's message field is passed on and may be null.
                            responseDataCallBack.onError(slotReportResponse.getMessage());


                        }

                    }
                    else {
                        responseDataCallBack.onError("Some Error Occur");

                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        SaveDataManager saveDataManager = SaveDataManager.getInstance(context);

        // Only three arguments here: the URL, the OAuth token second, and an empty string, with no
        // body slot.
        getRequest.execute(slotReport_url,saveDataManager.getOauthToken(),"");
    }

}
