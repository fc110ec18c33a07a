/*
 * Gives typed access to the inflated categories screen: an included app bar, a parent container, a
 * progress frame, two RecyclerViews and a guideline. A binding comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on an existing root.
 * bind resolves each required child in a fixed order and either returns a binding with every field
 * set or throws, so no field is left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the included app bar, so that layout's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final MainAppBarBinding appBarLayout;

  /**
   * When built by bind, this is the same object as rootView, because both come from casting the
   * view that was passed in.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout categoriesFragmentParent;

  @NonNull
  public final FrameLayout categoriesProgressFrame;

  @NonNull
  public final RecyclerView categoriesScreenCards;

  @NonNull
  public final Guideline categoriesScreenDivider;

  @NonNull
  public final RecyclerView categoriesScreenSideMenu;

  public CategoriesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainAppBarBinding appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout categoriesFragmentParent,
      @NonNull FrameLayout categoriesProgressFrame, @NonNull RecyclerView categoriesScreenCards,
      @NonNull Guideline categoriesScreenDivider, @NonNull RecyclerView categoriesScreenSideMenu) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.categoriesFragmentParent = categoriesFragmentParent;
    this.categoriesProgressFrame = categoriesProgressFrame;
    this.categoriesScreenCards = categoriesScreenCards;
    this.categoriesScreenDivider = categoriesScreenDivider;
    this.categoriesScreenSideMenu = categoriesScreenSideMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View view) {
    // Each step sets id before its search, so when a break leaves the block, id still names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the views below the given root, not the root itself, and
      // returns null when no view has the ID.
      View appBarLayout = ViewBindings.findChildViewById(view, R.id.appbar_layout);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the categories views are
      // searched.
      MainAppBarBinding binding_appBarLayout = MainAppBarBinding.bind(appBarLayout);

      // The root view itself is the coordinator layout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

      id = R.id.categoriesFragmentParent;
      ConstraintLayout categoriesFragmentParent =
          ViewBindings.findChildViewById(view, R.id.categoriesFragmentParent);
      if (categoriesFragmentParent == null) {
        break missingId;
      }

      id = R.id.categoriesProgressFrame;
      FrameLayout categoriesProgressFrame =
          ViewBindings.findChildViewById(view, R.id.categoriesProgressFrame);
      if (categoriesProgressFrame == null) {
        break missingId;
      }

      id = R.id.categoriesScreenCards;
      RecyclerView categoriesScreenCards =
          ViewBindings.findChildViewById(view, R.id.categoriesScreenCards);
      if (categoriesScreenCards == null) {
        break missingId;
      }

      id = R.id.categoriesScreenDividor;
      Guideline categoriesScreenDivider =
          ViewBindings.findChildViewById(view, R.id.categoriesScreenDividor);
      if (categoriesScreenDivider == null) {
        break missingId;
      }

      id = R.id.categoriesScreenSideMenu;
      RecyclerView categoriesScreenSideMenu =
          ViewBindings.findChildViewById(view, R.id.categoriesScreenSideMenu);
      if (categoriesScreenSideMenu == null) {
        break missingId;
      }

      return new CategoriesFragmentBinding((CoordinatorLayout) view, binding_appBarLayout,
          coordinatorLayout, categoriesFragmentParent, categoriesProgressFrame,
          categoriesScreenCards, categoriesScreenDivider, categoriesScreenSideMenu);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if
    // categoriesProgressFrame is absent, the app bar and parent container have already been found,
    // id holds R.id.categoriesProgressFrame, and the message names it; the later lookups never
    // run.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // the parent still supplies layout parameters. Attaching is done by hand below, so the parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CategoriesFragmentBinding.bind(root);
  }
}
