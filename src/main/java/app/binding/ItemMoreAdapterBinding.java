/*
 * Binds a list-item layout made of a MaterialCardView root with a clickable area, an icon, a label
 * and a SwitchCompat. inflate creates the layout and hands its root to bind. bind resolves the
 * four children in order and stops with a NullPointerException naming the first absent one. A
 * successful bind fills the final fields that callers use for each row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ItemMoreAdapterBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This field is typed as a plain View, so any view type with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View moreItemClickableView;

  @NonNull
  public final AppCompatImageView moreItemImageView;

  @NonNull
  public final TextView moreItemTextView;

  @NonNull
  public final SwitchCompat moreSwitchButton;

  public ItemMoreAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull View moreItemClickableView, @NonNull AppCompatImageView moreItemImageView,
      @NonNull TextView moreItemTextView, @NonNull SwitchCompat moreSwitchButton) {
    this.rootView = rootView;
    this.moreItemClickableView = moreItemClickableView;
    this.moreItemImageView = moreItemImageView;
    this.moreItemTextView = moreItemTextView;
    this.moreSwitchButton = moreSwitchButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * This overload supplies no parent and no attaching, which suits callers that attach the card
   * themselves.
   */
  @NonNull
  public static ItemMoreAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root that bind expects.
    View root = inflater.inflate(R.layout.item_more_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id always names the view being looked up. For example, if the image and text views exist
      // but the switch does not, the break happens with id equal to R.id.moreSwitchButton.
      id = R.id.moreItemClickableView;
      View moreItemClickableView = ViewBindings.findChildViewById(rootView, id);
      if (moreItemClickableView == null) {
        break missingId;
      }

      id = R.id.moreItemImageView;
      AppCompatImageView moreItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreItemImageView == null) {
        break missingId;
      }

      id = R.id.moreItemTextView;
      TextView moreItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreItemTextView == null) {
        break missingId;
      }

      id = R.id.moreSwitchButton;
      SwitchCompat moreSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a MaterialCardView.
      return new ItemMoreAdapterBinding((MaterialCardView) rootView, moreItemClickableView,
          moreItemImageView, moreItemTextView, moreSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
