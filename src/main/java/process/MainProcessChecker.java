/*
 * Decides whether the current process is the app's main process, through one lazily created shared
 * checker.
 */
package process;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.AppUtils;

@AnyThread
public final class MainProcessChecker
        implements ProcessChecker {
    @NonNull
    public static final Object lock = new Object();
    @Nullable
    public static ProcessChecker instance;

    @Nullable
    public String cachedProcessName = null;

    @NonNull
    public static ProcessChecker getInstance() {
        if (instance == null) {
            // The second check inside the lock stops a thread that waited on the lock from
            // replacing an instance created meanwhile.
            synchronized (lock) {
                if (instance == null) {
                    instance = new MainProcessChecker();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized boolean isMainProcess(@NonNull Context context) {
        final String appPackageName = context.getPackageName();
        final String currentProcessName = AppUtils.getProcessName(context);
        // With no cached name, a process named exactly like the package counts as main. Otherwise
        // the name must equal the cached one, so process "pkg:remote" with no cache gives false.
        if (this.cachedProcessName == null && currentProcessName.equals(appPackageName)) return true;
        return currentProcessName.equals(this.cachedProcessName);
    }
}
