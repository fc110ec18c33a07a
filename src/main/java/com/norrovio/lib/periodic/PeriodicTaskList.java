/*
 * Holds the fixed, ordered list of start-up task classes, each wrapped in TaskWrapper; every call
 * returns the same list, which Arrays.asList keeps at a fixed size.
 */
package com.norrovio.lib.periodic;

import java.util.Arrays;
import java.util.List;

/**
 * The tasks run when the library starts, in this order: the periodic sync alarm, the location
 * alarm, then the sends left over from earlier runs.
 */
class PeriodicTaskList {

    private static final List<TaskWrapper<? extends AbstractPeriodicTask>> tasks = Arrays.asList(
            new TaskWrapper<>(UserSyncTask.class),
            new TaskWrapper<>(GpsSyncTask.class),
            new TaskWrapper<>(AfterStartTask.class));

    static List<TaskWrapper<? extends AbstractPeriodicTask>> getPeriodicTaskList() {
        return tasks;
    }
}
