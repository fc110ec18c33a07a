/*
 * Gives typed access to the views of the fragment_details_club layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and hands it to bind. bind looks up six required
 * children in a fixed order, binds the nested toolbar through AppBarToolbarBinding, and passes
 * everything to the constructor. A missing child ends the lookup with a NullPointerException that
 * names that child's resource.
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

import com.jalnonix.main.R;

public final class JoinClubBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView joinClubDescriptionTextView;

  /**
   * Typed as plain View, so this id may sit on any kind of view without causing a cast failure in
   * bind.
   */
  @NonNull
  public final View joinClubTitleContainer;

  @NonNull
  public final TextView joinClubTitleTextView;

  @NonNull
  public final FrameLayout joinClubWebFrame;

  @NonNull
  public final AppCompatImageView joinedClubBackdropImage;

  /**
   * A nested binding for the included toolbar layout, not a view, built from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final AppBarToolbarBinding toolbar;

  public JoinClubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView joinClubDescriptionTextView, @NonNull View joinClubTitleContainer,
      @NonNull TextView joinClubTitleTextView, @NonNull FrameLayout joinClubWebFrame,
      @NonNull AppCompatImageView joinedClubBackdropImage, @NonNull AppBarToolbarBinding toolbar) {
    this.rootView = rootView;
    this.joinClubDescriptionTextView = joinClubDescriptionTextView;
    this.joinClubTitleContainer = joinClubTitleContainer;
    this.joinClubTitleTextView = joinClubTitleTextView;
    this.joinClubWebFrame = joinClubWebFrame;
    this.joinedClubBackdropImage = joinedClubBackdropImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // Attaching is done by hand below so that bind always receives the inflated root; inflate with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_details_club, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinClubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.joinClubDescriptionTextView;
      TextView joinClubDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinClubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.joinClubTitleContainer;
      View joinClubTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinClubTitleContainer == null) {
        break missingId;
      }

      id = R.id.joinClubTitleTextView;
      TextView joinClubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinClubTitleTextView == null) {
        break missingId;
      }

      id = R.id.joinClubWebFrame;
      FrameLayout joinClubWebFrame = ViewBindings.findChildViewById(rootView, id);
      if (joinClubWebFrame == null) {
        break missingId;
      }

      id = R.id.joinedClubBackdropImage;
      AppCompatImageView joinedClubBackdropImage = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubBackdropImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside the toolbar binding propagates from here, after all six direct
      // lookups have already succeeded.
      AppBarToolbarBinding binding_toolbar = AppBarToolbarBinding.bind(toolbar);

      return new JoinClubBinding((CoordinatorLayout) rootView, joinClubDescriptionTextView,
          joinClubTitleContainer, joinClubTitleTextView, joinClubWebFrame, joinedClubBackdropImage,
          binding_toolbar);
    }
    // id still holds the last value assigned before the break. For example, if both
    // joinClubTitleTextView and joinClubWebFrame are missing, the message names only the title
    // text view, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
