/*
 * A broadcast receiver that passes each intent straight to onReceive of a new PeriodicSyncIntent,
 * so both receivers do the same work.
 */
package com.norrovio.lib.periodic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm set after an event ends: runs the periodic sync at once, so the event goes out soon.
 */
public class UserSyncActionIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new PeriodicSyncIntent().onReceive(context, intent);
    }
}
