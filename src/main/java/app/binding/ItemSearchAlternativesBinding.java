/*
 * Binds the item_search_alternatives row layout, a product row whose image, titles, prices, stock
 * and promo labels, rating, favourite button and cart controls become typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves all 25 children under a
 * ConstraintLayout root in a fixed order and builds the binding, or it throws a
 * NullPointerException that names the first id it could not resolve. The binding only holds
 * references: it sets no text, listeners or visibility, so callers fill and wire the views after
 * binding.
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

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import me.grantland.widget.AutofitTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree passed to bind; a different tree needs a new bind call.
 */
public final class ItemSearchAlternativesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout addToCartView;

  @NonNull
  public final AppCompatImageButton magentoFavIcon;

  @NonNull
  public final AppCompatImageView magentoItemAddToCartActivatedImageView;

  @NonNull
  public final MaterialButton magentoItemAddToCartButton;

  @NonNull
  public final AppCompatImageView magentoItemAddToCartImageView;

  @NonNull
  public final MaterialButton magentoItemAlternativesButton;

  @NonNull
  public final AutofitTextView magentoItemAvailabilityStockTextView;

  @NonNull
  public final ProgressWheel magentoItemCartProgressWheel;

  @NonNull
  public final TextView magentoItemColorAvailabilityTextView;

  @NonNull
  public final TextView magentoItemCounterTextView;

  @NonNull
  public final TextView magentoItemDescriptionTextView;

  /**
   * Held as a MaterialButton despite its TextView-style name. The layout must declare this id as a
   * MaterialButton or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialButton magentoItemErxRequiredTextView;

  @NonNull
  public final AppCompatTextView magentoItemFailedTextView;

  @NonNull
  public final AppCompatImageView magentoItemImageView;

  @NonNull
  public final AppCompatImageView magentoItemMinusImageView;

  @NonNull
  public final AppCompatImageView magentoItemPlusImageView;

  @NonNull
  public final AutofitTextView magentoItemPromoTextView;

  @NonNull
  public final AppCompatRatingBar magentoItemRatingBar;

  @NonNull
  public final TextView magentoItemSecondaryTitleTextView;

  @NonNull
  public final TextView magentoItemSuccessTextView;

  @NonNull
  public final TextView magentoItemTitleTextView;

  @NonNull
  public final TextView magentoNewPriceTextView;

  @NonNull
  public final TextView magentoOldPriceTextView;

  @NonNull
  public final AppCompatImageView magentoOnlineOnlyImageView;

  @NonNull
  public final AppCompatImageView redBoxPlImageView;

  /**
   * Takes the root first and then the 25 children in the same order bind resolves them. A direct
   * caller should pass views from one tree so that the fields describe a single row.
   */
  public ItemSearchAlternativesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addToCartView, @NonNull AppCompatImageButton magentoFavIcon,
      @NonNull AppCompatImageView magentoItemAddToCartActivatedImageView,
      @NonNull MaterialButton magentoItemAddToCartButton,
      @NonNull AppCompatImageView magentoItemAddToCartImageView,
      @NonNull MaterialButton magentoItemAlternativesButton,
      @NonNull AutofitTextView magentoItemAvailabilityStockTextView,
      @NonNull ProgressWheel magentoItemCartProgressWheel,
      @NonNull TextView magentoItemColorAvailabilityTextView,
      @NonNull TextView magentoItemCounterTextView,
      @NonNull TextView magentoItemDescriptionTextView,
      @NonNull MaterialButton magentoItemErxRequiredTextView,
      @NonNull AppCompatTextView magentoItemFailedTextView,
      @NonNull AppCompatImageView magentoItemImageView,
      @NonNull AppCompatImageView magentoItemMinusImageView,
      @NonNull AppCompatImageView magentoItemPlusImageView,
      @NonNull AutofitTextView magentoItemPromoTextView,
      @NonNull AppCompatRatingBar magentoItemRatingBar,
      @NonNull TextView magentoItemSecondaryTitleTextView,
      @NonNull TextView magentoItemSuccessTextView, @NonNull TextView magentoItemTitleTextView,
      @NonNull TextView magentoNewPriceTextView, @NonNull TextView magentoOldPriceTextView,
      @NonNull AppCompatImageView magentoOnlineOnlyImageView,
      @NonNull AppCompatImageView redBoxPlImageView) {
    // These are plain field copies with no checks. The @NonNull annotations are lint hints and do
    // not stop a null from being stored at runtime.
    this.rootView = rootView;
    this.addToCartView = addToCartView;
    this.magentoFavIcon = magentoFavIcon;
    this.magentoItemAddToCartActivatedImageView = magentoItemAddToCartActivatedImageView;
    this.magentoItemAddToCartButton = magentoItemAddToCartButton;
    this.magentoItemAddToCartImageView = magentoItemAddToCartImageView;
    this.magentoItemAlternativesButton = magentoItemAlternativesButton;
    this.magentoItemAvailabilityStockTextView = magentoItemAvailabilityStockTextView;
    this.magentoItemCartProgressWheel = magentoItemCartProgressWheel;
    this.magentoItemColorAvailabilityTextView = magentoItemColorAvailabilityTextView;
    this.magentoItemCounterTextView = magentoItemCounterTextView;
    this.magentoItemDescriptionTextView = magentoItemDescriptionTextView;
    this.magentoItemErxRequiredTextView = magentoItemErxRequiredTextView;
    this.magentoItemFailedTextView = magentoItemFailedTextView;
    this.magentoItemImageView = magentoItemImageView;
    this.magentoItemMinusImageView = magentoItemMinusImageView;
    this.magentoItemPlusImageView = magentoItemPlusImageView;
    this.magentoItemPromoTextView = magentoItemPromoTextView;
    this.magentoItemRatingBar = magentoItemRatingBar;
    this.magentoItemSecondaryTitleTextView = magentoItemSecondaryTitleTextView;
    this.magentoItemSuccessTextView = magentoItemSuccessTextView;
    this.magentoItemTitleTextView = magentoItemTitleTextView;
    this.magentoNewPriceTextView = magentoNewPriceTextView;
    this.magentoOldPriceTextView = magentoOldPriceTextView;
    this.magentoOnlineOnlyImageView = magentoOnlineOnlyImageView;
    this.redBoxPlImageView = redBoxPlImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind already cast, so callers get the ConstraintLayout type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemSearchAlternativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is
    // never attached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, while parent
    // still shapes that root's layout params. Attaching by hand afterwards keeps bind working on
    // the inflated root and not on parent.
    View root = inflater.inflate(R.layout.item_search_alternatives, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAlternativesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are absent the message names
      // the earliest one in this sequence. For example, if both magentoFavIcon and
      // redBoxPlImageView are missing, the message reports magentoFavIcon.
      id = R.id.addToCartView;
      // findChildViewById returns a generic type. A child with this id but an unrelated class
      // therefore fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.magentoFavIcon;
      AppCompatImageButton magentoFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (magentoFavIcon == null) {
        break missingId;
      }

      id = R.id.magentoItemAddToCartActivatedImageView;
      AppCompatImageView magentoItemAddToCartActivatedImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemAddToCartActivatedImageView == null) {
        break missingId;
      }

      id = R.id.magentoItemAddToCartButton;
      MaterialButton magentoItemAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemAddToCartButton == null) {
        break missingId;
      }

      id = R.id.magentoItemAddToCartImageView;
      AppCompatImageView magentoItemAddToCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemAddToCartImageView == null) {
        break missingId;
      }

      id = R.id.magentoItemAlternativesButton;
      MaterialButton magentoItemAlternativesButton = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemAlternativesButton == null) {
        break missingId;
      }

      id = R.id.magentoItemAvailabilityStockTextView;
      AutofitTextView magentoItemAvailabilityStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemAvailabilityStockTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemCartProgressWheel;
      ProgressWheel magentoItemCartProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemCartProgressWheel == null) {
        break missingId;
      }

      id = R.id.magentoItemColorAvailabilityTextView;
      TextView magentoItemColorAvailabilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemColorAvailabilityTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemCounterTextView;
      TextView magentoItemCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemCounterTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemDescriptionTextView;
      TextView magentoItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemErxRequiredTextView;
      MaterialButton magentoItemErxRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemErxRequiredTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemFailedTextView;
      AppCompatTextView magentoItemFailedTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemFailedTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemImageView;
      AppCompatImageView magentoItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemImageView == null) {
        break missingId;
      }

      id = R.id.magentoItemMinusImageView;
      AppCompatImageView magentoItemMinusImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemMinusImageView == null) {
        break missingId;
      }

      id = R.id.magentoItemPlusImageView;
      AppCompatImageView magentoItemPlusImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemPlusImageView == null) {
        break missingId;
      }

      id = R.id.magentoItemPromoTextView;
      AutofitTextView magentoItemPromoTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemPromoTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemRatingBar;
      AppCompatRatingBar magentoItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemRatingBar == null) {
        break missingId;
      }

      id = R.id.magentoItemSecondaryTitleTextView;
      TextView magentoItemSecondaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemSecondaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemSuccessTextView;
      TextView magentoItemSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemSuccessTextView == null) {
        break missingId;
      }

      id = R.id.magentoItemTitleTextView;
      TextView magentoItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.magentoNewPriceTextView;
      TextView magentoNewPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoNewPriceTextView == null) {
        break missingId;
      }

      id = R.id.magentoOldPriceTextView;
      TextView magentoOldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (magentoOldPriceTextView == null) {
        break missingId;
      }

      id = R.id.magentoOnlineOnlyImageView;
      AppCompatImageView magentoOnlineOnlyImageView = ViewBindings.findChildViewById(rootView, id);
      if (magentoOnlineOnlyImageView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 25 children were found.
      id = R.id.redBoxPlImageView;
      AppCompatImageView redBoxPlImageView = ViewBindings.findChildViewById(rootView, id);
      if (redBoxPlImageView == null) {
        break missingId;
      }

      // The root cast runs only after all 25 children are found. A root of another class with
      // every child present fails with ClassCastException, while a root missing any child fails
      // first with the NullPointerException below.
      return new ItemSearchAlternativesBinding((ConstraintLayout) rootView, addToCartView,
          magentoFavIcon, magentoItemAddToCartActivatedImageView, magentoItemAddToCartButton,
          magentoItemAddToCartImageView, magentoItemAlternativesButton,
          magentoItemAvailabilityStockTextView, magentoItemCartProgressWheel,
          magentoItemColorAvailabilityTextView, magentoItemCounterTextView,
          magentoItemDescriptionTextView, magentoItemErxRequiredTextView,
          magentoItemFailedTextView, magentoItemImageView, magentoItemMinusImageView,
          magentoItemPlusImageView, magentoItemPromoTextView, magentoItemRatingBar,
          magentoItemSecondaryTitleTextView, magentoItemSuccessTextView, magentoItemTitleTextView,
          magentoNewPriceTextView, magentoOldPriceTextView, magentoOnlineOnlyImageView,
          redBoxPlImageView);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.jalnonix.main:id/magentoFavIcon" when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a child must catch NullPointerException, the
    // type thrown here; its message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
