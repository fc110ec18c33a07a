/*
 * Holds typed references to the children of a layout whose root is a ConstraintLayout: text views,
 * two text inputs, two spinners, image views, two nested containers and a guideline. The static
 * bind method takes a root that is already inflated and finds each of its twenty-one child views
 * by resource id. It passes them, with the root, to the constructor. If any lookup fails, bind
 * throws before an object exists, so a binding returned by bind has a real view in every field.
 * The fields are final and set once, so the binding stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalnonix.main.R;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot, while the public
 * fields give direct typed access to each child without further lookups.
 */
public final class AddFamilyMemberBinding3 implements ViewBinding {
  /**
   * The same view that was passed to bind, already cast. It must be a ConstraintLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView birthDateErrorText;

  @NonNull
  public final AppCompatTextView birthDateText;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final AppCompatImageView genderActionImage;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final AppCompatTextView genderErrorText;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final AppCompatTextView nameErrorText;

  @NonNull
  public final AppCompatImageView relationshipActionImage;

  @NonNull
  public final ConstraintLayout relationshipContainer;

  @NonNull
  public final AppCompatTextView relationshipErrorText;

  @NonNull
  public final AppCompatSpinner relationshipSpinner;

  @NonNull
  public final AppCompatTextView selectedGenderText;

  @NonNull
  public final AppCompatTextView selectedRelationshipText;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  public AddFamilyMemberBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView birthDateErrorText, @NonNull AppCompatTextView birthDateText,
      @NonNull TextInputEditText firstNameEdit, @NonNull AppCompatImageView genderActionImage,
      @NonNull ConstraintLayout genderContainer, @NonNull AppCompatTextView genderErrorText,
      @NonNull AppCompatSpinner genderSpinner, @NonNull TextInputEditText lastNameEdit,
      @NonNull AppCompatTextView nameErrorText,
      @NonNull AppCompatImageView relationshipActionImage,
      @NonNull ConstraintLayout relationshipContainer,
      @NonNull AppCompatTextView relationshipErrorText,
      @NonNull AppCompatSpinner relationshipSpinner,
      @NonNull AppCompatTextView selectedGenderText,
      @NonNull AppCompatTextView selectedRelationshipText, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.birthDateErrorText = birthDateErrorText;
    this.birthDateText = birthDateText;
    this.firstNameEdit = firstNameEdit;
    this.genderActionImage = genderActionImage;
    this.genderContainer = genderContainer;
    this.genderErrorText = genderErrorText;
    this.genderSpinner = genderSpinner;
    this.lastNameEdit = lastNameEdit;
    this.nameErrorText = nameErrorText;
    this.relationshipActionImage = relationshipActionImage;
    this.relationshipContainer = relationshipContainer;
    this.relationshipErrorText = relationshipErrorText;
    this.relationshipSpinner = relationshipSpinner;
    this.selectedGenderText = selectedGenderText;
    this.selectedRelationshipText = selectedRelationshipText;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.guideline = guideline;
  }

  /**
   * Returns the same root instance on every call, so callers see exactly the view that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that has already been inflated; no inflation happens here. findChildViewById has
   * a generic return type, so a view whose id matches but whose class differs from the local's
   * type fails with a ClassCastException at that assignment rather than yielding null.
   */
  @NonNull
  public static AddFamilyMemberBinding3 bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the lookup with an error.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below with one
    // break, while id still holds the resource id being tried. For example, if both the first-name
    // edit text and the guideline are absent, the first-name id is reported because it is checked
    // earlier.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the view that failed. A
      // lookup added without its own assignment would report the previous id instead.
      id = R.id.addFamilyMemberBirthDateErrorText;
      AppCompatTextView birthDateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateErrorText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberBirthDateText;
      AppCompatTextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberFirstNameEditText;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberGenderActionImage;
      AppCompatImageView genderActionImage = ViewBindings.findChildViewById(rootView, id);
      if (genderActionImage == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberGenderContainer;
      ConstraintLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberGenderErrorText;
      AppCompatTextView genderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (genderErrorText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberGenderSpinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberLastNameEditText;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberNameErrorText;
      AppCompatTextView nameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberRelationshipActionImage;
      AppCompatImageView relationshipActionImage = ViewBindings.findChildViewById(rootView, id);
      if (relationshipActionImage == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberRelationshipContainer;
      ConstraintLayout relationshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (relationshipContainer == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberRelationshipErrorText;
      AppCompatTextView relationshipErrorText = ViewBindings.findChildViewById(rootView, id);
      if (relationshipErrorText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberRelationshipSpinner;
      AppCompatSpinner relationshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationshipSpinner == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberSelectedGenderTextVIew;
      AppCompatTextView selectedGenderText = ViewBindings.findChildViewById(rootView, id);
      if (selectedGenderText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberSelectedRelationshipTextVIew;
      AppCompatTextView selectedRelationshipText = ViewBindings.findChildViewById(rootView, id);
      if (selectedRelationshipText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.appCompatTextView9;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root's own type is checked only
      // now, by this cast, after its children have been found.
      return new AddFamilyMemberBinding3((ConstraintLayout) rootView, birthDateErrorText,
          birthDateText, firstNameEdit, genderActionImage, genderContainer, genderErrorText,
          genderSpinner, lastNameEdit, nameErrorText, relationshipActionImage, relationshipContainer,
          relationshipErrorText, relationshipSpinner, selectedGenderText, selectedRelationshipText,
          textFive, textSix, textSeven, textEight, textNine, guideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with an absent view is ever returned, so a layout mismatch
    // shows up at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
