/*
 * Gives typed access to the twenty required child views of the fragment_wazen_profile layout,
 * whose root is a NestedScrollView. inflate builds the tree and passes it to bind. bind checks the
 * ids one by one in alphabetical field order and, once all are present, casts the root and
 * constructs the binding. Any absent id stops the search at that point and is named in a
 * NullPointerException; later ids are not examined.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.neobaran.open.android.nruler.RulerView;

public final class WazenProfileBinding implements ViewBinding {
  /**
   * getRoot returns this same object. bind casts the passed view to NestedScrollView only after
   * all the lookups pass.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText ageEditText;

  @NonNull
  public final AppCompatImageView ageMinusButton;

  @NonNull
  public final AppCompatImageView agePlusButton;

  /**
   * This and the other numbered fields use the same string as their id, so each lookup below reads
   * the R.id entry with the field's own name.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Declared as AppCompatTextView, not as a button type, so the view under R.id.continueButton
   * must be an AppCompatTextView or a subclass for the cast to succeed.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final AppCompatTextView femaleOption;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still looked up and required here like
   * any visible child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatEditText heightEditText;

  /**
   * RulerView comes from a library outside AndroidX, and the view with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final RulerView heightRulerView;

  @NonNull
  public final AppCompatTextView maleOption;

  @NonNull
  public final MaterialCardView materialCardView17;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final ConstraintLayout profileView;

  @NonNull
  public final ConstraintLayout setupUserProfileView;

  @NonNull
  public final AppCompatTextView textView6;

  public WazenProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText ageEditText, @NonNull AppCompatImageView ageMinusButton,
      @NonNull AppCompatImageView agePlusButton, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView6,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull ConstraintLayout constraintLayout7,
      @NonNull AppCompatTextView continueButton, @NonNull AppCompatImageView exitButton,
      @NonNull AppCompatTextView femaleOption, @NonNull Guideline guideline10,
      @NonNull AppCompatEditText heightEditText, @NonNull RulerView heightRulerView,
      @NonNull AppCompatTextView maleOption, @NonNull MaterialCardView materialCardView17,
      @NonNull MaterialCardView materialCardView4, @NonNull ConstraintLayout profileView,
      @NonNull ConstraintLayout setupUserProfileView, @NonNull AppCompatTextView textView6) {
    this.rootView = rootView;
    this.ageEditText = ageEditText;
    this.ageMinusButton = ageMinusButton;
    this.agePlusButton = agePlusButton;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.constraintLayout7 = constraintLayout7;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
    this.femaleOption = femaleOption;
    this.guideline10 = guideline10;
    this.heightEditText = heightEditText;
    this.heightRulerView = heightRulerView;
    this.maleOption = maleOption;
    this.materialCardView17 = materialCardView17;
    this.materialCardView4 = materialCardView4;
    this.profileView = profileView;
    this.setupUserProfileView = setupUserProfileView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WazenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the NestedScrollView itself, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_wazen_profile, parent, false);
    // With attachToParent true and parent null, the addView call throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WazenProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ageEditText is checked first, so if the age field and any later view are both missing,
      // only ageEditText appears in the message.
      id = R.id.ageEditText;
      AppCompatEditText ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.ageMinusButton;
      AppCompatImageView ageMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (ageMinusButton == null) {
        break missingId;
      }

      id = R.id.agePlusButton;
      AppCompatImageView agePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (agePlusButton == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.femaleOption;
      AppCompatTextView femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      // If the id exists but belongs to another view type, the result is a ClassCastException, not
      // the missing-view error, because the generic lookup casts at this assignment.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.heightEditText;
      AppCompatEditText heightEditText = ViewBindings.findChildViewById(rootView, id);
      if (heightEditText == null) {
        break missingId;
      }

      id = R.id.heightRulerView;
      RulerView heightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (heightRulerView == null) {
        break missingId;
      }

      id = R.id.maleOption;
      AppCompatTextView maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.materialCardView17;
      MaterialCardView materialCardView17 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView17 == null) {
        break missingId;
      }

      // materialCardView4 is checked after materialCardView17, so with both missing the message
      // names materialCardView17.
      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.profileView;
      ConstraintLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.setupUserProfileView;
      ConstraintLayout setupUserProfileView = ViewBindings.findChildViewById(rootView, id);
      if (setupUserProfileView == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when every id was found. A root that is not a NestedScrollView fails at this
      // cast with ClassCastException.
      return new WazenProfileBinding((NestedScrollView) rootView, ageEditText, ageMinusButton,
          agePlusButton, appCompatTextView3, appCompatTextView4, appCompatTextView6,
          appCompatTextView7, constraintLayout7, continueButton, exitButton, femaleOption,
          guideline10, heightEditText, heightRulerView, maleOption, materialCardView17,
          materialCardView4, profileView, setupUserProfileView, textView6);
    }
    // For example, if textView6 alone is absent, the checks pass the other nineteen ids and break
    // with id equal to R.id.textView6. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
