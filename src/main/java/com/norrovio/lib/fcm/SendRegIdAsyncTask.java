/*
 * Posts the first request passed to execute and records in preferences whether the server answered
 * with status 200; the task's result repeats that flag.
 */
package com.norrovio.lib.fcm;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Request;
import com.norrovio.net.Response;

/**
 * Sends the push token; a 200 answer marks it as stored on the server, anything else clears the
 * mark so that the next sendRegId tries again.
 */
public class SendRegIdAsyncTask extends AsyncTask<Request, Void, Boolean> {

    private final PreferencesGateway preferencesGateway;

    public SendRegIdAsyncTask(PreferencesGateway preferencesGateway) {
        this.preferencesGateway = preferencesGateway;
    }

    @Override
    protected Boolean doInBackground(Request... requests) {
        boolean stored;
        try {
            Response response = AmNetUtils.post(requests[0]);
            // A null response, any other status or an exception all count as not stored, and the
            // flag is written every time, so a failed send overwrites an earlier true.
            stored = response != null && response.status == 200;
        } catch (Exception e) {
            Log.d("NorroVio", "Cannot send registration id due to " + e.getMessage());
            stored = false;
        }
        preferencesGateway.storeIsRegIdStoredOnServer(stored);
        return stored;
    }
}
