/*
 * Holds typed references to the image and text children of an inflated lanvelor_coupon_tab_item
 * hierarchy. Both inflate overloads build the views and pass the root to bind. bind looks up each
 * required child by id and either returns a binding or throws naming the first id it could not
 * find. The fields are final and set only in the constructor, so each binding stays tied to the
 * one hierarchy it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * View binding for the lanvelor_coupon_tab_item layout.
 */
public final class CouponTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView tabImageView;

  @NonNull
  public final AppCompatTextView tabText;

  public CouponTabItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView tabImageView, @NonNull AppCompatTextView tabText) {
    this.root = root;
    this.tabImageView = tabImageView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, ready
    // to be added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attachToRoot: with true it would return the parent
    // rather than the layout root that bind casts, so attachment is done by addView instead.
    View root = inflater.inflate(R.layout.lanvelor_coupon_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tabImageView;
      AppCompatImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabTV;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new CouponTabItemBinding((ConstraintLayout) rootView, tabImageView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
