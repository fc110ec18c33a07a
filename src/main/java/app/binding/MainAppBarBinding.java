package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

/**
 * Binds an app bar the caller already holds; there is no inflate method here.
 */
public final class MainAppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SearchToolbarBinding mainSearchCard;

  @NonNull
  public final FrameLayout mainTitleSearchFrame;

  @NonNull
  public final FrameLayout mainToolbarLogoFrame;

  @NonNull
  public final Toolbar toolbar;

  public MainAppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SearchToolbarBinding mainSearchCard,
      @NonNull FrameLayout mainTitleSearchFrame, @NonNull FrameLayout mainToolbarLogoFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainSearchCard = mainSearchCard;
    this.mainTitleSearchFrame = mainTitleSearchFrame;
    this.mainToolbarLogoFrame = mainToolbarLogoFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as appBar, so rootView and appBar always refer to the same object. It is
      // cast rather than looked up because the child lookup never matches the root itself.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.main_search_card_view;
      View mainSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchCardView == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views before the remaining IDs here are checked.
      SearchToolbarBinding mainSearchCard = SearchToolbarBinding.bind(mainSearchCardView);

      id = R.id.main_title_search_frame;
      FrameLayout mainTitleSearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleSearchFrame == null) {
        break missingId;
      }

      id = R.id.main_toolbar_logo_frame;
      FrameLayout mainToolbarLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLogoFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MainAppBarBinding((AppBarLayout) rootView, appBar, mainSearchCard,
          mainTitleSearchFrame, mainToolbarLogoFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
