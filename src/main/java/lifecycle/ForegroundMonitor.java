/*
 * Tracks whether the process is in the foreground from activity lifecycle and memory-trim
 * callbacks, and tells ForegroundListeners on a worker thread when that state changes or an
 * activity resumes. Starting or resuming an activity enters the foreground at once; stopping the
 * activity recorded as current starts a 3000 ms timer whose expiry, through onExecute, exits the
 * foreground, and a UI-hidden trim exits it at once. The lifecycle callbacks and onExecute are
 * synchronized on the monitor, so the timer and the UI thread do not change the state at the same
 * time.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import task.DelayedTask;
import task.ThreadType;
import taskaction.TaskCallback;
import taskaction.TaskFactory;
import taskqueue.TaskQueue;

import app.common.AppUtils;
import util.CollectionUtils;

@AnyThread
public final class ForegroundMonitor
        implements
        ForegroundState,
        Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2,
        TaskCallback {
    @NonNull
    public final Context appContext;
    @NonNull
    public final TaskQueue tasks;
    /**
     * Built once in the constructor with this object as its callback and reused for every stop;
     * cancelling before each start keeps a single pending exit.
     */
    @NonNull
    public final DelayedTask timeoutTask;
    /**
     * addListener removes before adding, so a listener added twice is held once, at the end of the
     * notification order.
     */
    @NonNull
    public final List<ForegroundListener> listeners =
            Collections.synchronizedList(new ArrayList<>());
    /**
     * Set only when the context is an Application and both callback registrations were made.
     */
    public volatile boolean callbacksRegistered = false;
    public volatile boolean foreground = false;
    /**
     * Activity last recorded as current, held weakly so the monitor does not keep it alive.
     */
    @Nullable
    public WeakReference<Activity> resumedActivity = null;

    public ForegroundMonitor(@NonNull Context context, @NonNull TaskQueue taskQueue) {
        this.appContext = context;
        this.tasks = taskQueue;
        this.timeoutTask = taskQueue.buildTask(ThreadType.Worker, TaskFactory.create(this));

        // A non-Application context gets no lifecycle or trim callbacks, so nothing in this class
        // changes foreground after the check below.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
            this.callbacksRegistered = true;
        }

        if (AppUtils.isAppInForeground(context)) {
            foreground = true;
        }
    }

    @NonNull
    public static ForegroundState create(@NonNull Context context,
                                         @NonNull TaskQueue taskQueue) {
        return new ForegroundMonitor(context, taskQueue);
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void addListener(@NonNull ForegroundListener listener) {
        listeners.remove(listener);
        listeners.add(listener);
    }

    /**
     * 用于进入前台状态的辅助程序方法。
     */
    @UiThread
    public final void enterForeground() {
        // Cancelled even when already in the foreground, so a pending exit from an earlier stop is
        // dropped whenever an activity starts or resumes.
        timeoutTask.cancel();
        // Listeners hear only of real transitions; a repeat enter is silent.
        if (!foreground) {
            foreground = true;
            notifyForegroundChanged(true);
        }
    }

    /**
     * 用于退出前台状态的辅助程序方法。
     */
    @AnyThread
    public final void exitForeground() {
        if (foreground) {
            foreground = false;
            notifyForegroundChanged(false);
        }
    }

    @AnyThread
    public final void notifyForegroundChanged(final boolean isForeground) {
        // Listeners are called from the list copyList returns rather than from listeners itself,
        // and on a worker thread rather than the thread that saw the change.
        final List<ForegroundListener> snapshot = CollectionUtils.copyList(listeners);
        // With no listeners, no task is posted.
        if (snapshot.isEmpty()) {
            return;
        }

        tasks.runOnWorkerThread(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (ForegroundListener listener : snapshot) {
                    listener.onForegroundChanged(isForeground);
                }
            }
        });
    }

    public final void notifyActivityResumed(@NonNull final Activity activity) {
        final List<ForegroundListener> snapshot = CollectionUtils.copyList(listeners);

        if (snapshot.isEmpty()) {
            return;
        }

        tasks.runOnWorkerThread(new Runnable() {
            @Override
            @WorkerThread
            public void run() {
                for (ForegroundListener listener : snapshot) {
                    listener.onActivityResumed(activity);
                }
            }
        });
    }

    /**
     * Timer expiry: runs 3000 ms after the current activity stopped, unless a start, resume or
     * trim cancelled it first.
     */
    @Override
    @WorkerThread
    public synchronized void onExecute() {
        exitForeground();
    }

    @Override
    @UiThread
    public synchronized void onActivityCreated(
            @NonNull Activity activity,
            @Nullable Bundle bundle
    ) {
    }

    @Override
    @UiThread
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        // A started activity becomes the recorded one and the process enters the foreground.
        resumedActivity = new WeakReference<>(activity);
        enterForeground();
    }

    @Override
    @UiThread
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // Resume records the activity only when none is recorded, keeping one set by an earlier
        // start.
        if (this.resumedActivity == null) {
            this.resumedActivity = new WeakReference<>(activity);
        }
        enterForeground();
        notifyActivityResumed(activity);
    }

    @Override
    @UiThread
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        // Pause likewise fills only an empty slot and never starts the exit timer.
        if (this.resumedActivity == null) {
            this.resumedActivity = new WeakReference<>(activity);
        }
    }

    @Override
    @UiThread
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        // Example: activity A stops while it is still the recorded one, so the 3000 ms timer
        // starts; if B starts within that time enterForeground cancels it, otherwise onExecute
        // leaves the foreground. If B started before A stopped, the recorded activity is B and no
        // timer starts.
        if (foreground && resumedActivity != null) {
            Activity resumedActivity = this.resumedActivity.get();
            if (resumedActivity != null
                    && resumedActivity.equals(activity)) {
                // In the event they stop the active activity without starting
                // another, start a timeout to exit foreground.
                timeoutTask.cancel();
                timeoutTask.startDelayed(3000L);
            }
        }
        // Cleared on every stop, so the next start, resume or pause records a fresh activity.
        this.resumedActivity = null;
    }

    @Override
    @UiThread
    public synchronized void onActivitySaveInstanceState(
            @NonNull Activity activity,
            @NonNull Bundle bundle
    ) {
    }

    @Override
    @UiThread
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    @UiThread
    public synchronized void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    @Override
    @UiThread
    public synchronized void onLowMemory() {
    }

    @Override
    @UiThread
    public synchronized void onTrimMemory(int level) {
        // A UI-hidden trim leaves the foreground at once and drops any pending timer, whose exit
        // would now change nothing.
        if (foreground && level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            timeoutTask.cancel();
            exitForeground();
        }
    }
}
