/*
 * Holds typed references to the views of the fragment_scale layout, so callers can reach them
 * without repeated id lookups. A caller either calls inflate, which builds the layout from a
 * LayoutInflater and hands the new tree to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up every required child id in a fixed order and, only if all are found,
 * passes them to the constructor, which stores them in public final fields. If any id is absent,
 * bind throws a NullPointerException naming the first missing id, so bind never returns a binding
 * that holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Apart from the
 * constructor, every member is either a stored view reference or one of the two static factories.
 */
public final class ScaleFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the tree it was given to ConstraintLayout, the
   * constructor stores it here, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound to R.id.addNewWeight. Like every field below, it is set only in the constructor, and
   * when created through bind it holds the view found under the id used in bind's lookup, which
   * need not match the field name. Check that lookup before searching the layout file by field
   * name.
   */
  @NonNull
  public final MaterialButton addNewWeightButton;

  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final AppCompatImageView appImageView6;

  @NonNull
  public final AppCompatTextView appTextView2;

  /**
   * Fields appAutofitText5 to appAutofitText8 are bound to ids appCompatTextView5 to
   * appCompatTextView8 but typed as AutofitTextView. bind assigns each lookup to this type, so a
   * layout view of another class fails there with ClassCastException rather than later.
   */
  @NonNull
  public final AutofitTextView appAutofitText5;

  @NonNull
  public final AutofitTextView appAutofitText6;

  @NonNull
  public final AutofitTextView appAutofitText7;

  @NonNull
  public final AutofitTextView appAutofitText8;

  /**
   * Bound to R.id.ble_connecting_view, so the id ends in view while the field ends in Layout.
   */
  @NonNull
  public final ConstraintLayout bleConnectingLayout;

  /**
   * Bound to R.id.bmi, while bmiValueText below uses R.id.bmi_text and bmiHintText uses
   * R.id.bmi_hint. Keep these pairings in mind when editing any of the three.
   */
  @NonNull
  public final AppCompatTextView bmiText;

  @NonNull
  public final MaterialCardView bmiCardView;

  @NonNull
  public final AppCompatTextView bmiHintText;

  @NonNull
  public final AppCompatTextView bmiValueText;

  @NonNull
  public final AppCompatTextView bodyWeightHintText;

  @NonNull
  public final AppCompatTextView bodyWeightValueText;

  @NonNull
  public final AppCompatTextView boneText;

  /**
   * One of four PieChart fields from the imported charting library, alongside fatPieChart,
   * musclesPieChart and waterPieChart. The binding only holds them; any chart data is set by the
   * code that uses this binding.
   */
  @NonNull
  public final PieChart bonesPieChart;

  /**
   * Typed as AppCompatTextView, not as a button class, and bound to R.id.cancelConnectionButton.
   * Treat it as a text view when attaching listeners or casting.
   */
  @NonNull
  public final AppCompatTextView cancelConnectionButton;

  /**
   * One of five Guideline fields. The ids differ from the field names: this one uses
   * R.id.center_guidline, guideline uses R.id.guidline, and quarterGuideline uses
   * R.id.quarter_guidline.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final AppCompatTextView chartIdealText;

  @NonNull
  public final AppCompatTextView chartWeightText;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final AppCompatImageView exitConnectionButton;

  @NonNull
  public final PieChart fatPieChart;

  @NonNull
  public final AppCompatTextView fatsText;

  @NonNull
  public final AppCompatButton findPharmacyButton;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView heightText;

  @NonNull
  public final AppCompatTextView idleBodyWeightHintText;

  @NonNull
  public final AppCompatTextView idleBodyWeightValueText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final AppCompatImageView imageView14;

  @NonNull
  public final AppCompatImageView imageView15;

  @NonNull
  public final AppCompatImageView imageView16;

  @NonNull
  public final AppCompatImageView imageView17;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final MaterialButton instructionsButton;

  @NonNull
  public final MaterialCardView materialCardView18;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final AppCompatTextView measureDateText;

  @NonNull
  public final AppCompatTextView measureText;

  @NonNull
  public final AppCompatButton measurementsHistoryButton;

  @NonNull
  public final PieChart musclesPieChart;

  @NonNull
  public final AppCompatTextView musclesText;

  /**
   * Bound to R.id.progress. Its class comes from the imported DilatingDotsProgressBar library, not
   * from the platform.
   */
  @NonNull
  public final DilatingDotsProgressBar progressBar;

  @NonNull
  public final Guideline quarterGuideline;

  /**
   * Bound to R.id.scaleLoadingView, and secondTimeLayout below is bound to R.id.secondTimeView, so
   * these ids end in View while the fields end in Layout.
   */
  @NonNull
  public final ConstraintLayout scaleLoadingLayout;

  /**
   * Bound to R.id.scaleNestedScrollView.
   */
  @NonNull
  public final NestedScrollView scaleScrollView;

  @NonNull
  public final ConstraintLayout secondTimeLayout;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final Guideline thirdGuideline;

  /**
   * view5 to view8 are plain View fields with no narrower type. bind still requires each of them
   * to exist, so none can be removed from the layout unless it is also removed from this class.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final PieChart waterPieChart;

  @NonNull
  public final AppCompatTextView waterText;

  /**
   * Bound to R.id.weightDetailsCardView2, with the numeric suffix that the field name lacks.
   */
  @NonNull
  public final MaterialCardView weightDetailsCardView;

  @NonNull
  public final AppCompatImageView weightIcon;

  @NonNull
  public final AppCompatTextView weightText;

  /**
   * Assigns each argument to its same-named field, except rootView, which goes to rootLayout, and
   * checks nothing, so the non-null guarantee comes from bind's lookups rather than from here. The
   * parameter order must match the argument list at the end of bind exactly. Many neighbouring
   * parameters share a type, so swapping two of them would still compile and silently bind the
   * wrong views.
   */
  public ScaleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewWeightButton, @NonNull AppCompatTextView ageText,
      @NonNull AppCompatImageView appImageView6, @NonNull AppCompatTextView appTextView2,
      @NonNull AutofitTextView appAutofitText5, @NonNull AutofitTextView appAutofitText6,
      @NonNull AutofitTextView appAutofitText7, @NonNull AutofitTextView appAutofitText8,
      @NonNull ConstraintLayout bleConnectingLayout, @NonNull AppCompatTextView bmiText,
      @NonNull MaterialCardView bmiCardView, @NonNull AppCompatTextView bmiHintText,
      @NonNull AppCompatTextView bmiValueText, @NonNull AppCompatTextView bodyWeightHintText,
      @NonNull AppCompatTextView bodyWeightValueText, @NonNull AppCompatTextView boneText,
      @NonNull PieChart bonesPieChart, @NonNull AppCompatTextView cancelConnectionButton,
      @NonNull Guideline centerGuideline, @NonNull AppCompatTextView chartIdealText,
      @NonNull AppCompatTextView chartWeightText, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull AppCompatImageView exitConnectionButton,
      @NonNull PieChart fatPieChart, @NonNull AppCompatTextView fatsText,
      @NonNull AppCompatButton findPharmacyButton, @NonNull Guideline guideline11,
      @NonNull Guideline guideline, @NonNull AppCompatTextView heightText,
      @NonNull AppCompatTextView idleBodyWeightHintText,
      @NonNull AppCompatTextView idleBodyWeightValueText, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView13,
      @NonNull AppCompatImageView imageView14, @NonNull AppCompatImageView imageView15,
      @NonNull AppCompatImageView imageView16, @NonNull AppCompatImageView imageView17,
      @NonNull AppCompatImageView imageView18, @NonNull MaterialButton instructionsButton,
      @NonNull MaterialCardView materialCardView18, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull AppCompatTextView measureDateText,
      @NonNull AppCompatTextView measureText, @NonNull AppCompatButton measurementsHistoryButton,
      @NonNull PieChart musclesPieChart, @NonNull AppCompatTextView musclesText,
      @NonNull DilatingDotsProgressBar progressBar, @NonNull Guideline quarterGuideline,
      @NonNull ConstraintLayout scaleLoadingLayout, @NonNull NestedScrollView scaleScrollView,
      @NonNull ConstraintLayout secondTimeLayout, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView9,
      @NonNull Guideline thirdGuideline, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull PieChart waterPieChart,
      @NonNull AppCompatTextView waterText, @NonNull MaterialCardView weightDetailsCardView,
      @NonNull AppCompatImageView weightIcon, @NonNull AppCompatTextView weightText) {
    // The parameter and field names differ here, which is why getRoot reads rootLayout.
    this.rootLayout = rootView;
    this.addNewWeightButton = addNewWeightButton;
    this.ageText = ageText;
    this.appImageView6 = appImageView6;
    this.appTextView2 = appTextView2;
    this.appAutofitText5 = appAutofitText5;
    this.appAutofitText6 = appAutofitText6;
    this.appAutofitText7 = appAutofitText7;
    this.appAutofitText8 = appAutofitText8;
    this.bleConnectingLayout = bleConnectingLayout;
    this.bmiText = bmiText;
    this.bmiCardView = bmiCardView;
    this.bmiHintText = bmiHintText;
    this.bmiValueText = bmiValueText;
    this.bodyWeightHintText = bodyWeightHintText;
    this.bodyWeightValueText = bodyWeightValueText;
    this.boneText = boneText;
    this.bonesPieChart = bonesPieChart;
    this.cancelConnectionButton = cancelConnectionButton;
    this.centerGuideline = centerGuideline;
    this.chartIdealText = chartIdealText;
    this.chartWeightText = chartWeightText;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.exitConnectionButton = exitConnectionButton;
    this.fatPieChart = fatPieChart;
    this.fatsText = fatsText;
    this.findPharmacyButton = findPharmacyButton;
    this.guideline11 = guideline11;
    this.guideline = guideline;
    this.heightText = heightText;
    this.idleBodyWeightHintText = idleBodyWeightHintText;
    this.idleBodyWeightValueText = idleBodyWeightValueText;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.instructionsButton = instructionsButton;
    this.materialCardView18 = materialCardView18;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.measureDateText = measureDateText;
    this.measureText = measureText;
    this.measurementsHistoryButton = measurementsHistoryButton;
    this.musclesPieChart = musclesPieChart;
    this.musclesText = musclesText;
    this.progressBar = progressBar;
    this.quarterGuideline = quarterGuideline;
    this.scaleLoadingLayout = scaleLoadingLayout;
    this.scaleScrollView = scaleScrollView;
    this.secondTimeLayout = secondTimeLayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.thirdGuideline = thirdGuideline;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.waterPieChart = waterPieChart;
    this.waterText = waterText;
    this.weightDetailsCardView = weightDetailsCardView;
    this.weightIcon = weightIcon;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored instance on every call; nothing here inflates or looks up views
    // again.
    return rootLayout;
  }

  /**
   * Builds the layout from R.layout.fragment_scale and binds it. The parent goes to the inflater
   * with attachToRoot false, so the inflater can still create fitting layout params for the new
   * root without attaching it. Attaching is then done only when attachToParent is true. Passing
   * attachToParent true with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ScaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scale, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before binding. bind does not depend on this
      // step, because it searches only beneath the root it is given.
      parent.addView(root);
    }
    // If a required id is missing, bind throws here, and when attachToParent was true the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere, or the one built by inflate. Each lookup first stores its id
   * in id and then checks the result for null, and the labeled block gives every failure a single
   * exit path that reports whichever id failed. Example: if age_text is absent but addNewWeight is
   * present, the second check breaks out with id equal to R.id.age_text, and the exception names
   * that id.
   */
  @NonNull
  public static ScaleFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Breaking out of this block means a view was not found. The only other way out is the return
    // at its end, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and the first missing id stops the search. If both
      // addNewWeight and weight_text were absent, only addNewWeight would be reported.
      id = R.id.addNewWeight;
      // The generic result is cast to the local's type on assignment. A view of another class
      // under this id therefore throws ClassCastException here, before the null check is reached.
      MaterialButton addNewWeightButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view beneath the root carries this id.
      if (addNewWeightButton == null) {
        break missingId;
      }

      id = R.id.age_text;
      AppCompatTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appImageView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appTextView2 == null) {
        break missingId;
      }

      // The ids appCompatTextView5 to appCompatTextView8 are assigned to AutofitTextView locals,
      // so the layout must declare those views with that class for these four steps to pass.
      id = R.id.appCompatTextView5;
      AutofitTextView appAutofitText5 = ViewBindings.findChildViewById(rootView, id);
      if (appAutofitText5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AutofitTextView appAutofitText6 = ViewBindings.findChildViewById(rootView, id);
      if (appAutofitText6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AutofitTextView appAutofitText7 = ViewBindings.findChildViewById(rootView, id);
      if (appAutofitText7 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AutofitTextView appAutofitText8 = ViewBindings.findChildViewById(rootView, id);
      if (appAutofitText8 == null) {
        break missingId;
      }

      // Looked up as R.id.ble_connecting_view but stored in bleConnectingLayout; renaming either
      // side means updating this step and the matching field.
      id = R.id.ble_connecting_view;
      ConstraintLayout bleConnectingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectingLayout == null) {
        break missingId;
      }

      id = R.id.bmi;
      AppCompatTextView bmiText = ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.bmiCardView;
      MaterialCardView bmiCardView = ViewBindings.findChildViewById(rootView, id);
      if (bmiCardView == null) {
        break missingId;
      }

      id = R.id.bmi_hint;
      AppCompatTextView bmiHintText = ViewBindings.findChildViewById(rootView, id);
      if (bmiHintText == null) {
        break missingId;
      }

      id = R.id.bmi_text;
      AppCompatTextView bmiValueText = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueText == null) {
        break missingId;
      }

      id = R.id.body_weight_hint;
      AppCompatTextView bodyWeightHintText = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightHintText == null) {
        break missingId;
      }

      id = R.id.body_weight_text;
      AppCompatTextView bodyWeightValueText = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightValueText == null) {
        break missingId;
      }

      id = R.id.boneText;
      AppCompatTextView boneText = ViewBindings.findChildViewById(rootView, id);
      if (boneText == null) {
        break missingId;
      }

      id = R.id.bonesPieChart;
      PieChart bonesPieChart = ViewBindings.findChildViewById(rootView, id);
      if (bonesPieChart == null) {
        break missingId;
      }

      id = R.id.cancelConnectionButton;
      AppCompatTextView cancelConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelConnectionButton == null) {
        break missingId;
      }

      // The id here is center_guidline. Guideline views must be present in the tree for the lookup
      // to succeed, even though they only position other views.
      id = R.id.center_guidline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.chartTextIdeal;
      AppCompatTextView chartIdealText = ViewBindings.findChildViewById(rootView, id);
      if (chartIdealText == null) {
        break missingId;
      }

      id = R.id.chartTextWeight;
      AppCompatTextView chartWeightText = ViewBindings.findChildViewById(rootView, id);
      if (chartWeightText == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.exitConnectionButton;
      AppCompatImageView exitConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (exitConnectionButton == null) {
        break missingId;
      }

      id = R.id.fatPieChart;
      PieChart fatPieChart = ViewBindings.findChildViewById(rootView, id);
      if (fatPieChart == null) {
        break missingId;
      }

      id = R.id.fatsText;
      AppCompatTextView fatsText = ViewBindings.findChildViewById(rootView, id);
      if (fatsText == null) {
        break missingId;
      }

      id = R.id.findPharmacyButton;
      AppCompatButton findPharmacyButton = ViewBindings.findChildViewById(rootView, id);
      if (findPharmacyButton == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      // The id guidline is stored in the field named guideline, so a search of the layout for the
      // field name finds nothing.
      id = R.id.guidline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.height_text;
      AppCompatTextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.idle_body_weight_hint;
      AppCompatTextView idleBodyWeightHintText = ViewBindings.findChildViewById(rootView, id);
      if (idleBodyWeightHintText == null) {
        break missingId;
      }

      id = R.id.idle_body_weight_text;
      AppCompatTextView idleBodyWeightValueText = ViewBindings.findChildViewById(rootView, id);
      if (idleBodyWeightValueText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      AppCompatImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      AppCompatImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      AppCompatImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.instructionsButton;
      MaterialButton instructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      id = R.id.materialCardView18;
      MaterialCardView materialCardView18 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView18 == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.measureDateText;
      AppCompatTextView measureDateText = ViewBindings.findChildViewById(rootView, id);
      if (measureDateText == null) {
        break missingId;
      }

      id = R.id.measure_text;
      AppCompatTextView measureText = ViewBindings.findChildViewById(rootView, id);
      if (measureText == null) {
        break missingId;
      }

      id = R.id.measurementsHistoryButton;
      AppCompatButton measurementsHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (measurementsHistoryButton == null) {
        break missingId;
      }

      id = R.id.musclesPieChart;
      PieChart musclesPieChart = ViewBindings.findChildViewById(rootView, id);
      if (musclesPieChart == null) {
        break missingId;
      }

      id = R.id.musclesText;
      AppCompatTextView musclesText = ViewBindings.findChildViewById(rootView, id);
      if (musclesText == null) {
        break missingId;
      }

      // The id is the short name progress, while the field is progressBar.
      id = R.id.progress;
      DilatingDotsProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quarter_guidline;
      Guideline quarterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (quarterGuideline == null) {
        break missingId;
      }

      id = R.id.scaleLoadingView;
      ConstraintLayout scaleLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLoadingLayout == null) {
        break missingId;
      }

      id = R.id.scaleNestedScrollView;
      NestedScrollView scaleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scaleScrollView == null) {
        break missingId;
      }

      id = R.id.secondTimeView;
      ConstraintLayout secondTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.third_guideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // Each of view5 to view8 is only required to be some View, so these four steps can fail for
      // a missing id but never for a wrong class.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.waterPieChart;
      PieChart waterPieChart = ViewBindings.findChildViewById(rootView, id);
      if (waterPieChart == null) {
        break missingId;
      }

      id = R.id.waterText;
      AppCompatTextView waterText = ViewBindings.findChildViewById(rootView, id);
      if (waterText == null) {
        break missingId;
      }

      // The lookup uses weightDetailsCardView2, so a layout card with the unsuffixed id would not
      // satisfy this step.
      id = R.id.weightDetailsCardView2;
      MaterialCardView weightDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (weightDetailsCardView == null) {
        break missingId;
      }

      id = R.id.weight_icon;
      AppCompatImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightIcon == null) {
        break missingId;
      }

      id = R.id.weight_text;
      AppCompatTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every argument is non-null. rootView is cast
      // to ConstraintLayout without a check, so if the given tree's root is another type, this
      // throws ClassCastException even though every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new ScaleFragmentBinding((ConstraintLayout) rootView, addNewWeightButton, ageText,
          appImageView6, appTextView2, appAutofitText5, appAutofitText6, appAutofitText7,
          appAutofitText8, bleConnectingLayout, bmiText, bmiCardView, bmiHintText, bmiValueText,
          bodyWeightHintText, bodyWeightValueText, boneText, bonesPieChart, cancelConnectionButton,
          centerGuideline, chartIdealText, chartWeightText, constraintLayout10, constraintLayout7,
          constraintLayout8, constraintLayout9, exitConnectionButton, fatPieChart, fatsText,
          findPharmacyButton, guideline11, guideline, heightText, idleBodyWeightHintText,
          idleBodyWeightValueText, imageView, imageView1, imageView13, imageView14, imageView15,
          imageView16, imageView17, imageView18, instructionsButton, materialCardView18,
          materialCardView2, materialCardView3, measureDateText, measureText,
          measurementsHistoryButton, musclesPieChart, musclesText, progressBar, quarterGuideline,
          scaleLoadingLayout, scaleScrollView, secondTimeLayout, textView10, textView11, textView12,
          textView13, textView9, thirdGuideline, view5, view6, view7, view8, waterPieChart,
          waterText, weightDetailsCardView, weightIcon, weightText);
    }
    // getResourceName gives the full name of the failed id in package:type/entry form, so the
    // message tells which view the layout lacks. Every break follows an assignment to id, so id
    // always holds the R.id value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
