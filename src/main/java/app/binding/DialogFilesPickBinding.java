/*
 * Holds typed references to the views of a file-pick dialog: a cancel button, a hint text, three
 * pick text views, two separators and their containers. bind resolves eight ids in a fixed order
 * and stops at the first one that is missing, throwing with that id's resource name. Both inflate
 * overloads route the inflated root through bind, and the one-argument form builds a tree that is
 * not attached to any parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * <p>A view binding class for the layout file {@code /res/layout/dialog_files_pick.xml}.</p>
 */
public final class DialogFilesPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Looked up by R.id.constraintLayout16, so a search for the field name will not find the layout
   * entry.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView pickFromCamera;

  @NonNull
  public final TextView pickFromGallery;

  @NonNull
  public final TextView pickFromStorage;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  public DialogFilesPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout buttonContainer,
      @NonNull AppCompatTextView hintText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView pickFromCamera, @NonNull TextView pickFromGallery,
      @NonNull TextView pickFromStorage, @NonNull View separatorView1,
      @NonNull View separatorView2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.buttonContainer = buttonContainer;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.pickFromCamera = pickFromCamera;
    this.pickFromGallery = pickFromGallery;
    this.pickFromStorage = pickFromStorage;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attach false, so addView is never reached and the root comes back
   * unattached; with no parent, the inflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static DialogFilesPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false makes the inflater return the layout root, which bind casts, instead of parent;
   * attaching is then done here by hand, and attachToParent true requires a non-null parent or
   * addView throws.
   */
  @NonNull
  public static DialogFilesPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_files_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilesPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialogHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast happens midway through the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException before the pick views are searched, while a missing cancelBtn,
      // constraintLayout16 or dialogHintText is still reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.pickFromCamera;
      TextView pickFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (pickFromCamera == null) {
        break missingId;
      }

      id = R.id.pickFromGallery;
      TextView pickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGallery == null) {
        break missingId;
      }

      id = R.id.pickFromStorage;
      TextView pickFromStorage = ViewBindings.findChildViewById(rootView, id);
      if (pickFromStorage == null) {
        break missingId;
      }

      id = R.id.separatorView_1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView_2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogFilesPickBinding((ConstraintLayout) rootView, cancelButton, buttonContainer,
          hintText, contentLayout, pickFromCamera, pickFromGallery, pickFromStorage, separatorView1,
          separatorView2);
    }
    // Reported in package:type/entry form, such as "com.jalnonix.main:id/cancelBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
