/*
 * Binds the layout_stepper_wizard layout: a ConstraintLayout holding three numbered steps with
 * labels, two indicator views and two guidelines. inflate passes the tree to bind, which casts the
 * root and then finds ten descendants in a fixed order. It either returns the binding or throws
 * naming the first absent id. Several fields are filled from ids with other names, so the field
 * name is not always the id to look for in the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class StepperWizardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root cast.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from the id firstStepNumberIndicator, not from an id named firstStepNumber.
   */
  @NonNull
  public final TextView firstStepNumber;

  @NonNull
  public final TextView firstStepText;

  @NonNull
  public final View indicatorFirst;

  @NonNull
  public final View indicatorSecond;

  @NonNull
  public final TextView secondStepNumber;

  @NonNull
  public final TextView secondStepText;

  /**
   * Filled from the id steps_div. Guideline is a View subclass, so it is found like any other
   * descendant.
   */
  @NonNull
  public final Guideline stepsDiv;

  @NonNull
  public final Guideline stepsDiv2;

  @NonNull
  public final TextView thirdStepNumber;

  @NonNull
  public final TextView thirdStepText;

  /**
   * Takes layout separately from rootView, though bind passes the same root for both.
   */
  public StepperWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView firstStepNumber,
      @NonNull TextView firstStepText, @NonNull View indicatorFirst,
      @NonNull View indicatorSecond, @NonNull TextView secondStepNumber,
      @NonNull TextView secondStepText, @NonNull Guideline stepsDiv, @NonNull Guideline stepsDiv2,
      @NonNull TextView thirdStepNumber, @NonNull TextView thirdStepText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstStepNumber = firstStepNumber;
    this.firstStepText = firstStepText;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.secondStepNumber = secondStepNumber;
    this.secondStepText = secondStepText;
    this.stepsDiv = stepsDiv;
    this.stepsDiv2 = stepsDiv2;
    this.thirdStepNumber = thirdStepNumber;
    this.thirdStepText = thirdStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This three-argument inflate is the only inflate here; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_stepper_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, because findChildViewById never returns the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, ahead of any
      // missing-view check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.firstStepNumberIndicator;
      TextView firstStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstStepNumber == null) {
        break missingId;
      }

      id = R.id.firstStepText;
      TextView firstStepText = ViewBindings.findChildViewById(rootView, id);
      if (firstStepText == null) {
        break missingId;
      }

      id = R.id.indicatorFirst;
      View indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicatorSecond;
      View indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      // As with the first step, the id carries an Indicator suffix that the field lacks.
      id = R.id.secondStepNumberIndicator;
      TextView secondStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondStepNumber == null) {
        break missingId;
      }

      id = R.id.secondStepText;
      TextView secondStepText = ViewBindings.findChildViewById(rootView, id);
      if (secondStepText == null) {
        break missingId;
      }

      id = R.id.steps_div;
      Guideline stepsDiv = ViewBindings.findChildViewById(rootView, id);
      if (stepsDiv == null) {
        break missingId;
      }

      id = R.id.steps_div2;
      Guideline stepsDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (stepsDiv2 == null) {
        break missingId;
      }

      id = R.id.thirdStepNumberIndicator;
      TextView thirdStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepNumber == null) {
        break missingId;
      }

      id = R.id.thirdStepText;
      TextView thirdStepText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepText == null) {
        break missingId;
      }

      return new StepperWizardBinding((ConstraintLayout) rootView, layout, firstStepNumber,
          firstStepText, indicatorFirst, indicatorSecond, secondStepNumber, secondStepText,
          stepsDiv, stepsDiv2, thirdStepNumber, thirdStepText);
    }
    // id holds the last lookup tried; for example, it holds thirdStepText if only that view is
    // missing. getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
