/*
 * Binds the fragment_lanvelor_success_page layout: two AppCompatButtons, a message text, a
 * LottieAnimationView and an included toolbar that gets its own nested binding. bind finds each
 * child by ID in order and throws on the first one missing; inflate simply inflates and delegates
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnonix.main.R;

/** A view binding pointing to layout file "fragment_lanvelor_success_page.xml". */
public final class LanvelorSuccessPageBinding implements ViewBinding {
  /** The root view of layout file "fragment_lanvelor_success_page.xml". */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton addMemberButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * A nested binding object rather than a view, built in bind from the view with ID appbar_layout.
   */
  @NonNull
  public final FaqToolbarBinding appBar;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final LottieAnimationView successAnimation;

  public LanvelorSuccessPageBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatButton addMemberButton,
      @NonNull AppCompatTextView messageText,
      @NonNull FaqToolbarBinding appBar,
      @NonNull AppCompatButton laterButton,
      @NonNull LottieAnimationView successAnimation) {
    this.root = root;
    this.addMemberButton = addMemberButton;
    this.messageText = messageText;
    this.appBar = appBar;
    this.laterButton = laterButton;
    this.successAnimation = successAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanvelorSuccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root, while passing parent still lets it compute
    // layout params. The root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lanvelor_success_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvelorSuccessPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMemberButton;
      AppCompatButton addMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberButton == null) {
        break missingId;
      }

      // The message text is found by the generic ID appCompatTextView20.
      id = R.id.appCompatTextView20;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // The included layout's root is found as a plain View first, since only its presence is
      // checked here. Its inner views are left to FaqToolbarBinding.bind.
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so whatever this call does with a
      // broken toolbar happens before laterButton and the animation are checked.
      FaqToolbarBinding appBar = FaqToolbarBinding.bind(appBarView);

      id = R.id.laterButton;
      AppCompatButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.successLottieAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      return new LanvelorSuccessPageBinding((ConstraintLayout) rootView, addMemberButton,
          messageText, appBar, laterButton, successAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
