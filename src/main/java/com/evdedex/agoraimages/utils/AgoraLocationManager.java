/*
 * Wraps a GoogleApiClient bound to LocationServices, together with the system LocationManager. A
 * caller calls connect, receives the client's connection events through the optional
 * GoogleClientConnectionCallbacks, and can then read the last fused location. The class also
 * checks whether the GPS provider is enabled, offers a dialog that opens the location settings,
 * and turns a location into a "locality, country" string through a static Geocoder lookup.
 */
package com.evdedex.agoraimages.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AgoraLocationManager implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient mClient;
    private GoogleClientConnectionCallbacks mCallbacks;
    private LocationManager mLocationManager;
    public AgoraLocationManager(Context appContext) {
        // With no callbacks, connection events are received but not forwarded.
        this(appContext, null);
    }

    public AgoraLocationManager(Context appContext, GoogleClientConnectionCallbacks callbacks){
        mCallbacks = callbacks;

        // This object registers itself as both the connection and the failure listener, so the
        // three overrides below relay the client's events.
        mClient =  new GoogleApiClient.Builder(appContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mLocationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns null when the geocoder finds no address or rejects the coordinates with
     * IllegalArgumentException. An IOException from the lookup reaches the caller.
     */
    public static String getAddressFromLocation(Context context, Location location) throws IOException {
        String address = null;
        try {

            Geocoder geocoder = new Geocoder(context,
                    Locale.getDefault());

            // Get the current location from the input parameter list
            Location loc = location;

            // Create a list to contain the result address
            List<Address> addresses = null;
            // Asks for at most one match, and only the first address is used.
            addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address addressObject = addresses.get(0);
                address = addressObject.getLocality()+", "+addressObject.getCountryName();
            }
        } catch (IllegalArgumentException ex) {
            // Invalid coordinates are logged and reported, and the method then returns null.
            ErrorReporter.getInstance().log(ex);
            ex.printStackTrace();
        }

        return address;
    }

    /**
     * Connecting is asynchronous, and the outcome arrives later in onConnected or
     * onConnectionFailed.
     */
    public void connect(){
        if(mClient != null){
            mClient.connect();
        }
    }

    public void disconnect(){
        // Calling this when neither connected nor connecting does nothing, so it is safe to repeat.
        if(mClient != null && (mClient.isConnected() || mClient.isConnecting())){
            mClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if(mCallbacks != null){
            mCallbacks.onConnected();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        if(mCallbacks != null){
            mCallbacks.onConnectionSuspended();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if(mCallbacks != null){
            mCallbacks.onConnectionFailed();
        }
    }

    /**
     * Meant for use after onConnected. It returns null when the fused provider has no location,
     * and SecurityException propagates when location permission is missing.
     */
    @Nullable
    public Location getLastKnownLocation() throws SecurityException{
        if(mClient != null){
            Location lastKnownLocation =
                    LocationServices.FusedLocationApi
                            .getLastLocation(mClient);

            if(lastKnownLocation != null){
                return lastKnownLocation;
            }
        }

        return null;
    }

    public boolean checkGPSEnabled() {
        // Checks only the GPS provider, and reports false when the LocationManager service could
        // not be obtained.
        return mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void showEnableGpsDialog(final Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.Generic_EnableGPS));

        builder.setPositiveButton(activity.getString(R.string.Generic_Yes), (dialog, which) -> {
            // Opens the system location settings. The dialog does not check whether the user
            // enabled GPS, so callers must call checkGPSEnabled again.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            dialog.dismiss();
        });
        builder.setNegativeButton(activity.getString(R.string.Generic_No), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Parameterless forms of the Google client callbacks that drop the bundle, the suspension
     * cause and the ConnectionResult.
     */
    public interface GoogleClientConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended();
        void onConnectionFailed();
    }
}
