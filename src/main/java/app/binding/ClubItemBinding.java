/*
 * Inflates or wraps the item_clubs_adapter layout, whose root is a MaterialCardView, and exposes
 * its image, text and subscribe-button children as non-null final fields. Both inflate overloads
 * end in bind, which finds every child by id and throws if one is absent. An instance therefore
 * only exists once all of them were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ClubItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemCLubImageColor;

  @NonNull
  public final TextView itemClubDescription;

  @NonNull
  public final AppCompatImageView itemClubIcon;

  @NonNull
  public final AppCompatImageView itemClubImageView;

  @NonNull
  public final TextView itemClubTitle;

  @NonNull
  public final TextView itemClubUsersCountTextView;

  @NonNull
  public final MaterialButton itemClubsSubscribeButton;

  public ClubItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemCLubImageColor, @NonNull TextView itemClubDescription,
      @NonNull AppCompatImageView itemClubIcon, @NonNull AppCompatImageView itemClubImageView,
      @NonNull TextView itemClubTitle, @NonNull TextView itemClubUsersCountTextView,
      @NonNull MaterialButton itemClubsSubscribeButton) {
    this.rootView = rootView;
    this.itemCLubImageColor = itemCLubImageColor;
    this.itemClubDescription = itemClubDescription;
    this.itemClubIcon = itemClubIcon;
    this.itemClubImageView = itemClubImageView;
    this.itemClubTitle = itemClubTitle;
    this.itemClubUsersCountTextView = itemClubUsersCountTextView;
    this.itemClubsSubscribeButton = itemClubsSubscribeButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the card itself, while
    // parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_clubs_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first missing id ends the block; id keeps that value for
      // the error message built after it.
      id = R.id.itemCLubImageColor;
      AppCompatImageView itemCLubImageColor = ViewBindings.findChildViewById(rootView, id);
      if (itemCLubImageColor == null) {
        break missingId;
      }

      id = R.id.itemClubDescription;
      TextView itemClubDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemClubDescription == null) {
        break missingId;
      }

      id = R.id.itemClubIcon;
      AppCompatImageView itemClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemClubIcon == null) {
        break missingId;
      }

      id = R.id.itemClubImageView;
      AppCompatImageView itemClubImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemClubImageView == null) {
        break missingId;
      }

      id = R.id.itemClubTitle;
      TextView itemClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClubTitle == null) {
        break missingId;
      }

      id = R.id.itemClubUsersCountTextView;
      TextView itemClubUsersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemClubUsersCountTextView == null) {
        break missingId;
      }

      id = R.id.itemClubsSubscribeButton;
      MaterialButton itemClubsSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (itemClubsSubscribeButton == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child id has resolved.
      return new ClubItemBinding((MaterialCardView) rootView, itemCLubImageColor,
          itemClubDescription, itemClubIcon, itemClubImageView, itemClubTitle,
          itemClubUsersCountTextView, itemClubsSubscribeButton);
    }
    // getResourceName turns the failed id into a package:id/name string, for example ending in
    // id/itemClubTitle when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
