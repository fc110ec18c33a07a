/*
 * Receives the store and the key whose value changed; SharedPrefStore calls it from its task
 * queue.
 */
package app.prefs2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Preference change listener
 */
@AnyThread
public interface PrefListener {

  @WorkerThread
  void onChanged(
      @NonNull PrefStore store,
      @NonNull String key
  );
}
