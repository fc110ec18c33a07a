/*
 * Checks the two location permissions through ContextCompat. Either grant is enough, so a
 * coarse-only grant also returns true; fine is checked first.
 */
package com.norrovio.lib.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class GpsTools {

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    public static boolean hasGpsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
