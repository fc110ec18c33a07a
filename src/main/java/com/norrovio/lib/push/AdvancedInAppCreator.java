/*
 * Handles advanced in-app pushes by opening the AdvancedPushActionInApp activity with the push
 * extras. When the app is not running, its launcher activity is started first, and the in-app
 * screen is started right after it. Any payload passes validate.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrovio.lib.helper.SyncTools;

import java.util.Map;

/**
 * Entry point for advanced in app push messages.
 */
public class AdvancedInAppCreator implements PushActionHandler {

    private void showInApp(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, AdvancedPushActionInApp.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        // The timestamped action makes each intent differ from earlier ones, even for two pushes
        // only milliseconds apart.
        intent.setAction("dialogCode" + System.currentTimeMillis());
        context.startActivity(intent);
    }

    private void startNewApplication(Context context, Bundle bundle) {
        context.startActivity(
                context.getPackageManager().getLaunchIntentForPackage(
                        context.getPackageName()));
        showInApp(context, bundle);
    }

    @Override
    public void execute(Context context, Bundle bundle) {
        if (SyncTools.isAppRunning(context)) {
            showInApp(context, bundle);
        } else {
            startNewApplication(context, bundle);
        }
    }

    @Override
    public boolean validate(Map<String, String> values) {
        return true;
    }
}
