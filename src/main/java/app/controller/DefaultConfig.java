/*
 * Immutable implementation of ControllerConfig: every value is passed to the constructor and
 * stored in a public final field, and the getters return those fields unchanged. The one derived
 * value is getKochavaId, which picks between kochavaIdentity and sessionId depending on the
 * instant-app flag. The create factory forwards its arguments to the constructor and returns the
 * interface type.
 */
package app.controller;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import links.LinkConfig;
import queue.TaskQueue;

@AnyThread
public final class DefaultConfig implements ControllerConfig {
    /**
     * Returned by getStartTime; TrackerController passes it to the profile and measures the
     * elapsed seconds in its job log lines from it.
     */
    public final long startTime;
    public final long startTimeMillis;
    @NonNull
    public final Context context;
    /**
     * Fallback returned by getKochavaId whenever the instant-app identity is not used; may be
     * null.
     */
    @Nullable
    public final String sessionId;
    /**
     * Its presence alone drives hasKochavaIdentity; getKochavaId returns the value only for
     * instant apps.
     */
    @Nullable
    public final String kochavaIdentity;
    @Nullable
    public final String attributionId;
    @NonNull
    public final TaskQueue executor;
    @NonNull
    public final String sdkVersion;
    @NonNull
    public final String appId;
    @NonNull
    public final String appGuid;
    public final boolean instantApp;
    @NonNull
    public final String platform;
    /**
     * Returned by getControllerState; TrackerController locks on it and syncs it with the profile
     * in loadProfile.
     */
    @NonNull
    public final OrderConfirmationViewModel deviceInfo;
    /**
     * May be null; TrackerController hands it to the module manager only when it is set.
     */
    @Nullable
    public final LinkConfig linkConfig;

    public DefaultConfig(long startTime,
                         long startTimeMillis,
                         @NonNull final Context context,
                         @Nullable final String sessionId,
                         @Nullable final String kochavaIdentity,
                         @Nullable final String attributionId,
                         @NonNull final TaskQueue executor,
                         @NonNull final String sdkVersion,
                         @NonNull final String appId,
                         @NonNull final String appGuid,
                         boolean instantApp,
                         @NonNull final String platform,
                         @NonNull final OrderConfirmationViewModel deviceInfo,
                         @Nullable final LinkConfig linkConfig) {

        this.startTime = startTime;
        this.startTimeMillis = startTimeMillis;
        this.context = context;
        this.sessionId = sessionId;
        this.kochavaIdentity = kochavaIdentity;
        this.attributionId = attributionId;
        this.executor = executor;
        this.sdkVersion = sdkVersion;
        this.appId = appId;
        this.appGuid = appGuid;
        this.instantApp = instantApp;
        this.platform = platform;
        this.deviceInfo = deviceInfo;
        this.linkConfig = linkConfig;
    }

    /**
     * True whenever kochavaIdentity is non-null. TrackerController combines this with isInstantApp
     * when it sets the profile's instant-app flag.
     */
    @Override
    public boolean hasKochavaIdentity() {
        return kochavaIdentity != null;
    }

    @Nullable
    @Override
    public String getKochavaId() {
        if(hasKochavaIdentity() && instantApp) {
            return kochavaIdentity;
        } else {
            return sessionId;
        }
    }

    /**
     * Arguments are forwarded in constructor order; several adjacent String parameters share a
     * type, so the compiler does not catch a swapped pair.
     */
    @NonNull
    public static ControllerConfig create(final long startTime,
                                          final long startTimeMillis,
                                          @NonNull final Context context,
                                          @Nullable final String sessionId,
                                          @Nullable final String kochavaIdentity,
                                          @Nullable final String attributionId,
                                          @NonNull final TaskQueue executor,
                                          @NonNull final String sdkVersion,
                                          @NonNull final String appId,
                                          @NonNull final String appGuid,
                                          boolean instantApp,
                                          @NonNull final String platform,
                                          @NonNull final OrderConfirmationViewModel deviceInfo,
                                          @Nullable final LinkConfig linkConfig) {
        return new DefaultConfig(startTime,
                startTimeMillis,
                context,
                sessionId,
                kochavaIdentity,
                attributionId,
                executor,
                sdkVersion,
                appId,
                appGuid,
                instantApp,
                platform,
                deviceInfo,
                linkConfig);
    }

    @Override
    @NonNull
    public TaskQueue getExecutor() {
        return executor;
    }

    @Override
    @NonNull
    public OrderConfirmationViewModel getControllerState() {
        return deviceInfo;
    }

    @Override
    @Nullable
    public LinkConfig getLinkConfig() {
        return linkConfig;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public boolean isInstantApp() {
        return instantApp;
    }

    @NonNull
    @Override
    public String getPlatform() {
        return platform;
    }

    @Nullable
    @Override
    public String getAttributionId() {
        return attributionId;
    }

    @NonNull
    @Override
    public String getAppGuid() {
        return appGuid;
    }
}
