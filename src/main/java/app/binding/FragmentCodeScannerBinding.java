/*
 * Binds a scanner screen: a ZXing scanner view plus an app bar whose own views are bound by a
 * nested AppBarToolbarBinding. inflate builds the tree and hands its root to bind. bind looks up
 * the app bar first and the scanner view second, and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * <p>A view binding class for the layout file {@code /res/layout/fragment_code_scanner.xml}.</p>
 */
public final class FragmentCodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final ZXingScannerView scannerView;

  public FragmentCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBar, @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attach false keeps the returned view the layout root rather than parent; attachToParent true
   * adds it by hand afterwards and needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar is bound before scannerView is looked up, so any exception from
      // AppBarToolbarBinding.bind surfaces ahead of a missing scannerView.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after both lookups; a root of another type
      // throws ClassCastException.
      return new FragmentCodeScannerBinding((ConstraintLayout) rootView, appBar, scannerView);
    }
    // Names whichever lookup failed first, such as "com.jalnonix.main:id/scannerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
