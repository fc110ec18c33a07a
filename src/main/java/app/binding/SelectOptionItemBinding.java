/*
 * Binds an option row with a name text and a selection image. bind works on a root the caller has
 * already inflated from a layout that holds optionNameTextView and selectOptionImageView. It looks
 * up the two children in order and wraps them with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binding класс для элемента с выбором из списка.
 */
public final class SelectOptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final ImageView selectOptionImageView;

  public SelectOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionNameTextView, @NonNull ImageView selectOptionImageView) {
    this.rootView = rootView;
    this.optionNameTextView = optionNameTextView;
    this.selectOptionImageView = selectOptionImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      // Reached only when the name text was found. If the image is absent, the exception names
      // selectOptionImageView.
      id = R.id.selectOptionImageView;
      ImageView selectOptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectOptionItemBinding((ConstraintLayout) rootView, optionNameTextView,
          selectOptionImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
