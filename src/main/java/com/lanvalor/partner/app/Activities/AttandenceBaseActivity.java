package com.lanvalor.partner.app.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanvalor.partner.app.Fragments.BaseFragment;
import com.lanvalor.partner.app.Fragments.ListOfLocationsFragment;
import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Service.GetMyLocationService;
import com.lanvalor.partner.app.Utils.ConstantsUrl;

/**
 * Check-in / check-out screen. It hosts ListOfLocationsFragment (then ListOfCheckInLocationFragment)
 * in R.id.contentfordata and keeps the user's last position, from GetMyLocationService's
 * broadcast, in statics that the location adapters and fragments read.
 */
public class AttandenceBaseActivity extends AppCompatActivity {

    public static ProgressBar progressBar;
    public static Location mylocation;
    public static Double latitude, longitude;

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in onResume already limits deliveries to this action. Extras
            // that are missing leave the position at 0.0.
            if (intent.getAction().equals(GetMyLocationService.str_receiver)) {
                latitude = intent.getDoubleExtra("latitude", 0.0);
                longitude = intent.getDoubleExtra("longitude", 0.0);
                // mylocation is never null here: onCreate creates it before onResume registers
                // this receiver.
                mylocation.setLatitude(latitude);
                mylocation.setLongitude(longitude);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attandence_base);
        progressBar = findViewById(R.id.progressBar);
        // Static and created only once, so a later visit starts from the previous position until a
        // new broadcast arrives.
        if (mylocation == null) {
            mylocation = new Location("");
        }
        // Only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and replacing it would reset the flow to the first list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentfordata, new ListOfLocationsFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so positions sent while paused are not
        // stored. Unregistering a receiver that is not registered throws IllegalArgumentException,
        // so keep both calls balanced.
        registerReceiver(broadcastReceiver, new IntentFilter(GetMyLocationService.str_receiver));
        // A (re)start makes the service send the last known position again.
        startService(new Intent(AttandenceBaseActivity.this, GetMyLocationService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Leaving this screen without saving (back to HomeActivity) drops a pending logout, so a later
     * check-in does not log the user out.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConstantsUrl.isLogoutClicked = false;
    }

    /**
     * The shown fragment handles back (both go back one step); otherwise the default applies.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentfordata);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
