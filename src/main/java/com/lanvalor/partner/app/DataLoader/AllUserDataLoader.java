/*
 * Loads user records from the dashboard API, either as a page of ten starting at an offset or as a
 * name search, and passes the parsed AllUserResponse to the caller's callback. Each public method
 * wraps a private request builder in a try that only prints exceptions. Each request reports
 * onStartLoader before sending and onStopLoader before parsing the reply. The Gson instance built
 * in the constructor is shared by both response handlers, and the SaveDataManager fetched there
 * supplies the token for both requests.
 */
package com.lanvalor.partner.app.DataLoader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Contract.AllUsersContract;
import com.lanvalor.partner.app.Response.AllUserResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllUserDataLoader {
    private Context context;
    private Gson gson;
    SaveDataManager saveDataManager;

    public AllUserDataLoader(Context context) {
        this.context = context;
        GsonBuilder gsonBuilder = new GsonBuilder();//set our date format
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");//create json parser from gs builder
        gson = gsonBuilder.create();
        // Fetched once here, so both request builders can read the token directly without looking
        // up the instance again.
        saveDataManager = SaveDataManager.getInstance(context);
    }


    public void getUsers(final AllUsersContract.ResponseDataCallBack responseDataCallBack,String off_set) {
        try {
            getUserApi(context, responseDataCallBack,off_set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSearchData(final AllUsersContract.ResponseDataCallBack responseDataCallBack,String search_name) {
        try {
            // Resolves to the private three-argument overload, not back to this method.
            getSearchData(context, responseDataCallBack,search_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSearchData(Context context, final AllUsersContract.ResponseDataCallBack responseDataCallBack,String search_name) {
        // search_name is URL encoded, so spaces or ampersands in the name stay part of the search
        // term.
        String URL = "https://api-prod.partner-service.example/dashboard/api/v5/users/search?search="+Uri.encode(search_name);
        Log.d("Url______________", "="+URL);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                Log.d("Result______________", "="+response);
                // The loader stops before any parsing, so it ends whatever the outcome of the
                // reply.
                responseDataCallBack.onStopLoader();
                try {
                    if(response!=null) {
                        AllUserResponse allUserResponse = gson.fromJson(response, AllUserResponse.class);
                        // The match ignores case. A reply with any other status is still handed to
                        // onSuccessUser unchanged, so the caller must read its status itself.
                        if(allUserResponse.getStatus().toLowerCase().equals("success")){
                            // A success reply with no data list produces no further callback after
                            // onStopLoader.
                            if(allUserResponse.getData()!=null){
                                for(int i=0; i<allUserResponse.getData().size();i++){
                                    // Missing full names become "-", so the list never shows a
                                    // null name; names that are present are left as they are.
                                    if(allUserResponse.getData().get(i).getFull_name()==null){
                                        allUserResponse.getData().get(i).setFull_name("-");
                                    }
                                }
                                responseDataCallBack.onSuccessUser(allUserResponse);
                            }
                        }else{
                            responseDataCallBack.onSuccessUser(allUserResponse);
                        }

                    }else{
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        getRequest.execute(URL,"","",saveDataManager.getOauthToken());
    }

    private void getUserApi(Context context, final AllUsersContract.ResponseDataCallBack responseDataCallBack,String off_set) {
        // The page size is fixed at ten and off_set goes into the query exactly as passed, so the
        // caller chooses each offset, for example "10" for the second page.
        String URL = "https://api-prod.partner-service.example/dashboard/api/v5/users/list?limit=10&offset="+off_set;
        Log.d("Url______________", "="+URL);
        GetRequest getRequest = new GetRequest(context);
        getRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
                responseDataCallBack.onStartLoader();
            }

            @Override
            public void onPostExecuteConcluded(String response) {
                Log.d("Result______________", "="+response);
                responseDataCallBack.onStopLoader();
                try {
                    if(response!=null) {
                        AllUserResponse allUserResponse = gson.fromJson(response, AllUserResponse.class);
                        // Unlike the search, this passes the reply on without checking its status
                        // or filling in names.
                        responseDataCallBack.onSuccessUser(allUserResponse);
                    }else{
                        responseDataCallBack.onError("Some Error Occur");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseDataCallBack.onError("Some Error Occur");
                }

            }
        });
        getRequest.execute(URL,"","",saveDataManager.getOauthToken());
    }
}
