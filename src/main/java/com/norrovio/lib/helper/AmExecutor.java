/*
 * One shared single-thread executor, created on first use of Wrapper; submitted runnables run one
 * at a time, in submission order.
 */
package com.norrovio.lib.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread that runs the library's tasks in order.
 */
public class AmExecutor {

    public static class Wrapper {
        public static final Executor executor = Executors.newSingleThreadExecutor();
    }
}
