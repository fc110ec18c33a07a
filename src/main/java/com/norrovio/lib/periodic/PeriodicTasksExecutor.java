package com.norrovio.lib.periodic;

import android.content.Context;
import android.util.Log;

import com.norrovio.lib.AmAppConfig;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Eager singleton that runs every task in the list not yet marked processed.
 */
public class PeriodicTasksExecutor {

    private final static PeriodicTasksExecutor executor = new PeriodicTasksExecutor();

    private PeriodicTasksExecutor() {
    }

    public static PeriodicTasksExecutor getInstance() {
        return executor;
    }

    public void executePeriodicTasks(Context context, AmAppConfig appConfig) {
        Log.d("NorroVio", "PeriodicTasksExecutor");
        // A task that throws stays unprocessed and runs again on the next call. One failing task
        // does not stop the rest.
        for (TaskWrapper<? extends AbstractPeriodicTask> task : PeriodicTaskList.getPeriodicTaskList()) {
            if (!task.isAlreadyProcessed()) {
                try {
                    task.processTask(context, appConfig);
                } catch (Exception e) {
                    SentryLogcatAdapter.e("NorroVio", String.format("Exception while processing periodic Task %s", task.toString()),  e);
                }
            }
        }
    }
}
