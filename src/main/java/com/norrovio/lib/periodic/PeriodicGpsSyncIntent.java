package com.norrovio.lib.periodic;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.location.LocationAccuracy;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

/**
 * Fired by the alarm from GpsSyncTask. It asks for one location fix and sends its coordinates
 * through AmMonitor.
 */
public class PeriodicGpsSyncIntent extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent originalIntent) {
        AmAppConfig config = new AmAppConfig(context);
        // In foreground-only mode, a delivery while the app is in the background is dropped, not
        // deferred.
        if (config.isGpsForegroundOnly() && !isAppOnForeground(context)) {
            Log.d("NorroVio", "Can't update location, App not foreground");
            return;
        }
        Log.d("NorroVio", "PeriodicGpsSyncIntent");
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(config.getLocationAccuracy().getPriority());
        // Only one update is requested, so the fused client removes the request after the first
        // result.
        locationRequest.setNumUpdates(1);
        locationRequest.setInterval(config.getGpsIntervalMillis());
        // The provider may deliver the result up to 10 000 ms late.
        locationRequest.setMaxWaitTime(10000);
        // Passive accuracy only receives fixes that others request, so the request expires after
        // one interval instead of staying registered.
        if (LocationAccuracy.PASSIVE.equals(config.getLocationAccuracy())) {
            locationRequest.setExpirationDuration(config.getGpsIntervalMillis());
        }
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                resolveLocation(locationResult, context);
            }
        };

        // Both fine and coarse permission must be granted. If either is missing, no request is
        // made and nothing is logged.
        boolean permissionOk;
        permissionOk = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        permissionOk = permissionOk && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionOk) {
            LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * True only when a process named exactly like the package has IMPORTANCE_FOREGROUND. A null
     * process list counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void resolveLocation(LocationResult locationResult, Context context) {
        Location location = locationResult.getLastLocation();
        // A result without a last location is ignored.
        if (location != null) {
            try {
                sendLocation(location, context);
            } catch (Exception e) {
                SentryLogcatAdapter.e("NorroVio", "Send location error", e);
            }
        }
    }

    private void sendLocation(Location location, Context context) throws NotFoundRequiredPropertiesException {
        AmMonitor monitor = AmMonitor.initLibrary(context);
        // Coordinates go as strings from String.valueOf(double), so 52.2297 becomes "52.2297".
        monitor.sendLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        Log.d("NorroVio", "Sent location: " + location.toString());
    }

}
