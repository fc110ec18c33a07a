/*
 * Carries an array of Uri values together with a count, and is marked callable from any thread.
 */
package app.gallery;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface UriBundle {

  @NonNull
  Uri[] uris();

  int count();
}
