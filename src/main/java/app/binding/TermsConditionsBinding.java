/*
 * Binds the terms-and-conditions screen: an included toolbar wrapped as FaqToolbarSecondBinding,
 * an AppCompatButton and an AdvancedWebView under a ConstraintLayout root. bind resolves them in
 * that order and either returns a binding or throws naming the first missing ID. inflate creates
 * the layout and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import im.delight.android.webview.AdvancedWebView;

public final class TermsConditionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the include found by R.id.appbar_layout. The toolbar's children are
   * reached through it.
   */
  @NonNull
  public final FaqToolbarSecondBinding appBarLayout;

  @NonNull
  public final AppCompatButton createGroupButton;

  @NonNull
  public final AdvancedWebView webview;

  public TermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaqToolbarSecondBinding appBarLayout, @NonNull AppCompatButton createGroupButton,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.createGroupButton = createGroupButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appBarLayout = ViewBindings.findChildViewById(view, R.id.appbar_layout);
      if (appBarLayout == null) {
        break missingId;
      }
      // Binds the toolbar include as soon as it is found, before the button and web view are
      // searched.
      FaqToolbarSecondBinding binding_appBarLayout = FaqToolbarSecondBinding.bind(appBarLayout);

      id = R.id.createGroupButton;
      AppCompatButton createGroupButton =
          ViewBindings.findChildViewById(view, R.id.createGroupButton);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.webview;
      // Only locates the web view. No page is loaded and nothing is configured here.
      AdvancedWebView webview = ViewBindings.findChildViewById(view, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new TermsConditionsBinding((ConstraintLayout) view, binding_appBarLayout,
          createGroupButton, webview);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the screen's own root is returned. Attaching by hand needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TermsConditionsBinding.bind(root);
  }
}
