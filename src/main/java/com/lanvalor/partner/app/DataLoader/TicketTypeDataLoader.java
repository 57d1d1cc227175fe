/*
 * Fetches the ticket types available to the signed-in user's role from the partner ticket API and
 * passes the parsed TicketTypeResponse, or an error message, to the caller. The role id is read
 * from stored user data to build the query. The request module's hooks then start and stop the
 * caller's loader around the request, and the result is routed by its status field.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.TicketTypeContract;
import com.lanvalor.partner.app.Response.AsanaTicketingSystem.TicketTypeResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TicketTypeDataLoader {
    private Context context;
    private Gson gson;
    public TicketTypeDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }
    public void getTicketType(TicketTypeContract.ResponseDataCallBack responseDataCallBack) {
        SaveDataManager saveDataManager=new SaveDataManager(context);
        // userType is fixed at 1, and roleId comes from the stored role id: a stored "4" gives
        // roleId=4, and no stored value gives roleId=0. A stored value that is not an integer
        // makes Integer.parseInt throw before any request starts, and since nothing here catches
        // it, the exception reaches the caller.
        String url = "https://api.backend.example/partner/api/v1/tickets/type?userType=1&roleId=" + (saveDataManager.getUserRoleId() != null ? Integer.parseInt(saveDataManager.getUserRoleId()) : 0);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                responseDataCallBack.onStopLoader();
                Log.d("TAG", "URL: " + url);
                Log.d("TAG", "Response: " + result);

                try {
                    responseDataCallBack.onStopLoader();
                    if (result != null) {
                        TicketTypeResponse response = gson.fromJson(result, TicketTypeResponse.class);
                        String status = response.getStatus();
                        // Status matching ignores case, so "Success" passes; any other value sends
                        // the server's message to onError.
                        if (status.toLowerCase().equals("success")) {
                            responseDataCallBack.onSuccess(response);
                        } else {
                            responseDataCallBack.onError(response.getMessage());
                        }
                    } else {
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }
            }
        });
        // No token is passed here; as in the other ticket loaders, the three extra arguments are
        // empty.
        getRequest.execute(url, "", "", "");
    }
}
