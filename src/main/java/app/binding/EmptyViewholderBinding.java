/*
 * Wraps the empty_viewholder layout, whose root is a LinearLayout; bind makes no child lookups, so
 * the binding holds only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnonix.main.R;

import java.util.Objects;

public final class EmptyViewholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyViewholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters; parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.empty_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewholderBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView; a view that is not a
    // LinearLayout fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new EmptyViewholderBinding((LinearLayout) rootView);
  }
}
