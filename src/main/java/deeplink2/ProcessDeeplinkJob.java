/*
 * Resolves a deeplink for a url and hands the outcome to a DeeplinkListener, running as a job on
 * the IO thread of the environment's task queue. doAction checks that the SDK and the smartlink
 * payload are enabled, starts a timeout timer, then branches: an empty url goes to the
 * install-attribution lookup, which may suspend the job until onInstallAttributionResult resumes
 * it, while a non-empty url stores instant-app data and then calls the smartlink endpoint. Every
 * path ends in complete, which cancels the timer and posts the result to the listener. The timer
 * races the other paths, so the completed flag and the lock in complete stop a late path from
 * acting.
 */
package deeplink2;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.task.action.internal.TaskFailedException;
import com.kochava.tracker.deeplinks.Deeplink;
import com.kochava.tracker.deeplinks.internal.InstantAppDeeplink;
import com.kochava.tracker.payload.internal.Payload;

import attribution.InstallAttributionListener;
import attribution.InstallAttributionResponse;
import app.controller.ControllerConfig;
import deeplinks.DeeplinkListener;
import deeplinks.DeeplinkResult;
import dispatch.Callback2;
import install.InstallAttribution;
import install.InstallAttributionManager;
import job.BaseJob;
import job.Job;
import job.JobContext;
import app.json.JsonObjectWrapper;
import app.json.ObjectValue;
import log.Logger;
import logging.LogManager;
import network.NetworkResult;
import payload.JsonTypeResolver;
import payload.PayloadItem;
import app.profile2.Profile;
import task.DelayedTask;
import task.ThreadType;
import taskaction.TaskCallback;
import taskaction.TaskFactory;
import util.CollectionUtils;
import util.DurationUtils;
import util.StringUtils;
import util.TimestampUtils;

@AnyThread
public final class ProcessDeeplinkJob extends BaseJob implements InstallAttributionListener {
    @NonNull
    public static final Logger LOG = LogManager.getInstance().buildLogger("Tracker", "JobProcessDeeplink");

    // 外部提供的。
    @NonNull
    public final DeeplinkListener listener;

    // 作业变量。
    public final long startTime = TimestampUtils.now();

    /**
     * Timer that completes the job when the deeplink takes too long; set in doAction, and
     * cancelled and cleared by complete.
     */
    @Nullable
    public DelayedTask timeoutTask = null;
    /**
     * Set by the timeout callback once it has completed the job; queryDeeplinkApi, complete and
     * onInstallAttributionResult read it so a path that returns after the timeout does nothing
     * more.
     */
    public transient boolean completed = false;

    // 实例化该作业时提供的依赖项。
    @NonNull
    public final Profile sdk;
    @NonNull
    public final ControllerConfig environment;
    @NonNull
    public final Callback2 payloadManager;
    @NonNull
    public final InstallAttributionManager installAttribution;
    /**
     * Requested timeout, later passed through the min and max deeplink timeouts from the init
     * response.
     */
    public final long timeoutMillis;
    @NonNull
    public final String url;

