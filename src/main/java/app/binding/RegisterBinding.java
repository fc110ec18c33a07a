/*
 * Gives typed references to every view in the fragment_register layout, including edit texts with
 * their input layouts, a country spinner, a consent checkbox and a progress frame. inflate builds
 * R.layout.fragment_register and hands the result to bind, and bind can also be called directly on
 * an existing tree. bind checks the 26 required ids one after another, starting with
 * appbar_layout, which it wraps in an AppBarToolbarBinding. Only after the last check does it call
 * the constructor. The first id that cannot be found stops the work and is reported by name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;
import com.jalnonix.main.presentation.widgets.PhoneNumberTextInputLayout;

/**
 * All fields are public final and set once. An instance from bind has each one filled, because the
 * constructor is reached only after the last lookup succeeds.
 */
public final class RegisterBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the app bar, built from the view with id appbar_layout rather than stored
   * as that view itself.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final AppCompatCheckBox consentCheckBox;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * Each text entry is held twice. The TextInputEditText and its TextInputLayout come from
   * separate ids, and bind looks both up from the root without checking that one sits inside the
   * other.
   */
  @NonNull
  public final TextInputEditText registerConfirmMailEditText;

  @NonNull
  public final TextInputLayout registerConfirmMailTextInputLayout;

  @NonNull
  public final ConstraintLayout registerCountryConstraintContainer;

  @NonNull
  public final TextInputEditText registerCountryEditText;

  @NonNull
  public final AppCompatImageView registerCountryImageView;

  @NonNull
  public final AppCompatSpinner registerCountrySpinner;

  @NonNull
  public final TextInputLayout registerCountryTextInputLayout;

  @NonNull
  public final TextInputEditText registerFirstNameEditText;

  @NonNull
  public final TextInputLayout registerFirstNameTextInputLayout;

  @NonNull
  public final TextInputEditText registerLastNameEditText;

  @NonNull
  public final TextInputLayout registerLastNameTextInputLayout;

  @NonNull
  public final TextInputEditText registerMailEditText;

  @NonNull
  public final TextInputLayout registerMailTextInputLayout;

  @NonNull
  public final TextInputEditText registerMobileEditText;

  /**
   * Typed as PhoneNumberTextInputLayout, so the view with this id must be that class; a plain
   * TextInputLayout there makes bind fail with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final PhoneNumberTextInputLayout registerMobileTextInputLayout;

  @NonNull
  public final TextInputEditText registerPasswordEditText;

  @NonNull
  public final TextInputLayout registerPasswordTextInputLayout;

  @NonNull
  public final FrameLayout registerProgressFrame;

  @NonNull
  public final TextView registerTermsAndConditions;

  @NonNull
  public final ConstraintLayout registerTermsConstraint;

  @NonNull
  public final FrameLayout registerWebContainer;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final AppCompatTextView tvConsent;

  /**
   * Assigns all 27 arguments without checks, so code that calls it directly must supply non-null
   * views itself.
   */
  public RegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull AppCompatCheckBox consentCheckBox,
      @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText registerConfirmMailEditText,
      @NonNull TextInputLayout registerConfirmMailTextInputLayout,
      @NonNull ConstraintLayout registerCountryConstraintContainer,
      @NonNull TextInputEditText registerCountryEditText,
      @NonNull AppCompatImageView registerCountryImageView,
      @NonNull AppCompatSpinner registerCountrySpinner,
      @NonNull TextInputLayout registerCountryTextInputLayout,
      @NonNull TextInputEditText registerFirstNameEditText,
      @NonNull TextInputLayout registerFirstNameTextInputLayout,
      @NonNull TextInputEditText registerLastNameEditText,
      @NonNull TextInputLayout registerLastNameTextInputLayout,
      @NonNull TextInputEditText registerMailEditText,
      @NonNull TextInputLayout registerMailTextInputLayout,
      @NonNull TextInputEditText registerMobileEditText,
      @NonNull PhoneNumberTextInputLayout registerMobileTextInputLayout,
      @NonNull TextInputEditText registerPasswordEditText,
      @NonNull TextInputLayout registerPasswordTextInputLayout,
      @NonNull FrameLayout registerProgressFrame, @NonNull TextView registerTermsAndConditions,
      @NonNull ConstraintLayout registerTermsConstraint,
      @NonNull FrameLayout registerWebContainer, @NonNull ScrollView scrollView3,
      @NonNull AppCompatTextView tvConsent) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.consentCheckBox = consentCheckBox;
    this.registerButton = registerButton;
    this.registerConfirmMailEditText = registerConfirmMailEditText;
    this.registerConfirmMailTextInputLayout = registerConfirmMailTextInputLayout;
    this.registerCountryConstraintContainer = registerCountryConstraintContainer;
    this.registerCountryEditText = registerCountryEditText;
    this.registerCountryImageView = registerCountryImageView;
    this.registerCountrySpinner = registerCountrySpinner;
    this.registerCountryTextInputLayout = registerCountryTextInputLayout;
    this.registerFirstNameEditText = registerFirstNameEditText;
    this.registerFirstNameTextInputLayout = registerFirstNameTextInputLayout;
    this.registerLastNameEditText = registerLastNameEditText;
    this.registerLastNameTextInputLayout = registerLastNameTextInputLayout;
    this.registerMailEditText = registerMailEditText;
    this.registerMailTextInputLayout = registerMailTextInputLayout;
    this.registerMobileEditText = registerMobileEditText;
    this.registerMobileTextInputLayout = registerMobileTextInputLayout;
    this.registerPasswordEditText = registerPasswordEditText;
    this.registerPasswordTextInputLayout = registerPasswordTextInputLayout;
    this.registerProgressFrame = registerProgressFrame;
    this.registerTermsAndConditions = registerTermsAndConditions;
    this.registerTermsConstraint = registerTermsConstraint;
    this.registerWebContainer = registerWebContainer;
    this.scrollView3 = scrollView3;
    this.tvConsent = tvConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView unchanged, so each call gives the same view.
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params. attachToRoot is always false here,
    // so the code below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Holds the id under test; its value at a break is what the error path reports.
    int id;
    // Block labeled missingId: each null result breaks out of it, skipping all later lookups and
    // the return.
    missingId: {
      // appbar_layout is checked first here, so a layout missing it reports that id even if other
      // views are also absent.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // AppBarToolbarBinding.bind runs immediately on the found view, before any of the other 25
      // ids are checked.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.consentCheckBox;
      AppCompatCheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerConfirmMailEditText;
      TextInputEditText registerConfirmMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmMailEditText == null) {
        break missingId;
      }

      id = R.id.registerConfirmMailTextInputLayout;
      TextInputLayout registerConfirmMailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmMailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerCountryConstraintContainer;
      ConstraintLayout registerCountryConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryConstraintContainer == null) {
        break missingId;
      }

      id = R.id.registerCountryEditText;
      TextInputEditText registerCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryEditText == null) {
        break missingId;
      }

      id = R.id.registerCountryImageView;
      AppCompatImageView registerCountryImageView = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryImageView == null) {
        break missingId;
      }

      id = R.id.registerCountrySpinner;
      AppCompatSpinner registerCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (registerCountrySpinner == null) {
        break missingId;
      }

      id = R.id.registerCountryTextInputLayout;
      TextInputLayout registerCountryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerFirstNameEditText;
      TextInputEditText registerFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.registerFirstNameTextInputLayout;
      TextInputLayout registerFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerLastNameEditText;
      TextInputEditText registerLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerLastNameEditText == null) {
        break missingId;
      }

      id = R.id.registerLastNameTextInputLayout;
      TextInputLayout registerLastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerMailEditText;
      TextInputEditText registerMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerMailEditText == null) {
        break missingId;
      }

      id = R.id.registerMailTextInputLayout;
      TextInputLayout registerMailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerMailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerMobileEditText;
      TextInputEditText registerMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileEditText == null) {
        break missingId;
      }

      id = R.id.registerMobileTextInputLayout;
      // findChildViewById has a generic return type, so the cast to PhoneNumberTextInputLayout
      // happens at this assignment.
      PhoneNumberTextInputLayout registerMobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerPasswordEditText;
      TextInputEditText registerPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEditText == null) {
        break missingId;
      }

      id = R.id.registerPasswordTextInputLayout;
      TextInputLayout registerPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerProgressFrame;
      FrameLayout registerProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (registerProgressFrame == null) {
        break missingId;
      }

      id = R.id.registerTermsAndConditions;
      TextView registerTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (registerTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.registerTermsConstraint;
      ConstraintLayout registerTermsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (registerTermsConstraint == null) {
        break missingId;
      }

      id = R.id.registerWebContainer;
      FrameLayout registerWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerWebContainer == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      AppCompatTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      // Reached only after all 26 lookups pass. The cast of rootView to ConstraintLayout throws
      // ClassCastException if bind was given a root of another type.
      return new RegisterBinding((ConstraintLayout) rootView, binding_appbarLayout, consentCheckBox,
          registerButton, registerConfirmMailEditText, registerConfirmMailTextInputLayout,
          registerCountryConstraintContainer, registerCountryEditText, registerCountryImageView,
          registerCountrySpinner, registerCountryTextInputLayout, registerFirstNameEditText,
          registerFirstNameTextInputLayout, registerLastNameEditText, registerLastNameTextInputLayout,
          registerMailEditText, registerMailTextInputLayout, registerMobileEditText,
          registerMobileTextInputLayout, registerPasswordEditText, registerPasswordTextInputLayout,
          registerProgressFrame, registerTermsAndConditions, registerTermsConstraint,
          registerWebContainer, scrollView3, tvConsent);
    }
    // Example: with registerWebContainer absent, the search stops at that id after 23 successful
    // lookups, and scrollView3 and tvConsent are never checked. getResourceName returns the
    // package:id/registerWebContainer form, so the message carries the id's name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
