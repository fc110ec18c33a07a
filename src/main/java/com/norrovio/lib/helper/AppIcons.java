/*
 * Looks up the host application's launcher icon from its ApplicationInfo and exposes it both as a
 * resource id and as a Bitmap decoded from the application's own resources through New Relic's
 * instrumented BitmapFactory.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.sentry.android.core.SentryLogcatAdapter;

@Instrumented
public class AppIcons {

    private Context context;

    public AppIcons(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package lookup fails; GET_META_DATA also fills the metaData bundle.
     */
    private ApplicationInfo getApplicationInfo() {
        ApplicationInfo application = null;
        try {
            application = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            SentryLogcatAdapter.d("NorroVio", "Could not get small id");
        }
        return application;
    }

    private Resources getResourcesForApplication() {
        Resources resources = null;
        try {
            resources = context.getApplicationContext().getPackageManager().getResourcesForApplication(getApplicationInfo());
        } catch (PackageManager.NameNotFoundException e) {
            SentryLogcatAdapter.d("NorroVio", "Could not getResourcesForApplication");
        }
        return resources;
    }

    /**
     * Decodes the same resource id that getSmallIconId returns; BitmapFactory gives null when the
     * resource is not a decodable bitmap, such as a vector drawable.
     */
    public Bitmap getLargeIconBitmap() {
        return BitmapFactoryInstrumentation.decodeResource(getResourcesForApplication(), getSmallIconId());
    }

    public int getSmallIconId() {
        return getApplicationInfo().icon;
    }
}
