/*
 * Binds the views of an already inflated points home layout to typed fields, so screen code can
 * reach each view without looking it up again. The static bind method looks up the IDs one after
 * another in a fixed order. It stops at the first lookup that comes back null and throws a
 * NullPointerException that names that ID's resource. If every lookup succeeds, it passes the
 * views to the constructor, which stores them in final fields. Two entries are included layouts:
 * their root views are found and handed to their own binding classes' bind methods, so those
 * fields hold bindings rather than views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot. Beyond its final references set once in the constructor, it has no state.
 */
public final class PointsHomeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. getRoot returns it, so this
   * is the view a host attaches or sets as its content.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a binding, not a view: AppToolbarBinding.bind builds it from the view with ID
   * appbar_layout. Reach the toolbar's own child views through this object.
   */
  @NonNull
  public final AppToolbarBinding appBar;

  /**
   * Found under the ID barrier1, not barrier. A ConstraintLayout Barrier draws nothing; it only
   * gives the views constrained to it a shared edge.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView dash1;

  @NonNull
  public final AppCompatImageView dash2;

  @NonNull
  public final AppCompatImageView dash3;

  @NonNull
  public final AppCompatTextView expiringPointsTv;

  /**
   * Found under the ID familyMembershipUserNameTextView, so the field name and the ID differ.
   */
  @NonNull
  public final AppCompatTextView familyMembershipUserNameTv;

  @NonNull
  public final AppCompatTextView familyLanvelorPointsLabel;

  @NonNull
  public final ProgressWheel faqsLoadingView;

  /**
   * Found under the ID faqsRV.
   */
  @NonNull
  public final RecyclerView faqsRecyclerView;

  /**
   * Found under the ID faqsRVCard.
   */
  @NonNull
  public final MaterialCardView faqsRecyclerCard;

  @NonNull
  public final AppCompatTextView faqsTitleTv;

  @NonNull
  public final ConstraintLayout faqsTopContainer;

  @NonNull
  public final AppCompatTextView howToLanvelorBenefitsDescTv;

  /**
   * The icon fields in this group are found under IDs ending in IV. For example, this one is
   * howToLanvelorBenefitsIV, and the text fields use IDs ending in TV.
   */
  @NonNull
  public final AppCompatImageView howToLanvelorBenefitsIcon;

  @NonNull
  public final AppCompatTextView howToLanvelorBenefitsTitleTv;

  @NonNull
  public final MaterialCardView howToLanvelorCard;

  @NonNull
  public final AppCompatTextView howToLanvelorFamilyDescTv;

  @NonNull
  public final AppCompatImageView howToLanvelorFamilyIcon;

  @NonNull
  public final AppCompatTextView howToLanvelorFamilyTitleTv;

  @NonNull
  public final AppCompatTextView howToLanvelorPointsDescTv;

  @NonNull
  public final AppCompatImageView howToLanvelorPointsIcon;

  @NonNull
  public final AppCompatTextView howToLanvelorPointsTitleTv;

  @NonNull
  public final AppCompatTextView howToLanvelorShopDescTv;

  @NonNull
  public final AppCompatImageView howToLanvelorShopIcon;

  @NonNull
  public final AppCompatTextView howToLanvelorShopTitleTv;

  @NonNull
  public final AppCompatTextView howToLanvelorTitleTv;

  /**
   * A second layout Barrier, separate from barrier and pointsBarrier, each found under its own ID.
   */
  @NonNull
  public final Barrier joinCardsBarrier;

  @NonNull
  public final AppCompatButton joinLoginBottomBtn;

  @NonNull
  public final MaterialCardView joinLoginCard;

  @NonNull
  public final AppCompatButton joinLoginCardBtn;

  @NonNull
  public final AppCompatTextView joinLoginCardMessageTv;

  @NonNull
  public final AppCompatTextView joinLoginCardTitleTv;

  @NonNull
  public final AppCompatImageView mainImageView;

  @NonNull
  public final ConstraintLayout mainPointsCard;

  /**
   * Holds the binding of the included shimmer layout, which ShimmerLayoutBinding.bind builds from
   * the view with ID mainPointsCardShimmer. The plain view is not kept; only this binding is.
   */
  @NonNull
  public final ShimmerLayoutBinding mainPointsCardShimmer;

  @NonNull
  public final Barrier pointsBarrier;

  @NonNull
  public final MaterialCardView pointsJoinLoginCard;

  @NonNull
  public final AppCompatButton pointsJoinLoginCardBtn;

  @NonNull
  public final AppCompatTextView pointsJoinLoginCardMessageTv;

  @NonNull
  public final AppCompatTextView pointsJoinLoginCardTitleTv;

  @NonNull
  public final AppCompatTextView pointsLabel;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final ConstraintLayout subContent;

  /**
   * Stores each argument as it is given. The androidx NonNull annotations guide lint and tools but
   * do no runtime check, so the constructor itself never rejects null. Many parameters share a
   * type, so swapping two of them, such as dash1 and dash2, would still compile but put the wrong
   * view in a field. Keep this parameter order in step with the call in bind.
   */
  public PointsHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppToolbarBinding appBar,
      @NonNull Barrier barrier, @NonNull AppCompatImageView dash1, @NonNull AppCompatImageView dash2,
      @NonNull AppCompatImageView dash3, @NonNull AppCompatTextView expiringPointsTv,
      @NonNull AppCompatTextView familyMembershipUserNameTv,
      @NonNull AppCompatTextView familyLanvelorPointsLabel, @NonNull ProgressWheel faqsLoadingView,
      @NonNull RecyclerView faqsRecyclerView, @NonNull MaterialCardView faqsRecyclerCard,
      @NonNull AppCompatTextView faqsTitleTv, @NonNull ConstraintLayout faqsTopContainer,
      @NonNull AppCompatTextView howToLanvelorBenefitsDescTv,
      @NonNull AppCompatImageView howToLanvelorBenefitsIcon,
      @NonNull AppCompatTextView howToLanvelorBenefitsTitleTv,
      @NonNull MaterialCardView howToLanvelorCard, @NonNull AppCompatTextView howToLanvelorFamilyDescTv,
      @NonNull AppCompatImageView howToLanvelorFamilyIcon,
      @NonNull AppCompatTextView howToLanvelorFamilyTitleTv,
      @NonNull AppCompatTextView howToLanvelorPointsDescTv,
      @NonNull AppCompatImageView howToLanvelorPointsIcon,
      @NonNull AppCompatTextView howToLanvelorPointsTitleTv,
      @NonNull AppCompatTextView howToLanvelorShopDescTv,
      @NonNull AppCompatImageView howToLanvelorShopIcon,
      @NonNull AppCompatTextView howToLanvelorShopTitleTv,
      @NonNull AppCompatTextView howToLanvelorTitleTv, @NonNull Barrier joinCardsBarrier,
      @NonNull AppCompatButton joinLoginBottomBtn, @NonNull MaterialCardView joinLoginCard,
      @NonNull AppCompatButton joinLoginCardBtn, @NonNull AppCompatTextView joinLoginCardMessageTv,
      @NonNull AppCompatTextView joinLoginCardTitleTv, @NonNull AppCompatImageView mainImageView,
      @NonNull ConstraintLayout mainPointsCard, @NonNull ShimmerLayoutBinding mainPointsCardShimmer,
      @NonNull Barrier pointsBarrier, @NonNull MaterialCardView pointsJoinLoginCard,
      @NonNull AppCompatButton pointsJoinLoginCardBtn,
      @NonNull AppCompatTextView pointsJoinLoginCardMessageTv,
      @NonNull AppCompatTextView pointsJoinLoginCardTitleTv, @NonNull AppCompatTextView pointsLabel,
      @NonNull AppCompatTextView pointsTv, @NonNull ConstraintLayout subContent) {
    // Plain assignments with no copying or validation. Each field points at the live view in the
    // hierarchy, so changes made through the field show on screen.
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.barrier = barrier;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.expiringPointsTv = expiringPointsTv;
    this.familyMembershipUserNameTv = familyMembershipUserNameTv;
    this.familyLanvelorPointsLabel = familyLanvelorPointsLabel;
    this.faqsLoadingView = faqsLoadingView;
    this.faqsRecyclerView = faqsRecyclerView;
    this.faqsRecyclerCard = faqsRecyclerCard;
    this.faqsTitleTv = faqsTitleTv;
    this.faqsTopContainer = faqsTopContainer;
    this.howToLanvelorBenefitsDescTv = howToLanvelorBenefitsDescTv;
    this.howToLanvelorBenefitsIcon = howToLanvelorBenefitsIcon;
    this.howToLanvelorBenefitsTitleTv = howToLanvelorBenefitsTitleTv;
    this.howToLanvelorCard = howToLanvelorCard;
    this.howToLanvelorFamilyDescTv = howToLanvelorFamilyDescTv;
    this.howToLanvelorFamilyIcon = howToLanvelorFamilyIcon;
    this.howToLanvelorFamilyTitleTv = howToLanvelorFamilyTitleTv;
    this.howToLanvelorPointsDescTv = howToLanvelorPointsDescTv;
    this.howToLanvelorPointsIcon = howToLanvelorPointsIcon;
    this.howToLanvelorPointsTitleTv = howToLanvelorPointsTitleTv;
    this.howToLanvelorShopDescTv = howToLanvelorShopDescTv;
    this.howToLanvelorShopIcon = howToLanvelorShopIcon;
    this.howToLanvelorShopTitleTv = howToLanvelorShopTitleTv;
    this.howToLanvelorTitleTv = howToLanvelorTitleTv;
    this.joinCardsBarrier = joinCardsBarrier;
    this.joinLoginBottomBtn = joinLoginBottomBtn;
    this.joinLoginCard = joinLoginCard;
    this.joinLoginCardBtn = joinLoginCardBtn;
    this.joinLoginCardMessageTv = joinLoginCardMessageTv;
    this.joinLoginCardTitleTv = joinLoginCardTitleTv;
    this.mainImageView = mainImageView;
    this.mainPointsCard = mainPointsCard;
    this.mainPointsCardShimmer = mainPointsCardShimmer;
    this.pointsBarrier = pointsBarrier;
    this.pointsJoinLoginCard = pointsJoinLoginCard;
    this.pointsJoinLoginCardBtn = pointsJoinLoginCardBtn;
    this.pointsJoinLoginCardMessageTv = pointsJoinLoginCardMessageTv;
    this.pointsJoinLoginCardTitleTv = pointsJoinLoginCardTitleTv;
    this.pointsLabel = pointsLabel;
    this.pointsTv = pointsTv;
    this.subContent = subContent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. That is valid only because bind casts
   * the root before building the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be the inflated layout's root and a ConstraintLayout. The cast happens
   * only after every lookup succeeds, so a wrong root type shows up as a ClassCastException, never
   * as a missing-view error. A missing view aborts the whole bind, so callers never get a partly
   * filled binding.
   */
  @NonNull
  public static PointsHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. After a break, it still holds the ID that failed,
    // and the error path uses it to build the message.
    int id;
    // Labeled block used as a forward jump: each break missingId skips the rest of the lookups and
    // the return, and lands on the error path after the block. The block always ends in either a
    // return or a break, so control reaches the code after it only when a lookup has failed.
    missingId: {
      id = R.id.appbar_layout;
      // ViewBindings.findChildViewById searches the children of rootView for the ID and returns
      // null when none matches. Each null test below turns that into a jump to the error path.
      View appbar_layout = ViewBindings.findChildViewById(rootView, id);
      if (appbar_layout == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as its root is found, before the later lookups run.
      // If a later view is missing, this binding is simply dropped.
      AppToolbarBinding appBar = AppToolbarBinding.bind(appbar_layout);

      // The order of the lookups decides which ID is reported when several are missing. For
      // example, if both dash2 and pointsTv are absent, the lookup for dash2 comes first, breaks
      // with id set to dash2, and pointsTv is never checked.
      id = R.id.barrier1;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dash1;
      AppCompatImageView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      AppCompatImageView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash3;
      AppCompatImageView dash3 = ViewBindings.findChildViewById(rootView, id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.expiringPointsTv;
      AppCompatTextView expiringPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringPointsTv == null) {
        break missingId;
      }

      // The lookup uses the ID familyMembershipUserNameTextView, while the local variable and
      // field use the shorter name, so search by the ID when tracing this view in the layout.
      id = R.id.familyMembershipUserNameTextView;
      AppCompatTextView familyMembershipUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyMembershipUserNameTv == null) {
        break missingId;
      }

      id = R.id.familyLanvelorPointsLabel;
      AppCompatTextView familyLanvelorPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyLanvelorPointsLabel == null) {
        break missingId;
      }

      id = R.id.faqsLoadingView;
      ProgressWheel faqsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (faqsLoadingView == null) {
        break missingId;
      }

      // The faqs list and its card are found by the short IDs faqsRV and faqsRVCard and stored
      // under the longer field names.
      id = R.id.faqsRV;
      RecyclerView faqsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerView == null) {
        break missingId;
      }

      id = R.id.faqsRVCard;
      MaterialCardView faqsRecyclerCard = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerCard == null) {
        break missingId;
      }

      id = R.id.faqsTitleTV;
      AppCompatTextView faqsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faqsTitleTv == null) {
        break missingId;
      }

      id = R.id.faqsTopContainer;
      ConstraintLayout faqsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqsTopContainer == null) {
        break missingId;
      }

      id = R.id.howToLanvelorBenefitsDescTV;
      AppCompatTextView howToLanvelorBenefitsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorBenefitsDescTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorBenefitsIV;
      AppCompatImageView howToLanvelorBenefitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorBenefitsIcon == null) {
        break missingId;
      }

      id = R.id.howToLanvelorBenefitsTitleTV;
      AppCompatTextView howToLanvelorBenefitsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorBenefitsTitleTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorCard;
      MaterialCardView howToLanvelorCard = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorCard == null) {
        break missingId;
      }

      id = R.id.howToLanvelorFamilyDescTV;
      AppCompatTextView howToLanvelorFamilyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorFamilyDescTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorFamilyIV;
      AppCompatImageView howToLanvelorFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorFamilyIcon == null) {
        break missingId;
      }

      id = R.id.howToLanvelorFamilyTitleTV;
      AppCompatTextView howToLanvelorFamilyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorFamilyTitleTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorPointsDescTV;
      AppCompatTextView howToLanvelorPointsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorPointsDescTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorPointsIV;
      AppCompatImageView howToLanvelorPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorPointsIcon == null) {
        break missingId;
      }

      id = R.id.howToLanvelorPointsTitleTV;
      AppCompatTextView howToLanvelorPointsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorPointsTitleTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorShopDescTV;
      AppCompatTextView howToLanvelorShopDescTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorShopDescTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorShopIV;
      AppCompatImageView howToLanvelorShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorShopIcon == null) {
        break missingId;
      }

      id = R.id.howToLanvelorShopTitleTV;
      AppCompatTextView howToLanvelorShopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorShopTitleTv == null) {
        break missingId;
      }

      id = R.id.howToLanvelorTitleTV;
      AppCompatTextView howToLanvelorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (howToLanvelorTitleTv == null) {
        break missingId;
      }

      id = R.id.joinCardsBarrier;
      Barrier joinCardsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (joinCardsBarrier == null) {
        break missingId;
      }

      id = R.id.joinLoginBottomBtn;
      AppCompatButton joinLoginBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinLoginBottomBtn == null) {
        break missingId;
      }

      id = R.id.joinLoginCard;
      MaterialCardView joinLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (joinLoginCard == null) {
        break missingId;
      }

      id = R.id.joinLoginCardBtn;
      AppCompatButton joinLoginCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinLoginCardBtn == null) {
        break missingId;
      }

      id = R.id.joinLoginCardMessageTv;
      AppCompatTextView joinLoginCardMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (joinLoginCardMessageTv == null) {
        break missingId;
      }

      id = R.id.joinLoginCardTitleTv;
      AppCompatTextView joinLoginCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (joinLoginCardTitleTv == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      AppCompatImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.mainPointsCard;
      ConstraintLayout mainPointsCard = ViewBindings.findChildViewById(rootView, id);
      if (mainPointsCard == null) {
        break missingId;
      }

      id = R.id.mainPointsCardShimmer;
      // Typed as a plain View because only the binding built from it is kept, and
      // findChildViewById infers its return type from the variable.
      View mainPointsCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainPointsCardShimmer == null) {
        break missingId;
      }
      // The shimmer binding is built only after the null check, so ShimmerLayoutBinding.bind
      // always receives a found view.
      ShimmerLayoutBinding mainPointsCardShimmerBinding = ShimmerLayoutBinding.bind(mainPointsCardShimmer);

      id = R.id.pointsBarrier;
      Barrier pointsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pointsBarrier == null) {
        break missingId;
      }

      id = R.id.pointsJoinLoginCard;
      MaterialCardView pointsJoinLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (pointsJoinLoginCard == null) {
        break missingId;
      }

      id = R.id.pointsJoinLoginCardBtn;
      AppCompatButton pointsJoinLoginCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (pointsJoinLoginCardBtn == null) {
        break missingId;
      }

      id = R.id.pointsJoinLoginCardMessageTv;
      AppCompatTextView pointsJoinLoginCardMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsJoinLoginCardMessageTv == null) {
        break missingId;
      }

      id = R.id.pointsJoinLoginCardTitleTv;
      AppCompatTextView pointsJoinLoginCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsJoinLoginCardTitleTv == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      AppCompatTextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      AppCompatTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all the other lookups
      // above succeeded.
      id = R.id.subContent;
      ConstraintLayout subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The arguments follow the constructor's parameter order
      // exactly, with the two nested bindings in place of their plain views. The cast of rootView
      // here is the only type check on the root.
      return new PointsHomeBinding((ConstraintLayout) rootView, appBar, barrier, dash1, dash2, dash3,
          expiringPointsTv, familyMembershipUserNameTv, familyLanvelorPointsLabel, faqsLoadingView,
          faqsRecyclerView, faqsRecyclerCard, faqsTitleTv, faqsTopContainer,
          howToLanvelorBenefitsDescTv, howToLanvelorBenefitsIcon, howToLanvelorBenefitsTitleTv,
          howToLanvelorCard, howToLanvelorFamilyDescTv, howToLanvelorFamilyIcon,
          howToLanvelorFamilyTitleTv, howToLanvelorPointsDescTv, howToLanvelorPointsIcon,
          howToLanvelorPointsTitleTv, howToLanvelorShopDescTv, howToLanvelorShopIcon,
          howToLanvelorShopTitleTv, howToLanvelorTitleTv, joinCardsBarrier, joinLoginBottomBtn,
          joinLoginCard, joinLoginCardBtn, joinLoginCardMessageTv, joinLoginCardTitleTv,
          mainImageView, mainPointsCard, mainPointsCardShimmerBinding, pointsBarrier,
          pointsJoinLoginCard, pointsJoinLoginCardBtn, pointsJoinLoginCardMessageTv,
          pointsJoinLoginCardTitleTv, pointsLabel, pointsTv, subContent);
    }
    // Turns the failing numeric ID back into its resource name, in the form package:id/entry. For
    // example, a missing dash2 gives a name ending in id/dash2, which names the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message ends with that resource name.
    // The exception reaches the caller, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
