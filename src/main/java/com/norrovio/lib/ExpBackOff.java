package com.norrovio.lib;

import android.util.Log;

import java.io.IOException;

/**
 * An implementation of exponential backoff.
 * <p>
 * The algorithm works as follows:
 * <ol>
 * <li> When an IOException is thrown, wait (250 * 2^i) milliseconds, at most 5000.
 * <li> Retry the task
 * <li> Repeat up to N times
 * </ol>
 */
public abstract class ExpBackOff<T> {
    public abstract T task() throws IOException;

    final static String LOG_TAG = "NorroVio";

    /**
     * The counter starts at 5 and is checked before the decrement, so at most 4 attempts run. The
     * waits after failures 1 to 3 are 500, 1000 and 2000 ms, and the 4th failure rethrows its
     * IOException. Runs on the calling thread.
     */
    public T execute() throws IOException {
        int i = 0;
        int allowed_failures = 5;
        while (allowed_failures-- > 0) {
            i++;
            try {
                return task();
            } catch (IOException e) {
                long sleep = getSleepDuration(i, 250, 5000);
                Log.d(LOG_TAG, "Cannot execute task, will try again in " + sleep);
                if (allowed_failures > 1) {
                    sleep(sleep);
                } else {
                    throw e;
                }
            }
        }
        throw new RuntimeException("Cannot back off");
    }

    /**
     * A retry below 0 counts as 0. For example, retry 5 gives 8000, which is capped to 5000.
     */
    public long getSleepDuration(int retry, long base_milis, long max) {
        return Math.min((long) (base_milis * Math.pow(2, Math.max(0, retry))), max);
    }

    private void sleep(long millis) {
        try {
            // An interrupt ends the wait early and the next attempt starts.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
