package com.norrovio.lib.periodic;

import android.content.Context;

import com.norrovio.lib.AmAppConfig;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the task by reflection, so every task class needs a public (Context, AmAppConfig)
 * constructor.
 */
class TaskWrapper<T extends AbstractPeriodicTask> {

    private boolean processed = false;
    private Class<T> task;

    public TaskWrapper(Class<T> task) {
        this.task = task;
    }

    public void processTask(Context context, AmAppConfig config) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A fresh instance is made on each call, so no task state carries over between runs.
        T taskInstance = task.getConstructor(Context.class, AmAppConfig.class).newInstance(context, config);
        taskInstance.processTask();
        // Set only after processTask returns normally. A throw leaves the task eligible to run
        // again.
        processed = true;
    }

    public boolean isAlreadyProcessed() {
        return processed;
    }

    @Override
    public String toString() {
        return "TaskWrapper{" +
                "task=" + task +
                ", processed=" + processed +
                '}';
    }
}
