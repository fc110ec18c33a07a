/*
 * Gathers typed references to every view of one fragment layout, so callers read fields instead of
 * searching the view tree themselves. inflate builds the tree from the layout, attaches it to a
 * parent if asked, and hands the root to bind. bind resolves each required id under that root in a
 * fixed order and stops at the first id it cannot find, throwing a NullPointerException that names
 * that id's resource. Only when every lookup succeeds does it call the constructor, which stores
 * each view in a public final field. getRoot returns the root CoordinatorLayout, which is the same
 * object also exposed as informerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalnonix.main.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements ViewBinding, whose contract here is just getRoot. The shown code creates instances
 * only in bind, reached directly or through inflate, because the constructor itself does no lookup
 * or checking.
 */
public final class MainEprescriptionFragmentBinding implements ViewBinding {

  /**
   * The outermost view of the layout. bind casts the view it is given to CoordinatorLayout, so a
   * layout whose root has any other type fails with ClassCastException rather than the missing-id
   * NullPointerException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The numbered image and text fields keep the names the layout gives them. Like every field
   * here, each is assigned once in the constructor and marked NonNull because bind rejects a null
   * lookup before construction.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final AppCompatImageView appCompatImageView13;

  @NonNull
  public final AppCompatImageView appCompatImageView15;

  @NonNull
  public final AppCompatImageView appCompatImageView16;

  @NonNull
  public final AppCompatTextView appCompatTextView35;

  @NonNull
  public final AppCompatTextView appCompatTextView36;

  @NonNull
  public final AppCompatTextView appCompatTextView37;

  @NonNull
  public final ConstraintLayout buttonsConstraint;

  @NonNull
  public final AppCompatTextView callPharmacistText;

  @NonNull
  public final AppCompatTextView consultDoctorText;

  /**
   * Not looked up by id: bind assigns the root view itself here, so informerView and rootView
   * always hold the same CoordinatorLayout, and a change made through either affects the whole
   * layout.
   */
  @NonNull
  public final CoordinatorLayout informerView;

  @NonNull
  public final AppCompatTextView haveMedical;

  @NonNull
  public final AppCompatTextView haveMedicalSubtitle;

  @NonNull
  public final AppCompatTextView haveNoMedical;

  @NonNull
  public final AppCompatTextView haveNoMedicalSubtitle;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of the views it references in the layout, and bind still requires it by id like any other
   * view.
   */
  @NonNull
  public final Group mainEprescriptionAdherenceGroup;

  @NonNull
  public final LinearProgressIndicator mainEprescriptionCountProgressBar;

  @NonNull
  public final FrameLayout mainEprescriptionLoadingFrame;

  @NonNull
  public final AppCompatTextView mainEprescriptionMediaHeadlineTextView;

  /**
   * This class only finds the RecyclerViews, the ViewPager2 and the buttons. It sets no adapter,
   * layout manager or listener on any of them, so they do nothing until callers configure them.
   */
  @NonNull
  public final RecyclerView mainEprescriptionMediaRecyclerView;

  @NonNull
  public final ConstraintLayout mainEprescriptionNewContainer;

  @NonNull
  public final AppCompatTextView mainEprescriptionOrderNote;

  @NonNull
  public final AppCompatTextView mainEprescriptionProductsCountTextView;

  @NonNull
  public final RecyclerView mainEprescriptionRefillCategoriesRecyclerView;

  @NonNull
  public final ConstraintLayout mainEprescriptionRefillContainer;

  @NonNull
  public final RecyclerView mainEprescriptionRefillRecyclerView;

  @NonNull
  public final AppCompatTextView mainEprescriptionRefillTextView;

  @NonNull
  public final NestedScrollView mainEprescriptionScrollView;

  @NonNull
  public final RecyclerView mainEprescriptionSelectedProductsRecyclerView;

  @NonNull
  public final ConstraintLayout mainEprescriptionSheetConstraint;

  @NonNull
  public final MaterialButton mainEprescriptionShowAllButton;

  @NonNull
  public final Group mainEprescriptionShowAllGroup;

  @NonNull
  public final ViewPager2 mainEprescriptionSlider;

  @NonNull
  public final AppCompatTextView mainEprescriptionTitleTextView;

  @NonNull
  public final AppCompatTextView mainEprescriptionUsernameText;

  @NonNull
  public final ConstraintLayout mainEprescriptionWelcomeConstraint;

