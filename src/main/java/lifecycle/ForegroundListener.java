/*
 * Receives two kinds of worker-thread events: foreground changes and activity resumes;
 * ForegroundMonitor calls both from tasks posted to its task queue.
 */
package lifecycle;

import android.app.Activity;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@AnyThread
public interface ForegroundListener {

    /**
     * 在该进程的状态在前台和后台之间转换时调用。
     *
     * @param foreground 如果进程从后台转换到前台，则为True；如果进程从前台转换到后台，则为false。
     */
    @WorkerThread
    void onForegroundChanged(boolean foreground);

    /**
     * 在活动在该进程中恢复时调用。
     *
     * @param activity 恢复的活动实例。
     */
    @WorkerThread
    void onActivityResumed(@NonNull Activity activity);

}
