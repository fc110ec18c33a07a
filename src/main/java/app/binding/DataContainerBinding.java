/*
 * Binds an existing view tree whose root is a ConstraintLayout. It exposes the app bar as a nested
 * FaqToolbarBinding and the LinearLayout data container as a field. bind looks up the app bar,
 * wraps it, then finds the container, and throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class DataContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FaqToolbarBinding appBar;

  @NonNull
  public final LinearLayout dataContainer;

  public DataContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaqToolbarBinding appBar, @NonNull LinearLayout dataContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dataContainer = dataContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app-bar view is wrapped before the container lookup, so the nested bind runs even when
      // the container turns out to be absent.
      FaqToolbarBinding binding_appBar = FaqToolbarBinding.bind(appBar);

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // The root cast runs last, after both lookups succeed.
      return new DataContainerBinding((ConstraintLayout) rootView, binding_appBar, dataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
