/*
 * Gives typed access to the fragment_search hierarchy, whose DrawerLayout root holds a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar, a NavigationView, text views, a button and
 * three included layouts. inflate creates the tree and passes its root to bind. bind looks up each
 * child by ID in order and wraps each include in its own binding as soon as it is found. The
 * instance is built only when every lookup succeeds; the first missing ID aborts with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.jalnonix.main.R;

/**
 * The root is a DrawerLayout, which getRoot returns typed, without a cast.
 */
public final class SearchBinding implements ViewBinding {
  /**
   * Holds the same object as rootDrawer; both fields are filled from the root that bind receives.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppCompatTextView currentNumberTextView;

  /**
   * A binding for an included layout, not a view; it is built from the include's top view, found
   * by ID.
   */
  @NonNull
  public final MainAppBarBinding homeToolbar;

  @NonNull
  public final ConstraintLayout loadedItemsBTN;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ConstraintLayout noGlobalDataView;

  @NonNull
  public final MaterialButton removeGlobalFilterButton;

  /**
   * Not found by ID: bind fills it with the root itself, so it can never trigger the missing-view
   * error, only a ClassCastException when the root is not a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootDrawer;

  /**
   * Holds a SearchResultsBinding although its ID is searchFilterInclude, while searchNavLayout
   * holds a SearchFiltersBinding; the type, not the name, decides which inner views are reachable.
   */
  @NonNull
  public final SearchResultsBinding searchFilterInclude;

  @NonNull
  public final TextView searchGlobalNoDataTxt;

  @NonNull
  public final SearchFiltersBinding searchNavLayout;

  @NonNull
  public final NavigationView searchNavView;

  @NonNull
  public final TextView searchNoDataTxt;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SwipeRefreshLayout searchRefreshLayout;

  @NonNull
  public final FrameLayout searchWebContainer;

  @NonNull
  public final AppCompatTextView totalNumberTextView;

  /**
   * Bound only as a plain View, so a widget of any class under the ID view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores the arguments as given. bind guarantees they are non-null and that rootView and
   * rootDrawer are the same object, which a direct caller must also keep.
   */
  public SearchBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatTextView currentNumberTextView, @NonNull MainAppBarBinding homeToolbar,
      @NonNull ConstraintLayout loadedItemsBTN, @NonNull ProgressBar loadingProgressBar,
      @NonNull CoordinatorLayout mainContainer, @NonNull ConstraintLayout noGlobalDataView,
      @NonNull MaterialButton removeGlobalFilterButton, @NonNull DrawerLayout rootDrawer,
      @NonNull SearchResultsBinding searchFilterInclude,
      @NonNull TextView searchGlobalNoDataTxt, @NonNull SearchFiltersBinding searchNavLayout,
      @NonNull NavigationView searchNavView, @NonNull TextView searchNoDataTxt,
      @NonNull RecyclerView searchRecycler, @NonNull SwipeRefreshLayout searchRefreshLayout,
      @NonNull FrameLayout searchWebContainer,
      @NonNull AppCompatTextView totalNumberTextView, @NonNull View view) {
    this.rootView = rootView;
    this.currentNumberTextView = currentNumberTextView;
    this.homeToolbar = homeToolbar;
    this.loadedItemsBTN = loadedItemsBTN;
    this.loadingProgressBar = loadingProgressBar;
    this.mainContainer = mainContainer;
    this.noGlobalDataView = noGlobalDataView;
    this.removeGlobalFilterButton = removeGlobalFilterButton;
    this.rootDrawer = rootDrawer;
    this.searchFilterInclude = searchFilterInclude;
    this.searchGlobalNoDataTxt = searchGlobalNoDataTxt;
    this.searchNavLayout = searchNavLayout;
    this.searchNavView = searchNavView;
    this.searchNoDataTxt = searchNoDataTxt;
    this.searchRecycler = searchRecycler;
    this.searchRefreshLayout = searchRefreshLayout;
    this.searchWebContainer = searchWebContainer;
    this.totalNumberTextView = totalNumberTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so root stays the layout's own top view, then adds it to parent
   * only when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView in the listed order. The root is cast to DrawerLayout
   * twice: once mid-sequence for rootDrawer and once for the constructor.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path after this block, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.currentNumberTextView;
      AppCompatTextView currentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentNumberTextView == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      MainAppBarBinding binding_homeToolbar = MainAppBarBinding.bind(homeToolbar);

      id = R.id.loadedItemsBTN;
      ConstraintLayout loadedItemsBTN = ViewBindings.findChildViewById(rootView, id);
      if (loadedItemsBTN == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CoordinatorLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.noGlobalDataView;
      ConstraintLayout noGlobalDataView = ViewBindings.findChildViewById(rootView, id);
      if (noGlobalDataView == null) {
        break missingId;
      }

      id = R.id.removeGlobalFilterButton;
      MaterialButton removeGlobalFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (removeGlobalFilterButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a DrawerLayout fails here only after
      // the seven earlier lookups have passed.
      DrawerLayout rootDrawer = (DrawerLayout) rootView;

      id = R.id.searchFilterInclude;
      View searchFilterInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterInclude == null) {
        break missingId;
      }
      // The nested binding is built right away, so its work runs before the later lookups, and
      // anything it throws propagates directly instead of reaching the missingId path.
      SearchResultsBinding binding_searchFilterInclude = SearchResultsBinding.bind(searchFilterInclude);

      id = R.id.searchGlobalNoDataTxt;
      TextView searchGlobalNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchGlobalNoDataTxt == null) {
        break missingId;
      }

      id = R.id.searchNavLayout;
      View searchNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNavLayout == null) {
        break missingId;
      }
      SearchFiltersBinding binding_searchNavLayout = SearchFiltersBinding.bind(searchNavLayout);

      id = R.id.searchNavView;
      NavigationView searchNavView = ViewBindings.findChildViewById(rootView, id);
      if (searchNavView == null) {
        break missingId;
      }

      id = R.id.searchNoDataTxt;
      TextView searchNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDataTxt == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.searchRefreshLayout;
      SwipeRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      // The resource ID is search_web_container in snake case while the field is
      // searchWebContainer, so search the layout for the underscored form.
      id = R.id.search_web_container;
      FrameLayout searchWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchWebContainer == null) {
        break missingId;
      }

      id = R.id.totalNumberTextView;
      AppCompatTextView totalNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested bindings succeeded.
      return new SearchBinding((DrawerLayout) rootView, currentNumberTextView,
          binding_homeToolbar, loadedItemsBTN, loadingProgressBar, mainContainer, noGlobalDataView,
          removeGlobalFilterButton, rootDrawer, binding_searchFilterInclude, searchGlobalNoDataTxt,
          binding_searchNavLayout, searchNavView, searchNoDataTxt, searchRecycler,
          searchRefreshLayout, searchWebContainer, totalNumberTextView, view);
    }
    // Converts the numeric ID of the first missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
