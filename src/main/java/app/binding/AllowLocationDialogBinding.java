/*
 * Gives typed, final references to the five views of the dialog_allow_location layout, rooted at a
 * CoordinatorLayout. Both inflate overloads hand the new tree to bind. bind looks the views up in
 * a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class AllowLocationDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView allowLocationBtn;

  @NonNull
  public final TextView deliveryMethodHintText;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView storePickUpBtn;

  @NonNull
  public final TextView subtitleLabel;

  public AllowLocationDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView allowLocationBtn, @NonNull TextView deliveryMethodHintText,
      @NonNull ImageView locationImg, @NonNull TextView storePickUpBtn,
      @NonNull TextView subtitleLabel) {
    this.rootView = rootView;
    this.allowLocationBtn = allowLocationBtn;
    this.deliveryMethodHintText = deliveryMethodHintText;
    this.locationImg = locationImg;
    this.storePickUpBtn = storePickUpBtn;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build layout params for that
    // parent without attaching the view. The addView below does the attaching instead, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_allow_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowLocationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup. For
    // example, if allowLocationBtn is found but deliveryMethodHintText is not, the message names
    // deliveryMethodHintText and the last three ids are never tried.
    missingId: {
      id = R.id.allowLocationBtn;
      TextView allowLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationBtn == null) {
        break missingId;
      }

      id = R.id.deliveryMethodHintText;
      TextView deliveryMethodHintText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodHintText == null) {
        break missingId;
      }

      id = R.id.locationImg;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.storePickUpBtn;
      TextView storePickUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (storePickUpBtn == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a CoordinatorLayout throws
      // ClassCastException, and only after all five lookups pass.
      return new AllowLocationDialogBinding((CoordinatorLayout) rootView, allowLocationBtn,
          deliveryMethodHintText, locationImg, storePickUpBtn, subtitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
