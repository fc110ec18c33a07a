/*
 * Holds typed references to every child of a list-item card: a container view, image views,
 * buttons, a rating bar, a progress wheel, auto-fitting text views and plain text views. inflate
 * builds the card from its layout resource and passes it to bind, and bind can also be called on a
 * card inflated elsewhere. bind looks up twenty-two children in a fixed order and throws on the
 * first absent id, so a returned binding has all twenty-two child fields filled, plus the root.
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

public final class SearchAlgoliaItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as ConstraintLayout, so the layout must put this id on a ConstraintLayout; bind's
   * assignment casts the found view to this type.
   */
  @NonNull
  public final ConstraintLayout addToCartView;

  @NonNull
  public final AppCompatImageButton magentoFavIcon;

  @NonNull
  public final AppCompatImageView magentoItemAddToCartImageView;

  @NonNull
  public final MaterialButton magentoItemAlternativesButton;

  /**
   * Typed as the AutofitTextView subclass from the me.grantland.widget package rather than as
   * TextView, so the layout must use that class at this id.
   */
  @NonNull
  public final AutofitTextView magentoItemAvailabilityStockTextView;

  /**
   * ProgressWheel comes from the com.pnikosis.materialishprogress package; the view at this id
   * must be that class, or bind fails when it casts the lookup result.
   */
  @NonNull
  public final ProgressWheel magentoItemCartProgressWheel;

  @NonNull
  public final TextView magentoItemCounterTextView;

  @NonNull
  public final TextView magentoItemDescriptionTextView;

  /**
   * Declared as a MaterialButton even though its name ends in TextView; the field type, not the
   * name, decides what bind casts to.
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

  /**
   * Both price text views are required by bind, so the layout must keep both ids even when one is
   * hidden at runtime.
   */
  @NonNull
  public final TextView magentoNewPriceTextView;

  @NonNull
  public final TextView magentoOldPriceTextView;

  @NonNull
  public final AppCompatImageView magentoOnlineOnlyImageView;

  @NonNull
  public final AppCompatImageView redBoxPlImageView;

  /**
   * Takes all twenty-three views by position. Many share a type, such as TextView or
   * AppCompatImageView, so swapping two arguments of the same type still compiles and binds the
   * wrong views.
   */
  public SearchAlgoliaItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout addToCartView, @NonNull AppCompatImageButton magentoFavIcon,
      @NonNull AppCompatImageView magentoItemAddToCartImageView,
      @NonNull MaterialButton magentoItemAlternativesButton,
      @NonNull AutofitTextView magentoItemAvailabilityStockTextView,
      @NonNull ProgressWheel magentoItemCartProgressWheel,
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
    this.magentoItemAddToCartImageView = magentoItemAddToCartImageView;
    this.magentoItemAlternativesButton = magentoItemAlternativesButton;
    this.magentoItemAvailabilityStockTextView = magentoItemAvailabilityStockTextView;
    this.magentoItemCartProgressWheel = magentoItemCartProgressWheel;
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
   * Returns the same card every time; it is the view callers place in the hierarchy, and every
   * other field is a view found below it.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the card's root are dropped until
   * the card is added somewhere.
   */
  @NonNull
  public static SearchAlgoliaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAlgoliaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Here parent only supplies layout parameters, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_search_algolia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a card built by inflate or elsewhere. The lookups search below rootView, so passing a
   * parent of the card would still find the children but would then fail the MaterialCardView
   * cast.
   */
  @NonNull
  public static SearchAlgoliaItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Twenty-two lookups run in declaration order, and id is overwritten before each one, so any
    // break carries the id of the view that was just not found.
    missingId: {
      id = R.id.addToCartView;
      // findChildViewById is generic, so this assignment casts the found view to ConstraintLayout.
      // A view with this id but another class throws ClassCastException here instead of reaching
      // the missing-id message, and the same holds for every typed lookup below.
      ConstraintLayout addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.magentoFavIcon;
      AppCompatImageButton magentoFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (magentoFavIcon == null) {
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

      // Example: if the view at R.id.redBoxPlImageView were the only one absent, all twenty-one
      // lookups before it succeed first, so the whole scan runs before the exception reports this
      // last id.
      id = R.id.redBoxPlImageView;
      AppCompatImageView redBoxPlImageView = ViewBindings.findChildViewById(rootView, id);
      if (redBoxPlImageView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast of rootView to MaterialCardView is the
      // final check and fails with ClassCastException for any other root type.
      return new SearchAlgoliaItemBinding((MaterialCardView) rootView, addToCartView,
          magentoFavIcon, magentoItemAddToCartImageView, magentoItemAlternativesButton,
          magentoItemAvailabilityStockTextView, magentoItemCartProgressWheel,
          magentoItemCounterTextView, magentoItemDescriptionTextView,
          magentoItemErxRequiredTextView, magentoItemFailedTextView, magentoItemImageView,
          magentoItemMinusImageView, magentoItemPlusImageView, magentoItemPromoTextView,
          magentoItemRatingBar, magentoItemSecondaryTitleTextView, magentoItemSuccessTextView,
          magentoItemTitleTextView, magentoNewPriceTextView, magentoOldPriceTextView,
          magentoOnlineOnlyImageView, redBoxPlImageView);
    }
    // Builds the message from the resource name of the failing id, which has the form
    // package:id/entry, so the log shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than an inflation error, so code
    // that catches by type must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
