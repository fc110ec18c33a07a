/*
 * Gives typed access to the views of the fragment_edit_profile layout, so callers use fields
 * instead of repeated lookups by ID. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds each child by ID in a fixed order, wraps the app bar include in its own
 * binding, and passes everything to the constructor. An instance is built only when every lookup
 * finds its view; the first absent ID ends binding with a NullPointerException naming that
 * resource. Every field is final and assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout; the root is typed as ConstraintLayout, so bind only accepts a tree whose top view is
 * one.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; it is the object passed to bind,
   * cast, and is not one of the ID lookups.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * A binding for an included layout, not a view: bind finds the include's top view by ID and
   * wraps it with AppBarToolbarBinding.bind, so the views inside the include are reached through
   * this object.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final MaterialButton deleteProfileButton;

  /**
   * Each text input is bound twice, as a TextInputEditText and as a TextInputLayout with a
   * matching name; they are separate IDs, so removing either from the layout makes bind fail.
   */
  @NonNull
  public final TextInputEditText editProfileDobEditText;

  @NonNull
  public final TextInputLayout editProfileDobInputLayout;

  @NonNull
  public final MaterialButton editProfileEditPasswordButton;

  @NonNull
  public final AppCompatImageButton editProfileEmailEditButton;

  @NonNull
  public final TextView editProfileEmailTextView;

  @NonNull
  public final TextInputEditText editProfileFirstNameEditText;

  @NonNull
  public final TextInputLayout editProfileFirstNameTextInputLayout;

  /**
   * The group and the two radio buttons bound further down are separate lookups, and all three IDs
   * must exist for bind to succeed.
   */
  @NonNull
  public final RadioGroup editProfileGenderRadioGroup;

  @NonNull
  public final ConstraintLayout editProfileHeaderConstraint;

  @NonNull
  public final AppCompatImageView editProfileImageView;

  /**
   * The insurance section binds five views: a container, an edit text, an image, a spinner and an
   * input layout. A missing one fails the whole binding, not just that section.
   */
  @NonNull
  public final ConstraintLayout editProfileInsuranceConstraintContainer;

  @NonNull
  public final TextInputEditText editProfileInsuranceEditText;

  @NonNull
  public final AppCompatImageView editProfileInsuranceImageView;

  @NonNull
  public final AppCompatSpinner editProfileInsuranceSpinner;

  @NonNull
  public final TextInputLayout editProfileInsuranceTextInputLayout;

  @NonNull
  public final TextInputEditText editProfileLastNameEditText;

  @NonNull
  public final TextInputLayout editProfileLastNameTextInputLayout;

  @NonNull
  public final TextInputEditText editProfileMailEditText;

  @NonNull
  public final FrameLayout editProfileMailFrame;

  @NonNull
  public final TextInputLayout editProfileMailTextInputLayout;

  /**
   * Typed as AutofitTextView from the me.grantland widget library, so the view under this ID must
   * be that class or a subclass.
   */
  @NonNull
  public final AutofitTextView editProfileNameTextView;

  @NonNull
  public final AppCompatImageButton editProfilePhoneEditButton;

  @NonNull
  public final TextInputEditText editProfilePhoneEditText;

  @NonNull
  public final FrameLayout editProfilePhoneFrame;

  @NonNull
  public final TextInputLayout editProfilePhoneTextInputLayout;

  @NonNull
  public final TextView editProfilePointsTextView;

  @NonNull
  public final AppCompatRadioButton editProfileRadioFemale;

  @NonNull
  public final AppCompatRadioButton editProfileRadioMale;

  @NonNull
  public final MaterialButton editProfileSaveChangesButton;

  /**
   * Stores the views it is given without checking them; bind guarantees none is null, so a direct
   * caller must supply every argument itself, in this order, which follows the field order.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull MaterialButton deleteProfileButton, @NonNull TextInputEditText editProfileDobEditText,
      @NonNull TextInputLayout editProfileDobInputLayout,
      @NonNull MaterialButton editProfileEditPasswordButton,
      @NonNull AppCompatImageButton editProfileEmailEditButton, @NonNull TextView editProfileEmailTextView,
      @NonNull TextInputEditText editProfileFirstNameEditText,
      @NonNull TextInputLayout editProfileFirstNameTextInputLayout,
      @NonNull RadioGroup editProfileGenderRadioGroup,
      @NonNull ConstraintLayout editProfileHeaderConstraint,
      @NonNull AppCompatImageView editProfileImageView,
      @NonNull ConstraintLayout editProfileInsuranceConstraintContainer,
      @NonNull TextInputEditText editProfileInsuranceEditText,
      @NonNull AppCompatImageView editProfileInsuranceImageView,
      @NonNull AppCompatSpinner editProfileInsuranceSpinner,
      @NonNull TextInputLayout editProfileInsuranceTextInputLayout,
      @NonNull TextInputEditText editProfileLastNameEditText,
      @NonNull TextInputLayout editProfileLastNameTextInputLayout,
      @NonNull TextInputEditText editProfileMailEditText, @NonNull FrameLayout editProfileMailFrame,
      @NonNull TextInputLayout editProfileMailTextInputLayout,
      @NonNull AutofitTextView editProfileNameTextView,
      @NonNull AppCompatImageButton editProfilePhoneEditButton,
      @NonNull TextInputEditText editProfilePhoneEditText, @NonNull FrameLayout editProfilePhoneFrame,
      @NonNull TextInputLayout editProfilePhoneTextInputLayout,
      @NonNull TextView editProfilePointsTextView,
      @NonNull AppCompatRadioButton editProfileRadioFemale,
      @NonNull AppCompatRadioButton editProfileRadioMale,
      @NonNull MaterialButton editProfileSaveChangesButton) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appbarLayout = appbarLayout;
    this.deleteProfileButton = deleteProfileButton;
    this.editProfileDobEditText = editProfileDobEditText;
    this.editProfileDobInputLayout = editProfileDobInputLayout;
    this.editProfileEditPasswordButton = editProfileEditPasswordButton;
    this.editProfileEmailEditButton = editProfileEmailEditButton;
    this.editProfileEmailTextView = editProfileEmailTextView;
    this.editProfileFirstNameEditText = editProfileFirstNameEditText;
    this.editProfileFirstNameTextInputLayout = editProfileFirstNameTextInputLayout;
    this.editProfileGenderRadioGroup = editProfileGenderRadioGroup;
    this.editProfileHeaderConstraint = editProfileHeaderConstraint;
    this.editProfileImageView = editProfileImageView;
    this.editProfileInsuranceConstraintContainer = editProfileInsuranceConstraintContainer;
    this.editProfileInsuranceEditText = editProfileInsuranceEditText;
    this.editProfileInsuranceImageView = editProfileInsuranceImageView;
    this.editProfileInsuranceSpinner = editProfileInsuranceSpinner;
    this.editProfileInsuranceTextInputLayout = editProfileInsuranceTextInputLayout;
    this.editProfileLastNameEditText = editProfileLastNameEditText;
    this.editProfileLastNameTextInputLayout = editProfileLastNameTextInputLayout;
    this.editProfileMailEditText = editProfileMailEditText;
    this.editProfileMailFrame = editProfileMailFrame;
    this.editProfileMailTextInputLayout = editProfileMailTextInputLayout;
    this.editProfileNameTextView = editProfileNameTextView;
    this.editProfilePhoneEditButton = editProfilePhoneEditButton;
    this.editProfilePhoneEditText = editProfilePhoneEditText;
    this.editProfilePhoneFrame = editProfilePhoneFrame;
    this.editProfilePhoneTextInputLayout = editProfilePhoneTextInputLayout;
    this.editProfilePointsTextView = editProfilePointsTextView;
    this.editProfileRadioFemale = editProfileRadioFemale;
    this.editProfileRadioMale = editProfileRadioMale;
    this.editProfileSaveChangesButton = editProfileSaveChangesButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_edit_profile and binds it in one step. parent is handed to the inflater only
   * so the root gets layout params suited to it. When attachToParent is true the root is added
   * afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the layout's own top view; with true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID makes bind throw, so a layout edit that drops a required view shows up at
    // inflation time rather than at first use.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and builds the binding only if all
   * are found. rootView is cast to ConstraintLayout only at the end, so a root of another type
   * throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it; only a full run
    // of successful lookups reaches the return inside. Example: if deleteProfileButton is absent,
    // the first two lookups succeed, id holds R.id.deleteProfileButton, and the remaining lookups
    // are never tried.
    missingId: {
      id = R.id.appCompatImageView2;
      // findChildViewById searches below rootView and returns null when the ID is absent. The
      // result is cast to the declared type on assignment, so a view of an unrelated class under
      // this ID throws ClassCastException instead of taking the break.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      // The include is first found as a plain View, because its type is whatever the included
      // layout's top element is; it is wrapped only after the null check.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so its own work runs before
      // the remaining views here are checked, and anything it throws propagates directly instead
      // of going through this method's missingId path.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.deleteProfileButton;
      MaterialButton deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      id = R.id.editProfileDobEditText;
      TextInputEditText editProfileDobEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDobEditText == null) {
        break missingId;
      }

      id = R.id.editProfileDobInputLayout;
      TextInputLayout editProfileDobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDobInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfileEditPasswordButton;
      MaterialButton editProfileEditPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEditPasswordButton == null) {
        break missingId;
      }

      id = R.id.editProfileEmailEditButton;
      AppCompatImageButton editProfileEmailEditButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailEditButton == null) {
        break missingId;
      }

      id = R.id.editProfileEmailTextView;
      TextView editProfileEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailTextView == null) {
        break missingId;
      }

      id = R.id.editProfileFirstNameEditText;
      TextInputEditText editProfileFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.editProfileFirstNameTextInputLayout;
      TextInputLayout editProfileFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfileGenderRadioGroup;
      RadioGroup editProfileGenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (editProfileGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.editProfileHeaderConstraint;
      ConstraintLayout editProfileHeaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (editProfileHeaderConstraint == null) {
        break missingId;
      }

      id = R.id.editProfileImageView;
      AppCompatImageView editProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageView == null) {
        break missingId;
      }

      id = R.id.editProfileInsuranceConstraintContainer;
      ConstraintLayout editProfileInsuranceConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInsuranceConstraintContainer == null) {
        break missingId;
      }

      id = R.id.editProfileInsuranceEditText;
      TextInputEditText editProfileInsuranceEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInsuranceEditText == null) {
        break missingId;
      }

      id = R.id.editProfileInsuranceImageView;
      AppCompatImageView editProfileInsuranceImageView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInsuranceImageView == null) {
        break missingId;
      }

      id = R.id.editProfileInsuranceSpinner;
      AppCompatSpinner editProfileInsuranceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInsuranceSpinner == null) {
        break missingId;
      }

      id = R.id.editProfileInsuranceTextInputLayout;
      TextInputLayout editProfileInsuranceTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInsuranceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfileLastNameEditText;
      TextInputEditText editProfileLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLastNameEditText == null) {
        break missingId;
      }

      id = R.id.editProfileLastNameTextInputLayout;
      TextInputLayout editProfileLastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfileMailEditText;
      TextInputEditText editProfileMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMailEditText == null) {
        break missingId;
      }

      // The mail and phone entries each bind a FrameLayout, an edit button, an edit text and an
      // input layout under separate IDs, and every one of them is required.
      id = R.id.editProfileMailFrame;
      FrameLayout editProfileMailFrame = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMailFrame == null) {
        break missingId;
      }

      id = R.id.editProfileMailTextInputLayout;
      TextInputLayout editProfileMailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfileNameTextView;
      AutofitTextView editProfileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNameTextView == null) {
        break missingId;
      }

      id = R.id.editProfilePhoneEditButton;
      AppCompatImageButton editProfilePhoneEditButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneEditButton == null) {
        break missingId;
      }

      id = R.id.editProfilePhoneEditText;
      TextInputEditText editProfilePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneEditText == null) {
        break missingId;
      }

      id = R.id.editProfilePhoneFrame;
      FrameLayout editProfilePhoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneFrame == null) {
        break missingId;
      }

      id = R.id.editProfilePhoneTextInputLayout;
      TextInputLayout editProfilePhoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editProfilePointsTextView;
      TextView editProfilePointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePointsTextView == null) {
        break missingId;
      }

      // The two radio buttons are looked up by their own IDs, not through the group, so each must
      // carry its ID in the layout.
      id = R.id.editProfileRadioFemale;
      AppCompatRadioButton editProfileRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (editProfileRadioFemale == null) {
        break missingId;
      }

      id = R.id.editProfileRadioMale;
      AppCompatRadioButton editProfileRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (editProfileRadioMale == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every required ID has been found.
      id = R.id.editProfileSaveChangesButton;
      MaterialButton editProfileSaveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileSaveChangesButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the ConstraintLayout cast of the root
      // happens here, after all children are known to exist.
      return new EditProfileBinding((ConstraintLayout) rootView, appCompatImageView2,
          binding_appbarLayout, deleteProfileButton, editProfileDobEditText, editProfileDobInputLayout,
          editProfileEditPasswordButton, editProfileEmailEditButton, editProfileEmailTextView,
          editProfileFirstNameEditText, editProfileFirstNameTextInputLayout,
          editProfileGenderRadioGroup, editProfileHeaderConstraint, editProfileImageView,
          editProfileInsuranceConstraintContainer, editProfileInsuranceEditText,
          editProfileInsuranceImageView, editProfileInsuranceSpinner,
          editProfileInsuranceTextInputLayout, editProfileLastNameEditText,
          editProfileLastNameTextInputLayout, editProfileMailEditText, editProfileMailFrame,
          editProfileMailTextInputLayout, editProfileNameTextView, editProfilePhoneEditButton,
          editProfilePhoneEditText, editProfilePhoneFrame, editProfilePhoneTextInputLayout,
          editProfilePointsTextView, editProfileRadioFemale, editProfileRadioMale,
          editProfileSaveChangesButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This local
    // variable shares the label's spelling, but Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example id/editProfileMailFrame, so the failure names the view at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