  @NonNull
  public final AppCompatTextView mainErxAdherenceLevelTextView;

  @NonNull
  public final AppCompatTextView mainErxAdherenceLevelUpgradeTextView;

  @NonNull
  public final AppCompatTextView mainErxInfoTextView;

  /**
   * A Guideline is a positioning helper for ConstraintLayout that draws nothing. It is still a
   * required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline orderTypeGuideline;

  @NonNull
  public final ConstraintLayout orderTypesView;

  /**
   * Typed by a class from a third-party library. bind only checks that the id resolves and that
   * the found view can be cast to this type.
   */
  @NonNull
  public final IndicatorView pagerDotsLayout;

  /**
   * Declared as a plain View, so bind needs only the id to exist. Any view class in the layout
   * satisfies the assignment.
   */
  @NonNull
  public final View sheetDimView;

  @NonNull
  public final MaterialButton sheetRefillProdsContinueButton;

  @NonNull
  public final AppCompatTextView sheetRefillProdsMedicCountTextView;

  @NonNull
  public final ConstraintLayout sheetRefillProdsPeekConstraint;

  @NonNull
  public final AppCompatTextView sheetRefillProdsTotalPriceTextView;

  @NonNull
  public final AppCompatTextView textView18;

  /**
   * Checked last in bind, so its absence is reported only when every earlier id has resolved.
   */
  @NonNull
  public final AppCompatTextView textView20;

