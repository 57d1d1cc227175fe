/*
 * Shows nearby places of three kinds in one list. Each constructor flattens its source type into
 * parallel lists of name, distance, id and coordinates, so binding and the save request read the
 * same index. A row tap builds a JSON body from the user id, the position kept in
 * AttandenceBaseActivity's static fields and the chosen place, and posts it with PostRequest. The
 * server's answer decides whether the shared flags in ConstantsUrl change and which screen opens
 * next.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AttandenceBaseActivity;
import com.lanvalor.partner.app.Activities.HomeActivity;
import com.lanvalor.partner.app.Activities.LoginActivity;
import com.lanvalor.partner.app.Api.PostRequest;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.ManufacturerList;
import com.lanvalor.partner.app.Response.VendingMachineListData;
import com.lanvalor.partner.app.Response.WarehouseList;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby warehouses, vendors or vending machines. A tap saves the check-in (or check-out) at that
 * place, then goes back to HomeActivity, or finishes the logout when it was started by Logout.
 */
public class CheckInLocationAdapter extends RecyclerView.Adapter<CheckInLocationAdapter.Adapter> {

    private FragmentActivity context;
    /**
     * These lists run in parallel, so index i of each describes row i; only the constructors fill
     * them.
     */
    private List<String> names = new ArrayList<>();
    private List<Float> distances = new ArrayList<>();
    private List<Integer> ids = new ArrayList<>();
    private List<Double> lats = new ArrayList<>();
    private List<Double> lngs = new ArrayList<>();

    public CheckInLocationAdapter(FragmentActivity context, List<WarehouseList> list, String sourceType) {
        this.context = context;
        for (WarehouseList item : list) {
            names.add(item.getWarehouseId().getName());
            distances.add(item.getDistance());
            ids.add(item.getId());
            lats.add(item.getWarehouseId().getWarehourse_address_id().getLat());
            lngs.add(item.getWarehouseId().getWarehourse_address_id().getLng());
        }
    }

    public CheckInLocationAdapter(FragmentActivity context, List<ManufacturerList> list, String sourceType, double manufacturer) {
        this.context = context;
        for (ManufacturerList item : list) {
            names.add(item.getManufacturerId().getName());
            distances.add(item.getDistance());
            ids.add(item.getId());
            // Manufacturer rows take their coordinates from the first entry of the address list.
            lats.add(item.getManufacturerId().getManufacturersAddress().get(0).getLat());
            lngs.add(item.getManufacturerId().getManufacturersAddress().get(0).getLng());
        }
    }

    public CheckInLocationAdapter(FragmentActivity context, List<VendingMachineListData> list, String sourceType, int vendingMachine) {
        this.context = context;
        for (VendingMachineListData item : list) {
            names.add(item.getVendingMachineId().getName());
            distances.add(item.getDistance());
            ids.add(item.getId());
            lats.add(item.getVendingMachineId().getVendingMachineAddress().getLat());
            lngs.add(item.getVendingMachineId().getVendingMachineAddress().getLng());
        }
    }

    public class Adapter extends RecyclerView.ViewHolder {
        TextView locationName, locationDistance;
        LinearLayout locationLayout;

        public Adapter(View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.location_name);
            locationDistance = itemView.findViewById(R.id.location_distance);
            locationLayout = itemView.findViewById(R.id.location_layout);
        }
    }

    @NonNull
    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_check_in_locations, parent, false);
        return new Adapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter holder, final int position) {
        holder.locationName.setText(names.get(position));
        // Shows two decimals in the default locale; for example, 1.2345 is shown as "1.23 km".
        holder.locationDistance.setText(String.format("%.2f km", distances.get(position)));
        // The tap sends the position captured when the row was bound.
        holder.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiforSaveCheckInStatus(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Posts the check-in or check-out: the screen's heading (ConstantsUrl.userCheckedIn) decides
     * which one.
     */
    private void apiforSaveCheckInStatus(int position) {
        // Inverts the current state: a user who is not checked in gets a check-in. The value is
        // final so that the reply handler applies the same choice.
        final boolean checkIn = !ConstantsUrl.userCheckedIn;
        final SaveDataManager saveDataManager = SaveDataManager.getInstance(context);
        JSONObject object = new JSONObject();
        try {
            // The stored user id is a string; it is parsed and sent as an integer.
            object.put("dashboard_user_id", Integer.parseInt(saveDataManager.getUserId()));
            // df_lat and df_lng come from AttandenceBaseActivity's static fields; entity_lat and
            // entity_lng are the chosen row's coordinates.
            object.put("df_lat", AttandenceBaseActivity.latitude);
            object.put("df_lng", AttandenceBaseActivity.longitude);
            object.put("entities_attributes_id", ids.get(position));
            object.put("entity_lat", lats.get(position));
            object.put("entity_lng", lngs.get(position));
            object.put("condition_value", ConstantsUrl.CONDITION_VALUE);
            object.put("location_type", checkIn ? ConstantsUrl.Location_type.CHECKIN : ConstantsUrl.Location_type.CHECKOUT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest postRequest = new PostRequest(context);
        postRequest.setListener(new PostRequest.MyAsyncTaskListener() {
            @Override
            public void onPreExecuteConcluded() {
                // The progress bar is a static view on AttandenceBaseActivity, not a view of this
                // adapter.
                AttandenceBaseActivity.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecuteConcluded(String result) {
                AttandenceBaseActivity.progressBar.setVisibility(View.GONE);
                // A null result shows a toast and stops, leaving both flags and the screen as they
                // were.
                if (result == null) {
                    Toast.makeText(context, "Some Error Occur", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.optString("message");
                    // Any casing of "success" passes. Any other status shows the server's message
                    // and changes nothing.
                    if (!status.toLowerCase().equals("success")) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both flags change only after the server confirms, so after a failed post the
                    // next tap sends the same kind of request again.
                    ConstantsUrl.userCheckedIn = checkIn;
                    ConstantsUrl.isCheckIn = checkIn;
                    Toast.makeText(context, checkIn ? ConstantsUrl.CheckInCheckOutString.CHECKIN : ConstantsUrl.CheckInCheckOutString.CHECKOUT, Toast.LENGTH_SHORT).show();
                    if (ConstantsUrl.isLogoutClicked) {
                        // Logout with attendance came through this check-out: finish it as
                        // HomeActivity does without attendance.
                        ConstantsUrl.isLogoutClicked = false;
                        // The cache is deleted first. The finally block still clears both tokens
                        // and opens LoginActivity when that deletion throws.
                        try {
                            HomeActivity.deleteDir(context.getCacheDir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            saveDataManager.setOauthToken(null);
                            saveDataManager.setFcmToken(null);
                            context.startActivity(new Intent(context, LoginActivity.class));
                            context.finish();
                        }
                    } else {
                        context.startActivity(new Intent(context, HomeActivity.class));
                        context.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Arguments go in the order url, JSON body, an empty string, then the OAuth token.
        postRequest.execute(ConstantsUrl.ACTIVITY_STATUS_SAVED, object.toString(), "", saveDataManager.getOauthToken());
    }
}
