/*
 * inflate turns fragment_webview into views and passes the root to bind, which looks up the web
 * view by id and wraps both in this binding. Callers use getRoot as the fragment's view and
 * webview for the page.
 */
package com.jalnonix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds fragment_webview: one AdvancedWebView under a FrameLayout root.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdvancedWebView webview;

  public FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand when asked, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.webview;
    AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
    // A layout without this id fails here with the missing resource's name, not later at the web
    // view's first use.
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast relies on the layout's root being a FrameLayout.
    return new FragmentWebviewBinding((FrameLayout) rootView, webview);
  }
}
