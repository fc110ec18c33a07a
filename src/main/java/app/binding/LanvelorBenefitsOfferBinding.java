/*
 * Gives typed, final references to the views of one benefits-offer card, so callers can fill its
 * texts, images, quantity controls and timer without their own lookups. inflate, with or without a
 * parent, creates the layout and passes its root to bind. bind resolves each child by id in one
 * fixed order, tracking the id under test. It then either builds the binding in a single
 * constructor call or throws naming the first id it could not find. The root card is reachable
 * twice, through root and rootCardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * View binding for {@code R.layout.item_lanvelor_benefits_offer_no_know_more}.
 */
public final class LanvelorBenefitsOfferBinding implements ViewBinding {
  /**
   * The card at the layout root, returned by getRoot; bind stores this same object in rootCardView
   * as well.
   */
  @NonNull
  public final MaterialCardView root;

  /**
   * Filled from R.id.LanvelorBenefitsExpiredTextView. Unlike the other prefixed ids, its name
   * starts with an upper-case L, so a search for the lower-case prefix misses it.
   */
  @NonNull
  public final TextView expiredTextView;

  /**
   * Filled from R.id.constraintParent, which is a descendant of the card and never the card
   * itself, because the child lookup in bind searches only below rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Not resolved by id: when built by bind, this is the same instance as root, obtained by casting
   * rootView.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * A TextView although named as an icon. The layout element with R.id.minusIcon must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView minusIcon;

  @NonNull
  public final AppCompatImageView bottomImageView;

  @NonNull
  public final MaterialButton buyPurchaseButton;

  @NonNull
  public final TextView cancelPurchaseButton;

  /**
   * Declared as plain View, so whatever view class the layout uses for
   * R.id.lanvelorBenefitsDashView is accepted.
   */
  @NonNull
  public final View dashView;

  /**
   * A MaterialCardView, not a button class, taken from
   * R.id.lanvelorBenefitsDecreaseQuantityButton; increaseQuantityButton has the same type.
   */
  @NonNull
  public final MaterialCardView decreaseQuantityButton;

  @NonNull
  public final ConstraintLayout expiredContainer;

  @NonNull
  public final AppCompatImageView fullImageView;

  @NonNull
  public final ConstraintLayout getContainer;

  /**
   * Guideline is a zero-size ConstraintLayout helper that only positions other views. Holding it
   * lets code move it at run time, for example with setGuidelinePercent. The same applies to
   * getContainerGuide2, getGuideMid and purchaseContainerFirstGuide.
   */
  @NonNull
  public final Guideline getContainerGuide;

  @NonNull
  public final Guideline getContainerGuide2;

  @NonNull
  public final Guideline getGuideMid;

  @NonNull
  public final MaterialButton getItButton;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so changing
   * giftGroup's visibility shows or hides that whole set at once; offerGroup works the same way.
   */
  @NonNull
  public final Group giftGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView increaseQuantityButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView innerImageView;

  @NonNull
  public final Group offerGroup;

  @NonNull
  public final ConstraintLayout purchaseContainer;

  @NonNull
  public final TextView quantityText;

  /**
   * The ids R.id.lanvelorBenefitsRequiredTextView and R.id.lanvelorBenefitsRequiredValueTextView
   * differ only by Value, and both fields are TextViews, so swapping them in the constructor call
   * still compiles.
   */
  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView requiredValueTextView;

  @NonNull
  public final AppCompatImageView topImageView;

  /**
   * Matches minusIcon in type: also a TextView, taken from the unprefixed id R.id.plusIcon.
   */
  @NonNull
  public final TextView plusIcon;

  @NonNull
  public final Guideline purchaseContainerFirstGuide;

  /**
   * The only ConstraintLayout among the timer views; the timer TextViews are looked up from
   * rootView directly, not through this container.
   */
  @NonNull
  public final ConstraintLayout timerBackgroundConstraint;

  /**
   * Each timer field drops the TextView suffix of its id. For example, timerDayValueText comes
   * from R.id.timerDayValueTextView, and timersDaysText comes from R.id.timersDaysTextView,
   * keeping the plural timers.
   */
  @NonNull
  public final TextView timerDayValueText;

  @NonNull
  public final TextView timerEndsInText;

  @NonNull
  public final TextView timerHoursText;

  @NonNull
  public final TextView timerHoursValueText;