  /**
   * Stores each argument in its field without checks. The NonNull annotations are declarations
   * only, so nothing here stops a direct caller from passing null. bind passes arguments in
   * parameter order, and because many parameters share a type, swapping two would still compile
   * and quietly bind the wrong views.
   */
  public MainEprescriptionFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView appCompatImageView12,
      @NonNull AppCompatImageView appCompatImageView13,
      @NonNull AppCompatImageView appCompatImageView15,
      @NonNull AppCompatImageView appCompatImageView16,
      @NonNull AppCompatTextView appCompatTextView35,
      @NonNull AppCompatTextView appCompatTextView36,
      @NonNull AppCompatTextView appCompatTextView37,
      @NonNull ConstraintLayout buttonsConstraint, @NonNull AppCompatTextView callPharmacistText,
      @NonNull AppCompatTextView consultDoctorText, @NonNull CoordinatorLayout informerView,
      @NonNull AppCompatTextView haveMedical, @NonNull AppCompatTextView haveMedicalSubtitle,
      @NonNull AppCompatTextView haveNoMedical, @NonNull AppCompatTextView haveNoMedicalSubtitle,
      @NonNull Group mainEprescriptionAdherenceGroup,
      @NonNull LinearProgressIndicator mainEprescriptionCountProgressBar,
      @NonNull FrameLayout mainEprescriptionLoadingFrame,
      @NonNull AppCompatTextView mainEprescriptionMediaHeadlineTextView,
      @NonNull RecyclerView mainEprescriptionMediaRecyclerView,
      @NonNull ConstraintLayout mainEprescriptionNewContainer,
      @NonNull AppCompatTextView mainEprescriptionOrderNote,
      @NonNull AppCompatTextView mainEprescriptionProductsCountTextView,
      @NonNull RecyclerView mainEprescriptionRefillCategoriesRecyclerView,
      @NonNull ConstraintLayout mainEprescriptionRefillContainer,
      @NonNull RecyclerView mainEprescriptionRefillRecyclerView,
      @NonNull AppCompatTextView mainEprescriptionRefillTextView,
      @NonNull NestedScrollView mainEprescriptionScrollView,
      @NonNull RecyclerView mainEprescriptionSelectedProductsRecyclerView,
      @NonNull ConstraintLayout mainEprescriptionSheetConstraint,
      @NonNull MaterialButton mainEprescriptionShowAllButton,
      @NonNull Group mainEprescriptionShowAllGroup, @NonNull ViewPager2 mainEprescriptionSlider,
      @NonNull AppCompatTextView mainEprescriptionTitleTextView,
      @NonNull AppCompatTextView mainEprescriptionUsernameText,
      @NonNull ConstraintLayout mainEprescriptionWelcomeConstraint,
      @NonNull AppCompatTextView mainErxAdherenceLevelTextView,
      @NonNull AppCompatTextView mainErxAdherenceLevelUpgradeTextView,
      @NonNull AppCompatTextView mainErxInfoTextView, @NonNull Guideline orderTypeGuideline,
      @NonNull ConstraintLayout orderTypesView, @NonNull IndicatorView pagerDotsLayout,
      @NonNull View sheetDimView, @NonNull MaterialButton sheetRefillProdsContinueButton,
      @NonNull AppCompatTextView sheetRefillProdsMedicCountTextView,
      @NonNull ConstraintLayout sheetRefillProdsPeekConstraint,
      @NonNull AppCompatTextView sheetRefillProdsTotalPriceTextView,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView20) {
    // Assignments match the parameters one for one. Adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument in its constructor call.
    this.rootView = rootView;
    this.appCompatImageView12 = appCompatImageView12;
    this.appCompatImageView13 = appCompatImageView13;
    this.appCompatImageView15 = appCompatImageView15;
    this.appCompatImageView16 = appCompatImageView16;
    this.appCompatTextView35 = appCompatTextView35;
    this.appCompatTextView36 = appCompatTextView36;
    this.appCompatTextView37 = appCompatTextView37;
    this.buttonsConstraint = buttonsConstraint;
    this.callPharmacistText = callPharmacistText;
    this.consultDoctorText = consultDoctorText;
    this.informerView = informerView;
    this.haveMedical = haveMedical;
    this.haveMedicalSubtitle = haveMedicalSubtitle;
    this.haveNoMedical = haveNoMedical;
    this.haveNoMedicalSubtitle = haveNoMedicalSubtitle;
    this.mainEprescriptionAdherenceGroup = mainEprescriptionAdherenceGroup;
    this.mainEprescriptionCountProgressBar = mainEprescriptionCountProgressBar;
    this.mainEprescriptionLoadingFrame = mainEprescriptionLoadingFrame;
    this.mainEprescriptionMediaHeadlineTextView = mainEprescriptionMediaHeadlineTextView;
    this.mainEprescriptionMediaRecyclerView = mainEprescriptionMediaRecyclerView;
    this.mainEprescriptionNewContainer = mainEprescriptionNewContainer;
    this.mainEprescriptionOrderNote = mainEprescriptionOrderNote;
    this.mainEprescriptionProductsCountTextView = mainEprescriptionProductsCountTextView;
    this.mainEprescriptionRefillCategoriesRecyclerView = mainEprescriptionRefillCategoriesRecyclerView;
    this.mainEprescriptionRefillContainer = mainEprescriptionRefillContainer;
    this.mainEprescriptionRefillRecyclerView = mainEprescriptionRefillRecyclerView;
    this.mainEprescriptionRefillTextView = mainEprescriptionRefillTextView;
    this.mainEprescriptionScrollView = mainEprescriptionScrollView;
    this.mainEprescriptionSelectedProductsRecyclerView = mainEprescriptionSelectedProductsRecyclerView;
    this.mainEprescriptionSheetConstraint = mainEprescriptionSheetConstraint;
    this.mainEprescriptionShowAllButton = mainEprescriptionShowAllButton;
    this.mainEprescriptionShowAllGroup = mainEprescriptionShowAllGroup;
    this.mainEprescriptionSlider = mainEprescriptionSlider;
    this.mainEprescriptionTitleTextView = mainEprescriptionTitleTextView;
    this.mainEprescriptionUsernameText = mainEprescriptionUsernameText;
    this.mainEprescriptionWelcomeConstraint = mainEprescriptionWelcomeConstraint;
    this.mainErxAdherenceLevelTextView = mainErxAdherenceLevelTextView;
    this.mainErxAdherenceLevelUpgradeTextView = mainErxAdherenceLevelUpgradeTextView;
    this.mainErxInfoTextView = mainErxInfoTextView;
    this.orderTypeGuideline = orderTypeGuideline;
    this.orderTypesView = orderTypesView;
    this.pagerDotsLayout = pagerDotsLayout;
    this.sheetDimView = sheetDimView;
    this.sheetRefillProdsContinueButton = sheetRefillProdsContinueButton;
    this.sheetRefillProdsMedicCountTextView = sheetRefillProdsMedicCountTextView;
    this.sheetRefillProdsPeekConstraint = sheetRefillProdsPeekConstraint;
    this.sheetRefillProdsTotalPriceTextView = sheetRefillProdsTotalPriceTextView;
    this.textView18 = textView18;
    this.textView20 = textView20;
  }

  /**
   * Overrides ViewBinding with the narrower CoordinatorLayout return type, so callers need no
   * cast. It returns the same object held in informerView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static MainEprescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, and bind needs that root. A non-null parent still supplies the layout params
    // for the root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_eprescription, parent, false);
    // When true, the root is added as the last child of parent before binding. If bind then
    // throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and check happens in bind, so inflate adds none of its own and passes on any
    // exception bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree already built, inflated here or elsewhere, provided its root is a
   * CoordinatorLayout and every required id exists among the views below it.
   */
  @NonNull
  public static MainEprescriptionFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labeled block gives all failures one exit. Each null check breaks to the error code
    // after the block, while success returns from inside it. Checks run top to bottom and stop at
    // the first miss; if haveMedical and textView20 were both absent, only haveMedical would be
    // reported.
    missingId: {
      id = R.id.appCompatImageView12;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its result is generic, so this assignment casts it to the declared type. A view with the
      // right id but a different class throws ClassCastException here instead of breaking out.
      AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView12 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView13;
      AppCompatImageView appCompatImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView13 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView15;
      AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView15 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView16;
      AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView16 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView35;
      AppCompatTextView appCompatTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView35 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView36;
      AppCompatTextView appCompatTextView36 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView36 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView37;
      AppCompatTextView appCompatTextView37 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView37 == null) {
        break missingId;
      }

      id = R.id.buttonsConstraint;
      ConstraintLayout buttonsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (buttonsConstraint == null) {
        break missingId;
      }

      id = R.id.callPharmacistText;
      AppCompatTextView callPharmacistText = ViewBindings.findChildViewById(rootView, id);
      if (callPharmacistText == null) {
        break missingId;
      }

      id = R.id.consultDoctorText;
      AppCompatTextView consultDoctorText = ViewBindings.findChildViewById(rootView, id);
      if (consultDoctorText == null) {
        break missingId;
      }

      // The root fills this field directly, with no lookup and no null check. If the root is not a
      // CoordinatorLayout, this cast throws before any later lookup runs.
      CoordinatorLayout informerView = (CoordinatorLayout) rootView;

      id = R.id.haveMedical;
      AppCompatTextView haveMedical = ViewBindings.findChildViewById(rootView, id);
      if (haveMedical == null) {
        break missingId;
      }

      id = R.id.haveMedicalSubtitle;
      AppCompatTextView haveMedicalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (haveMedicalSubtitle == null) {
        break missingId;
      }

      id = R.id.haveNoMedical;
      AppCompatTextView haveNoMedical = ViewBindings.findChildViewById(rootView, id);
      if (haveNoMedical == null) {
        break missingId;
      }

      id = R.id.haveNoMedicalSubtitle;
      AppCompatTextView haveNoMedicalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (haveNoMedicalSubtitle == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionAdherenceGroup;
      Group mainEprescriptionAdherenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionAdherenceGroup == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionCountProgressBar;
      LinearProgressIndicator mainEprescriptionCountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionCountProgressBar == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionLoadingFrame;
      FrameLayout mainEprescriptionLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionLoadingFrame == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionMediaHeadlineTextView;
      AppCompatTextView mainEprescriptionMediaHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionMediaHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionMediaRecyclerView;
      RecyclerView mainEprescriptionMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionMediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionNewContainer;
      ConstraintLayout mainEprescriptionNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionNewContainer == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionOrderNote;
      AppCompatTextView mainEprescriptionOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionOrderNote == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionProductsCountTextView;
      AppCompatTextView mainEprescriptionProductsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionProductsCountTextView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionRefillCategoriesRecyclerView;
      RecyclerView mainEprescriptionRefillCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionRefillCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionRefillContainer;
      ConstraintLayout mainEprescriptionRefillContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionRefillContainer == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionRefillRecyclerView;
      RecyclerView mainEprescriptionRefillRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionRefillRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionRefillTextView;
      AppCompatTextView mainEprescriptionRefillTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionRefillTextView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionScrollView;
      NestedScrollView mainEprescriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionScrollView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionSelectedProductsRecyclerView;
      RecyclerView mainEprescriptionSelectedProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionSelectedProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionSheetConstraint;
      ConstraintLayout mainEprescriptionSheetConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionSheetConstraint == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionShowAllButton;
      MaterialButton mainEprescriptionShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionShowAllButton == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionShowAllGroup;
      Group mainEprescriptionShowAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionShowAllGroup == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionSlider;
      ViewPager2 mainEprescriptionSlider = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionSlider == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionTitleTextView;
      AppCompatTextView mainEprescriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionUsernameText;
      AppCompatTextView mainEprescriptionUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionUsernameText == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionWelcomeConstraint;
      ConstraintLayout mainEprescriptionWelcomeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionWelcomeConstraint == null) {
        break missingId;
      }

      id = R.id.mainErxAdherenceLevelTextView;
      AppCompatTextView mainErxAdherenceLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainErxAdherenceLevelTextView == null) {
        break missingId;
      }

      id = R.id.mainErxAdherenceLevelUpgradeTextView;
      AppCompatTextView mainErxAdherenceLevelUpgradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainErxAdherenceLevelUpgradeTextView == null) {
        break missingId;
      }

      id = R.id.mainErxInfoTextView;
      AppCompatTextView mainErxInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainErxInfoTextView == null) {
        break missingId;
      }

      id = R.id.orderTypeGuideline;
      Guideline orderTypeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGuideline == null) {
        break missingId;
      }

      id = R.id.orderTypesView;
      ConstraintLayout orderTypesView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesView == null) {
        break missingId;
      }

      id = R.id.pagerDotsLayout;
      IndicatorView pagerDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerDotsLayout == null) {
        break missingId;
      }

      id = R.id.sheetDimView;
      View sheetDimView = ViewBindings.findChildViewById(rootView, id);
      if (sheetDimView == null) {
        break missingId;
      }

      id = R.id.sheetRefillProdsContinueButton;
      MaterialButton sheetRefillProdsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetRefillProdsContinueButton == null) {
        break missingId;
      }

      id = R.id.sheetRefillProdsMedicCountTextView;
      AppCompatTextView sheetRefillProdsMedicCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sheetRefillProdsMedicCountTextView == null) {
        break missingId;
      }

      id = R.id.sheetRefillProdsPeekConstraint;
      ConstraintLayout sheetRefillProdsPeekConstraint = ViewBindings.findChildViewById(rootView, id);
      if (sheetRefillProdsPeekConstraint == null) {
        break missingId;
      }

      id = R.id.sheetRefillProdsTotalPriceTextView;
      AppCompatTextView sheetRefillProdsTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sheetRefillProdsTotalPriceTextView == null) {
        break missingId;
      }

      // textView18 and textView20 are the final checks, so adding a new required view anywhere
      // above them changes which missing id gets reported first.
      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument is null. rootView is cast
      // again here, and informerView passes that same object a second time.
      return new MainEprescriptionFragmentBinding((CoordinatorLayout) rootView, appCompatImageView12,
          appCompatImageView13, appCompatImageView15, appCompatImageView16, appCompatTextView35,
          appCompatTextView36, appCompatTextView37, buttonsConstraint, callPharmacistText,
          consultDoctorText, informerView, haveMedical, haveMedicalSubtitle, haveNoMedical,
          haveNoMedicalSubtitle, mainEprescriptionAdherenceGroup, mainEprescriptionCountProgressBar,
          mainEprescriptionLoadingFrame, mainEprescriptionMediaHeadlineTextView,
          mainEprescriptionMediaRecyclerView, mainEprescriptionNewContainer,
          mainEprescriptionOrderNote, mainEprescriptionProductsCountTextView,
          mainEprescriptionRefillCategoriesRecyclerView, mainEprescriptionRefillContainer,
          mainEprescriptionRefillRecyclerView, mainEprescriptionRefillTextView,
          mainEprescriptionScrollView, mainEprescriptionSelectedProductsRecyclerView,
          mainEprescriptionSheetConstraint, mainEprescriptionShowAllButton,
          mainEprescriptionShowAllGroup, mainEprescriptionSlider, mainEprescriptionTitleTextView,
          mainEprescriptionUsernameText, mainEprescriptionWelcomeConstraint,
          mainErxAdherenceLevelTextView, mainErxAdherenceLevelUpgradeTextView, mainErxInfoTextView,
          orderTypeGuideline, orderTypesView, pagerDotsLayout, sheetDimView,
          sheetRefillProdsContinueButton, sheetRefillProdsMedicCountTextView,
          sheetRefillProdsPeekConstraint, sheetRefillProdsTotalPriceTextView, textView18,
          textView20);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message reads like Missing required view with ID: <package>:id/haveMedical rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with a field left unset.
    // The exception also propagates out of inflate, after any attach has already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
