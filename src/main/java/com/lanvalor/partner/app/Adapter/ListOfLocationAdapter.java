/*
 * Shows a fixed list of three location categories, each with a label and a bundled drawable.
 * Tapping a row requests a list for that category, passing latitude and longitude read through an
 * AttandenceBaseActivity reference. The request runs through GetRequest with the stored OAuth
 * token while the activity's static progress bar is shown. A response whose status reads "success"
 * goes unchanged, with the category, to a ListOfCheckInLocationFragment that replaces the
 * contentfordata container. Any other status shows the server message as a toast, and a null
 * result shows a generic error toast.
 */
package com.lanvalor.partner.app.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.partner.app.Activities.AttandenceBaseActivity;
import com.lanvalor.partner.app.Api.GetRequest;
import com.lanvalor.partner.app.Fragments.ListOfCheckInLocationFragment;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Utils.ConstantsUrl;
import com.lanvalor.partner.app.Utils.SaveDataManager;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

// RECYCLERVIEW ADAPTER FOR VENDING MACHINE, WARE HOUSE & VENDOR
public class ListOfLocationAdapter extends RecyclerView.Adapter<ListOfLocationAdapter.Adapter> {

    private Context context;

    /**
     * Parallel to name and indexed by adapter position; getItemCount uses this length, and the
     * click switch maps positions 0, 1 and 2 to path segments, so all three must keep the same
     * order and count.
     */
    private Integer[] images = {
            R.drawable.butcher_shop,
            R.drawable.vendor,
            R.drawable.vm
    };

    private String[] name = {
            "Warehouse ",
            "Vender",
            "Vending Machine",
    };
    /**
     * Category segment of the latest request, overwritten by createURL on each tap.
     */
    public String sourceType = null;
    /**
     * Created with the adapter, apart from the context; createURL reads latitude and longitude
     * only through this reference.
     */
    AttandenceBaseActivity attandenceBaseActivity = new AttandenceBaseActivity();

    public ListOfLocationAdapter(Context context) {
        this.context = context;

    }

    public class Adapter extends RecyclerView.ViewHolder {
        TextView locationName;
        ImageView locationImage;
        RelativeLayout locationRelativeLayout;

        public Adapter(View itemView) {
            super(itemView);
            locationName = (TextView) itemView.findViewById(R.id.location_name);
            locationImage = (ImageView) itemView.findViewById(R.id.location_image);
            locationRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.location_relative_layout);
        }
    }

    @Override
    public Adapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.list_of_locations, parent, false);
        Adapter viewHolder = new Adapter(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Adapter holder, final int position) {
        // Position indexes both arrays; Picasso loads the drawable resource and fit() scales it to
        // the image view's size.
        holder.locationName.setText(name[position]);
        Picasso.with(holder.locationImage.getContext()).load(images[position]).fit().into(holder.locationImage);
        holder.locationRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bound position picks the category: 0 warehouse, 1 manufactures, 2
                // vendingmachine; no other position can occur while the count is three.
                switch (position) {
                    case 0:
                        createURL("warehouse");
                        break;
                    case 1:
                        createURL("manufactures");
                        break;
                    case 2:
                        createURL("vendingmachine");
                        break;
                }
            }
        });
    }


    // CREATE URL FOR VENDING MACHINE, WARE HOUSE & VENDOR
    private void createURL(String sourceType) {
        this.sourceType = sourceType;
        Double latitude = attandenceBaseActivity.latitude;
        Double longitude = attandenceBaseActivity.longitude;
        // Segments are base path, category, ConstantsUrl.CONDITION_VALUE, latitude and longitude
        // joined by slashes, so warehouse with latitude 12.5 and longitude 77.25 ends in
        // /warehouse/, then the condition value, then /12.5/77.25.
        String completeURL = "https://api-prod.partner-app.example/partner/api/v1/attendence/"
                 +this.sourceType + "/"+
                ConstantsUrl.CONDITION_VALUE + "/" + latitude + "/" + longitude;
        apiforCheckInLOcation(completeURL, sourceType);
    }

    // API TO GET LIST OF VENDING MACHINE, WARE HOUSE & VENDOR
    private void apiforCheckInLOcation(String completeURL, final String sourceType) {


        // progressBar is static on AttandenceBaseActivity, so it must already be set when a row is
        // tapped; onPostExecuteConcluded hides it before looking at the result.
        AttandenceBaseActivity.progressBar.setVisibility(View.VISIBLE);
        Log.d("apiforInsertion url", "=" + completeURL);

        GetRequest asyncTask = new GetRequest(context);
        asyncTask.setListener(new GetRequest.MyAsyncTaskkGetListener() {
            @Override
            public void onPreExecuteConcluded() {
            }

            @Override
            public void onPostExecuteConcluded(String result) {

                Log.d("vend order Response", "=" + result);
                AttandenceBaseActivity.progressBar.setVisibility(View.GONE);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // getString throws JSONException when either key is missing; the catch
                        // only prints it, so neither a toast nor the fragment follows.
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        // Lowercasing first makes the check case-insensitive, so "Success" also
                        // passes.
                        if (status.toLowerCase().toString().equals("success")) {
                            callFragment(sourceType, result);
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(context, "Some Error Occur", Toast.LENGTH_SHORT).show();


                }
            }

        });
        // GetRequest gets the address first and the stored OAuth token fourth, with both middle
        // arguments empty.
        asyncTask.execute(completeURL, "", "", SaveDataManager.getInstance(
                context).getOauthToken());
    }

    /**
     * Stores the category and raw response JSON under "sourceType" and "response", then replaces
     * the contentfordata fragment. The context must be an AttandenceBaseActivity for the cast, and
     * with no back-stack entry Back does not restore the previous fragment.
     */
    public void callFragment(String sourceType, String responseData) {
        Bundle bundle = new Bundle();
        bundle.putString("sourceType", sourceType);
        bundle.putString("response", responseData);
        FragmentTransaction transaction = null;

        ListOfCheckInLocationFragment rightFragment = new ListOfCheckInLocationFragment();
        transaction = ((AttandenceBaseActivity) context).getSupportFragmentManager().beginTransaction();
        rightFragment.setArguments(bundle);
        transaction.replace(R.id.contentfordata, rightFragment);
        transaction.commit();
    }


    @Override
    public int getItemCount() {
        // Count comes from images, so name needs at least as many entries.
        return images.length;
    }


}
