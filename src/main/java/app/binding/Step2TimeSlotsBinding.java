/*
 * Binds the fragment_step_2_time_slots layout: a ConstraintLayout root with day and time texts, a
 * delivery-method block with an update control, an ezPill switch section, a FragmentContainerView
 * for a stepper, and previous and next buttons in a button bar. inflate creates the tree using the
 * parent only for layout params, attaches it when asked, and passes it to bind. bind resolves
 * twenty-one required children by id in a fixed order, then builds the binding through the
 * constructor; the first absent id ends the lookups and is thrown as a NullPointerException. No
 * field is reassigned, so each binding stays tied to one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class Step2TimeSlotsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.buttonsView, so search the layout by that id, not by the field name.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final AppCompatImageView deliveryMethodImage;

  @NonNull
  public final AppCompatTextView deliveryMethodText;

  /**
   * Despite its name this is an AutofitTextView found by R.id.deliveryUpdateButton, so only
   * TextView and View methods are available on it.
   */
  @NonNull
  public final AutofitTextView deliveryUpdateButton;

  /**
   * The container found by R.id.ezPillView; ezPillInfo and switchEzPill are looked up from the
   * root, not through this field.
   */
  @NonNull
  public final ConstraintLayout ezPillLayout;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind treats it as required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout homeDeliveryLayout;

  /**
   * Found by R.id.erxStepperFragmentContainer; this binding holds only the container view and
   * places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView erxStepperContainer;

  /**
   * Bound from R.id.constraintLayout17, so an error for it names constraintLayout17, not
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found by R.id.buttonNextStep; prevStepButton below comes from R.id.buttonPrevStep.
   */
  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final MaterialButton prevStepButton;

  /**
   * These five text fields carry names taken from their ids and are the first five lookups bind
   * performs.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView31;

  @NonNull
  public final AppCompatTextView appCompatTextView32;

  @NonNull
  public final AppCompatTextView appCompatTextView33;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatImageView ezPillInfo;

  @NonNull
  public final AppCompatTextView selectPreferredTimeTextView;

  @NonNull
  public final SwitchCompat switchEzPill;

  @NonNull
  public final AppCompatTextView textViewDay;

  @NonNull
  public final AppCompatTextView textViewTime;

  /**
   * Parameters follow bind's lookup order, which differs from the field order, so callers building
   * one directly must match arguments by name.
   */
  public Step2TimeSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView31,
      @NonNull AppCompatTextView appCompatTextView32, @NonNull AppCompatTextView appCompatTextView33,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull MaterialButton nextStepButton,
      @NonNull MaterialButton prevStepButton, @NonNull ConstraintLayout buttonsLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView deliveryMethodImage,
      @NonNull AppCompatTextView deliveryMethodText, @NonNull AutofitTextView deliveryUpdateButton,
      @NonNull FragmentContainerView erxStepperContainer, @NonNull AppCompatImageView ezPillInfo,
      @NonNull ConstraintLayout ezPillLayout, @NonNull Guideline guideline,
      @NonNull ConstraintLayout homeDeliveryLayout,
      @NonNull AppCompatTextView selectPreferredTimeTextView, @NonNull SwitchCompat switchEzPill,
      @NonNull AppCompatTextView textViewDay, @NonNull AppCompatTextView textViewTime) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.deliveryMethodImage = deliveryMethodImage;
    this.deliveryMethodText = deliveryMethodText;
    this.deliveryUpdateButton = deliveryUpdateButton;
    this.ezPillLayout = ezPillLayout;
    this.guideline = guideline;
    this.homeDeliveryLayout = homeDeliveryLayout;
    this.erxStepperContainer = erxStepperContainer;
    this.contentLayout = contentLayout;
    this.nextStepButton = nextStepButton;
    this.prevStepButton = prevStepButton;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView31 = appCompatTextView31;
    this.appCompatTextView32 = appCompatTextView32;
    this.appCompatTextView33 = appCompatTextView33;
    this.appCompatTextView4 = appCompatTextView4;
    this.ezPillInfo = ezPillInfo;
    this.selectPreferredTimeTextView = selectPreferredTimeTextView;
    this.switchEzPill = switchEzPill;
    this.textViewDay = textViewDay;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows the ViewBinding root to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static Step2TimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater leaves attachment to the code below, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_step_2_time_slots, parent, false);
    // The view is added before bind runs, so it remains in parent even when bind throws; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2TimeSlotsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The code after this block runs only after a break, and id then names the child that was not
    // found.
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView31;
      AppCompatTextView appCompatTextView31 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView31 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView32;
      AppCompatTextView appCompatTextView32 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView32 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView33;
      AppCompatTextView appCompatTextView33 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView33 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      // From here the local names often differ from the ids, and the thrown message always uses
      // the id's resource name.
      id = R.id.buttonNextStep;
      MaterialButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.buttonPrevStep;
      MaterialButton prevStepButton = ViewBindings.findChildViewById(rootView, id);
      if (prevStepButton == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // constraintLayout17 is the ninth lookup; if it is absent the message names
      // constraintLayout17 although the field is contentLayout.
      id = R.id.constraintLayout17;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryMethodImage;
      AppCompatImageView deliveryMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodImage == null) {
        break missingId;
      }

      id = R.id.deliveryMethodText;
      AppCompatTextView deliveryMethodText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodText == null) {
        break missingId;
      }

      id = R.id.deliveryUpdateButton;
      AutofitTextView deliveryUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUpdateButton == null) {
        break missingId;
      }

      id = R.id.erxStepperFragmentContainer;
      FragmentContainerView erxStepperContainer = ViewBindings.findChildViewById(rootView, id);
      if (erxStepperContainer == null) {
        break missingId;
      }

      id = R.id.ez_pill_info;
      AppCompatImageView ezPillInfo = ViewBindings.findChildViewById(rootView, id);
      if (ezPillInfo == null) {
        break missingId;
      }

      id = R.id.ezPillView;
      ConstraintLayout ezPillLayout = ViewBindings.findChildViewById(rootView, id);
      if (ezPillLayout == null) {
        break missingId;
      }

      // Required like any visible child, even though a Guideline only places other views.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homeDeliveryDataCl;
      ConstraintLayout homeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.selectPreferredTimeTextView;
      AppCompatTextView selectPreferredTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectPreferredTimeTextView == null) {
        break missingId;
      }

      id = R.id.switchEzPill;
      SwitchCompat switchEzPill = ViewBindings.findChildViewById(rootView, id);
      if (switchEzPill == null) {
        break missingId;
      }

      id = R.id.textViewDay;
      AppCompatTextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed, so a missing child is always
      // reported before any ClassCastException from a wrongly typed root.
      return new Step2TimeSlotsBinding((ConstraintLayout) rootView, appCompatTextView3,
          appCompatTextView31, appCompatTextView32, appCompatTextView33, appCompatTextView4,
          nextStepButton, prevStepButton, buttonsLayout, contentLayout, deliveryMethodImage,
          deliveryMethodText, deliveryUpdateButton, erxStepperContainer, ezPillInfo, ezPillLayout,
          guideline, homeDeliveryLayout, selectPreferredTimeTextView, switchEzPill, textViewDay,
          textViewTime);
    }
    // For example, with only textViewTime absent, twenty lookups succeed, the twenty-first breaks
    // with id set to R.id.textViewTime, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
