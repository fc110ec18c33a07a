/*
 * Binds the pickup stores layout, whose root is a ConstraintLayout, to typed fields for three
 * child views plus the root itself. inflate creates the tree and passes it to bind. bind looks up
 * the children in order and throws, naming the id, at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class FragmentPickupStoresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, under a second name. bind fills it from the root itself,
   * so it can never trigger the missing-id error.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView collapsePickupStoresImageView;

  @NonNull
  public final MaterialButton pickupStoresConfirmButton;

  @NonNull
  public final RecyclerView pickupStoresRecycler;

  public FragmentPickupStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView collapsePickupStoresImageView,
      @NonNull MaterialButton pickupStoresConfirmButton,
      @NonNull RecyclerView pickupStoresRecycler) {
    this.rootView = rootView;
    this.layout = layout;
    this.collapsePickupStoresImageView = collapsePickupStoresImageView;
    this.pickupStoresConfirmButton = pickupStoresConfirmButton;
    this.pickupStoresRecycler = pickupStoresRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentPickupStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupStoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException while id is still unassigned.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.collapsePickupStoresImageView;
      AppCompatImageView collapsePickupStoresImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsePickupStoresImageView == null) {
        break missingId;
      }

      id = R.id.pickupStoresConfirmButton;
      MaterialButton pickupStoresConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoresConfirmButton == null) {
        break missingId;
      }

      id = R.id.pickupStoresRecycler;
      RecyclerView pickupStoresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoresRecycler == null) {
        break missingId;
      }

      // rootView and layout receive the same object, so changes through either field affect the
      // same view.
      return new FragmentPickupStoresBinding((ConstraintLayout) rootView, layout,
          collapsePickupStoresImageView, pickupStoresConfirmButton, pickupStoresRecycler);
    }
    // Reached only after a break, with id set to the lookup that returned null. For example, if
    // pickupStoresRecycler is absent, the message gives that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
