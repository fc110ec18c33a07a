/*
 * Binds a scan home screen's views, including an included cart toolbar wrapped in its own binding,
 * to typed final fields. inflate creates the hierarchy and forwards the root to bind. bind
 * resolves six children in a fixed order, wraps the toolbar view in its binding, and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class FragmentScanHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * A nested binding built from the included view, not the view itself. Its children are reached
   * through this object.
   */
  @NonNull
  public final CartToolbarBinding appbarScannerLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MaterialButton scanNextButton;

  /**
   * A Guideline is a zero-size positioning helper for ConstraintLayout. It is held here like any
   * other view.
   */
  @NonNull
  public final Guideline topCardGuide;

  @NonNull
  public final TextView tvWelcomeMsg;

  /**
   * Assigns the six references and the root positionally without validation. bind is what ensures
   * none of them is null.
   */
  public FragmentScanHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull CartToolbarBinding appbarScannerLayout, @NonNull ImageView imageView4,
      @NonNull MaterialButton scanNextButton, @NonNull Guideline topCardGuide,
      @NonNull TextView tvWelcomeMsg) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appbarScannerLayout = appbarScannerLayout;
    this.imageView4 = imageView4;
    this.scanNextButton = scanNextButton;
    this.topCardGuide = topCardGuide;
    this.tvWelcomeMsg = tvWelcomeMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_scan_home, parent, false);
    // Attaching happens manually after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, skipping construction and jumping to the error
    // path with id still set.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appbar_scanner_layout;
      // Fetched as a plain View because CartToolbarBinding.bind, on the next step, is what
      // resolves its children.
      View appbarScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarScannerLayout == null) {
        break missingId;
      }
      CartToolbarBinding binding_appbarScannerLayout = CartToolbarBinding.bind(appbarScannerLayout);

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The resource id is scanNextBtn while the field is scanNextButton, so searching the layout
      // by the field name will not find it.
      id = R.id.scanNextBtn;
      MaterialButton scanNextButton = ViewBindings.findChildViewById(rootView, id);
      if (scanNextButton == null) {
        break missingId;
      }

      id = R.id.topCardGuide;
      Guideline topCardGuide = ViewBindings.findChildViewById(rootView, id);
      if (topCardGuide == null) {
        break missingId;
      }

      id = R.id.tv_welcome_msg;
      TextView tvWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentScanHomeBinding((CoordinatorLayout) rootView, appCompatImageView,
          binding_appbarScannerLayout, imageView4, scanNextButton, topCardGuide, tvWelcomeMsg);
    }
    // Resolves the integer id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
