/*
 * Holds typed references to the views of an add-family-member form rooted in a ConstraintLayout: a
 * phone number input with its prefix and error texts, and a relationship picker made of a spinner,
 * container, action image, selected text and error text. The static bind method is the only way
 * shown to build it. It looks up each child by resource ID in a fixed order, stops at the first
 * one absent and throws, and otherwise passes all eleven children plus the cast root to the
 * constructor. Nothing is inflated here, so the caller must already own a view tree that has every
 * ID present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalnonix.main.R;

public final class AddFamilyMemberBinding2 implements ViewBinding {
  /**
   * The same view object given to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView phoneErrorText;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final AppCompatTextView phonePrefixText;

  @NonNull
  public final AppCompatImageView relationshipActionImage;

  @NonNull
  public final ConstraintLayout relationshipContainer;

  @NonNull
  public final AppCompatTextView relationshipErrorText;

  @NonNull
  public final AppCompatSpinner relationshipSpinner;

  @NonNull
  public final AppCompatTextView selectedRelationshipText;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Bound from R.id.linearLayoutCompat, so unlike most fields here its name does not follow its
   * ID.
   */
  @NonNull
  public final LinearLayoutCompat variantBranchContainer;

  public AddFamilyMemberBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView phoneErrorText, @NonNull TextInputEditText phoneNumberInput,
      @NonNull AppCompatTextView phonePrefixText,
      @NonNull AppCompatImageView relationshipActionImage,
      @NonNull ConstraintLayout relationshipContainer,
      @NonNull AppCompatTextView relationshipErrorText,
      @NonNull AppCompatSpinner relationshipSpinner,
      @NonNull AppCompatTextView selectedRelationshipText, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull LinearLayoutCompat variantBranchContainer) {
    this.rootView = rootView;
    this.phoneErrorText = phoneErrorText;
    this.phoneNumberInput = phoneNumberInput;
    this.phonePrefixText = phonePrefixText;
    this.relationshipActionImage = relationshipActionImage;
    this.relationshipContainer = relationshipContainer;
    this.relationshipErrorText = relationshipErrorText;
    this.relationshipSpinner = relationshipSpinner;
    this.selectedRelationshipText = selectedRelationshipText;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.variantBranchContainer = variantBranchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyMemberBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed, which the exception message reports.
    int id;
    missingId: {
      // Each step assigns id before its lookup, and the checks run in this order, so if several
      // views are missing only the first is named. For example, with the error text present and
      // the edit text absent, the break at the second check leaves id equal to
      // R.id.addFamilyMemberPhoneNumberEditText.
      id = R.id.addFamilyMemberPhoneErrorText;
      AppCompatTextView phoneErrorText = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorText == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberPhoneNumberEditText;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberPhoneNumberPrefixText;
      AppCompatTextView phonePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixText == null) {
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

      id = R.id.addFamilyMemberSelectedRelationshipTextVIew;
      AppCompatTextView selectedRelationshipText = ViewBindings.findChildViewById(rootView, id);
      if (selectedRelationshipText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat variantBranchContainer = ViewBindings.findChildViewById(rootView, id);
      if (variantBranchContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new AddFamilyMemberBinding2((ConstraintLayout) rootView, phoneErrorText,
          phoneNumberInput, phonePrefixText, relationshipActionImage, relationshipContainer,
          relationshipErrorText, relationshipSpinner, selectedRelationshipText, textView5, textView6,
          variantBranchContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
