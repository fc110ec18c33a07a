/*
 * Holds typed references to the views of one side-menu item layout. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up the indicator view and the name
 * text by id and throws naming the first one missing. Otherwise it exposes the root
 * ConstraintLayout twice, as root and as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * View binding for {@code R.layout.item_sidemenu_adapter}.
 */
public final class SideMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View categoryIndicator;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * bind passes the same ConstraintLayout for both root and containerLayout.
   */
  public SideMenuItemBinding(@NonNull ConstraintLayout root, @NonNull View categoryIndicator,
      @NonNull TextView categoryNameText, @NonNull ConstraintLayout containerLayout) {
    this.root = root;
    this.categoryIndicator = categoryIndicator;
    this.categoryNameText = categoryNameText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SideMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sideMenuCategoryIndicatorView;
      View categoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryIndicator == null) {
        break missingId;
      }

      id = R.id.sideMenuCategoryNameTextView;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      // The container is not searched for by id, because the child lookup covers only descendants
      // of rootView. Casting rootView gives the container and throws ClassCastException if the
      // layout root is another type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new SideMenuItemBinding((ConstraintLayout) rootView, categoryIndicator,
          categoryNameText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's own layout attributes have no parent to
    // resolve against, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root rather than parent, as bind's cast requires.
    // attachToParent true requires a non-null parent, which then receives the root through
    // addView.
    View root = inflater.inflate(R.layout.item_sidemenu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
