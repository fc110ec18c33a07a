/*
 * Binds the badges screen layout: a ConstraintLayout root with a toolbar card, its close icon and
 * title, a description text and a RecyclerView for the list. inflate creates the layout and passes
 * its root to bind. bind looks up the five children by id in the order they appear in its body and
 * throws on the first one that is missing. Otherwise it builds an object whose final fields point
 * at those views for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class FragmentBadgesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badgesDescriptionTextView;

  /**
   * The field name follows the layout id exactly, so renaming either one breaks the lookup in
   * bind.
   */
  @NonNull
  public final RecyclerView badgesListRecylcer;

  @NonNull
  public final MaterialCardView badgesToolbar;

  @NonNull
  public final AppCompatImageView badgesToolbarCloseIcon;

  @NonNull
  public final TextView badgesToolbarTitleTextView;

  public FragmentBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgesDescriptionTextView, @NonNull RecyclerView badgesListRecylcer,
      @NonNull MaterialCardView badgesToolbar, @NonNull AppCompatImageView badgesToolbarCloseIcon,
      @NonNull TextView badgesToolbarTitleTextView) {
    this.rootView = rootView;
    this.badgesDescriptionTextView = badgesDescriptionTextView;
    this.badgesListRecylcer = badgesListRecylcer;
    this.badgesToolbar = badgesToolbar;
    this.badgesToolbarCloseIcon = badgesToolbarCloseIcon;
    this.badgesToolbarTitleTextView = badgesToolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the layout root
    // itself. parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_badges, parent, false);
    // A null parent combined with attachToParent set to true fails here, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // both the close icon and the title are absent, the exception names badgesToolbarCloseIcon.
      id = R.id.badgesDescriptionTextView;
      TextView badgesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.badgesListRecylcer;
      RecyclerView badgesListRecylcer = ViewBindings.findChildViewById(rootView, id);
      if (badgesListRecylcer == null) {
        break missingId;
      }

      id = R.id.badgesToolbar;
      MaterialCardView badgesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (badgesToolbar == null) {
        break missingId;
      }

      id = R.id.badgesToolbarCloseIcon;
      AppCompatImageView badgesToolbarCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgesToolbarCloseIcon == null) {
        break missingId;
      }

      id = R.id.badgesToolbarTitleTextView;
      TextView badgesToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgesToolbarTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied view is not a
      // ConstraintLayout.
      return new FragmentBadgesBinding((ConstraintLayout) rootView, badgesDescriptionTextView,
          badgesListRecylcer, badgesToolbar, badgesToolbarCloseIcon, badgesToolbarTitleTextView);
    }
    // Only a break reaches this line, so id holds the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
