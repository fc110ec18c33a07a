/*
 * Opens a UriBundle for a given current index; the result may be null.
 */
package app.gallery;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

@AnyThread
public interface UriSource {

  @Nullable
  UriBundle open(int currentIndex);
}
