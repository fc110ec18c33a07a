package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binds a two-view action bar from a view the caller already holds. The root must be a
 * ConstraintLayout containing both children.
 */
public final class CartActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cabBackAction;

  @NonNull
  public final TextView cabCartCountTextView;

  public CartActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cabBackAction, @NonNull TextView cabCartCountTextView) {
    this.rootView = rootView;
    this.cabBackAction = cabBackAction;
    this.cabCartCountTextView = cabCartCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cabBackAction is checked first, so if both views are missing the exception names
      // cabBackAction.
      id = R.id.cabBackAction;
      AppCompatImageView cabBackAction = ViewBindings.findChildViewById(rootView, id);
      if (cabBackAction == null) {
        break missingId;
      }

      id = R.id.cabCartCountTextView;
      TextView cabCartCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cabCartCountTextView == null) {
        break missingId;
      }

      return new CartActionBarBinding((ConstraintLayout) rootView, cabBackAction,
          cabCartCountTextView);
    }
    // Reached only when a lookup returned null; id then holds that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
