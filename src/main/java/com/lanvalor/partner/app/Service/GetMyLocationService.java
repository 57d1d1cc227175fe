/*
 * When started, it sends the last known fix of each enabled provider and then asks each of them
 * for updates. Every fix goes out as a broadcast to str_receiver. onDestroy removes the listener,
 * which is the only thing that stops updates.
 */
package com.lanvalor.partner.app.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Follows the device's position through Android's LocationManager and broadcasts each fix under
 * the action str_receiver, with the double extras "latitude" and "longitude".
 */
public class GetMyLocationService extends Service implements LocationListener {

    /**
     * Receivers register for this action string. It is public static and not final, so it can be
     * reassigned.
     */
    public static String str_receiver = "com.lanvalor.partner.app.location_receiver";

    private LocationManager locationManager;

    /**
     * No permission check is made here. If location permission is missing, the SecurityException
     * below is caught and no updates start.
     */
    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) returns only providers that are enabled now. If none are, nothing
            // is requested.
            for (String provider : locationManager.getProviders(true)) {
                // Sending the last known fix first lets receivers get a position before the first
                // live update.
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // Updates at least 10000 ms apart, with a 0 m minimum distance, so updates do not
                // wait for the device to move.
                locationManager.requestLocationUpdates(provider, 10000, 0, this);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to restart the service after it is killed. The intent,
        // which may then be null, is not used.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(str_receiver);
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        sendBroadcast(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // onDestroy can run without onStartCommand ever having set the manager, hence the null
        // check.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
