/*
 * Gives typed access to the views of the fragment_set_new_password layout: new and confirm
 * password fields with their input layouts, a save button, a progress frame, a terms text inside a
 * frame, an inner scroll view and an app bar. inflate produces the tree and calls bind. bind
 * resolves twelve ids in order, wraps the app bar include in its own binding, and passes all
 * references to the constructor with the root cast to CoordinatorLayout. A missing id stops
 * binding with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;

/**
 * Every field is final and assigned once, so the references stay fixed for the life of the
 * binding.
 */
public final class SetNewPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The capitalised field name matches the id R.id.ConfirmPasswordInputLayout that bind looks up.
   */
  @NonNull
  public final TextInputLayout ConfirmPasswordInputLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Built by AppBarBinding3.bind from the view with id R.id.appbar_layout.
   */
  @NonNull
  public final AppBarBinding3 appBarInclude;

  @NonNull
  public final FrameLayout changePasswordProgressFrame;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextView forgetTermsConditions;

  @NonNull
  public final FrameLayout forgetTermsConditionsFrame;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final MaterialButton passwordSaveBtn;

  /**
   * This is a ScrollView found by id inside the layout, separate from the CoordinatorLayout root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * Assigns the thirteen given references directly; the non-null guarantee comes only from bind's
   * checks.
   */
  public SetNewPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout ConfirmPasswordInputLayout,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppBarBinding3 appBarInclude,
      @NonNull FrameLayout changePasswordProgressFrame,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextView forgetTermsConditions,
      @NonNull FrameLayout forgetTermsConditionsFrame,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull MaterialButton passwordSaveBtn,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvPassword) {
    this.rootView = rootView;
    this.ConfirmPasswordInputLayout = ConfirmPasswordInputLayout;
    this.appCompatImageView = appCompatImageView;
    this.appBarInclude = appBarInclude;
    this.changePasswordProgressFrame = changePasswordProgressFrame;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.forgetTermsConditions = forgetTermsConditions;
    this.forgetTermsConditionsFrame = forgetTermsConditionsFrame;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.passwordSaveBtn = passwordSaveBtn;
    this.scrollView = scrollView;
    this.tvPassword = tvPassword;
  }

  /**
   * Returns the root that bind cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is searched for every id, and it must itself be a CoordinatorLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static SetNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first id checked, so when several views are absent, the error names this one
      // before any later id.
      id = R.id.ConfirmPasswordInputLayout;
      TextInputLayout ConfirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      // The app bar binding is created here, before the remaining nine lookups run.
      AppBarBinding3 binding_appBarInclude = AppBarBinding3.bind(appBarInclude);

      id = R.id.changePasswordProgressFrame;
      FrameLayout changePasswordProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordProgressFrame == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      // A view of the wrong class under this id throws ClassCastException at the assignment
      // instead of reaching the missing-view path.
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.forgetTermsConditions;
      TextView forgetTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (forgetTermsConditions == null) {
        break missingId;
      }

      id = R.id.forgetTermsConditionsFrame;
      FrameLayout forgetTermsConditionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (forgetTermsConditionsFrame == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordSaveBtn;
      MaterialButton passwordSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordSaveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new SetNewPasswordBinding((CoordinatorLayout) rootView, ConfirmPasswordInputLayout,
          appCompatImageView, binding_appBarInclude, changePasswordProgressFrame,
          confirmPasswordEditText, forgetTermsConditions, forgetTermsConditionsFrame,
          newPasswordEditText, newPasswordInputLayout, passwordSaveBtn, scrollView, tvPassword);
    }
    // getResourceName maps the failed id to its name; for example, a missing passwordSaveBtn gives
    // a message ending in passwordSaveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, then adds it to
   * parent when asked; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static SetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
