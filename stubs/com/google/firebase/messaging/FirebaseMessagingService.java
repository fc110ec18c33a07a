/* Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging); there is no push service here. The token is a fixed local one and topic subscriptions are kept in memory. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) { }

    public void onNewToken(String token) { }

    public void onDeletedMessages() { }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
