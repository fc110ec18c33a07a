/*
 * Binds a saved-address list item whose MaterialCardView root holds two text views and an image.
 * inflate creates the tree, and bind checks all three children and returns a binding or throws,
 * naming the first missing id. getRoot returns the card itself, so callers can use card-specific
 * methods on it without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class SavedAddressItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView fullSavedAddressTextView;

  @NonNull
  public final AppCompatTextView savedAddressLabelTextView;

  @NonNull
  public final AppCompatImageView savedAddressSelectedImage;

  public SavedAddressItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView fullSavedAddressTextView,
      @NonNull AppCompatTextView savedAddressLabelTextView,
      @NonNull AppCompatImageView savedAddressSelectedImage) {
    this.rootView = rootView;
    this.fullSavedAddressTextView = fullSavedAddressTextView;
    this.savedAddressLabelTextView = savedAddressLabelTextView;
    this.savedAddressSelectedImage = savedAddressSelectedImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and with its XML layout params unapplied, for callers that add it
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the card itself comes back; attachToParent true then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so a failed lookup breaks out with id naming the
    // missing view; for example, if only savedAddressLabelTextView is absent, the message names
    // it.
    missingId: {
      id = R.id.fullSavedAddressTextView;
      AppCompatTextView fullSavedAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullSavedAddressTextView == null) {
        break missingId;
      }

      id = R.id.savedAddressLabelTextView;
      AppCompatTextView savedAddressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressLabelTextView == null) {
        break missingId;
      }

      id = R.id.savedAddressSelectedImage;
      AppCompatImageView savedAddressSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressSelectedImage == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; a layout with any other root type
      // fails here with ClassCastException.
      return new SavedAddressItemBinding((MaterialCardView) rootView, fullSavedAddressTextView,
          savedAddressLabelTextView, savedAddressSelectedImage);
    }
    // getResourceName turns the failing id into the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
