/*
 * Binds the access-code screen's layout to typed fields, so callers can reach its views without
 * repeated lookups. A caller either calls inflate to build the view tree from the layout resource,
 * or calls bind when a tree already exists. Both paths end in bind, which finds each required view
 * by id under the root, binds the included app bar through its own binding class, and passes
 * everything to the constructor. If any id is not found, bind stops at the first one and throws,
 * so an instance returned by bind has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;
import com.jalnonix.main.presentation.widgets.OtpEditText;

/**
 * Holds only final view references and no other state, so an instance stays valid as long as the
 * view tree it was built from. A new tree needs a new binding.
 */
public final class FragmentCompleteProfileAccessCodeBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * The binding field to view R.id.{@code accessCodeBgImageView}.
   */
  @NonNull
  public final AppCompatImageView accessCodeBgImageView;

  /**
   * The binding field to view R.id.{@code accessCodeDescriptionTextView}.
   */
  @NonNull
  public final TextView accessCodeDescriptionTextView;

  /**
   * The binding field to view R.id.{@code accessCodeDigit1}.
   */
  @NonNull
  public final EditText accessCodeDigit1;

  /**
   * The binding field to view R.id.{@code accessCodeDigit2}.
   */
  @NonNull
  public final EditText accessCodeDigit2;

  /**
   * The binding field to view R.id.{@code accessCodeDigit3}.
   */
  @NonNull
  public final EditText accessCodeDigit3;

  /**
   * The binding field to view R.id.{@code accessCodeDigit4}.
   */
  @NonNull
  public final EditText accessCodeDigit4;

  /**
   * The binding field to view R.id.{@code accessCodeDigit5}.
   */
  @NonNull
  public final EditText accessCodeDigit5;

  /**
   * The binding field to view R.id.{@code accessCodeDigit6}.
   */
  @NonNull
  public final EditText accessCodeDigit6;

  /**
   * The binding field to view R.id.{@code accessCodeDigitsContainer}.
   */
  @NonNull
  public final LinearLayout accessCodeDigitsContainer;

  /**
   * The binding field to view R.id.{@code accessCodeEnterCodeTextView}.
   */
  @NonNull
  public final TextView accessCodeEnterCodeTextView;

  /**
   * The binding field to view R.id.{@code accessCodeLoadingFrame}.
   */
  @NonNull
  public final FrameLayout accessCodeLoadingFrame;

  /**
   * The binding field to view R.id.{@code accessCodeResendVerifyCodeTextView}.
   */
  @NonNull
  public final TextView accessCodeResendVerifyCodeTextView;

  /**
   * The binding field to view R.id.{@code accessCodeTermsConditions}.
   */
  @NonNull
  public final TextView accessCodeTermsConditions;

  /**
   * The binding field to view R.id.{@code accessCodeTermsConditionsFrame}.
   */
  @NonNull
  public final FrameLayout accessCodeTermsConditionsFrame;

  /**
   * The binding field to view R.id.{@code accessCodeToNumberTextView}.
   */
  @NonNull
  public final TextView accessCodeToNumberTextView;

  /**
   * The binding field to view R.id.{@code accessCodeVerifyBtn}.
   */
  @NonNull
  public final MaterialButton accessCodeVerifyBtn;

  /**
   * The binding field to view R.id.{@code appbar_layout}.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  /**
   * The binding field to view R.id.{@code imageView2}.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * The binding field to view R.id.{@code otpEt}.
   */
  @NonNull
  public final OtpEditText otpEt;

  public FragmentCompleteProfileAccessCodeBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageView accessCodeBgImageView,
      @NonNull TextView accessCodeDescriptionTextView, @NonNull EditText accessCodeDigit1,
      @NonNull EditText accessCodeDigit2, @NonNull EditText accessCodeDigit3,
      @NonNull EditText accessCodeDigit4, @NonNull EditText accessCodeDigit5,
      @NonNull EditText accessCodeDigit6, @NonNull LinearLayout accessCodeDigitsContainer,
      @NonNull TextView accessCodeEnterCodeTextView, @NonNull FrameLayout accessCodeLoadingFrame,
      @NonNull TextView accessCodeResendVerifyCodeTextView,
      @NonNull TextView accessCodeTermsConditions,
      @NonNull FrameLayout accessCodeTermsConditionsFrame,
      @NonNull TextView accessCodeToNumberTextView, @NonNull MaterialButton accessCodeVerifyBtn,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull AppCompatImageView imageView2,
      @NonNull OtpEditText otpEt) {
    // Each field is assigned exactly once here, because every field is final.
    this.root = root;
    this.accessCodeBgImageView = accessCodeBgImageView;
    this.accessCodeDescriptionTextView = accessCodeDescriptionTextView;
    this.accessCodeDigit1 = accessCodeDigit1;
    this.accessCodeDigit2 = accessCodeDigit2;
    this.accessCodeDigit3 = accessCodeDigit3;
    this.accessCodeDigit4 = accessCodeDigit4;
    this.accessCodeDigit5 = accessCodeDigit5;
    this.accessCodeDigit6 = accessCodeDigit6;
    this.accessCodeDigitsContainer = accessCodeDigitsContainer;
    this.accessCodeEnterCodeTextView = accessCodeEnterCodeTextView;
    this.accessCodeLoadingFrame = accessCodeLoadingFrame;
    this.accessCodeResendVerifyCodeTextView = accessCodeResendVerifyCodeTextView;
    this.accessCodeTermsConditions = accessCodeTermsConditions;
    this.accessCodeTermsConditionsFrame = accessCodeTermsConditionsFrame;
    this.accessCodeToNumberTextView = accessCodeToNumberTextView;
    this.accessCodeVerifyBtn = accessCodeVerifyBtn;
    this.appbarLayout = appbarLayout;
    this.imageView2 = imageView2;
    this.otpEt = otpEt;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its rootView, which is the view a fragment
   * would hand back as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Builds a new view tree and its binding in one call. The parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentCompleteProfileAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the call returns the layout's own root
    // rather than the parent, which bind needs. The parent is still passed so the root's layout
    // parameters are resolved against it.
    View root = inflater.inflate(R.layout.fragment_complete_profile_accesscode, parent, false);
    // When this flag is true, the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      // Attaching happens before bind, so the binding's root is already in the parent when it is
      // returned.
      parent.addView(root);
    }
    // The lookups and the check for missing views are left to bind, so inflate and direct binding
    // fail in the same way.
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root must be a CoordinatorLayout holding all nineteen ids below.
   * The lookups run in a fixed order, and the first id that is absent ends the method with an
   * exception.
   */
  @NonNull
  public static FragmentCompleteProfileAccessCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when a view is missing. At that point id still holds the id that was
    // last tried.
    missingId: {
      // The lookup order sets which id is reported when several are absent: for example, if both
      // digit views 2 and 5 are missing, only digit 2 is named.
      id = R.id.accessCodeBgImageView;
      AppCompatImageView accessCodeBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeBgImageView == null) {
        break missingId;
      }

      id = R.id.accessCodeDescriptionTextView;
      TextView accessCodeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit1;
      EditText accessCodeDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit1 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit2;
      EditText accessCodeDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit2 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit3;
      EditText accessCodeDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit3 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit4;
      EditText accessCodeDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit4 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit5;
      EditText accessCodeDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit5 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigit6;
      EditText accessCodeDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigit6 == null) {
        break missingId;
      }

      id = R.id.accessCodeDigitsContainer;
      LinearLayout accessCodeDigitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeDigitsContainer == null) {
        break missingId;
      }

      id = R.id.accessCodeEnterCodeTextView;
      TextView accessCodeEnterCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeEnterCodeTextView == null) {
        break missingId;
      }

      id = R.id.accessCodeLoadingFrame;
      FrameLayout accessCodeLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeLoadingFrame == null) {
        break missingId;
      }

      id = R.id.accessCodeResendVerifyCodeTextView;
      TextView accessCodeResendVerifyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeResendVerifyCodeTextView == null) {
        break missingId;
      }

      id = R.id.accessCodeTermsConditions;
      TextView accessCodeTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTermsConditions == null) {
        break missingId;
      }

      id = R.id.accessCodeTermsConditionsFrame;
      FrameLayout accessCodeTermsConditionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTermsConditionsFrame == null) {
        break missingId;
      }

      id = R.id.accessCodeToNumberTextView;
      TextView accessCodeToNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeToNumberTextView == null) {
        break missingId;
      }

      id = R.id.accessCodeVerifyBtn;
      MaterialButton accessCodeVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeVerifyBtn == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // Looked up as a plain View because the included app bar has a binding of its own, which
      // receives this view as its root.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Delegates to the app bar's own bind, so any lookups or failures inside the included layout
      // happen at this step, before imageView2 is tried.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.otpEt;
      OtpEditText otpEt = ViewBindings.findChildViewById(rootView, id);
      if (otpEt == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a CoordinatorLayout; a different root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentCompleteProfileAccessCodeBinding((CoordinatorLayout) rootView,
          accessCodeBgImageView, accessCodeDescriptionTextView, accessCodeDigit1, accessCodeDigit2,
          accessCodeDigit3, accessCodeDigit4, accessCodeDigit5, accessCodeDigit6,
          accessCodeDigitsContainer, accessCodeEnterCodeTextView, accessCodeLoadingFrame,
          accessCodeResendVerifyCodeTextView, accessCodeTermsConditions,
          accessCodeTermsConditionsFrame, accessCodeToNumberTextView, accessCodeVerifyBtn,
          binding_appbarLayout, imageView2, otpEt);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so the caller learns which view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
