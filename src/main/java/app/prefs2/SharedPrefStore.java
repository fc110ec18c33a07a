/*
 * Implements PrefStore over an Android SharedPreferences file, guarding each read and write with
 * the object's own lock. Writes use apply(), which updates memory at once and writes to disk
 * later. SharedPreferences then calls onSharedPreferenceChanged, which copies the listener list
 * and posts one task to the TaskQueue that calls each listener with the changed key. Once the
 * volatile closed flag is true, writes and notifications stop.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.json.ArrayValue;
import app.json.ObjectValue;

import tasks.TaskQueue;

import util.CollectionUtils;

/**
 * Preference storage manager
 */
@AnyThread
public final class SharedPrefStore implements PrefStore, SharedPreferences.OnSharedPreferenceChangeListener {

  @NonNull
  public final SharedPreferences prefs;
  @NonNull
  public final TaskQueue executor;
  @NonNull
  public final List<PrefListener> listeners = Collections.synchronizedList(new ArrayList<PrefListener>());
  public boolean notified = false;
  /**
   * Volatile so the queued notification task, which runs without this object's lock, still sees a
   * value set on another thread.
   */
  public volatile boolean closed = false;

  @WorkerThread
  public SharedPrefStore(
      @NonNull SharedPreferences sharedPrefs,
      @NonNull TaskQueue executor
  ) {
    prefs = sharedPrefs;
    this.executor = executor;
    // SharedPreferences keeps registered listeners only through weak references, so notifications
    // continue only while this store is strongly referenced elsewhere.
    prefs.registerOnSharedPreferenceChangeListener(this);
  }

  @WorkerThread
  @NonNull
  public static PrefStore create(
      @NonNull Context context,
      @NonNull TaskQueue q,
      @NonNull String name
  ) {
    // getSharedPreferences may load the file from disk on first use, which fits the worker-thread
    // marking.
    return new SharedPrefStore(context.getSharedPreferences(name, Context.MODE_PRIVATE), q);
  }

  @Override
  public synchronized boolean contains(@NonNull String key) {
    return prefs.contains(key);
  }

  @Override
  @Nullable
  public synchronized String getString(
      @NonNull String key,
      @Nullable String def
  ) {
    // Reading through getAll() instead of the typed getter avoids a ClassCastException when the
    // stored value has another type. CollectionUtils then converts the value or falls back to def.
    return CollectionUtils.optString(prefs.getAll().get(key), def);
  }

  @Override
  @Nullable
  public synchronized Boolean getBoolean(@NonNull String key, @Nullable Boolean def) {
    return CollectionUtils.optBoolean(prefs.getAll().get(key), def);
  }

  @Override
  @Nullable
  public synchronized Integer getInt(@NonNull String key, @Nullable Integer def) {
    return CollectionUtils.optInt(prefs.getAll().get(key), def);
  }

  @Override
  @Nullable
  public synchronized Long getLong(@NonNull String key, @Nullable Long def) {
    return CollectionUtils.optLong(prefs.getAll().get(key), def);
  }

  @Nullable
  @Override
  public synchronized ArrayValue getValue(
      @NonNull String key,
      boolean readOnly
  ) {
    // The stored value is read as a string and then parsed; a missing key hands null to the
    // parser.
    return CollectionUtils.toArrayValue(CollectionUtils.optString(prefs.getAll().get(key), null), readOnly);
  }

  @Nullable
  @Override
  public synchronized ObjectValue getJsonValue(
      @NonNull String key,
      boolean readOnly
  ) {
    return CollectionUtils.toObjectValue(CollectionUtils.optString(prefs.getAll().get(key), null), readOnly);
  }

  @Override
  public synchronized void putString(
      @NonNull String key,
      @NonNull String value
  ) {
    if (!closed) {
      // apply() returns at once and gives no success result. A write made while closed is dropped
      // silently.
      prefs.edit().putString(key, value).apply();
    }
  }

  @Override
  public synchronized void putBoolean(
      @NonNull String key,
      boolean value
  ) {
    if (!closed) {
      prefs.edit().putBoolean(key, value).apply();
    }
  }

  @Override
  public synchronized void putInt(
      @NonNull String key,
      int value
  ) {
    if (!closed) {
      prefs.edit().putInt(key, value).apply();
    }
  }

  @Override
  public synchronized void putLong(
      @NonNull String key,
      long value
  ) {
    if (!closed) {
      prefs.edit().putLong(key, value).apply();
    }
  }

  @Override
  public synchronized void putJson(
      @NonNull String key,
      @NonNull ObjectValue json
  ) {
    if (!closed) {
      // Stored as JSON text, so getString on this key returns that text and getJsonValue parses it
      // back.
      prefs.edit().putString(key, json.toString()).apply();
    }
  }

  @Override
  public synchronized void remove(@NonNull String key) {
    if (!closed) {
      prefs.edit().remove(key).apply();
    }
  }

  @Override
  public synchronized void onSharedPreferenceChanged(
      @NonNull SharedPreferences prefs,
      @NonNull String key
  ) {
    // Android delivers this callback on the main thread, so listener work is moved off it onto the
    // TaskQueue. For example, putInt("n", 3) with two listeners yields one task that calls both
    // with key "n", in list order.
    if (!closed) {
      // Notify a snapshot of the listeners on the task queue
      final List<PrefListener> listeners = CollectionUtils.copyList(this.listeners);
      if (!listeners.isEmpty()) {
        executor.execute(new Runnable() {
          @Override
          @WorkerThread
          public void run() {
            // Checked again because the store may close after the task was queued but before it
            // runs.
            if (!closed) {
              for (final PrefListener listener : listeners) {
                listener.onChanged(SharedPrefStore.this, key);
              }
            }
          }
        });
      }
    }
  }
}
