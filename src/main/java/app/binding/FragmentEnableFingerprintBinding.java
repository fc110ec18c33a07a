/*
 * Binds the fragment_enable_fingerprint layout: two image views, four text views, a MaterialButton
 * and a FrameLayout, held under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind. bind checks the eight children in a fixed order and returns the binding only when all are
 * present; otherwise it throws with the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/** A view binding pointing to layout file "fragment_enable_fingerprint.xml". */
public final class FragmentEnableFingerprintBinding implements ViewBinding {
  /** The root view of layout file "fragment_enable_fingerprint.xml". */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under the ID appCompatImageView, unlike the logo field, which uses the logo ID.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView easyPasswordText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final FrameLayout termsFrame;

  @NonNull
  public final TextView fingerprintText;

  @NonNull
  public final AppCompatImageView logo;

  public FragmentEnableFingerprintBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconImage,
      @NonNull TextView easyPasswordText,
      @NonNull MaterialButton nextButton,
      @NonNull TextView skipText,
      @NonNull TextView termsText,
      @NonNull FrameLayout termsFrame,
      @NonNull TextView fingerprintText,
      @NonNull AppCompatImageView logo) {
    this.root = root;
    this.iconImage = iconImage;
    this.easyPasswordText = easyPasswordText;
    this.nextButton = nextButton;
    this.skipText = skipText;
    this.termsText = termsText;
    this.termsFrame = termsFrame;
    this.fingerprintText = fingerprintText;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEnableFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout root that
    // bind expects. When attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_enable_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableFingerprintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is always
    // assigned before its lookup, so it names the failing view.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_easy_password_text;
      TextView easyPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (easyPasswordText == null) {
        break missingId;
      }

      id = R.id.fingerprintNextBtn;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.fingerprintSkipTextView;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.fingerprintTermsConditions;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Field names do not match resource IDs here: termsFrame is looked up by
      // fingerprintTermsConditionsFrame, so any change to that layout ID must be mirrored in this
      // line.
      id = R.id.fingerprintTermsConditionsFrame;
      FrameLayout termsFrame = ViewBindings.findChildViewById(rootView, id);
      if (termsFrame == null) {
        break missingId;
      }

      id = R.id.fingerprint_with_fingerprint_text;
      TextView fingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintText == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all nine constructor arguments are non-null.
      // The root cast fails if the layout root is not a ConstraintLayout.
      return new FragmentEnableFingerprintBinding((ConstraintLayout) rootView, iconImage,
          easyPasswordText, nextButton, skipText, termsText, termsFrame, fingerprintText, logo);
    }
    // Reached only after a break. The thrown NullPointerException carries the missing view's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
