/*
 * Binds the views of a search filters screen: a LinearLayout, two MaterialButtons, an image
 * button, a title TextView, a nested ConstraintLayout and a RecyclerView under a ConstraintLayout
 * root. Only bind is offered, so callers must inflate the tree themselves and pass its root. bind
 * finds all seven children by ID or throws, naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/** A view binding for the search filters screen. */
public final class SearchFiltersBinding implements ViewBinding {
  /**
   * Set from the constructor's rootView parameter and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageButton navBackButton;

  @NonNull
  public final TextView navTitle;

  /**
   * A second ConstraintLayout besides the root, found by searchFilterTitleConstraint.
   */
  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final RecyclerView filtersRecycler;

  /**
   * Stores the given views as they are; bind is the path that checks each one was found.
   */
  public SearchFiltersBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton clearAllButton, @NonNull AppCompatImageButton navBackButton,
      @NonNull TextView navTitle, @NonNull ConstraintLayout titleConstraint,
      @NonNull RecyclerView filtersRecycler) {
    this.root = rootView;
    this.bottomButtons = bottomButtons;
    this.applyButton = applyButton;
    this.clearAllButton = clearAllButton;
    this.navBackButton = navBackButton;
    this.navTitle = navTitle;
    this.titleConstraint = titleConstraint;
    this.filtersRecycler = filtersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFiltersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it holds the first missing ID. For
    // example, it holds searchFilterApply when the apply button is absent but the button row
    // exists.
    int id;
    missingId: {
      id = R.id.searchBottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.searchFilterApply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.searchFilterClearAll;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.searchFilterNavBackButton;
      AppCompatImageButton navBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.searchFilterNavTitle;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.searchFilterTitleConstraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.searchNavFiltersRecycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      // The cast throws a class cast error if the passed root is not a ConstraintLayout, even when
      // all seven children were found.
      return new SearchFiltersBinding((ConstraintLayout) rootView, bottomButtons, applyButton,
          clearAllButton, navBackButton, navTitle, titleConstraint, filtersRecycler);
    }
    // getResourceName resolves the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
