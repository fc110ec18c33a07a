/*
 * Wraps an app bar view tree whose root is an AppBarLayout. bind looks up the toolbar and its
 * title by id under that root and returns the three views together. If either lookup fails, bind
 * throws instead of returning a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

/**
 * Binds an included app bar: a toolbar with a title. The root AppBarLayout is appBarContainer.
 */
public final class AppBarBinding3 implements ViewBinding {
  /**
   * Also returned by getRoot, so the bound view tree is exactly this AppBarLayout and its
   * children.
   */
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public AppBarBinding3(@NonNull AppBarLayout appBarContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.appBarContainer = appBarContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return appBarContainer;
  }

  @NonNull
  public static AppBarBinding3 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block through break with id still holding that view's id, so
    // the exception below names the first view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView must itself be an AppBarLayout. Any other root view makes this cast throw
      // ClassCastException, not the missing-view exception.
      return new AppBarBinding3((AppBarLayout) rootView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
