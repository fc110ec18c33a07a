/*
 * Wraps an inflated item_stores_list row, holding an inner content layout, three text views, a
 * nearestView text and a radio button. Rows can be created with or without a parent through the
 * two inflate overloads, and both end in bind. bind checks six child ids in a fixed order and
 * builds the binding only if every one is present. A missing id stops the checks and is reported
 * by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * View binding for the item_stores_list layout.
 */
public final class StoresListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView addressTextView;

  /**
   * Inner ConstraintLayout found under the id constraintLayout14, separate from the row root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView directionTextView;

  @NonNull
  public final AppCompatTextView hoursTextView;

  @NonNull
  public final TextView nearestView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  public StoresListItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView addressTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView directionTextView, @NonNull AppCompatTextView hoursTextView,
      @NonNull TextView nearestView, @NonNull AppCompatRadioButton radioButton) {
    this.root = root;
    this.addressTextView = addressTextView;
    this.contentLayout = contentLayout;
    this.directionTextView = directionTextView;
    this.hoursTextView = hoursTextView;
    this.nearestView = nearestView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's own width and height attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, so bind always receives the row root. When
    // attachToParent is true, addView attaches it after inflation.
    View root = inflater.inflate(R.layout.item_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.addressTextView;
      AppCompatTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // Like the other ids, this one is searched only beneath the row root, so a root that itself
      // carried it would not be matched.
      id = R.id.constraintLayout14;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.directionTextView;
      AppCompatTextView directionTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionTextView == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      AppCompatTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.nearestView;
      TextView nearestView = ViewBindings.findChildViewById(rootView, id);
      if (nearestView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The row root is cast to ConstraintLayout; a layout whose top element has another type
      // fails here with ClassCastException, after all six children were found.
      return new StoresListItemBinding((ConstraintLayout) rootView, addressTextView, contentLayout,
          directionTextView, hoursTextView, nearestView, radioButton);
    }
    // Reached only through a break, where id holds the first id that was not found. For example,
    // if nearestView and radioButton are both absent, the message names nearestView, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
