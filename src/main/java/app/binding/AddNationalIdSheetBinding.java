/*
 * Wraps the views of the fragment_add_national_id_sheet layout so callers reach them through typed
 * final fields instead of repeated lookups. inflate builds the view tree and hands its root to
 * bind. bind finds each required child by id and either returns a fully populated binding or
 * throws. bind can also be called directly on a root that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class AddNationalIdSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNewNumberBTN;

  @NonNull
  public final AppCompatTextView appCompatTextView16;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatEditText etNationalId;

  @NonNull
  public final FrameLayout nationalIdsLoadingFrame;

  public AddNationalIdSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNewNumberBTN, @NonNull AppCompatTextView appCompatTextView16,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatEditText etNationalId,
      @NonNull FrameLayout nationalIdsLoadingFrame) {
    this.rootView = rootView;
    this.addNewNumberBTN = addNewNumberBTN;
    this.appCompatTextView16 = appCompatTextView16;
    this.errorTextView = errorTextView;
    this.etNationalId = etNationalId;
    this.nationalIdsLoadingFrame = nationalIdsLoadingFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNationalIdSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps the returned view
    // as the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_national_id_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNationalIdSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed, and the exception below can name it.
    int id;
    missingId: {
      id = R.id.addNewNumberBTN;
      // Lookups run in field order and stop at the first miss, so later views are not searched
      // for.
      AppCompatButton addNewNumberBTN = ViewBindings.findChildViewById(rootView, id);
      if (addNewNumberBTN == null) {
        break missingId;
      }

      id = R.id.appCompatTextView16;
      AppCompatTextView appCompatTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView16 == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      AppCompatEditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.nationalIdsLoadingFrame;
      FrameLayout nationalIdsLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdsLoadingFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AddNationalIdSheetBinding((ConstraintLayout) rootView, addNewNumberBTN,
          appCompatTextView16, errorTextView, etNationalId, nationalIdsLoadingFrame);
    }
    // For example, if etNationalId is absent, id still holds R.id.etNationalId and the message
    // ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
