/*
 * Binds a card layout whose root is a MaterialCardView holding image views, text views, an image
 * button, a rating bar, a progress wheel, an auto-fitting text view and three nested
 * ConstraintLayouts. inflate builds the view tree from a fixed layout resource and passes the root
 * to bind. bind resolves seventeen children by id in a fixed order. It then either returns a
 * complete binding or throws an error that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import me.grantland.widget.AutofitTextView;

/**
 * Unlike a ConstraintLayout root, the root type here is MaterialCardView, so getRoot and rootView
 * expose the card itself.
 */
public final class MagentoProductsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cartView;

  @NonNull
  public final AppCompatImageButton favIcon;

  @NonNull
  public final AppCompatImageView addToCartActivatedImage;

  @NonNull
  public final AppCompatImageView addToCartImage;

  @NonNull
  public final ProgressWheel cartProgressWheel;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView minusImage;

  @NonNull
  public final AppCompatImageView plusImage;

  @NonNull
  public final AutofitTextView promoText;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView newPriceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final ConstraintLayout minusView;

  @NonNull
  public final ConstraintLayout plusView;

  public MagentoProductsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cartView, @NonNull AppCompatImageButton favIcon,
      @NonNull AppCompatImageView addToCartActivatedImage,
      @NonNull AppCompatImageView addToCartImage, @NonNull ProgressWheel cartProgressWheel,
      @NonNull AppCompatTextView counterText, @NonNull TextView descriptionText,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatImageView minusImage,
      @NonNull AppCompatImageView plusImage, @NonNull AutofitTextView promoText,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView successText,
      @NonNull TextView newPriceText, @NonNull TextView oldPriceText,
      @NonNull ConstraintLayout minusView, @NonNull ConstraintLayout plusView) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.favIcon = favIcon;
    this.addToCartActivatedImage = addToCartActivatedImage;
    this.addToCartImage = addToCartImage;
    this.cartProgressWheel = cartProgressWheel;
    this.counterText = counterText;
    this.descriptionText = descriptionText;
    this.itemImage = itemImage;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.promoText = promoText;
    this.ratingBar = ratingBar;
    this.successText = successText;
    this.newPriceText = newPriceText;
    this.oldPriceText = oldPriceText;
    this.minusView = minusView;
    this.plusView = plusView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout parameters from a parent and is never
   * attached. The caller must add it to a container and give it parameters if needed.
   */
  @NonNull
  public static MagentoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagentoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so the returned view is the layout root itself. The parent,
    // when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.item_magento_products, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating. A true flag with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the inflated item view. ProgressWheel and AutofitTextView come from external libraries
   * but are looked up the same way as platform views. The layout must declare those classes, or
   * subclasses of them, for the typed assignments to succeed.
   */
  @NonNull
  public static MagentoProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the lookup with an error.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried. The
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.cartView;
      ConstraintLayout cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.magentoFavIcon;
      AppCompatImageButton favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      // Lookup ignores visibility, so a view that is hidden in the layout must still be present
      // for binding to pass.
      id = R.id.magentoItemAddToCartActivatedImageView;
      AppCompatImageView addToCartActivatedImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartActivatedImage == null) {
        break missingId;
      }

      id = R.id.magentoItemAddToCartImageView;
      AppCompatImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      id = R.id.magentoItemCartProgressWheel;
      ProgressWheel cartProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (cartProgressWheel == null) {
        break missingId;
      }

      id = R.id.magentoItemCounterTextView;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.magentoItemDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.magentoItemImageView;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.magentoItemMinusImageView;
      AppCompatImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.magentoItemPlusImageView;
      AppCompatImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.magentoItemPromoTextView;
      AutofitTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.magentoItemRatingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.magentoItemSuccessTextView;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.magentoNewPriceTextView;
      TextView newPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newPriceText == null) {
        break missingId;
      }

      id = R.id.magentoOldPriceTextView;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      // minusView and plusView are required separately from minusImage and plusImage, so the
      // layout needs both the containers and the images.
      id = R.id.minusView;
      ConstraintLayout minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.plusView;
      ConstraintLayout plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all seventeen lookups pass. A layout whose root
      // is another type fails here with a ClassCastException.
      return new MagentoProductsBinding((MaterialCardView) rootView, cartView, favIcon,
          addToCartActivatedImage, addToCartImage, cartProgressWheel, counterText, descriptionText,
          itemImage, minusImage, plusImage, promoText, ratingBar, successText, newPriceText,
          oldPriceText, minusView, plusView);
    }
    // The resource name replaces the bare number in the message, so a missing cartView is reported
    // by its entry name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
