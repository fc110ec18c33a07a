/*
 * Exposes the filter text view of the filter item layout after confirming it exists under a
 * ConstraintLayout root. inflate builds the view tree and bind checks it, so both creation paths
 * end in the same lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binding for item_lanvelor_filter, with one required text view.
 */
public final class LanvelorFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTextView;

  public LanvelorFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTextView) {
    this.rootView = rootView;
    this.filterTextView = filterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvelorFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters, and
    // the row is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvelorFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root, which bind needs.
    View root = inflater.inflate(R.layout.item_lanvelor_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvelorFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, any failure here reports lanvelorFilterTextView. The root is cast only
    // after that lookup succeeds.
    missingId: {
      id = R.id.lanvelorFilterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      return new LanvelorFilterItemBinding((ConstraintLayout) rootView, filterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
