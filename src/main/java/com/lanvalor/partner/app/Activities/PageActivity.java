/*
 * Screen that shows a vending machine's parameters as swipeable tabs and opens at the parameter
 * the caller asked for. onCreate reads the "vmId" and "id" extras, sets up the toolbar, and starts
 * a GET for the parameter list. The response listener stores the list in the static
 * getGetVmParameterListData field, builds a SampleFragmentPagerAdapter with it, attaches the tab
 * strip to the pager and moves to the page whose id matches the requested one. Both tabsStrip and
 * viewPager are looked up in onCreate but are only filled inside that listener.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lanvalor.partner.app.Adapter.SampleFragmentPagerAdapter;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.GetVmParameterListData;
import com.lanvalor.partner.app.Response.GetVmParameterResponse;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class PageActivity extends BaseActivity {
    private Toolbar toolbar;
    private String vmId;
    private String vmName;
    private String parameterId;
    private String machineCode;
    private ArrayList<String> parameterIdList;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabsStrip;
    /**
     * This list is public and static, so it is shared by every instance and lasts beyond the
     * activity; each successful response replaces it.
     */
    public static List<GetVmParameterListData> getGetVmParameterListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        toolbar = findViewById(R.id.toolbar);
        parameterIdList = new ArrayList<String>();

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The "id" extra is read only when "vmId" is present; otherwise both fields stay null.
        if (getIntent().getStringExtra("vmId") != null) {
            parameterId = getIntent().getStringExtra("id");
            vmId = getIntent().getStringExtra("vmId");
        }

        //Get VM parameter list
        getCashBackPercentage(PageActivity.this, vmId);

        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // With no "vmId" extra the title reads "Vm Id = null".
            actionBar.setTitle("Vm Id = " + vmId);
        }

        // All three callbacks are empty, so page changes trigger nothing here.
        tabsStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_search) {
            return true;

        }

        return super.onOptionsItemSelected(item);
    }


    //_______________________________________________________________API FOR GET ALL PARAMETER______________________________________________________
    private void getCashBackPercentage(Context mContext, final String vmId) {
        // The listener passed to this request does all the work once the response comes back.
        GetRequest mGetRequest = new GetRequest(PageActivity.this);
        mGetRequest.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                Log.d("Result______________", "=" + result);
                GsonBuilder builder = new GsonBuilder();
                // The date format applies only to Date fields that Gson fills in the response.
                builder.setDateFormat("M/d/yy hh:mm a");
                Gson mGson = builder.create();
                try {
                    GetVmParameterResponse getVmParameterResponse;
                    getVmParameterResponse = mGson.fromJson(result, GetVmParameterResponse.class);
                    // The status is lowercased before comparing, so "SUCCESS" and "Success" both
                    // count as success.
                    if (getVmParameterResponse.getStatus().toLowerCase().equals("success")) {
                        parameterIdList = new ArrayList<String>();
                        getGetVmParameterListData = new ArrayList<GetVmParameterListData>();
                        getGetVmParameterListData = getVmParameterResponse.getData().getGetVmParameterListData();
                        //______________________Collecting parameter ids_____________________
                        for (int i = 0; i < getGetVmParameterListData.size(); i++) {
                            // Ids are stored as strings so that indexOf can match them against the
                            // string "id" extra.
                            parameterIdList.add(String.valueOf(getGetVmParameterListData.get(i).getId()));
                        }
                        // For example, ids 3, 7 and 9 with a requested id of "7" give pos 1. A
                        // missing or null id gives -1.
                        int pos = parameterIdList.indexOf(parameterId);
                        Log.d("ParamterId@@@@@@@@@@@@@@", "= " + parameterId + " and pos =" + pos);
                        // Set the ViewPager's PagerAdapter so that it can display items
                        viewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), getVmParameterResponse.getData().getGetVmParameterListData(), vmId));
                        // Give the PagerSlidingTabStrip the ViewPager
                        tabsStrip.setViewPager(viewPager);
                        // ViewPager clamps a negative position to the first page, so a pos of -1
                        // opens the first tab.
                        viewPager.setCurrentItem(pos, true);
                    } else {
                        showAlert(getVmParameterResponse.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SaveDataManager saveDataManager=SaveDataManager.getInstance(mContext);
        // The URL does not contain vmId; vmId is only handed to the pager adapter.
        String url="https://api.vending.example/dashboard/api/v2/admin/vendingmachines/"+"vm-params";
        // The stored OAuth token is passed as the last argument of the request.
        mGetRequest.execute(url,"","",saveDataManager.getOauthToken());
    }

}
