/*
 * Binds a small item layout of three required children to typed final fields: a plain view, a
 * Guideline and an image view. inflate creates the hierarchy, optionally with a parent, and bind
 * resolves each child in order before constructing the object. A missing child raises a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ItemIntroSliderAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final Guideline guideIntro;

  @NonNull
  public final AppCompatImageView introSliderImage;

  public ItemIntroSliderAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradientView, @NonNull Guideline guideIntro,
      @NonNull AppCompatImageView introSliderImage) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.guideIntro = guideIntro;
    this.introSliderImage = introSliderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroSliderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroSliderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_intro_slider_adapter, parent, false);
    // Attaching is manual, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroSliderAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first missing child and skips construction. The three children are checked
    // in the order written.
    missingId: {
      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.guide_intro;
      Guideline guideIntro = ViewBindings.findChildViewById(rootView, id);
      if (guideIntro == null) {
        break missingId;
      }

      id = R.id.introSliderImage;
      AppCompatImageView introSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (introSliderImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemIntroSliderAdapterBinding((ConstraintLayout) rootView, gradientView,
          guideIntro, introSliderImage);
    }
    // Turns the id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
