/*
 * Binds a small layout whose root is a MaterialCardView holding a guideline, an image view and a
 * text view. Either inflate overload inflates the tree detached, optionally adds it to the parent
 * and passes the root to bind, which finds the three children, casts the root and builds the
 * holder, or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ItemSlider1AdapterBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Guideline slider1Guide;

  @NonNull
  public final AppCompatImageView slider1Image;

  /**
   * Same object as rootView: bind casts the root view once for each of the two constructor
   * positions.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView slider1TextView;

  public ItemSlider1AdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline slider1Guide, @NonNull AppCompatImageView slider1Image,
      @NonNull MaterialCardView root, @NonNull TextView slider1TextView) {
    this.rootView = rootView;
    this.slider1Guide = slider1Guide;
    this.slider1Image = slider1Image;
    this.root = root;
    this.slider1TextView = slider1TextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlider1AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlider1AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a given parent only supplies
    // LayoutParams before the optional addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_slider_1_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlider1AdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slider1Guide;
      Guideline slider1Guide = ViewBindings.findChildViewById(rootView, id);
      if (slider1Guide == null) {
        break missingId;
      }

      id = R.id.slider1Image;
      AppCompatImageView slider1Image = ViewBindings.findChildViewById(rootView, id);
      if (slider1Image == null) {
        break missingId;
      }

      // The root cast sits between lookups, so when slider1Image is absent the missing-id
      // exception is thrown before a wrong root type could cause a ClassCastException.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.slider1TextView;
      TextView slider1TextView = ViewBindings.findChildViewById(rootView, id);
      if (slider1TextView == null) {
        break missingId;
      }

      return new ItemSlider1AdapterBinding((MaterialCardView) rootView, slider1Guide,
          slider1Image, root, slider1TextView);
    }
    // id still holds the value set just before the failing lookup, for example
    // R.id.slider1TextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
