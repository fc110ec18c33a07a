/*
 * Base for start-up tasks: keeps the context and config from construction for subclasses, which do
 * their work in processTask.
 */
package com.norrovio.lib.periodic;

import android.content.Context;

import com.norrovio.lib.AmAppConfig;

/**
 * A task run once per process when the library starts.
 */
abstract class AbstractPeriodicTask {

    protected final Context context;
    protected final AmAppConfig config;

    public AbstractPeriodicTask(Context context, AmAppConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract void processTask();
}
