/*
 * Contract for telling whether a Context runs in the app's main process.
 */
package process;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface ProcessChecker {
    boolean isMainProcess(@NonNull Context context);
}
