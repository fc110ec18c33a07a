/*
 * Binds a header whose ConstraintLayout root holds three pairs of indicator image and text views,
 * a progress bar, two guidelines, a spacer, a title, and two further views named
 * appCompatImageView21 and appCompatTextView45. There is no inflate method, so the caller must
 * already hold the view tree and pass its root to bind. bind resolves thirteen children by id in
 * order and fails with NullPointerException naming the first one absent. The root itself is
 * exposed twice, as rootView and fragmentCheckout.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class StepsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView21;

  @NonNull
  public final AppCompatTextView appCompatTextView45;

  @NonNull
  public final AppCompatTextView firstIndicatorText;

  @NonNull
  public final AppCompatImageView firstStepIndicator;

  /**
   * This is not a child but the root view itself, so the layout's root must stay a
   * ConstraintLayout or neither this field nor rootView can be bound.
   */
  @NonNull
  public final ConstraintLayout fragmentCheckout;

  /**
   * Guidelines are looked up like any other child, so each guideline must keep its id in the
   * layout or bind throws.
   */
  @NonNull
  public final Guideline guidelineBlue;

  @NonNull
  public final Guideline guidelineSilver;

  @NonNull
  public final ContentLoadingProgressBar progressBarSecondary;

  @NonNull
  public final AppCompatTextView secondIndicatorText;

  @NonNull
  public final AppCompatImageView secondStepIndicator;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final AppCompatTextView thirdIndicatorText;

  @NonNull
  public final AppCompatImageView thirdStepIndicator;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  public StepsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView21,
      @NonNull AppCompatTextView appCompatTextView45,
      @NonNull AppCompatTextView firstIndicatorText,
      @NonNull AppCompatImageView firstStepIndicator,
      @NonNull ConstraintLayout fragmentCheckout, @NonNull Guideline guidelineBlue,
      @NonNull Guideline guidelineSilver,
      @NonNull ContentLoadingProgressBar progressBarSecondary,
      @NonNull AppCompatTextView secondIndicatorText,
      @NonNull AppCompatImageView secondStepIndicator, @NonNull Space spacer1,
      @NonNull AppCompatTextView thirdIndicatorText,
      @NonNull AppCompatImageView thirdStepIndicator, @NonNull AppCompatTextView tvBarTitle) {
    this.rootView = rootView;
    this.appCompatImageView21 = appCompatImageView21;
    this.appCompatTextView45 = appCompatTextView45;
    this.firstIndicatorText = firstIndicatorText;
    this.firstStepIndicator = firstStepIndicator;
    this.fragmentCheckout = fragmentCheckout;
    this.guidelineBlue = guidelineBlue;
    this.guidelineSilver = guidelineSilver;
    this.progressBarSecondary = progressBarSecondary;
    this.secondIndicatorText = secondIndicatorText;
    this.secondStepIndicator = secondStepIndicator;
    this.spacer1 = spacer1;
    this.thirdIndicatorText = thirdIndicatorText;
    this.thirdStepIndicator = thirdStepIndicator;
    this.tvBarTitle = tvBarTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only entry point. rootView must be the header's root, since every lookup searches
   * beneath it and the casts require a ConstraintLayout.
   */
  @NonNull
  public static StepsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appCompatImageView21;
      AppCompatImageView appCompatImageView21 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView21 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView45;
      AppCompatTextView appCompatTextView45 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView45 == null) {
        break missingId;
      }

      id = R.id.firstIndicatorText;
      AppCompatTextView firstIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicatorText == null) {
        break missingId;
      }

      id = R.id.firstStepIndicator;
      AppCompatImageView firstStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstStepIndicator == null) {
        break missingId;
      }

      // The root is cast midway, after the first four children are found. A root of another type
      // therefore fails here with ClassCastException before the guideline and later lookups run,
      // not with a missing-id message.
      ConstraintLayout fragmentCheckout = (ConstraintLayout) rootView;

      id = R.id.guidelineBlue;
      Guideline guidelineBlue = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBlue == null) {
        break missingId;
      }

      id = R.id.guidelineSilver;
      Guideline guidelineSilver = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSilver == null) {
        break missingId;
      }

      id = R.id.progressBarSecondary;
      // If the view with this id is not a ContentLoadingProgressBar, the typed assignment fails
      // with ClassCastException instead of the missing-id path.
      ContentLoadingProgressBar progressBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecondary == null) {
        break missingId;
      }

      id = R.id.secondIndicatorText;
      AppCompatTextView secondIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicatorText == null) {
        break missingId;
      }

      id = R.id.secondStepIndicator;
      AppCompatImageView secondStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondStepIndicator == null) {
        break missingId;
      }

      // The spacer is required like every other child, so removing it from the layout makes bind
      // throw.
      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.thirdIndicatorText;
      AppCompatTextView thirdIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicatorText == null) {
        break missingId;
      }

      id = R.id.thirdStepIndicator;
      AppCompatImageView thirdStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepIndicator == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, and rootView and
      // fragmentCheckout receive the same object.
      return new StepsHeaderBinding((ConstraintLayout) rootView, appCompatImageView21,
          appCompatTextView45, firstIndicatorText, firstStepIndicator, fragmentCheckout,
          guidelineBlue, guidelineSilver, progressBarSecondary, secondIndicatorText,
          secondStepIndicator, spacer1, thirdIndicatorText, thirdStepIndicator, tvBarTitle);
    }
    // Reached only by break, with id holding the failing lookup. A layout without tvBarTitle
    // passes all twelve earlier checks and then reports R.id.tvBarTitle by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
