/*
 * Wraps one inflated layout whose root is a MaterialCardView, so callers reach its id'd children
 * through typed final fields instead of repeated findViewById searches. Both inflate overloads end
 * in bind. The one-argument form delegates to the three-argument one, which inflates the tree
 * detached, adds it to the parent when asked, and hands the root to bind. bind checks the children
 * in a fixed order and either passes them all to the constructor or throws a NullPointerException
 * naming the first absent id. The object keeps no other state, and the rootView and root fields
 * reference the same card.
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
 * Holds direct references to every view with an id in item_lanvelor_benefits_offers_know_more.
 * Instances are built by bind, or by inflate through bind, and every field is non-null once bind
 * returns.
 */
public final class ItemLanvelorBenefitsOffersKnowMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast view for this field and for root, so the two
   * fields are one object and changes made through either are seen through both.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView LanvelorBenefitsExpiredTextView;

  @NonNull
  public final ConstraintLayout constraintParent;

  /**
   * Filled in bind by casting the root view itself rather than by a child search, so no id lookup
   * can fail for it; it is always identical to rootView.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView minusIcon;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsBottomImageView;

  @NonNull
  public final MaterialButton lanvelorBenefitsBuyPurchaseButton;

  @NonNull
  public final TextView lanvelorBenefitsCancelPurchaseButton;

  /**
   * Declared as plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View lanvelorBenefitsDashView;

  /**
   * Each field type must match the view class the layout declares for that id. bind assigns every
   * lookup to the declared type, so if this id became a plain CardView, for example, bind would
   * throw ClassCastException instead of returning.
   */
  @NonNull
  public final MaterialCardView lanvelorBenefitsDecreaseQuantityButton;

  @NonNull
  public final ConstraintLayout lanvelorBenefitsExpiredContainer;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsFullImageView;

  @NonNull
  public final ConstraintLayout lanvelorBenefitsGetContainer;

  /**
   * A Guideline draws nothing and only serves as an anchor for ConstraintLayout constraints.
   * Holding the reference lets code move it at run time, for example with setGuidelinePercent,
   * which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline lanvelorBenefitsGetContainerGuide;

  @NonNull
  public final Guideline lanvelorBenefitsGetContainerGuide2;

  @NonNull
  public final Guideline lanvelorBenefitsGetGuideMid;

  @NonNull
  public final MaterialButton lanvelorBenefitsGetItButton;

  /**
   * A ConstraintLayout Group pushes its visibility onto every view it references, so setting
   * visibility here shows or hides that whole set at once rather than view by view.
   */
  @NonNull
  public final Group lanvelorBenefitsGiftGroup;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsImageView;

  @NonNull
  public final MaterialCardView lanvelorBenefitsIncreaseQuantityButton;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsInfoIcon;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsInnerImageView;

  @NonNull
  public final MaterialButton lanvelorBenefitsKnowButton;

  /**
   * Works like lanvelorBenefitsGiftGroup: the visibility set on this Group is applied to each view
   * it references.
   */
  @NonNull
  public final Group lanvelorBenefitsOfferGroup;

  @NonNull
  public final ConstraintLayout lanvelorBenefitsPurchaseContainer;

  @NonNull
  public final TextView lanvelorBenefitsQuantityText;

  @NonNull
  public final TextView lanvelorBenefitsRequiredTextView;

  @NonNull
  public final TextView lanvelorBenefitsRequiredValueTextView;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsTopImageView;

  @NonNull
  public final TextView plusIcon;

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

  @NonNull
  public final TextView timersDaysTextView;

  /**
   * Stores each reference as given and does no lookup or check of its own; bind is the path that
   * verifies every view is present. The arguments are positional and many share the TextView type,
   * so a swapped pair still compiles but wires fields to the wrong views. Keep this parameter
   * order in step with the field list and with the call at the end of bind.
   */
  public ItemLanvelorBenefitsOffersKnowMoreBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView LanvelorBenefitsExpiredTextView,
      @NonNull ConstraintLayout constraintParent, @NonNull MaterialCardView root,
      @NonNull TextView minusIcon,
      @NonNull AppCompatImageView lanvelorBenefitsBottomImageView,
      @NonNull MaterialButton lanvelorBenefitsBuyPurchaseButton,
      @NonNull TextView lanvelorBenefitsCancelPurchaseButton,
      @NonNull View lanvelorBenefitsDashView,
      @NonNull MaterialCardView lanvelorBenefitsDecreaseQuantityButton,
      @NonNull ConstraintLayout lanvelorBenefitsExpiredContainer,
      @NonNull AppCompatImageView lanvelorBenefitsFullImageView,
      @NonNull ConstraintLayout lanvelorBenefitsGetContainer,
      @NonNull Guideline lanvelorBenefitsGetContainerGuide,
      @NonNull Guideline lanvelorBenefitsGetContainerGuide2,
      @NonNull Guideline lanvelorBenefitsGetGuideMid,
      @NonNull MaterialButton lanvelorBenefitsGetItButton,
      @NonNull Group lanvelorBenefitsGiftGroup,
      @NonNull AppCompatImageView lanvelorBenefitsImageView,
      @NonNull MaterialCardView lanvelorBenefitsIncreaseQuantityButton,
      @NonNull AppCompatImageView lanvelorBenefitsInfoIcon,
      @NonNull AppCompatImageView lanvelorBenefitsInnerImageView,
      @NonNull MaterialButton lanvelorBenefitsKnowButton, @NonNull Group lanvelorBenefitsOfferGroup,
      @NonNull ConstraintLayout lanvelorBenefitsPurchaseContainer,
      @NonNull TextView lanvelorBenefitsQuantityText,
      @NonNull TextView lanvelorBenefitsRequiredTextView,
      @NonNull TextView lanvelorBenefitsRequiredValueTextView,
      @NonNull AppCompatImageView lanvelorBenefitsTopImageView, @NonNull TextView plusIcon,
      @NonNull Guideline purchaseContainerFirstGuide,
      @NonNull ConstraintLayout timerBackgroundConstraint,
      @NonNull TextView timerDayValueTextView, @NonNull TextView timerEndsInTextView,
      @NonNull TextView timerHoursTextView, @NonNull TextView timerHoursValueTextView,
      @NonNull TextView timerMinutesTextView, @NonNull TextView timerMinutesValueTextView,
      @NonNull TextView timersDaysTextView) {
    this.rootView = rootView;
    this.LanvelorBenefitsExpiredTextView = LanvelorBenefitsExpiredTextView;
    this.constraintParent = constraintParent;
    this.root = root;
    this.minusIcon = minusIcon;
    this.lanvelorBenefitsBottomImageView = lanvelorBenefitsBottomImageView;
    this.lanvelorBenefitsBuyPurchaseButton = lanvelorBenefitsBuyPurchaseButton;
    this.lanvelorBenefitsCancelPurchaseButton = lanvelorBenefitsCancelPurchaseButton;
    this.lanvelorBenefitsDashView = lanvelorBenefitsDashView;
    this.lanvelorBenefitsDecreaseQuantityButton = lanvelorBenefitsDecreaseQuantityButton;
    this.lanvelorBenefitsExpiredContainer = lanvelorBenefitsExpiredContainer;
    this.lanvelorBenefitsFullImageView = lanvelorBenefitsFullImageView;
    this.lanvelorBenefitsGetContainer = lanvelorBenefitsGetContainer;
    this.lanvelorBenefitsGetContainerGuide = lanvelorBenefitsGetContainerGuide;
    this.lanvelorBenefitsGetContainerGuide2 = lanvelorBenefitsGetContainerGuide2;
    this.lanvelorBenefitsGetGuideMid = lanvelorBenefitsGetGuideMid;
    this.lanvelorBenefitsGetItButton = lanvelorBenefitsGetItButton;
    this.lanvelorBenefitsGiftGroup = lanvelorBenefitsGiftGroup;
    this.lanvelorBenefitsImageView = lanvelorBenefitsImageView;
    this.lanvelorBenefitsIncreaseQuantityButton = lanvelorBenefitsIncreaseQuantityButton;
    this.lanvelorBenefitsInfoIcon = lanvelorBenefitsInfoIcon;
    this.lanvelorBenefitsInnerImageView = lanvelorBenefitsInnerImageView;
    this.lanvelorBenefitsKnowButton = lanvelorBenefitsKnowButton;
    this.lanvelorBenefitsOfferGroup = lanvelorBenefitsOfferGroup;
    this.lanvelorBenefitsPurchaseContainer = lanvelorBenefitsPurchaseContainer;
    this.lanvelorBenefitsQuantityText = lanvelorBenefitsQuantityText;
    this.lanvelorBenefitsRequiredTextView = lanvelorBenefitsRequiredTextView;
    this.lanvelorBenefitsRequiredValueTextView = lanvelorBenefitsRequiredValueTextView;
    this.lanvelorBenefitsTopImageView = lanvelorBenefitsTopImageView;
    this.plusIcon = plusIcon;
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
   * Satisfies ViewBinding with the narrower MaterialCardView return type, a covariant override, so
   * callers can use card methods on the root without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * layout's root layout_ attributes produce no LayoutParams, and the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemLanvelorBenefitsOffersKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanvelorBenefitsOffersKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching is wanted. LayoutInflater then returns the
    // inflated root rather than the parent, which is the view bind must receive, while a non-null
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_lanvelor_benefits_offers_know_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is detected only once the root is already
    // inside the parent; the exception from bind does not remove it again.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to MaterialCardView for the two root
   * fields, and each named view is searched for beneath it through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ItemLanvelorBenefitsOffersKnowMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared failure exit. A break jumps past the
    // constructor call to the code after the block, where id still holds the value assigned just
    // before the lookup that returned null.
    missingId: {
      id = R.id.LanvelorBenefitsExpiredTextView;
      // findChildViewById is generic, so assigning its result to a TextView inserts a checked
      // cast. If the layout gives this id another view type, a ClassCastException is thrown on
      // this line instead of the missing-view exception.
      TextView LanvelorBenefitsExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (LanvelorBenefitsExpiredTextView == null) {
        break missingId;
      }

      id = R.id.constraintParent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      // The root is obtained by casting, not by lookup. The cast runs after the first two lookups,
      // so a root of the wrong type surfaces as ClassCastException only when those two ids are
      // found; if either is missing, the missing-id exception comes first.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.minusIcon;
      TextView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsBottomImageView;
      AppCompatImageView lanvelorBenefitsBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsBottomImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsBuyPurchaseButton;
      MaterialButton lanvelorBenefitsBuyPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsBuyPurchaseButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsCancelPurchaseButton;
      TextView lanvelorBenefitsCancelPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsCancelPurchaseButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. For example, if both this view
      // and lanvelorBenefitsInfoIcon are absent, the break happens here with id set to
      // R.id.lanvelorBenefitsDashView, only that name is reported, and the later absence stays
      // hidden until this one is restored.
      id = R.id.lanvelorBenefitsDashView;
      View lanvelorBenefitsDashView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsDashView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsDecreaseQuantityButton;
      MaterialCardView lanvelorBenefitsDecreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsDecreaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsExpiredContainer;
      ConstraintLayout lanvelorBenefitsExpiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsExpiredContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsFullImageView;
      AppCompatImageView lanvelorBenefitsFullImageView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsFullImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainer;
      ConstraintLayout lanvelorBenefitsGetContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGetContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainerGuide;
      // Guideline and Group are View subclasses, so they are found by the same child search as
      // ordinary widgets and fail in the same way when absent.
      Guideline lanvelorBenefitsGetContainerGuide = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGetContainerGuide == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetContainerGuide2;
      Guideline lanvelorBenefitsGetContainerGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGetContainerGuide2 == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetGuideMid;
      Guideline lanvelorBenefitsGetGuideMid = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGetGuideMid == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGetItButton;
      MaterialButton lanvelorBenefitsGetItButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGetItButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsGiftGroup;
      Group lanvelorBenefitsGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsGiftGroup == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsImageView;
      AppCompatImageView lanvelorBenefitsImageView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsIncreaseQuantityButton;
      MaterialCardView lanvelorBenefitsIncreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsIncreaseQuantityButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsInfoIcon;
      AppCompatImageView lanvelorBenefitsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsInfoIcon == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsInnerImageView;
      AppCompatImageView lanvelorBenefitsInnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsInnerImageView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsKnowButton;
      MaterialButton lanvelorBenefitsKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsKnowButton == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsOfferGroup;
      Group lanvelorBenefitsOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsOfferGroup == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsPurchaseContainer;
      ConstraintLayout lanvelorBenefitsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsQuantityText;
      TextView lanvelorBenefitsQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsQuantityText == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsRequiredTextView;
      TextView lanvelorBenefitsRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsRequiredTextView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsRequiredValueTextView;
      TextView lanvelorBenefitsRequiredValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsRequiredValueTextView == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsTopImageView;
      AppCompatImageView lanvelorBenefitsTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsTopImageView == null) {
        break missingId;
      }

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

      id = R.id.timerBackgroundConstraint;
      ConstraintLayout timerBackgroundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (timerBackgroundConstraint == null) {
        break missingId;
      }

      // Every lookup is mandatory, since no field of this binding may be null. A layout that drops
      // any of these timer views therefore makes bind throw rather than leave the matching field
      // empty.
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

      // Reached only when every lookup succeeded. The cast rootView goes in first and the
      // separately cast root fourth, which is why the two fields refer to the same card; the
      // remaining arguments must follow the constructor's parameter order exactly.
      return new ItemLanvelorBenefitsOffersKnowMoreBinding((MaterialCardView) rootView,
          LanvelorBenefitsExpiredTextView, constraintParent, root, minusIcon,
          lanvelorBenefitsBottomImageView, lanvelorBenefitsBuyPurchaseButton,
          lanvelorBenefitsCancelPurchaseButton, lanvelorBenefitsDashView,
          lanvelorBenefitsDecreaseQuantityButton, lanvelorBenefitsExpiredContainer,
          lanvelorBenefitsFullImageView, lanvelorBenefitsGetContainer,
          lanvelorBenefitsGetContainerGuide, lanvelorBenefitsGetContainerGuide2,
          lanvelorBenefitsGetGuideMid, lanvelorBenefitsGetItButton, lanvelorBenefitsGiftGroup,
          lanvelorBenefitsImageView, lanvelorBenefitsIncreaseQuantityButton, lanvelorBenefitsInfoIcon,
          lanvelorBenefitsInnerImageView, lanvelorBenefitsKnowButton, lanvelorBenefitsOfferGroup,
          lanvelorBenefitsPurchaseContainer, lanvelorBenefitsQuantityText,
          lanvelorBenefitsRequiredTextView, lanvelorBenefitsRequiredValueTextView,
          lanvelorBenefitsTopImageView, plusIcon, purchaseContainerFirstGuide,
          timerBackgroundConstraint, timerDayValueTextView, timerEndsInTextView,
          timerHoursTextView, timerHoursValueTextView, timerMinutesTextView,
          timerMinutesValueTextView, timersDaysTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into the form
    // package:type/entry, for example package:id/minusIcon when minusIcon is the first absent
    // view, and concat appends that to the fixed message. An id unknown to rootView's resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, and no partly filled binding object is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
