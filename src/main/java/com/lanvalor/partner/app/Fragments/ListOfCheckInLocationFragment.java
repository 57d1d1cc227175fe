/*
 * Shows a list of check-in or check-out locations, sorted by distance from the device.
 * onCreateView reads a source type and a raw JSON string from the fragment arguments. It binds the
 * views, sets the heading from the shared checked-in flag, wires the back button and then calls
 * getList. getList parses the JSON into one of three response types and stamps each item with its
 * distance in kilometres from AttandenceBaseActivity.mylocation. It then sorts the items nearest
 * first and hands them to a CheckInLocationAdapter. Back navigation, from the button or from
 * system back, swaps this fragment for ListOfLocationsFragment.
 */
package com.lanvalor.partner.app.Fragments;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AttandenceBaseActivity;
import com.lanvalor.partner.app.Adapter.CheckInLocationAdapter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ManufactureListResponse;
import com.lanvalor.partner.app.Response.ManufacturerList;
import com.lanvalor.partner.app.Response.VendingMachineListData;
import com.lanvalor.partner.app.Response.VendingMachineResponse;
import com.lanvalor.partner.app.Response.WarehouseList;
import com.lanvalor.partner.app.Response.WarehouseListResponse;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListOfCheckInLocationFragment extends BaseFragment {

    private ImageView backButton;
    private RecyclerView checkinLocationListRecyclerview;
    private LinearLayoutManager mLayoutManager;
    private TextView checkInHeading;


    public ListOfCheckInLocationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_list_of_check_in_location, container, false);

        // Whoever creates this fragment must supply both arguments. A null getArguments() throws
        // here, and a missing sourceType makes getList throw, because switching on a null String
        // raises NullPointerException.
        String sourceType = getArguments().getString("sourceType");
        String response = getArguments().getString("response");
        // Views must be bound before the next three calls, because each of them uses the fields
        // set here.
        initializeAllVariables(v);
        checkCheckInCheckOutStatus();
        backCliked();
        getList(sourceType, response);
        return v;
    }

    /**
     * Replaces the content container with a fresh ListOfLocationsFragment. The transaction is not
     * added to the back stack, so this fragment is not kept to return to.
     */
    private void backCliked() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ListOfLocationsFragment listfragobj = new ListOfLocationsFragment();
                fragmentTransaction.replace(R.id.contentfordata, listfragobj);
                fragmentTransaction.commit();

            }
        });
    }

    private void initializeAllVariables(View v) {
        backButton = v.findViewById(R.id.back_button);
        checkinLocationListRecyclerview = v.findViewById(R.id.list_of_chekIn_locations_rv);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        checkinLocationListRecyclerview.setLayoutManager(mLayoutManager);
        checkinLocationListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        checkInHeading = v.findViewById(R.id.checkIn_heading);
    }

    /**
     * The heading and icon follow ConstantsUrl.userCheckedIn, a static flag shared across screens.
     * When not checked in it shows the check-in prompt; when checked in it shows the check-out
     * prompt with the red point icon.
     */
    private void checkCheckInCheckOutStatus() {
        if (!ConstantsUrl.userCheckedIn) {
            checkInHeading.setText("Choose CheckIn Location");
            Drawable img = getContext().getResources().getDrawable(R.drawable.point);
            checkInHeading.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        } else {
            checkInHeading.setText("Choose CheckOut Location");
            Drawable img = getContext().getResources().getDrawable(R.drawable.ic_red_point);
            checkInHeading.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }
    }


    /**
     * sourceType selects which response class the JSON is parsed into. A value other than
     * "warehouse", "manufactures" or "vendingmachine" matches no case, so no adapter is set and
     * the list stays empty.
     */
    private void getList(String sourceType, String response) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This is the pattern Gson applies to any Date fields while parsing the response classes
        // below.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonBuilder.create();

        switch (sourceType) {

            case "warehouse": {
                WarehouseListResponse warehouseListResponse = gson.fromJson(response, WarehouseListResponse.class);
                Log.e("TAG", "onPostExecuteConcluded: " + warehouseListResponse.getData().toString());
                // Each warehouse's coordinates come from its nested address. The parsed data and
                // each entry's address must be non-null, or this loop throws.
                for (int i=0; i<warehouseListResponse.getData().size(); i++) {
                    // This Location only carries coordinates for distanceTo; its provider name is
                    // not read here.
                    Location tempSourceCoordinates = new Location("");
                    tempSourceCoordinates.setLatitude(warehouseListResponse.getData().get(i).getWarehouseId().getWarehourse_address_id().getLat());
                    tempSourceCoordinates.setLongitude(warehouseListResponse.getData().get(i).getWarehouseId().getWarehourse_address_id().getLng());
                    // distanceTo returns metres, so dividing by 1000 gives kilometres: a warehouse
                    // 2500 m away is stored as 2.5. AttandenceBaseActivity.mylocation is static
                    // and must already hold the device position when this runs.
                    float currentDistatnce = AttandenceBaseActivity.mylocation.distanceTo(tempSourceCoordinates) / 1000;
                    warehouseListResponse.getData().get(i).setDistance(currentDistatnce);
                }
                List<WarehouseList> temp_refill_warehouse = new ArrayList<>();
                // This variable now refers to the response's own list, so sorting it reorders the
                // parsed data in place.
                temp_refill_warehouse = warehouseListResponse.getData();
                sortItemByDistanceWarehouse(temp_refill_warehouse);

                CheckInLocationAdapter checkInLocationAdapter = new CheckInLocationAdapter(getActivity(), temp_refill_warehouse, sourceType);
                checkInLocationAdapter.notifyDataSetChanged();
                checkinLocationListRecyclerview.setAdapter(checkInLocationAdapter);
            }
            break;

            case "manufactures": {
                ManufactureListResponse manufactureListResponse = gson.fromJson(response, ManufactureListResponse.class);
                Log.e("TAG", "onPostExecuteConcluded: " + manufactureListResponse.getData().toString());
                for (int i=0; i<manufactureListResponse.getData().size(); i++) {
                    Location tempSourceCoordinates = new Location("");
                    // Only the first address of each manufacturer is used, so every manufacturer
                    // needs at least one address.
                    tempSourceCoordinates.setLatitude(manufactureListResponse.getData().get(i).getManufacturerId().getManufacturersAddress().get(0).getLat());
                    tempSourceCoordinates.setLongitude(manufactureListResponse.getData().get(i).getManufacturerId().getManufacturersAddress().get(0).getLng());
                    float currentDistatnce = AttandenceBaseActivity.mylocation.distanceTo(tempSourceCoordinates) / 1000;
                    manufactureListResponse.getData().get(i).setDistance(currentDistatnce);
                }
                List<ManufacturerList> temp_refill_manufactures = new ArrayList<>();
                temp_refill_manufactures = manufactureListResponse.getData();
                sortItemByDistanceManufaturer(temp_refill_manufactures);
                CheckInLocationAdapter checkInLocationAdapter = new CheckInLocationAdapter(getActivity(), temp_refill_manufactures, sourceType, 0.34);
                checkInLocationAdapter.notifyDataSetChanged();
                checkinLocationListRecyclerview.setAdapter(checkInLocationAdapter);
            }
            break;

            case "vendingmachine": {
                VendingMachineResponse vendingMachineResponse =  gson.fromJson(response, VendingMachineResponse.class);
                Log.e("TAG", "onPostExecuteConcluded: " + vendingMachineResponse.getData().toString());
                for (int i=0; i<vendingMachineResponse.getData().size(); i++) {
                    Location tempSourceCoordinates = new Location("");
                    tempSourceCoordinates.setLatitude(vendingMachineResponse.getData().get(i).getVendingMachineId().getVendingMachineAddress().getLat());
                    tempSourceCoordinates.setLongitude(vendingMachineResponse.getData().get(i).getVendingMachineId().getVendingMachineAddress().getLng());
                    float currentDistatnce = AttandenceBaseActivity.mylocation.distanceTo(tempSourceCoordinates) / 1000;
                    vendingMachineResponse.getData().get(i).setDistance(currentDistatnce);
                }
                List<VendingMachineListData> temp_refill_vendingmachine = new ArrayList<>();
                temp_refill_vendingmachine = vendingMachineResponse.getData();
                // Sorting the response list also sorts temp_refill_vendingmachine, because both
                // refer to the same list.
                sortItemByDistance(vendingMachineResponse.getData());
                CheckInLocationAdapter checkInLocationAdapter = new CheckInLocationAdapter(getActivity(), temp_refill_vendingmachine, sourceType,1);
                checkInLocationAdapter.notifyDataSetChanged();
                checkinLocationListRecyclerview.setAdapter(checkInLocationAdapter);
            }
        }
    }
    /**
     * Orders items nearest first, using the distance getList set on every item before this call.
     * Collections.sort is stable, so items with equal distances keep their parsed order.
     */
    private void sortItemByDistance(List<VendingMachineListData> list){
        Collections.sort(list, new Comparator<VendingMachineListData>() {
            @Override
            public int compare(VendingMachineListData listData, VendingMachineListData t1) {
                return listData.getDistance().compareTo(t1.getDistance());
            }
        });
    }
    /**
     * Same nearest-first ordering as sortItemByDistance, applied to warehouse entries.
     */
    private void sortItemByDistanceWarehouse(List<WarehouseList> list){
        Collections.sort(list, new Comparator<WarehouseList>() {
            @Override
            public int compare(WarehouseList listData, WarehouseList t1) {
                return listData.getDistance().compareTo(t1.getDistance());
            }
        });
    }
    /**
     * Same nearest-first ordering as sortItemByDistance, applied to manufacturer entries.
     */
    private void sortItemByDistanceManufaturer(List<ManufacturerList> list){
        Collections.sort(list, new Comparator<ManufacturerList>() {
            @Override
            public int compare(ManufacturerList listData, ManufacturerList t1) {
                return listData.getDistance().compareTo(t1.getDistance());
            }
        });
    }

    /**
     * Routes system back through the same handler as the on-screen back button and always returns
     * true.
     */
    @Override
    public boolean onBackPressed() {
        backButton.performClick();
        return true;
    }

}
