/*
 * Shows the top-level list of locations the user picks from to check in or check out. onCreateView
 * binds the views and sets the heading text and icon from the static ConstantsUrl.userCheckedIn
 * flag. It then wires the back button and attaches a ListOfLocationAdapter. Back, from the button
 * or from the system, opens HomeActivity and finishes the host activity.
 */
package com.lanvalor.partner.app.Fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.Adapter.ListOfLocationAdapter;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

public class ListOfLocationsFragment extends BaseFragment {
    RecyclerView locationListRecyclerview;
    private ImageView backbutton;
    private LinearLayoutManager mLayoutManager;
    private TextView checkInHeading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_of_locations, container, false);

        initializeAllVariables(v);
        checkCheckInCheckOutStatus();
        backClicked();
        show_location_recyclerView();

        return v;
    }

    /**
     * The layout manager is created here but only attached in show_location_recyclerView, so that
     * method must run after this one.
     */
    private void initializeAllVariables(View v) {
        backbutton = v.findViewById(R.id.back_button);
        locationListRecyclerview = v.findViewById(R.id.list_of_locations_rv);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        checkInHeading = v.findViewById(R.id.checkIn_heading);
    }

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
     * Starts HomeActivity and then finishes the current activity, so pressing back there does not
     * lead back to this screen.
     */
    private void backClicked() {
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    public void show_location_recyclerView() {
        locationListRecyclerview.setLayoutManager(mLayoutManager);
        locationListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        ListOfLocationAdapter listOfLocationadapter = new ListOfLocationAdapter(getActivity());
        locationListRecyclerview.setAdapter(listOfLocationadapter);
    }

    /**
     * Hands system back to the back button's click handler and returns true.
     */
    @Override
    public boolean onBackPressed() {
        backbutton.performClick();
        return true;
    }
}
