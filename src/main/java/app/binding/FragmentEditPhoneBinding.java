/*
 * Resolves the views of a phone-number editing screen into typed final fields, including a nested
 * binding for an included toolbar. The three-argument inflate creates the hierarchy and calls
 * bind. bind locates each child by id, builds the toolbar binding from its included view, and then
 * calls the constructor. If any required view is absent, bind throws a NullPointerException
 * carrying that view's resource name instead of returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalnonix.main.R;
import com.jalnonix.main.presentation.widgets.PhoneNumberTextInputLayout;

public final class FragmentEditPhoneBinding implements ViewBinding {
  /**
   * The root view of the screen, cast to CoordinatorLayout in bind and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view. It is built from the included toolbar's root, so that
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final TextInputEditText editMobileCurrentEditText;

  @NonNull
  public final TextView editPhoneDescriptiveTextView;

  @NonNull
  public final FrameLayout editPhoneFrame;

  @NonNull
  public final FrameLayout editPhoneLoadingFrame;

  @NonNull
  public final TextInputEditText editPhoneNewEditText;

  @NonNull
  public final PhoneNumberTextInputLayout editPhoneNewTextInputLayout;

  /**
   * Both phone layouts share the same custom layout type, so swapping their constructor arguments
   * still compiles.
   */
  @NonNull
  public final PhoneNumberTextInputLayout editPhoneNumberCurrentTextInputLayout;

  @NonNull
  public final MaterialButton editPhoneUpdateButton;

  /**
   * Takes all ten references positionally with no checks. Several neighbouring parameters share a
   * type, so argument order must follow the field order exactly.
   */
  public FragmentEditPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull TextInputEditText editMobileCurrentEditText,
      @NonNull TextView editPhoneDescriptiveTextView, @NonNull FrameLayout editPhoneFrame,
      @NonNull FrameLayout editPhoneLoadingFrame, @NonNull TextInputEditText editPhoneNewEditText,
      @NonNull PhoneNumberTextInputLayout editPhoneNewTextInputLayout,
      @NonNull PhoneNumberTextInputLayout editPhoneNumberCurrentTextInputLayout,
      @NonNull MaterialButton editPhoneUpdateButton) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.editMobileCurrentEditText = editMobileCurrentEditText;
    this.editPhoneDescriptiveTextView = editPhoneDescriptiveTextView;
    this.editPhoneFrame = editPhoneFrame;
    this.editPhoneLoadingFrame = editPhoneLoadingFrame;
    this.editPhoneNewEditText = editPhoneNewEditText;
    this.editPhoneNewTextInputLayout = editPhoneNewTextInputLayout;
    this.editPhoneNumberCurrentTextInputLayout = editPhoneNumberCurrentTextInputLayout;
    this.editPhoneUpdateButton = editPhoneUpdateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, which is what bind
    // expects. The parent is still used for layout params when present.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can name it.
    int id;
    // Lookups run in the order written and stop at the first absent view. The order only decides
    // which missing id gets reported when several are absent.
    missingId: {
      id = R.id.appbar_layout;
      // Fetched as a plain View because only its id is known here. Its subtree is interpreted by
      // AppBarToolbarBinding.bind on the next step.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the remaining lookups, so
      // the toolbar's own children are resolved first.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.editMobileCurrentEditText;
      TextInputEditText editMobileCurrentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMobileCurrentEditText == null) {
        break missingId;
      }

      id = R.id.editPhoneDescriptiveTextView;
      TextView editPhoneDescriptiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneDescriptiveTextView == null) {
        break missingId;
      }

      id = R.id.editPhoneFrame;
      FrameLayout editPhoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneFrame == null) {
        break missingId;
      }

      id = R.id.editPhoneLoadingFrame;
      FrameLayout editPhoneLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneLoadingFrame == null) {
        break missingId;
      }

      id = R.id.editPhoneNewEditText;
      TextInputEditText editPhoneNewEditText = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNewEditText == null) {
        break missingId;
      }

      id = R.id.editPhoneNewTextInputLayout;
      // The lookup is inferred to the declared custom type. A layout that uses a different class
      // under this id fails with a ClassCastException rather than returning null.
      PhoneNumberTextInputLayout editPhoneNewTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNewTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editPhoneNumberCurrentTextInputLayout;
      PhoneNumberTextInputLayout editPhoneNumberCurrentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberCurrentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editPhoneUpdateButton;
      MaterialButton editPhoneUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneUpdateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, and it is reached only after
      // all nine lookups succeed.
      return new FragmentEditPhoneBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          editMobileCurrentEditText, editPhoneDescriptiveTextView, editPhoneFrame,
          editPhoneLoadingFrame, editPhoneNewEditText, editPhoneNewTextInputLayout,
          editPhoneNumberCurrentTextInputLayout, editPhoneUpdateButton);
    }
    // Converts the last attempted id into its resource name, so the exception identifies the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
