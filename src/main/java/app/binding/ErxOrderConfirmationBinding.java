/*
 * Turns the fragment_erx_confirmation layout into a single object that holds typed references to
 * the views the code uses. The static inflate method builds the layout and passes it to bind. bind
 * looks up each required child by its resource id, in a fixed order, and stops at the first one it
 * cannot find. Only when every lookup succeeds does it call the constructor, which stores the
 * views in final fields. Callers then read those fields directly, and getRoot hands back the
 * scrolling root to be installed as the fragment's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Holds one final field for each id that bind resolves, plus the root. The instance is only as
 * valid as the view hierarchy it came from: after that hierarchy is thrown away, the fields still
 * point at the detached views.
 */
public final class ErxOrderConfirmationBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it receives to this type, so the
   * layout's top element must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The ten numbered text views below are looked up by their own ids, just like the named ones.
   * Their ids run 17–19 and then 22–28, and bind requires every one of them.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView17;

  @NonNull
  public final AppCompatTextView appCompatTextView18;

  @NonNull
  public final AppCompatTextView appCompatTextView19;

  @NonNull
  public final AppCompatTextView appCompatTextView22;

  @NonNull
  public final AppCompatTextView appCompatTextView23;

  @NonNull
  public final AppCompatTextView appCompatTextView24;

  @NonNull
  public final AppCompatTextView appCompatTextView25;

  @NonNull
  public final AppCompatTextView appCompatTextView26;

  @NonNull
  public final AppCompatTextView appCompatTextView27;

  @NonNull
  public final AppCompatTextView appCompatTextView28;

  /**
   * Looked up separately from buttonPrevStep. Each button is a required view in its own right,
   * even though both presumably sit inside buttonsView.
   */
  @NonNull
  public final MaterialButton buttonNextStep;

  @NonNull
  public final MaterialButton buttonPrevStep;

  /**
   * A ConstraintLayout in the middle of the hierarchy. It is bound so code can reach it as a
   * whole, for example to change its visibility, without going through its children.
   */
  @NonNull
  public final ConstraintLayout buttonsView;

  /**
   * The only editable field in this binding. Its current text is read through this reference, not
   * through any callback set up here.
   */
  @NonNull
  public final AppCompatEditText erxOrderConfirmationAddOpinionET;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view the
   * Group references in the layout, so the several Group fields here work as show/hide switches
   * for whole sections rather than as containers.
   */
  @NonNull
  public final Group erxOrderConfirmationAddressGroup;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationAddressTV;

  @NonNull
  public final Group erxOrderConfirmationDeliveryTimeGroup;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationDeliveryTimeTV;

  @NonNull
  public final Group erxOrderConfirmationEZPillGroup;

  @NonNull
  public final AppCompatImageView erxOrderConfirmationEZPillIV;

  /**
   * A nested ConstraintLayout, bound directly so it can be shown, hidden or measured as a unit.
   */
  @NonNull
  public final ConstraintLayout erxOrderConfirmationInfoConstraint;

  @NonNull
  public final Group erxOrderConfirmationInvoiceGroup;

  @NonNull
  public final AppCompatImageView erxOrderConfirmationInvoiceIV;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationNameTV;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationShippingMethodTV;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationStoreDirectionTV;

  @NonNull
  public final Group erxOrderConfirmationStoreGroup;

  @NonNull
  public final AppCompatTextView erxOrderConfirmationTypeTV;

  /**
   * A container that hosts a child fragment. This binding only keeps the view; code elsewhere must
   * attach the fragment to it.
   */
  @NonNull
  public final FragmentContainerView erxStepperFragmentContainer;

  /**
   * A Guideline is a layout-only helper that positions other views and draws nothing. It is still
   * a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline19;

  public ErxOrderConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView17,
      @NonNull AppCompatTextView appCompatTextView18,
      @NonNull AppCompatTextView appCompatTextView19,
      @NonNull AppCompatTextView appCompatTextView22,
      @NonNull AppCompatTextView appCompatTextView23,
      @NonNull AppCompatTextView appCompatTextView24,
      @NonNull AppCompatTextView appCompatTextView25,
      @NonNull AppCompatTextView appCompatTextView26,
      @NonNull AppCompatTextView appCompatTextView27,
      @NonNull AppCompatTextView appCompatTextView28, @NonNull MaterialButton buttonNextStep,
      @NonNull MaterialButton buttonPrevStep, @NonNull ConstraintLayout buttonsView,
      @NonNull AppCompatEditText erxOrderConfirmationAddOpinionET,
      @NonNull Group erxOrderConfirmationAddressGroup,
      @NonNull AppCompatTextView erxOrderConfirmationAddressTV,
      @NonNull Group erxOrderConfirmationDeliveryTimeGroup,
      @NonNull AppCompatTextView erxOrderConfirmationDeliveryTimeTV,
      @NonNull Group erxOrderConfirmationEZPillGroup,
      @NonNull AppCompatImageView erxOrderConfirmationEZPillIV,
      @NonNull ConstraintLayout erxOrderConfirmationInfoConstraint,
      @NonNull Group erxOrderConfirmationInvoiceGroup,
      @NonNull AppCompatImageView erxOrderConfirmationInvoiceIV,
      @NonNull AppCompatTextView erxOrderConfirmationNameTV,
      @NonNull AppCompatTextView erxOrderConfirmationShippingMethodTV,
      @NonNull AppCompatTextView erxOrderConfirmationStoreDirectionTV,
      @NonNull Group erxOrderConfirmationStoreGroup,
      @NonNull AppCompatTextView erxOrderConfirmationTypeTV,
      @NonNull FragmentContainerView erxStepperFragmentContainer, @NonNull Guideline guideline19) {
    this.rootView = rootView;
    this.appCompatTextView17 = appCompatTextView17;
    this.appCompatTextView18 = appCompatTextView18;
    this.appCompatTextView19 = appCompatTextView19;
    this.appCompatTextView22 = appCompatTextView22;
    this.appCompatTextView23 = appCompatTextView23;
    this.appCompatTextView24 = appCompatTextView24;
    this.appCompatTextView25 = appCompatTextView25;
    this.appCompatTextView26 = appCompatTextView26;
    this.appCompatTextView27 = appCompatTextView27;
    this.appCompatTextView28 = appCompatTextView28;
    this.buttonNextStep = buttonNextStep;
    this.buttonPrevStep = buttonPrevStep;
    this.buttonsView = buttonsView;
    this.erxOrderConfirmationAddOpinionET = erxOrderConfirmationAddOpinionET;
    this.erxOrderConfirmationAddressGroup = erxOrderConfirmationAddressGroup;
    this.erxOrderConfirmationAddressTV = erxOrderConfirmationAddressTV;
    this.erxOrderConfirmationDeliveryTimeGroup = erxOrderConfirmationDeliveryTimeGroup;
    this.erxOrderConfirmationDeliveryTimeTV = erxOrderConfirmationDeliveryTimeTV;
    this.erxOrderConfirmationEZPillGroup = erxOrderConfirmationEZPillGroup;
    this.erxOrderConfirmationEZPillIV = erxOrderConfirmationEZPillIV;
    this.erxOrderConfirmationInfoConstraint = erxOrderConfirmationInfoConstraint;
    this.erxOrderConfirmationInvoiceGroup = erxOrderConfirmationInvoiceGroup;
    this.erxOrderConfirmationInvoiceIV = erxOrderConfirmationInvoiceIV;
    this.erxOrderConfirmationNameTV = erxOrderConfirmationNameTV;
    this.erxOrderConfirmationShippingMethodTV = erxOrderConfirmationShippingMethodTV;
    this.erxOrderConfirmationStoreDirectionTV = erxOrderConfirmationStoreDirectionTV;
    this.erxOrderConfirmationStoreGroup = erxOrderConfirmationStoreGroup;
    this.erxOrderConfirmationTypeTV = erxOrderConfirmationTypeTV;
    this.erxStepperFragmentContainer = erxStepperFragmentContainer;
    this.guideline19 = guideline19;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers get
   * scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Resolves the views in a fixed order inside a labeled block. Each missing view exits the block
   * with break. A run where every view is present reaches the return statement, and any break
   * falls through to the throw after the block.
   */
  @NonNull
  public static ErxOrderConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the error message can name that view.
    int id;
    // The first missing view ends the search, so the exception reports only the earliest missing
    // id in this order, even if several are absent.
    missingId: {
      // id is assigned before every lookup, never after, so on a break it always names the view
      // just searched for. findChildViewById searches the children of rootView, not rootView
      // itself. Its generic result is cast to the declared type at this assignment, so a view with
      // a matching id but a different class throws ClassCastException here rather than taking the
      // break.
      id = R.id.appCompatTextView17;
      AppCompatTextView appCompatTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView17 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView18;
      AppCompatTextView appCompatTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView18 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView19;
      AppCompatTextView appCompatTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView19 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView22;
      AppCompatTextView appCompatTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView22 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView23;
      AppCompatTextView appCompatTextView23 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView23 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView24;
      AppCompatTextView appCompatTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView24 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView25;
      AppCompatTextView appCompatTextView25 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView25 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView26;
      AppCompatTextView appCompatTextView26 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView26 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView27;
      AppCompatTextView appCompatTextView27 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView27 == null) {
        break missingId;
      }

      // Last of the numbered text views. For example, if ids 17 through 27 resolve but 28 is
      // absent, id is left at appCompatTextView28's id and the break leads to an error that names
      // it.
      id = R.id.appCompatTextView28;
      AppCompatTextView appCompatTextView28 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView28 == null) {
        break missingId;
      }

      // The button lookups follow the same pattern. Both navigation buttons must exist, or the
      // binding cannot be created.
      id = R.id.buttonNextStep;
      MaterialButton buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.buttonPrevStep;
      MaterialButton buttonPrevStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevStep == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      ConstraintLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationAddOpinionET;
      AppCompatEditText erxOrderConfirmationAddOpinionET = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationAddOpinionET == null) {
        break missingId;
      }

      // A Group is found the same way as an ordinary view because it is a View in the hierarchy.
      // If a Group's id is missing, bind fails even when the views it references are present.
      id = R.id.erxOrderConfirmationAddressGroup;
      Group erxOrderConfirmationAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationAddressGroup == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationAddressTV;
      AppCompatTextView erxOrderConfirmationAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationAddressTV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationDeliveryTimeGroup;
      Group erxOrderConfirmationDeliveryTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationDeliveryTimeGroup == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationDeliveryTimeTV;
      AppCompatTextView erxOrderConfirmationDeliveryTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationDeliveryTimeTV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationEZPillGroup;
      Group erxOrderConfirmationEZPillGroup = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationEZPillGroup == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationEZPillIV;
      AppCompatImageView erxOrderConfirmationEZPillIV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationEZPillIV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationInfoConstraint;
      ConstraintLayout erxOrderConfirmationInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationInfoConstraint == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationInvoiceGroup;
      Group erxOrderConfirmationInvoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationInvoiceGroup == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationInvoiceIV;
      AppCompatImageView erxOrderConfirmationInvoiceIV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationInvoiceIV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationNameTV;
      AppCompatTextView erxOrderConfirmationNameTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationNameTV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationShippingMethodTV;
      AppCompatTextView erxOrderConfirmationShippingMethodTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationShippingMethodTV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationStoreDirectionTV;
      AppCompatTextView erxOrderConfirmationStoreDirectionTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationStoreDirectionTV == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationStoreGroup;
      Group erxOrderConfirmationStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationStoreGroup == null) {
        break missingId;
      }

      id = R.id.erxOrderConfirmationTypeTV;
      AppCompatTextView erxOrderConfirmationTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderConfirmationTypeTV == null) {
        break missingId;
      }

      // The fragment container must already be in the hierarchy when bind runs, because the lookup
      // is done once and not repeated later.
      id = R.id.erxStepperFragmentContainer;
      FragmentContainerView erxStepperFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (erxStepperFragmentContainer == null) {
        break missingId;
      }

      // The final required lookup. Reaching the next statement means all thirty child views were
      // found.
      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      // rootView arrives typed as View and is cast here. Passing in a view of another type throws
      // ClassCastException, and that only happens after every child lookup has succeeded.
      return new ErxOrderConfirmationBinding((NestedScrollView) rootView, appCompatTextView17,
          appCompatTextView18, appCompatTextView19, appCompatTextView22, appCompatTextView23,
          appCompatTextView24, appCompatTextView25, appCompatTextView26, appCompatTextView27,
          appCompatTextView28, buttonNextStep, buttonPrevStep, buttonsView,
          erxOrderConfirmationAddOpinionET, erxOrderConfirmationAddressGroup,
          erxOrderConfirmationAddressTV, erxOrderConfirmationDeliveryTimeGroup,
          erxOrderConfirmationDeliveryTimeTV, erxOrderConfirmationEZPillGroup,
          erxOrderConfirmationEZPillIV, erxOrderConfirmationInfoConstraint,
          erxOrderConfirmationInvoiceGroup, erxOrderConfirmationInvoiceIV,
          erxOrderConfirmationNameTV, erxOrderConfirmationShippingMethodTV,
          erxOrderConfirmationStoreDirectionTV, erxOrderConfirmationStoreGroup,
          erxOrderConfirmationTypeTV, erxStepperFragmentContainer, guideline19);
    }
    // Reached only through a break. It turns the numeric id left in id into its resource name, so
    // the message identifies the missing view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the view's resource name, not as a
    // null field, so the failure happens when binding rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Callers that want the view attached pass attachToParent true together with a non-null parent,
   * because this method then calls addView on that parent.
   */
  @NonNull
  public static ErxOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the layout's own
    // attributes. The false argument stops the inflater from attaching the view, so attaching is
    // decided only by the check below.
    View root = inflater.inflate(R.layout.fragment_erx_confirmation, parent, false);
    // Attaching happens before bind, so a missing view throws only after root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same checked lookups as callers that call bind directly, so an inflated
    // layout missing a required id fails here.
    return bind(root);
  }
}