  @NonNull
  public final TextView timerMinutesText;

  @NonNull
  public final TextView timerMinutesValueText;

  @NonNull
  public final TextView timersDaysText;

  /**
   * Every parameter maps, in order, to the field of the same name. Many share the TextView,
   * AppCompatImageView or ConstraintLayout type, so a reordered argument compiles yet binds the
   * wrong view.
   */
  public LanvelorBenefitsOfferBinding(@NonNull MaterialCardView root,
      @NonNull TextView expiredTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull MaterialCardView rootCardView, @NonNull TextView minusIcon,
      @NonNull AppCompatImageView bottomImageView, @NonNull MaterialButton buyPurchaseButton,
      @NonNull TextView cancelPurchaseButton, @NonNull View dashView,
      @NonNull MaterialCardView decreaseQuantityButton, @NonNull ConstraintLayout expiredContainer,
      @NonNull AppCompatImageView fullImageView, @NonNull ConstraintLayout getContainer,
      @NonNull Guideline getContainerGuide, @NonNull Guideline getContainerGuide2,
      @NonNull Guideline getGuideMid, @NonNull MaterialButton getItButton,
      @NonNull Group giftGroup, @NonNull AppCompatImageView imageView,
      @NonNull MaterialCardView increaseQuantityButton, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView innerImageView, @NonNull Group offerGroup,
      @NonNull ConstraintLayout purchaseContainer, @NonNull TextView quantityText,
      @NonNull TextView requiredTextView, @NonNull TextView requiredValueTextView,
      @NonNull AppCompatImageView topImageView, @NonNull TextView plusIcon,
      @NonNull Guideline purchaseContainerFirstGuide,
      @NonNull ConstraintLayout timerBackgroundConstraint,
      @NonNull TextView timerDayValueText, @NonNull TextView timerEndsInText,
      @NonNull TextView timerHoursText, @NonNull TextView timerHoursValueText,
      @NonNull TextView timerMinutesText, @NonNull TextView timerMinutesValueText,
      @NonNull TextView timersDaysText) {
    this.root = root;
    this.expiredTextView = expiredTextView;
    this.parentLayout = parentLayout;
    this.rootCardView = rootCardView;
    this.minusIcon = minusIcon;
    this.bottomImageView = bottomImageView;
    this.buyPurchaseButton = buyPurchaseButton;
    this.cancelPurchaseButton = cancelPurchaseButton;
    this.dashView = dashView;
    this.decreaseQuantityButton = decreaseQuantityButton;
    this.expiredContainer = expiredContainer;
    this.fullImageView = fullImageView;
    this.getContainer = getContainer;
    this.getContainerGuide = getContainerGuide;
    this.getContainerGuide2 = getContainerGuide2;
    this.getGuideMid = getGuideMid;
    this.getItButton = getItButton;
    this.giftGroup = giftGroup;
    this.imageView = imageView;
    this.increaseQuantityButton = increaseQuantityButton;
    this.infoIcon = infoIcon;
    this.innerImageView = innerImageView;
    this.offerGroup = offerGroup;
    this.purchaseContainer = purchaseContainer;
    this.quantityText = quantityText;
    this.requiredTextView = requiredTextView;
    this.requiredValueTextView = requiredValueTextView;
    this.topImageView = topImageView;
    this.plusIcon = plusIcon;
    this.purchaseContainerFirstGuide = purchaseContainerFirstGuide;
    this.timerBackgroundConstraint = timerBackgroundConstraint;
    this.timerDayValueText = timerDayValueText;
    this.timerEndsInText = timerEndsInText;
    this.timerHoursText = timerHoursText;
    this.timerHoursValueText = timerHoursValueText;
    this.timerMinutesText = timerMinutesText;
    this.timerMinutesValueText = timerMinutesValueText;
    this.timersDaysText = timersDaysText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, the same object as rootCardView when created through bind.
    return root;
  }

