/*
 * A thread-agnostic typed key-value contract. Getters take a fallback value, the two structured
 * getters return a JSON array or object value, and each writer or remove changes a single key.
 * SharedPrefStore implements it over SharedPreferences.
 */
package app.prefs2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.ArrayValue;
import app.json.ObjectValue;

/**
 * Preference storage interface
 */
@AnyThread
public interface PrefStore {

  boolean contains(@NonNull String key);

  @Nullable
  String getString(
      @NonNull String key,
      @Nullable String def
  );

  @Nullable
  Boolean getBoolean(
      @NonNull String key,
      @Nullable Boolean def
  );

  @Nullable
  Integer getInt(
      @NonNull String key,
      @Nullable Integer def
  );

  @Nullable
  Long getLong(
      @NonNull String key,
      @Nullable Long def
  );

  /**
   * Returns an ArrayValue, while getJsonValue returns an ObjectValue. In SharedPrefStore, both
   * parse the string stored under the key and pass readOnly to the conversion.
   */
  @Nullable
  ArrayValue getValue(
      @NonNull String key,
      boolean readOnly
  );

  @Nullable
  ObjectValue getJsonValue(
      @NonNull String key,
      boolean readOnly
  );

  void putString(
      @NonNull String key,
      @NonNull String value
  );

  void putBoolean(
      @NonNull String key,
      boolean value
  );

  void putInt(
      @NonNull String key,
      int value
  );

  void putLong(
      @NonNull String key,
      long value
  );

  void putJson(
      @NonNull String key,
      @NonNull ObjectValue json
  );

  void remove(@NonNull String key);
}
