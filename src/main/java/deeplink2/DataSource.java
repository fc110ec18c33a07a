/*
 * Supplies a non-null ObjectValue and may be called from any thread.
 */
package deeplink2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.ObjectValue;

@AnyThread
public interface DataSource {
    @NonNull ObjectValue getData();
}
