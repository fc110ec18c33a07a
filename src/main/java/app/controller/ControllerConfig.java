/*
 * Read-only view of everything TrackerController is built from: its task queue, context, start
 * time, identifiers, platform strings and the shared controller state. DefaultConfig implements it
 * by returning constructor values.
 */
package app.controller;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import links.LinkConfig;
import queue.TaskQueue;

@AnyThread
public interface ControllerConfig {
    @NonNull
    TaskQueue getExecutor();

    @Nullable
    LinkConfig getLinkConfig();

    long getStartTime();

    @NonNull
    OrderConfirmationViewModel getControllerState();

    @NonNull
    Context getContext();

    @NonNull
    String getSdkVersion();

    @Nullable
    String getKochavaId();

    boolean isInstantApp();

    @NonNull
    String getPlatform();

    @Nullable
    String getAttributionId();

    @NonNull
    String getAppGuid();

    boolean hasKochavaIdentity();
}
