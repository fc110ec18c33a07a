/*
 * Holds typed, final references to a card layout's root view and its 24 child views, so callers
 * can reach each child without repeated id lookups. Control runs through inflate, then bind:
 * inflate builds the view tree from the layout resource and may attach it to a parent. bind then
 * reads that tree once, looking up each child by id in a fixed order. If every lookup succeeds,
 * bind passes the children with the root card to the constructor. The first lookup that comes back
 * null ends the walk and raises an exception naming that id. An instance keeps no state beyond
 * these references, and it never changes them after construction.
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
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import me.grantland.widget.AutofitTextView;

/**
 * The class is final and every field is final and set once in the constructor, so a binding points
 * at the same views for its whole life.
 */
public final class ItemSearchAlgoliaGridBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot returns it, and bind finds every other field below
   * it, so all these views belong to one tree.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout addToCartView;

  @NonNull
  public final AppCompatImageButton magentoFavIcon;

  @NonNull
  public final MaterialButton magentoItemAddToCartButton;

  @NonNull
  public final AppCompatImageView magentoItemAddToCartImageView;

  @NonNull
  public final MaterialButton magentoItemAlternativesButton;

  /**
   * AutofitTextView here and ProgressWheel below come from third-party widget libraries; if the
   * layout puts a view of another class at either id, bind throws ClassCastException rather than
   * the missing-view exception.
   */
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
   * Typed as MaterialButton, not TextView, so code using this field gets MaterialButton methods,
   * and bind needs a MaterialButton or a subclass at this id.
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
   * Stores the given references without checking them, since bind is the path that verifies each
   * view exists; direct callers must supply real views themselves, because the NonNull annotations
   * only raise build-time warnings.
   */
  public ItemSearchAlgoliaGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout addToCartView, @NonNull AppCompatImageButton magentoFavIcon,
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
    this.rootView = rootView;
    this.addToCartView = addToCartView;
    this.magentoFavIcon = magentoFavIcon;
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

  /**
   * Satisfies ViewBinding by returning the stored card; the narrower MaterialCardView return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the layout file are not applied and
   * nothing is attached; use the three-argument form when the card is going into a known
   * container.
   */
  @NonNull
  public static ItemSearchAlgoliaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it
   * without a check; with false, parent may be null and serves only during inflation.
   */
  @NonNull
  public static ItemSearchAlgoliaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout's own root, which bind needs (with
    // true, inflate would return the parent); a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.item_search_algolia_grid, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the view added to parent is the same root that bind then
      // wraps.
      parent.addView(root);
    }
    // If a child is missing, bind throws here; when attachToParent was true, the root is already
    // inside parent by then.
    return bind(root);
  }

  /**
   * Builds a binding over a view that is already inflated; it only reads the tree and neither
   * inflates nor changes any view.
   */
  @NonNull
  public static ItemSearchAlgoliaGridBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each break skips the final return and lands on the exception code, so the
    // constructor call at its end is the only normal exit.
    missingId: {
      // Lookups search only below rootView, never rootView itself; a null result means the tree
      // lacks this id, and the order of these steps decides which id is reported when several are
      // absent.
      id = R.id.addToCartView;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class at this id throws ClassCastException instead of taking
      // the break.
      ConstraintLayout addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.magentoFavIcon;
      AppCompatImageButton magentoFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (magentoFavIcon == null) {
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

      // This is the last lookup; getting past it means all 24 children were found.
      id = R.id.redBoxPlImageView;
      AppCompatImageView redBoxPlImageView = ViewBindings.findChildViewById(rootView, id);
      if (redBoxPlImageView == null) {
        break missingId;
      }

      // The cast of rootView to MaterialCardView comes only after all lookups succeed, so a root
      // of any other class fails here with ClassCastException even when every child exists.
      return new ItemSearchAlgoliaGridBinding((MaterialCardView) rootView, addToCartView,
          magentoFavIcon, magentoItemAddToCartButton, magentoItemAddToCartImageView,
          magentoItemAlternativesButton, magentoItemAvailabilityStockTextView,
          magentoItemCartProgressWheel, magentoItemColorAvailabilityTextView,
          magentoItemCounterTextView, magentoItemDescriptionTextView, magentoItemErxRequiredTextView,
          magentoItemFailedTextView, magentoItemImageView, magentoItemMinusImageView,
          magentoItemPlusImageView, magentoItemPromoTextView, magentoItemRatingBar,
          magentoItemSecondaryTitleTextView, magentoItemSuccessTextView, magentoItemTitleTextView,
          magentoNewPriceTextView, magentoOldPriceTextView, magentoOnlineOnlyImageView,
          redBoxPlImageView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full package:type/name form; for example, a missing magentoFavIcon gives a message
    // ending in id/magentoFavIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; failure comes as this unchecked exception, so callers that must
    // cope with layouts lacking these ids have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