    public ProcessDeeplinkJob(@NonNull JobContext jobContext,
                              @NonNull Profile sdk,
                              @NonNull ControllerConfig environment,
                              @NonNull Callback2 payloadManager,
                              @NonNull InstallAttributionManager installAttribution,
                              @NonNull String url,
                              long timeoutMillis,
                              @NonNull DeeplinkListener listener
    ) {
        // Runs on the IO thread of the environment's task queue, since queryDeeplinkApi makes a
        // blocking network call.
        super(
                "JobProcessDeeplink",
                environment.getTaskQueue(),
                ThreadType.IO,
                jobContext
        );

        this.sdk = sdk;
        this.environment = environment;
        this.payloadManager = payloadManager;
        this.installAttribution = installAttribution;
        this.url = url;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    /**
     * Factory returning the job typed as Job; it passes its arguments straight to the constructor.
     */
    @NonNull
    public static Job create(
            @NonNull JobContext jobContext,
            @NonNull Profile sdk,
            @NonNull ControllerConfig environment,
            @NonNull Callback2 payloadManager,
            @NonNull InstallAttributionManager installAttribution,
            @NonNull String url,
            long timeoutMillis,
            @NonNull DeeplinkListener listener
    ) {
        return new ProcessDeeplinkJob(
                jobContext,
                sdk,
                environment,
                payloadManager,
                installAttribution,
                url,
                timeoutMillis,
                listener
        );
    }

    @Override
    public final boolean isBlocking() {
        return true;
    }

    @Override
    public final long getDelayMillis() {
        return 0;
    }

    @Override
    @WorkerThread
    public final void doAction() throws TaskFailedException {
        LOG.debug("Started at " + TimestampUtils.secondsSince(environment.getStartTimeMillis()) + " seconds");

        // When the init response disables the SDK, the job completes at once with Deeplink.a given
        // an empty object and the url, and no timer is started.
        if (sdk.getInit().getResponse().getGeneral().isSdkDisabled()) {
            LOG.trace("SDK disabled, aborting");
            complete(Deeplink.a(JsonObjectWrapper.empty(), url));
            return;
        }

        // The same early exit applies when the smartlink payload type is not allowed.
        if (!payloadManager.isPayloadAllowed(JsonTypeResolver.Smartlink)) {
            LOG.trace("Payload disabled, aborting");
            complete(Deeplink.a(JsonObjectWrapper.empty(), url));
            return;
        }

        // The null check means a repeat call to doAction while a timer is set keeps that timer
        // rather than starting a second one.
        if (timeoutTask == null) {
            long deeplinkMinTimeoutMillis = sdk.getInit().getResponse().getDeeplinks().getMinTimeoutMillis();
            long deeplinkMaxTimeoutMillis = sdk.getInit().getResponse().getDeeplinks().getMaxTimeoutMillis();

            // The requested timeout is passed to DurationUtils.clamp with the min and max from the
            // init response; that result is both logged and used as the timer delay.
            long finalTimeout = DurationUtils.clamp(
                    timeoutMillis,
                    deeplinkMinTimeoutMillis,
                    deeplinkMaxTimeoutMillis
            );

            LogManager.log(
                    LOG,
                    "Processing a "
                            + (url.isEmpty() ? "deferred" : "standard")
                            + " deeplink with a timeout of "
                            + TimestampUtils.millisToSecondsDecimal(finalTimeout)
                            + " seconds"
            );

            timeoutTask = environment.getTaskQueue().buildTask(
                    ThreadType.IO,
                    TaskFactory.create(
                            new TaskCallback() {
                                @Override
                                @WorkerThread
                                public void onExecute() {
                                    LOG.trace("Deeplink process timed out, aborting");
                                    complete(Deeplink.a(JsonObjectWrapper.empty(), url));
                                    // Setting the flag after complete lets a network or
                                    // attribution path that returns later see that the job already
                                    // timed out.
                                    completed = true;
                                }
                            }
                    )
            );
            timeoutTask.startDelayed(finalTimeout);
        }

        // 空路径表示延迟深度链接。
        if (url.isEmpty()) {
            resolveInstallDeeplink();
        } else {
            // Persisting comes before the network call, so the instant-app deeplink is stored even
            // if the request then fails or times out.
            persistInstantAppDeeplink();
            queryDeeplinkApi();
        }
    }

    /**
     * Single exit point for every path; the timer may call it from its own task while another path
     * calls it too.
     */
    public final void complete(@NonNull final DeeplinkResult result) {
        // Cancelling the timer and checking and marking completion happen under the job's lock, so
        // the timeout and a finishing path do not interleave these steps.
        synchronized (this) {
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }

            if (!this.isCompleted() && !completed) {
                LOG.trace("Process deeplink completed, notifying listener");
                // setCompleted is only called while the job is running; the listener is still
                // notified in either case.
                if (isRunning()) {
                    setCompleted(true);
                }
            } else {
                LOG.trace("Already completed, aborting");
                return;
            }
        }

        // The listener is posted to the task queue after the synchronized block ends, so it is not
        // called while the lock is held.
        environment.getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                listener.onDeeplink(result);
            }
        });
    }

    /**
     * Turns a click url template from the smartlink response into a click payload and adds it to
     * the profile's click queue; an empty template adds nothing.
     */
    public final void queueClickUrl(@NonNull String clickUrlString) {
        LOG.trace("Queuing the click url");

        if (clickUrlString.isEmpty()) {
            LOG.trace("No click url, skipping");
            return;
        }

        // The device id override is passed to coalesce first and the stored device id second.
        String value = CollectionUtils.coalesce(
                sdk.getMain().getDeviceIdOverride(),
                sdk.getMain().getDeviceId()
        );

        // String.replace swaps every occurrence; for example the template x?id={device_id} with
        // device id abc becomes x?id=abc, and the {type} placeholder then gets the fixed type
        // string.
        clickUrlString = clickUrlString.replace(
                "{device_id}",
                value
        );

        clickUrlString = clickUrlString.replace(
                "{type}",
                "kochava_device_id"
        );

        // Uri.EMPTY is passed to parseUri as the fallback value for the click payload's url.
        Uri clickUrl = CollectionUtils.parseUri(clickUrlString, Uri.EMPTY);

        PayloadItem clickPayload = Payload.m(
                JsonTypeResolver.Click,
                environment.getStartTimeMillis(),
                sdk.getMain().getStartCount(),
                TimestampUtils.now(),
                clickUrl
        );
        // The payload is only queued here; nothing in this job transmits it.
        sdk.getClickQueue().add(clickPayload);
    }

    @NonNull
    public final Uri buildSmartlinkUri() {
        return JsonTypeResolver.Smartlink
                .getUrl()
                .buildUpon()
                .appendQueryParameter("path", url)
                .build();
    }

    @NonNull
    public final String extractClickUrl(@NonNull ObjectValue smartlinkResponseData) {
        // A missing click_url key gives an empty string, which queueClickUrl treats as nothing to
        // queue.
        return smartlinkResponseData.getString("click_url", "");
    }

    @WorkerThread
    public final void queryDeeplinkApi() throws TaskFailedException {
        LOG.trace("Has path, querying deeplinks API");

        PayloadItem payloadItem = Payload.m(
                JsonTypeResolver.Smartlink,
                environment.getStartTimeMillis(),
                sdk.getMain().getStartCount(),
                System.currentTimeMillis(),
                buildSmartlinkUri()
        );
        // Blocking request on the IO thread, using the job's attempt count and the networking
        // timeout from the init response.
        NetworkResult networkResult = payloadItem.transmit(
                environment.getContext(),
                getAttemptCount(),
                sdk.getInit().getResponse().getNetworking().getTimeoutMillis()
        );

        // Checked right after the blocking call returns and before its result is used.
        verifyRunning();

        // A failed request, or a timer that fired during the call, ends the job without retrying;
        // when the timer already fired, complete takes its already-completed branch and returns.
        if (!networkResult.isSuccess() || completed) {
            LOG.trace("Process deeplink network request failed or timed out, not retrying");
            complete(Deeplink.a(JsonObjectWrapper.empty(), url));
            return;
        }

        // The instant-app and app-link objects are read from this response, each supplying its own
        // click_url.
        ObjectValue smartlinkResponseData = networkResult.getData().asJsonObject();

        String instantAppClickUrl = extractClickUrl(
                smartlinkResponseData.optElement("instant_app_app_link", true)
        );

        String appLinkClickUrl = extractClickUrl(
                smartlinkResponseData.optElement("app_link", true)
        );

        // The instant-app click url is used only when the app can run as an instant app, is
        // running as one, and that url is non-empty; otherwise the app-link click url is queued,
        // and it may be empty too.
        if (environment.isInstantAppCapable() && environment.isInstantApp()
                && !StringUtils.isNullOrEmpty(instantAppClickUrl)) {
            queueClickUrl(instantAppClickUrl);
        } else {
            queueClickUrl(appLinkClickUrl);
        }

        // Completes with the response's deeplink element and the original url.
        complete(Deeplink.a(
                smartlinkResponseData.optElement("deeplink", true),
                url)
        );
    }

    /**
     * Only for instant apps: stores the url, the instant-app id and the job start time in seconds
     * in both the profile and the deeplink state, then signals a state change.
     */
    public final void persistInstantAppDeeplink() {
        if (environment.isInstantAppCapable() && environment.isInstantApp()) {
            // The id stored in the profile is passed to coalesce ahead of the environment's id,
            // and orDefault is given an empty string as the fallback.
            DataSource data = InstantAppDeeplink.b(
                    CollectionUtils.orDefault(CollectionUtils.coalesce(
                            sdk.getMain().getStoredInstantAppId(),
                            environment.getInstantAppId()
                    ), ""),
                    url,
                    TimestampUtils.millisToSeconds(startTime)
            );
            sdk.getInstall().setInstantAppDeeplink(data);
            payloadManager.getDeeplinkState().setInstantAppDeeplink(data);
            environment.getStateNotifier().notifyStateChanged();

            LOG.trace("Persisted instant app deeplink");
        }
    }

    public final void resolveInstallDeeplink() {
        boolean installAttributionEnabled =
                sdk.getInit().getResponse().getDeeplinks().isInstallAttributionEnabled();

        // Deferred deeplinks are looked up only on the first start with install attribution
        // enabled; any other start completes with Deeplink.b().
        if (!sdk.getMain().isFirstStart() || !installAttributionEnabled) {
            complete(Deeplink.b());
            return;
        }

        InstallAttribution attribution = sdk.getInstall().getInstallAttribution();

        // Three cases follow: attribution not yet retrieved, a reinstall, or a first install whose
        // data is used.
        if (!attribution.isRetrieved()) {
            // 请求安装归因并挂起作业，直到收到回调。
            LOG.trace("First launch, requesting install attribution");
            // The request is posted to a worker thread and the job suspends right after; the
            // answer arrives through onInstallAttributionResult, which resumes the job.
            taskQueue.runOnWorkerThread(new Runnable() {
                @Override
                @WorkerThread
                public void run() {
                    installAttribution.requestInstallAttribution(ProcessDeeplinkJob.this);
                }
            });
            suspend();
        } else if (!attribution.isFirstInstall()) {
            LOG.trace("First launch, reinstall, not using install attribution");
            complete(Deeplink.b());
        } else {
            LOG.trace("First launch, using install attribution");
            // Uses the deferred_deeplink element of the raw attribution data, with an empty url
            // because a deferred deeplink has no path.
            complete(Deeplink.a(
                    attribution
                            .getRawData()
                            .optElement("deferred_deeplink", true),
                    ""
            ));
        }
    }

    @Override//Install Attribution Listener
    public final void onInstallAttributionResult(@NonNull InstallAttributionResponse response) {
        // Resumes only if neither the base completion state nor the timeout flag is set; the
        // response object itself is not read here.
        if (!this.isCompleted() && !completed) {
            LOG.trace("Retrieved install attribution, resuming");
            resume();
        } else {
            LOG.trace("Already completed, ignoring install attribution response");
        }
    }
}
