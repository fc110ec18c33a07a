/*
 * Posts each request passed to execute in turn and returns true only when every post succeeded.
 * After a successful post, the URL path decides whether the e-mail or phone flag is set in
 * preferences. A failure never clears those flags.
 */
package com.norrovio.lib.helper;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonRequest;

/**
 * Posts JSON bodies in order; an e-mail or phone sync that the server takes marks that value as
 * stored on the server.
 */
public class SendJsonAsyncTask extends AsyncTask<JsonRequest, Void, Boolean> {

    private final PreferencesGateway preferencesGateway;

    public SendJsonAsyncTask(PreferencesGateway preferencesGateway) {
        this.preferencesGateway = preferencesGateway;
    }

    @Override
    protected Boolean doInBackground(JsonRequest... requests) {
        boolean allSent = true;
        for (JsonRequest request : requests) {
            try {
                boolean sent = AmNetUtils.postJson(request);
                String path = request.getUrl().getPath();
                if (sent && path.endsWith("/emailAddressSync.json")) {
                    preferencesGateway.storeIsEmailStoredOnServer(true);
                } else if (sent && path.endsWith("/msisdnSync.json")) {
                    preferencesGateway.storeIsPhoneStoredOnServer(true);
                }
                // One failure makes the result false, but the loop still sends the rest; with
                // three requests where the second fails, all three are tried and false comes back.
                allSent &= sent;
            } catch (Exception e) {
                Log.d("NorroVio", "Cannot send " + request.getUrl() + " due to " + e.getMessage());
                allSent = false;
            }
        }
        return allSent;
    }
}
