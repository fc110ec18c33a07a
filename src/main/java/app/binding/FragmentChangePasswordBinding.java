/*
 * Binds the fragment_change_password layout, whose root is a CoordinatorLayout holding an icon, an
 * app bar, a progress frame and three password fields, each paired with its TextInputLayout, plus
 * a save button and a label. inflate produces the tree and calls bind, which finds each child by
 * ID and wraps the app bar view in its own AppBarToolbarBinding. The first missing ID stops
 * binding with a NullPointerException that names it. Otherwise every reference goes to the
 * constructor, which stores it unchanged.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;
import com.jalnonix.main.utilities.DrawableEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Bound to the child with ID appCompatImageView3.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds a nested binding for the app bar rather than the raw view, so the toolbar's own children
   * are reached through appbar.
   */
  @NonNull
  public final AppBarToolbarBinding appbar;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final DrawableEditText confirmPasswordEdit;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final DrawableEditText currentPasswordEdit;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final MaterialButton savePasswordButton;

  @NonNull
  public final DrawableEditText updatePasswordEdit;

  @NonNull
  public final TextInputLayout updatePasswordLayout;

  @NonNull
  public final TextView updatePasswordText;

  /**
   * The three edit and layout pairs are passed in the order confirm, current, update, as bind
   * collects them. A caller building this directly must keep each edit text matched with its own
   * layout.
   */
  public FragmentChangePasswordBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageView icon, @NonNull AppBarToolbarBinding appbar,
      @NonNull FrameLayout progressFrame, @NonNull DrawableEditText confirmPasswordEdit,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull DrawableEditText currentPasswordEdit,
      @NonNull TextInputLayout currentPasswordLayout,
      @NonNull MaterialButton savePasswordButton,
      @NonNull DrawableEditText updatePasswordEdit, @NonNull TextInputLayout updatePasswordLayout,
      @NonNull TextView updatePasswordText) {
    this.root = root;
    this.icon = icon;
    this.appbar = appbar;
    this.progressFrame = progressFrame;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPasswordEdit = currentPasswordEdit;
    this.currentPasswordLayout = currentPasswordLayout;
    this.savePasswordButton = savePasswordButton;
    this.updatePasswordEdit = updatePasswordEdit;
    this.updatePasswordLayout = updatePasswordLayout;
    this.updatePasswordText = updatePasswordText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a CoordinatorLayout; the cast runs only once every lookup has succeeded.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each break skips the return and lands on the throw, with id still holding the lookup that
    // failed. Example: if appbarLayout is missing, the lookups for the progress frame and the
    // password fields never run.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      // Looked up as a plain View because only AppBarToolbarBinding needs to know its concrete
      // type.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the app bar's own bind shows up
      // before any later child of this layout is checked.
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      // Progress frame lookup and the lookups below match the layout IDs, which differ in form
      // from the field names (for example confirmPasswordEt or update_password_tv).
      id = R.id.changePasswordProgressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      DrawableEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordEt;
      DrawableEditText currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.currentPasswordInputLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.savePasswordBtn;
      MaterialButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.updatePasswordEt;
      DrawableEditText updatePasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordEdit == null) {
        break missingId;
      }

      id = R.id.updatePasswordInputLayout;
      TextInputLayout updatePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordLayout == null) {
        break missingId;
      }

      id = R.id.update_password_tv;
      TextView updatePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordText == null) {
        break missingId;
      }

      // binding_appbar, not the raw appbar view, goes to the constructor, which matches the type
      // of the appbar field.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, icon, binding_appbar,
          progressFrame, confirmPasswordEdit, confirmPasswordLayout, currentPasswordEdit,
          currentPasswordLayout, savePasswordButton, updatePasswordEdit, updatePasswordLayout,
          updatePasswordText);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach, so the returned view stays
    // the fragment root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching manually requires a non-null parent; a fragment that hands its container to the
    // framework would pass false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
