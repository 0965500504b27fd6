/*
 * Asks the fused location provider for the last known location and returns it as a string. It
 * returns the empty string when the API level is below M or when either the fine or the coarse
 * location permission is not granted.
 */
package com.evdedex.agoraimages.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationUtils {

    fun getLastLocation(context : Context) :String {
        var loc = ""
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions only exist on Android 6.0 or higher
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                val location = fusedLocationClient.lastLocation
                // The task can succeed with null when no location is cached, and loc then stays as
                // it was.
                location.addOnSuccessListener { if (it != null) loc = it.toString() }
            }
        }

        return loc
    }
}
