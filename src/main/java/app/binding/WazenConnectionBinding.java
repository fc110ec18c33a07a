/*
 * Binds the views of the fragment_wazen_connection layout: three ConstraintLayout panels
 * (bleConnectingView, bleConnectionFailView and bleOffView), plus text buttons, images, two
 * DilatingDotsProgressBar views and text views. inflate loads the layout and passes the root to
 * bind, which resolves nineteen child ids one after another and stops at the first missing one. No
 * nested bindings are involved, so every field is a plain view taken straight from the layout.
 * Which panel is shown is left to callers; this class only holds the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Each field is assigned once in the constructor and never changes, so a binding stays tied to the
 * root it was built from.
 */
public final class WazenConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bleConnectingView;

  @NonNull
  public final ConstraintLayout bleConnectionFailView;

  @NonNull
  public final ConstraintLayout bleOffView;

  /**
   * cancelButton, cancelFailedViewButton, tryAgainButton and turnBleButton are typed
   * AppCompatTextView, so callers get TextView methods on them, not Button ones.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView cancelFailedViewButton;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * progress and progress2 are DilatingDotsProgressBar views from an imported library, so the
   * layout must declare that class for the cast in bind to pass.
   */
  @NonNull
  public final DilatingDotsProgressBar progress;

  @NonNull
  public final DilatingDotsProgressBar progress2;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView tryAgainButton;

  @NonNull
  public final AppCompatTextView turnBleButton;

  /**
   * The parameter order matches the order in which bind passes its found views. Swapping two
   * same-typed arguments, such as imageView2 and imageView3, would compile but store views in the
   * wrong fields.
   */
  public WazenConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bleConnectingView,
      @NonNull ConstraintLayout bleConnectionFailView, @NonNull ConstraintLayout bleOffView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView cancelFailedViewButton,
      @NonNull ConstraintLayout constraintLayout7, @NonNull AppCompatImageView exitButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView11, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull DilatingDotsProgressBar progress,
      @NonNull DilatingDotsProgressBar progress2, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView tryAgainButton, @NonNull AppCompatTextView turnBleButton) {
    this.rootView = rootView;
    this.bleConnectingView = bleConnectingView;
    this.bleConnectionFailView = bleConnectionFailView;
    this.bleOffView = bleOffView;
    this.cancelButton = cancelButton;
    this.cancelFailedViewButton = cancelFailedViewButton;
    this.constraintLayout7 = constraintLayout7;
    this.exitButton = exitButton;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.progress = progress;
    this.progress2 = progress2;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tryAgainButton = tryAgainButton;
    this.turnBleButton = turnBleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WazenConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true; in that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wazen_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after all nineteen lookups succeed, and the root passed in must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static WazenConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ble_connecting_view;
      // The generic lookup's result is cast to the local variable's type on assignment, so a view
      // with this id that is not a ConstraintLayout throws ClassCastException before the null
      // check.
      ConstraintLayout bleConnectingView = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectingView == null) {
        break missingId;
      }

      id = R.id.ble_connection_fail_view;
      ConstraintLayout bleConnectionFailView = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectionFailView == null) {
        break missingId;
      }

      id = R.id.ble_off_view;
      ConstraintLayout bleOffView = ViewBindings.findChildViewById(rootView, id);
      if (bleOffView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelFailedViewButton;
      AppCompatTextView cancelFailedViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelFailedViewButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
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

      // Ids are checked in this fixed order, with imageView11 before imageView2, so if both are
      // missing only imageView11 is reported.
      id = R.id.imageView11;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progress;
      DilatingDotsProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      DilatingDotsProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      AppCompatTextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // turnBleButton is the last id checked, so reaching the constructor call below means every
      // one of the nineteen lookups returned a view.
      id = R.id.turnBleButton;
      AppCompatTextView turnBleButton = ViewBindings.findChildViewById(rootView, id);
      if (turnBleButton == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new WazenConnectionBinding((ConstraintLayout) rootView, bleConnectingView,
          bleConnectionFailView, bleOffView, cancelButton, cancelFailedViewButton,
          constraintLayout7, exitButton, imageView, imageView1, imageView11, imageView2, imageView3,
          progress, progress2, textView, textView4, textView5, tryAgainButton, turnBleButton);
    }
    // For example, if textView4 is missing, id still holds R.id.textView4, and the exception
    // message names that resource even if later ids such as textView5 are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
