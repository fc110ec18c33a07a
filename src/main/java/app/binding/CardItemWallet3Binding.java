/*
 * Holds direct references to the views of the card_item_wallet_3 layout so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind casts
 * the root to MaterialCardView, finds each required child by id, and builds an instance only when
 * all of them are present. The root card is stored twice, as rootView and as card, and both name
 * the same object. A missing child ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardItemWallet3Binding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout itemWallet3ConstraintContainer;

  @NonNull
  public final AppCompatImageView itemWallet3ImageBanner;

  @NonNull
  public final RecyclerView itemWallet3ListItems;

  @NonNull
  public final TextView itemWallet3More;

  @NonNull
  public final ScrollView scroll;

  public CardItemWallet3Binding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout itemWallet3ConstraintContainer,
      @NonNull AppCompatImageView itemWallet3ImageBanner,
      @NonNull RecyclerView itemWallet3ListItems, @NonNull TextView itemWallet3More,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.card = card;
    this.itemWallet3ConstraintContainer = itemWallet3ConstraintContainer;
    this.itemWallet3ImageBanner = itemWallet3ImageBanner;
    this.itemWallet3ListItems = itemWallet3ListItems;
    this.itemWallet3More = itemWallet3More;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemWallet3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent, if given, only supplies
    // layout parameters and the addView below does the attaching. A true attachToParent with a
    // null parent fails at addView, so attaching requires a parent.
    View root = inflater.inflate(R.layout.card_item_wallet_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemWallet3Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id, in this order,
    // that was not found.
    missingId: {
      // This cast runs before any child check, so a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.itemWallet3ConstraintContainer;
      ConstraintLayout itemWallet3ConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet3ConstraintContainer == null) {
        break missingId;
      }

      id = R.id.itemWallet3ImageBanner;
      AppCompatImageView itemWallet3ImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet3ImageBanner == null) {
        break missingId;
      }

      id = R.id.itemWallet3ListItems;
      RecyclerView itemWallet3ListItems = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet3ListItems == null) {
        break missingId;
      }

      id = R.id.itemWallet3More;
      TextView itemWallet3More = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet3More == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // card fills both rootView and card, so getRoot() and the card field return the same view.
      return new CardItemWallet3Binding(card, card,
          itemWallet3ConstraintContainer, itemWallet3ImageBanner, itemWallet3ListItems,
          itemWallet3More, scroll);
    }
    // Example: if itemWallet3More is absent, id still holds R.id.itemWallet3More, getResourceName
    // gives its package:id/itemWallet3More form, and the message is that name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
