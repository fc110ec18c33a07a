/*
 * Runs queued background work that, when the device has a connected active network, broadcasts an
 * explicit intent to the PeriodicSyncIntent receiver; offline, the work is only logged and
 * dropped. The incoming intent's contents are not read.
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.norrovio.lib.periodic.PeriodicSyncIntent;

public class PostEventsService extends JobIntentService {

    /**
     * JobIntentService needs one fixed job id per service class; every enqueueWork call uses this
     * one.
     */
    public static final int POST_EVENTS_JOB_ID = 1113131;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) super.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            getApplicationContext().sendBroadcast(new Intent(getApplicationContext(), PeriodicSyncIntent.class));
        } else {
            Log.d("NorroVio", "No internet access");
        }
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, PostEventsService.class, POST_EVENTS_JOB_ID, work);
    }
}
