/*
 * Receives Firebase Cloud Messaging callbacks for the library. Data payloads are converted to a
 * Bundle and, when they pass the sender and type checks, handed to PushActionExecutor keyed by
 * their type. A refreshed token subscribes the app to the "global" topic and is passed to
 * AmMonitoring.sendRegId.
 */
package com.norrovio.lib.fcm;

import android.os.Bundle;
import android.util.Log;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmMonitoring;
import com.norrovio.lib.helper.MiscTools;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.PushActionExecutor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.sentry.android.core.SentryLogcatAdapter;

public class AmFirebaseListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("NorroVio", "From: " + message.getFrom());
        // Only the data map is read; a notification payload in the message is ignored.
        Bundle extras = MiscTools.convertMapToBundle(message.getData());
        String sender = extras.getString("sender");
        // Only messages whose data has sender "norrovio" and a non-empty type are handled. All
        // others are ignored without a log entry.
        if ("norrovio".equals(sender)) {
            String actionType = extras.getString("type");
            if (StringTools.hasLength(actionType)) {
                PushActionExecutor pushActionExecutor = new PushActionExecutor(extras, getApplicationContext());
                pushActionExecutor.chooseAction(actionType);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        try {
            // init topics sub
            Log.d("NorroVio", "Refreshed token received");
            // The topic subscription is requested before the library is initialised, so it happens
            // even when initLibrary fails.
            FirebaseMessaging.getInstance().subscribeToTopic("global");
            AmMonitoring amMonitoring = AmMonitor.initLibrary(getApplicationContext());
            amMonitoring.sendRegId(token);
        } catch (NotFoundRequiredPropertiesException e) {
            SentryLogcatAdapter.e("NorroVio", "Could not create amMonitor", e);
        } catch (Exception ex) {
            SentryLogcatAdapter.e("NorroVio", "Exception occurred while refreshing token", ex);
        }
    }
}
