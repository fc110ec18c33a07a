/*
 * Turns the item_lanvelor_benefits_no_know_more layout into one object whose fields point at its
 * views, so callers reach each view without doing their own lookups. Both inflate overloads
 * inflate the layout without attaching it, add it to a parent afterwards only if asked, and then
 * hand the root to bind. Callers that inflated the view some other way can call bind directly.
 * bind looks up each id in a fixed order inside a labelled block, and the first lookup that comes
 * back null ends the block and becomes a NullPointerException naming that id. The finished binding
 * holds only view references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Holds every required view of the item_lanvelor_benefits_no_know_more layout, resolved once in
 * bind. All fields are final and non-null, so a layout that drops or renames any of these ids
 * fails at bind time instead of at first use.
 */
public final class LanvelorBenefitsNoKnowMoreBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind fills it by casting rootView itself
   * rather than by an id lookup, so it is the same object as rootCardView.
   */
  @NonNull
  public final CardView root;

  /**
   * Filled from the id LanvelorBenefitsExpiredTextView, which does not match this field's name.
   */
  @NonNull
  public final TextView expiredTextView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final AppCompatImageView giftView;

  /**
   * bind assigns the cast rootView here as well, so this field and root always refer to one view.
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final TextView minusIcon;

  /**
   * Filled from lanvelorBenefitsBuyPurchaseButton. Each field from here down to
   * requiredValueTextView takes its layout id minus the lanvelorBenefits prefix. Renaming an id
   * therefore changes which view bind looks for, not the field name.
   */
  @NonNull
  public final MaterialButton buyPurchaseButton;

  @NonNull
  public final TextView cancelPurchaseButton;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View dashView;

  /**
   * bind's generic lookup is assigned to a typed local, so the view with this id must be a
   * MaterialCardView or a subclass, or bind throws ClassCastException. The same holds for every
   * typed field.
   */
  @NonNull
  public final MaterialCardView decreaseQuantityButton;

  @NonNull
  public final ConstraintLayout expiredContainer;

  @NonNull
  public final ConstraintLayout getContainer;

  /**
   * Guidelines are ConstraintLayout helpers, yet bind requires them like any visible view.
   * Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline getContainerGuide;

  @NonNull
  public final Guideline getContainerGuide2;

  @NonNull
  public final Guideline getGuideMid;

  @NonNull
  public final MaterialButton getItButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView increaseQuantityButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView requiredValueTextView;

  @NonNull
  public final TextView plusIcon;

  @NonNull
  public final TextView pointsTextHintView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final Guideline purchaseContainerFirstGuide;

  @NonNull
  public final ConstraintLayout timerBackgroundConstraint;

  @NonNull
  public final TextView timerDayValueTextView;

  @NonNull
  public final TextView timerEndsInTextView;

  @NonNull
  public final TextView timerHoursTextView;

  @NonNull
  public final TextView timerHoursValueTextView;

  @NonNull
  public final TextView timerMinutesTextView;

  @NonNull
  public final TextView timerMinutesValueTextView;

  /**
   * The field and its id R.id.timersDaysTextView both use the plural timers prefix, unlike the
   * other timer fields.
   */
  @NonNull
  public final TextView timersDaysTextView;

  public LanvelorBenefitsNoKnowMoreBinding(@NonNull CardView root, @NonNull TextView expiredTextView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull ConstraintLayout constraintParent,
      @NonNull AppCompatImageView giftView, @NonNull CardView rootCardView,
      @NonNull TextView minusIcon, @NonNull MaterialButton buyPurchaseButton,
      @NonNull TextView cancelPurchaseButton, @NonNull View dashView,
      @NonNull MaterialCardView decreaseQuantityButton,
      @NonNull ConstraintLayout expiredContainer, @NonNull ConstraintLayout getContainer,
      @NonNull Guideline getContainerGuide, @NonNull Guideline getContainerGuide2,
      @NonNull Guideline getGuideMid, @NonNull MaterialButton getItButton,
      @NonNull AppCompatImageView imageView, @NonNull MaterialCardView increaseQuantityButton,
      @NonNull AppCompatImageView infoIcon, @NonNull ConstraintLayout purchaseContainer,
      @NonNull TextView quantityText, @NonNull TextView requiredValueTextView,
      @NonNull TextView plusIcon, @NonNull TextView pointsTextHintView,
      @NonNull TextView pointsTextView, @NonNull Guideline purchaseContainerFirstGuide,
      @NonNull ConstraintLayout timerBackgroundConstraint,
      @NonNull TextView timerDayValueTextView, @NonNull TextView timerEndsInTextView,
      @NonNull TextView timerHoursTextView, @NonNull TextView timerHoursValueTextView,
      @NonNull TextView timerMinutesTextView, @NonNull TextView timerMinutesValueTextView,
      @NonNull TextView timersDaysTextView) {
    this.root = root;
    this.expiredTextView = expiredTextView;
    this.backgroundContainer = backgroundContainer;
    this.constraintParent = constraintParent;
    this.giftView = giftView;
    this.rootCardView = rootCardView;
    this.minusIcon = minusIcon;
    this.buyPurchaseButton = buyPurchaseButton;
    this.cancelPurchaseButton = cancelPurchaseButton;
    this.dashView = dashView;
    this.decreaseQuantityButton = decreaseQuantityButton;
    this.expiredContainer = expiredContainer;
    this.getContainer = getContainer;
    this.getContainerGuide = getContainerGuide;
    this.getContainerGuide2 = getContainerGuide2;
    this.getGuideMid = getGuideMid;
    this.getItButton = getItButton;
    this.imageView = imageView;
    this.increaseQuantityButton = increaseQuantityButton;
    this.infoIcon = infoIcon;
    this.purchaseContainer = purchaseContainer;
    this.quantityText = quantityText;
    this.requiredValueTextView = requiredValueTextView;
    this.plusIcon = plusIcon;
    this.pointsTextHintView = pointsTextHintView;
    this.pointsTextView = pointsTextView;
    this.purchaseContainerFirstGuide = purchaseContainerFirstGuide;
    this.timerBackgroundConstraint = timerBackgroundConstraint;
    this.timerDayValueTextView = timerDayValueTextView;
    this.timerEndsInTextView = timerEndsInTextView;
    this.timerHoursTextView = timerHoursTextView;
    this.timerHoursValueTextView = timerHoursValueTextView;
    this.timerMinutesTextView = timerMinutesTextView;
    this.timerMinutesValueTextView = timerMinutesValueTextView;
    this.timersDaysTextView = timersDaysTextView;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attachment. The root therefore gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static LanvelorBenefitsNoKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the inflater returns the layout's own root.
   * Passing parent still lets the inflater build layout params for that root. attachToParent true
   * needs a non-null parent, because parent.addView runs without a null check.
   */
  @NonNull
  public static LanvelorBenefitsNoKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root rather than parent, which bind then
    // casts to CardView.
    View root = inflater.inflate(R.layout.item_lanvelor_benefits_no_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already joined
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and checking stops at the first one that is missing. If
   * several views are gone, only the earliest in this sequence is reported.
   */
  @NonNull
  public static LanvelorBenefitsNoKnowMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is expiredTextView but the layout id is LanvelorBenefitsExpiredTextView. The
      // lookup goes by id only, so the layout must keep this exact id name.
      id = R.id.LanvelorBenefitsExpiredTextView;
      // findChildViewById searches rootView's descendants and does not match rootView itself. If
      // rootView is not a ViewGroup, this first lookup returns null.
      TextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = R.id.giftView;
      AppCompatImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // This is a direct cast with no lookup. A rootView that is not a CardView fails here with
      // ClassCastException instead of the missing-id message, after the four lookups above have
      // passed.
      CardView rootCardView = (CardView) rootView;

      id = R.id.minusIcon;
      TextView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsBuyPurchaseButton;
      MaterialButton buyPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPurchaseButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsCancelPurchaseButton;
      TextView cancelPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPurchaseButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsDashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsDecreaseQuantityButton;
      MaterialCardView decreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsExpiredContainer;
      ConstraintLayout expiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainer;
      ConstraintLayout getContainer = ViewBindings.findChildViewById(rootView, id);
      if (getContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainerGuide;
      Guideline getContainerGuide = ViewBindings.findChildViewById(rootView, id);
      if (getContainerGuide == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainerGuide2;
      Guideline getContainerGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (getContainerGuide2 == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetGuideMid;
      Guideline getGuideMid = ViewBindings.findChildViewById(rootView, id);
      if (getGuideMid == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetItButton;
      MaterialButton getItButton = ViewBindings.findChildViewById(rootView, id);
      if (getItButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsIncreaseQuantityButton;
      MaterialCardView increaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsInfoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsPurchaseContainer;
      ConstraintLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsQuantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsRequiredValueTextView;
      TextView requiredValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredValueTextView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      TextView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.pointsTextHintView;
      TextView pointsTextHintView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextHintView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.purchaseContainerFirstGuide;
      Guideline purchaseContainerFirstGuide = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainerFirstGuide == null) {
        break missingId;
      }

      id = R.id.timerBackgroundConstraint;
      ConstraintLayout timerBackgroundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (timerBackgroundConstraint == null) {
        break missingId;
      }

      id = R.id.timerDayValueTextView;
      TextView timerDayValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerDayValueTextView == null) {
        break missingId;
      }

      id = R.id.timerEndsInTextView;
      TextView timerEndsInTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerEndsInTextView == null) {
        break missingId;
      }

      id = R.id.timerHoursTextView;
      TextView timerHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursTextView == null) {
        break missingId;
      }

      id = R.id.timerHoursValueTextView;
      TextView timerHoursValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursValueTextView == null) {
        break missingId;
      }

      id = R.id.timerMinutesTextView;
      TextView timerMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesTextView == null) {
        break missingId;
      }

      id = R.id.timerMinutesValueTextView;
      TextView timerMinutesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesValueTextView == null) {
        break missingId;
      }

      id = R.id.timersDaysTextView;
      TextView timersDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (timersDaysTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for root, giving root and rootCardView the same reference.
      return new LanvelorBenefitsNoKnowMoreBinding((CardView) rootView, expiredTextView,
          backgroundContainer, constraintParent, giftView, rootCardView, minusIcon,
          buyPurchaseButton, cancelPurchaseButton, dashView, decreaseQuantityButton,
          expiredContainer, getContainer, getContainerGuide, getContainerGuide2, getGuideMid,
          getItButton, imageView, increaseQuantityButton, infoIcon, purchaseContainer, quantityText,
          requiredValueTextView, plusIcon, pointsTextHintView, pointsTextView,
          purchaseContainerFirstGuide, timerBackgroundConstraint, timerDayValueTextView,
          timerEndsInTextView, timerHoursTextView, timerHoursValueTextView, timerMinutesTextView,
          timerMinutesValueTextView, timersDaysTextView);
    }
    // Reached only through a break, so id still holds the lookup that failed. Example: if giftView
    // is absent, the three earlier lookups pass, id is R.id.giftView, and the message ends with
    // its resource name in package:id/giftView form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
