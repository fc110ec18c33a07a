/*
 * Wraps the welcome card layout, whose root is a MaterialCardView, and exposes its details, name
 * and lanvelor text views. inflate builds the layout and passes its root to bind. bind finds the
 * three TextViews by ID and throws naming the first absent one. Only after all three are found
 * does it cast the root and create the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/** View binding for {@code R.layout.card_welcome}. */
public final class WelcomeCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView lanvelorTextView;

  /**
   * All three text parameters share a type, so swapped arguments would compile but point fields at
   * the wrong views. bind passes them in the order details, name, lanvelor.
   */
  public WelcomeCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView detailsTextView,
      @NonNull TextView nameTextView, @NonNull TextView lanvelorTextView) {
    this.rootView = rootView;
    this.detailsTextView = detailsTextView;
    this.nameTextView = nameTextView;
    this.lanvelorTextView = lanvelorTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    // Example: if both the name and lanvelor views are absent, the exception names
    // welcomeNameTextView, the earlier lookup.
    missingId: {
      id = R.id.welcomeDetailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.welcomeNameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.welcomeLanvelorTextView;
      TextView lanvelorTextView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. The cast runs only after all three lookups succeed.
      return new WelcomeCardBinding((MaterialCardView) rootView, detailsTextView, nameTextView,
          lanvelorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