  @NonNull
  public static LanvelorBenefitsOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's own layout attributes have no parent to resolve
    // against, and the card is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvelorBenefitsOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card rather than parent, which bind needs for its cast,
    // while a non-null parent still supplies layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lanvelor_benefits_offer_no_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvelorBenefitsOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup sets id before searching, and each miss breaks out at once, so id holds the id
    // that failed. No later view is searched after the first miss.
    missingId: {
      id = R.id.LanvelorBenefitsExpiredTextView;
      TextView expiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredTextView == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast leaves id unchanged. A root that is not a MaterialCardView throws
      // ClassCastException here, but only after the first two lookups have passed.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.minusIcon;
      TextView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      // The image views, buttons and containers below are each found under the lanvelorBenefits
      // prefix. findChildViewById returns whatever type the local variable declares without
      // checking, so a mismatched layout class throws ClassCastException at the assignment.
      id = R.id.lanvelorBenefitsBottomImageView;
      AppCompatImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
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

      id = R.id.lanvelorBenefitsFullImageView;
      AppCompatImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainer;
      ConstraintLayout getContainer = ViewBindings.findChildViewById(rootView, id);
      if (getContainer == null) {
        break missingId;
      }

      // Guidelines take part in the same required check, so removing one from the layout makes
      // bind throw even though it draws nothing.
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

      // Groups are looked up like ordinary views; a Group is a View subclass, so findChildViewById
      // can return it.
      id = R.id.lanvelorBenefitsGiftGroup;
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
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

      id = R.id.lanvelorBenefitsInnerImageView;
      AppCompatImageView innerImageView = ViewBindings.findChildViewById(rootView, id);
      if (innerImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsOfferGroup;
      Group offerGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerGroup == null) {
        break missingId;
      }

      // purchaseContainer is searched from rootView like every other view, not inside getContainer
      // or any other container.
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

      id = R.id.lanvelorBenefitsRequiredTextView;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsRequiredValueTextView;
      TextView requiredValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredValueTextView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsTopImageView;
      AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // From here on, several ids lack the lanvelorBenefits prefix used above. Each must match an
      // id inside this card; the same name declared in another layout does not satisfy the lookup.
      id = R.id.plusIcon;
      TextView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.purchaseContainerFirstGuide;
      Guideline purchaseContainerFirstGuide = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainerFirstGuide == null) {
        break missingId;
      }

      // The timer container is checked before its texts. A layout missing both it and
      // timerDayValueTextView therefore reports R.id.timerBackgroundConstraint.
      id = R.id.timerBackgroundConstraint;
      ConstraintLayout timerBackgroundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (timerBackgroundConstraint == null) {
        break missingId;
      }

      id = R.id.timerDayValueTextView;
      TextView timerDayValueText = ViewBindings.findChildViewById(rootView, id);
      if (timerDayValueText == null) {
        break missingId;
      }

      id = R.id.timerEndsInTextView;
      TextView timerEndsInText = ViewBindings.findChildViewById(rootView, id);
      if (timerEndsInText == null) {
        break missingId;
      }

      id = R.id.timerHoursTextView;
      TextView timerHoursText = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursText == null) {
        break missingId;
      }

      id = R.id.timerHoursValueTextView;
      TextView timerHoursValueText = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursValueText == null) {
        break missingId;
      }

      id = R.id.timerMinutesTextView;
      TextView timerMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesText == null) {
        break missingId;
      }

      id = R.id.timerMinutesValueTextView;
      TextView timerMinutesValueText = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesValueText == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call below means each lookup found a view.
      id = R.id.timersDaysTextView;
      TextView timersDaysText = ViewBindings.findChildViewById(rootView, id);
      if (timersDaysText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The first and fourth are the same
      // card: one is cast here, and the other was cast earlier into rootCardView.
      return new LanvelorBenefitsOfferBinding((MaterialCardView) rootView, expiredTextView,
          parentLayout, rootCardView, minusIcon, bottomImageView, buyPurchaseButton,
          cancelPurchaseButton, dashView, decreaseQuantityButton, expiredContainer, fullImageView,
          getContainer, getContainerGuide, getContainerGuide2, getGuideMid, getItButton, giftGroup,
          imageView, increaseQuantityButton, infoIcon, innerImageView, offerGroup, purchaseContainer,
          quantityText, requiredTextView, requiredValueTextView, topImageView, plusIcon,
          purchaseContainerFirstGuide, timerBackgroundConstraint, timerDayValueText, timerEndsInText,
          timerHoursText, timerHoursValueText, timerMinutesText, timerMinutesValueText,
          timersDaysText);
    }
    // Worked case: if the first two lookups succeed but R.id.minusIcon is absent, id still holds
    // R.id.minusIcon. The message is then the fixed prefix followed by that id's full name in
    // package:type/entry form, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
