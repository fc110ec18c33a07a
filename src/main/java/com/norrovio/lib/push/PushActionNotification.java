/*
 * Opens the app for a tapped notification and reports the action-taken callback before each
 * launch. Without a target class the package's launcher intent is used; with one, that class is
 * started only while the app is running, and the launcher intent otherwise. Any payload passes
 * validate.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.helper.SyncTools;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

import java.util.Map;

/**
 * Opens app by startActivity.
 */
public class PushActionNotification implements PushActionHandler {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private Class<?> cls = null;

    public PushActionNotification() {

    }

    @Override
    public void execute(Context context, Bundle bundle) {

        // A null class always means a fresh start, whether or not the app is running.
        if(cls == null){
            startNewApplication(context, bundle);
        } else if(SyncTools.isAppRunning(context)){
            startOldApplication(context, bundle, cls);
        } else {
            startNewApplication(context, bundle);
        }
    }

    public void sendPushEvent(Context context, Bundle bundle){
        AmMonitor.sendGcmActionCallbackAsync(context, new PushCallbackDto(bundle), PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);
    }

    public void startNewApplication(Context context, Bundle bundle){
        sendPushEvent(context, bundle);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK lets the launch work from a non-activity context such as a broadcast receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void startOldApplication(Context context, Bundle bundle, Class<?> c){
        sendPushEvent(context, bundle);
        Intent intent = new Intent(context, c);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public PushActionNotification(Class<?> cls) {
        this.cls = cls;
    }

    @Override
    public boolean validate(Map<String, String> values) {
        return true;
    }
}
