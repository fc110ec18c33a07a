/*
 * Binds the sliders screen: a ConstraintLayout root holding a ViewPager2, a PageIndicatorView,
 * previous and next text views, a close icon, a button and a Guideline. inflate creates the layout
 * and passes its root to bind. bind resolves all seven children in order and throws with the
 * resource name of the first one that is missing. The returned object keeps final references to
 * each view, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;
import com.rd.PageIndicatorView;

public final class SlidersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeSliders;

  /**
   * A Guideline is a view in the layout tree, so its id must be present just like the visible
   * views, or bind fails.
   */
  @NonNull
  public final Guideline moreInfoGuide;

  @NonNull
  public final MaterialButton sliderOpensAtButton;

  @NonNull
  public final TextView slidersNextTextView;

  /**
   * This is a PageIndicatorView from the com.rd library, so that library must be on the classpath
   * for this field and its lookup to compile.
   */
  @NonNull
  public final PageIndicatorView slidersPagerDot;

  @NonNull
  public final TextView slidersPreviousTextView;

  @NonNull
  public final ViewPager2 slidersViewPager;

  public SlidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeSliders, @NonNull Guideline moreInfoGuide,
      @NonNull MaterialButton sliderOpensAtButton, @NonNull TextView slidersNextTextView,
      @NonNull PageIndicatorView slidersPagerDot, @NonNull TextView slidersPreviousTextView,
      @NonNull ViewPager2 slidersViewPager) {
    this.rootView = rootView;
    this.closeSliders = closeSliders;
    this.moreInfoGuide = moreInfoGuide;
    this.sliderOpensAtButton = sliderOpensAtButton;
    this.slidersNextTextView = slidersNextTextView;
    this.slidersPagerDot = slidersPagerDot;
    this.slidersPreviousTextView = slidersPreviousTextView;
    this.slidersViewPager = slidersViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_sliders, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.closeSliders;
      AppCompatImageView closeSliders = ViewBindings.findChildViewById(rootView, id);
      if (closeSliders == null) {
        break missingId;
      }

      // The view id uses an underscore (more_info_guide) while the field uses camel case. For
      // example, if only this view is absent, the break leaves id as R.id.more_info_guide and the
      // message names that resource.
      id = R.id.more_info_guide;
      Guideline moreInfoGuide = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoGuide == null) {
        break missingId;
      }

      id = R.id.sliderOpensAtButton;
      MaterialButton sliderOpensAtButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderOpensAtButton == null) {
        break missingId;
      }

      id = R.id.slidersNextTextView;
      TextView slidersNextTextView = ViewBindings.findChildViewById(rootView, id);
      if (slidersNextTextView == null) {
        break missingId;
      }

      id = R.id.slidersPagerDot;
      PageIndicatorView slidersPagerDot = ViewBindings.findChildViewById(rootView, id);
      if (slidersPagerDot == null) {
        break missingId;
      }

      id = R.id.slidersPreviousTextView;
      TextView slidersPreviousTextView = ViewBindings.findChildViewById(rootView, id);
      if (slidersPreviousTextView == null) {
        break missingId;
      }

      id = R.id.slidersViewPager;
      ViewPager2 slidersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slidersViewPager == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. It throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SlidersBinding((ConstraintLayout) rootView, closeSliders, moreInfoGuide,
          sliderOpensAtButton, slidersNextTextView, slidersPagerDot, slidersPreviousTextView,
          slidersViewPager);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
