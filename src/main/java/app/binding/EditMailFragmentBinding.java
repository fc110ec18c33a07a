/*
 * Exposes the views of an inflated fragment_edit_mail hierarchy as typed fields: an app bar
 * binding, a loading frame, three mail edit texts with their input layouts, a description text and
 * an update button. inflate creates the views and delegates to bind. bind checks each required id
 * in a fixed order and builds a nested AppBarToolbarBinding from the included app bar view. The
 * first id it does not find is turned into its resource name and thrown. Only the three-argument
 * inflate exists here, so callers must choose the parent and attach flag themselves.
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
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;
import com.jalnonix.main.utilities.DrawableEditText;

/**
 * View binding for the fragment_edit_mail layout.
 */
public final class EditMailFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Nested binding wrapping the view found under appbarLayout, so toolbar children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final DrawableEditText confirmMailEditText;

  @NonNull
  public final TextInputLayout confirmMailInputLayout;

  @NonNull
  public final TextInputEditText currentMailEditText;

  @NonNull
  public final TextInputLayout currentMailInputLayout;

  @NonNull
  public final TextView mailDescriptionText;

  @NonNull
  public final MaterialButton mailUpdateButton;

  @NonNull
  public final DrawableEditText newMailEditText;

  @NonNull
  public final TextInputLayout newMailInputLayout;

  /**
   * Stores the references unchanged; bind is the path that checks each one exists before calling
   * this.
   */
  public EditMailFragmentBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarToolbarBinding appBar, @NonNull FrameLayout loadingFrame,
      @NonNull DrawableEditText confirmMailEditText,
      @NonNull TextInputLayout confirmMailInputLayout,
      @NonNull TextInputEditText currentMailEditText,
      @NonNull TextInputLayout currentMailInputLayout, @NonNull TextView mailDescriptionText,
      @NonNull MaterialButton mailUpdateButton, @NonNull DrawableEditText newMailEditText,
      @NonNull TextInputLayout newMailInputLayout) {
    this.root = root;
    this.appBar = appBar;
    this.loadingFrame = loadingFrame;
    this.confirmMailEditText = confirmMailEditText;
    this.confirmMailInputLayout = confirmMailInputLayout;
    this.currentMailEditText = currentMailEditText;
    this.currentMailInputLayout = currentMailInputLayout;
    this.mailDescriptionText = mailDescriptionText;
    this.mailUpdateButton = mailUpdateButton;
    this.newMailEditText = newMailEditText;
    this.newMailInputLayout = newMailInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditMailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given. Attaching is done by addView rather
    // than by the inflater, so the value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_edit_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMailFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the failing id. For
    // example, if both editAccountMailLoadingFrame and editMailUpdateButton are absent, only the
    // loading frame id is reported, because checking stops at the first miss.
    missingId: {
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar is bound only after its view is confirmed present. Any lookups inside that
      // nested binding happen here, before the remaining ids of this layout are checked.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      // Lookups below search the descendants of rootView, so each id must sit somewhere beneath
      // the coordinator root rather than on the root itself.
      id = R.id.editAccountMailLoadingFrame;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.editConfirmMailTextEditText;
      DrawableEditText confirmMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmMailEditText == null) {
        break missingId;
      }

      id = R.id.editConfirmMailTextInputLayout;
      TextInputLayout confirmMailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMailInputLayout == null) {
        break missingId;
      }

      id = R.id.editCurrentMailEditText;
      TextInputEditText currentMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentMailEditText == null) {
        break missingId;
      }

      id = R.id.editCurrentMailTextInputLayout;
      TextInputLayout currentMailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentMailInputLayout == null) {
        break missingId;
      }

      id = R.id.editMailDescriptiveTextView;
      TextView mailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (mailDescriptionText == null) {
        break missingId;
      }

      id = R.id.editMailUpdateButton;
      MaterialButton mailUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (mailUpdateButton == null) {
        break missingId;
      }

      id = R.id.editNewMailEditText;
      DrawableEditText newMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMailEditText == null) {
        break missingId;
      }

      id = R.id.editNewMailTextInputLayout;
      TextInputLayout newMailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMailInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException rather than the missing-view message.
      return new EditMailFragmentBinding((CoordinatorLayout) rootView, appBar, loadingFrame,
          confirmMailEditText, confirmMailInputLayout, currentMailEditText, currentMailInputLayout,
          mailDescriptionText, mailUpdateButton, newMailEditText, newMailInputLayout);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
