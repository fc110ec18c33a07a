/*
 * Declares one worker-thread entry point taking a url, a timeout in milliseconds and a listener
 * for the result.
 */
package deeplink2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import deeplinks.DeeplinkListener;

@AnyThread
public interface TaskScheduler {
    @WorkerThread
    void schedule(
            @NonNull String url,
            long timeoutMillis,
            @NonNull DeeplinkListener listener
    );
}
